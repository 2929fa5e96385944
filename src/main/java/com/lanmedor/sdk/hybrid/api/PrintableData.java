package com.lanmedor.sdk.hybrid.api;

import android.content.Context;
import android.view.View;

/**
 * What the caller wants printed, as a view.
 */
public interface PrintableData {

    /**
     * Return a new view each call: a view that already has a parent cannot be added to another.
     */
    View toView(Context context);
}
