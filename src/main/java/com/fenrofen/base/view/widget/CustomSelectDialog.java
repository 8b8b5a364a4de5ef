package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A question with two answers (positive and negative buttons), built step by step.
 */
public class CustomSelectDialog extends CustomDialog {

    private CustomSelectDialog(Context context, String title, CharSequence message, String positiveText,
                               DialogInterface.OnClickListener positiveListener, String negativeText,
                               DialogInterface.OnClickListener negativeListener) {
        super(context, title, message, positiveText, positiveListener, negativeText, negativeListener, true);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private CharSequence message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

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

        public CustomSelectDialog create() {
            return new CustomSelectDialog(context, title, message, positiveText, positiveListener,
                    negativeText, negativeListener);
        }
    }
}
