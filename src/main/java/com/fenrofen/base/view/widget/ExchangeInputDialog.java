/*
 * Adds nothing to CustomInputDialog: its one constructor hands every argument on unchanged, so the
 * title, hint, both buttons with their listeners and the cancel flag behave exactly as in the
 * parent.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.DialogInterface;


/** The activation-code input, which a scanned code can fill in. */
public class ExchangeInputDialog extends CustomInputDialog {

    public ExchangeInputDialog(Context context, String title, String hint,
                               String positiveText, DialogInterface.OnClickListener positiveListener,
                               String negativeText, DialogInterface.OnClickListener negativeListener,
                               boolean cancelable) {
        super(context, title, hint, positiveText, positiveListener, negativeText, negativeListener, cancelable);
    }
}
