/*
 * Holds a text field pre-filled with a message, a title and up to two buttons. The constructor is
 * private, so dialogs only come from Builder.create(), which sets up the layout and fills the
 * field. The buttons go through CustomDialog.initButton, so an empty button text hides that
 * button, and a null listener makes the tap just dismiss. Listeners read the edited text with
 * getMessage() and whatever the caller attached with getTag().
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrofen.base.R;

/**
 * A dialog with a title, a text field (its message) and one or two buttons; a tag carries what the
 * text is about.
 */
public class CustomEditDialog extends Dialog {
    /**
     * Any object the caller attaches; the dialog only stores it and returns it.
     */
    private Object tag;
    /**
     * Set only in Builder.create(), which every dialog goes through.
     */
    private EditText editText;

    private CustomEditDialog(Context context) {
        super(context, R.style.PPSDialog);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setMessage(String message) {
        editText.setText(message);
        // Puts the cursor at the end of the text.
        editText.setSelection(editText.getText().length());
    }

    public String getMessage() {
        // Leading and trailing blanks are dropped, so a field of spaces only gives "".
        return editText.getText().toString().trim();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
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

        public Builder setMessage(String message) {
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

        /**
         * requestWindowFeature has to come before setContentView, as Android allows window
         * features only before content is set.
         */
        public CustomEditDialog create() {
            CustomEditDialog dialog = new CustomEditDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_custom_edit);
            ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
            dialog.editText = dialog.findViewById(R.id.et_dialog_message);
            // A null message shows as an empty field.
            dialog.setMessage(message == null ? "" : message);
            // The dialog itself is passed, so a button without a listener dismisses this dialog.
            CustomDialog.initButton(dialog, dialog.findViewById(R.id.tv_dialog_positive), positiveText, positiveListener, BUTTON_POSITIVE);
            CustomDialog.initButton(dialog, dialog.findViewById(R.id.tv_dialog_negative), negativeText, negativeListener, BUTTON_NEGATIVE);
            return dialog;
        }
    }
}
