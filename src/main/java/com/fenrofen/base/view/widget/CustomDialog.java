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
        initButton(this, findViewById(R.id.tv_dialog_positive), positiveText, positiveListener, BUTTON_POSITIVE);
        initButton(this, findViewById(R.id.tv_dialog_negative), negativeText, negativeListener, BUTTON_NEGATIVE);
    }

    /** The dialogs' button: hidden without text, else its listener hears the tap (or the dialog goes). */
    static void initButton(Dialog dialog, TextView button, String text, DialogInterface.OnClickListener listener, int which) {
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, which);
            } else {
                dialog.dismiss();
            }
        });
    }

    /** Whether "don't remind me again" was ticked; this dialog has no such box. */
    public boolean isNeverTip() {
        return false;
    }

    /** Builds a CustomDialog step by step (title, message, buttons). */
    public static class Builder {
        final Context context;
        String title;
        CharSequence message;
        String positiveText;
        String negativeText;
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        private CustomDialog dialog;

        public CustomDialog create() {
            dialog = new CustomDialog(context, title, message, positiveText, positiveListener,
                    negativeText, negativeListener, true);
            return dialog;
        }

        /** A hint line under the message of the created dialog. */
        public Builder setMessageTips(String tips) {
            TextView messageView = dialog.findViewById(R.id.tv_dialog_message);
            messageView.setText(TextUtils.concat(message == null ? "" : message, "\n", tips));
            return this;
        }

        /** What a tap on the message (and its hint) of the created dialog does. */
        public Builder setMessageClick(View.OnClickListener listener) {
            dialog.findViewById(R.id.tv_dialog_message).setOnClickListener(listener);
            return this;
        }
    }
}
