/*
 * Builds a CustomDialog through an inherited Builder whose create() makes this subclass, always
 * cancelable by the back key or an outside tap.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A question with two answers (positive and negative buttons), built step by step.
 */
public class CustomSelectDialog extends CustomDialog {

    /**
     * Private, so dialogs are made only by Builder.create().
     */
    private CustomSelectDialog(Context context, String title, CharSequence message, String positiveText,
                               DialogInterface.OnClickListener positiveListener, String negativeText,
                               DialogInterface.OnClickListener negativeListener) {
        super(context, title, message, positiveText, positiveListener, negativeText, negativeListener, true);
    }

    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        /**
         * Uses the title, message, button texts and listeners gathered by the parent Builder's
         * setters, which are package fields readable here.
         */
        @Override
        public CustomSelectDialog create() {
            return new CustomSelectDialog(context, title, message, positiveText, positiveListener,
                    negativeText, negativeListener);
        }
    }
}
