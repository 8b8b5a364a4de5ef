/*
 * Fills the CustomInputDialog field with the given text and puts the cursor after it, so the user
 * edits the text rather than typing from scratch.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.fenrofen.base.R;

/** The one-field dialog (CustomInputDialog) opened on a text to change, e.g. a name. */
public class CustomModifyDialog extends CustomInputDialog {

    public CustomModifyDialog(Context context, String title, String text,
                              String positiveText, DialogInterface.OnClickListener positiveListener,
                              String negativeText, DialogInterface.OnClickListener negativeListener,
                              boolean cancelable) {
        // Passes an empty hint, since the field starts filled anyway.
        super(context, title, "", positiveText, positiveListener, negativeText, negativeListener, cancelable);
        // The field is looked up again because the parent keeps its own reference private.
        EditText input = findViewById(R.id.et_dialog_input);
        input.setText(text);
        // input.length() is the length of the text just set, so the cursor lands at its end.
        input.setSelection(input.length());
    }
}
