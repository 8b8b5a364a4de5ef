/*
 * Shows centred text in a plain dialog; setMessage replaces the text, before or after show.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** A toast-like message box that stays until dismissed. */
public class ToastDialog extends Dialog {
    private final TextView message;

    public ToastDialog(Context context) {
        super(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        // 16 dp turned into pixels: at density 2.0 that is 32 px on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad, pad, pad);
        setContentView(message);
    }

    public void setMessage(String text) {
        message.setText(text);
    }
}
