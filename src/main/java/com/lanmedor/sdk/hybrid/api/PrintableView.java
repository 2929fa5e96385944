/*
 * Wraps the caller's view in a white frame whose width is forced to the printer's dot width, while
 * its height follows the content.
 */
package com.lanmedor.sdk.hybrid.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts the caller's view on white paper, as wide as the printer's paper.
 */
class PrintableView {

    static final int PAPER_WIDTH = 384;

    private final View view;

    PrintableView(View view) {
        this.view = view;
    }

    View toView(Context context) {
        FrameLayout paper = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The parent's width spec is ignored, so the receipt always lays out at 384
                // pixels.
                super.onMeasure(MeasureSpec.makeMeasureSpec(PAPER_WIDTH, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        };
        paper.setBackgroundColor(Color.WHITE);
        // MATCH_PARENT makes the caller's view span the full 384.
        paper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return paper;
    }
}
