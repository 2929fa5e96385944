/*
 * Builds a dialog in code from a text view and one confirm button stacked vertically. Pressing the
 * button dismisses the dialog first and then runs the caller's onConfirm, while cancelling it by
 * back or an outside touch runs onCancel instead.
 */
package com.lanmedor.sdk.hybrid.api;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a message with one confirm button, which closes the dialog and runs onConfirm.
 */
class MessageDialog extends Dialog {

    MessageDialog(Context context, String message, final View.OnClickListener onConfirm, int themeResId, DialogInterface.OnCancelListener onCancel) {
        super(context, themeResId);
        // dismiss does not trigger this listener, so confirming never reaches onCancel.
        setOnCancelListener(onCancel);

        TextView text = new TextView(context);
        text.setText(message);

        Button confirm = new Button(context);
        confirm.setText("تایید");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onConfirm.onClick(view);
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(text);
        content.addView(confirm);
        setContentView(content);
    }
}
