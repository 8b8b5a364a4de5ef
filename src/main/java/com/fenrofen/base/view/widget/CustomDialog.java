package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenrofen.base.R;

/**
 * Message dialog with a title, a text and one or two buttons. A button whose text is empty is
 * hidden; each button hands this dialog and its DialogInterface.BUTTON_* code to its listener.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, String title, CharSequence message,
                        String positiveText, DialogInterface.OnClickListener positiveListener,
                        String negativeText, DialogInterface.OnClickListener negativeListener,
                        boolean cancelable) {
        super(context, R.style.PPSDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        initButton(findViewById(R.id.tv_dialog_positive), positiveText, positiveListener, BUTTON_POSITIVE);
        initButton(findViewById(R.id.tv_dialog_negative), negativeText, negativeListener, BUTTON_NEGATIVE);
    }

    private void initButton(TextView button, String text, DialogInterface.OnClickListener listener, int which) {
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            } else {
                dismiss();
            }
        });
    }

    // ---- part B ----
    /** Whether "don't remind me again" was ticked; this dialog has no such box. */
    public boolean isNeverTip() {
        return false;
    }
    // ---- end part B ----
}
