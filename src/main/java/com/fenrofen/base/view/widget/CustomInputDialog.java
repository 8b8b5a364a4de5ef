package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrofen.base.R;

/**
 * Dialog with a title, one text field (hint shown while empty) and one or two buttons; a button
 * whose text is empty is hidden. The listeners read the typed text through getMessage().
 */
public class CustomInputDialog extends Dialog {
    private final EditText etInput;

    public CustomInputDialog(Context context, String title, String hint,
                             String positiveText, DialogInterface.OnClickListener positiveListener,
                             String negativeText, DialogInterface.OnClickListener negativeListener,
                             boolean cancelable) {
        super(context, R.style.PPSDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_input);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        etInput = findViewById(R.id.et_dialog_input);
        etInput.setHint(hint);
        CustomDialog.initButton(this, findViewById(R.id.tv_dialog_positive), positiveText, positiveListener, BUTTON_POSITIVE);
        CustomDialog.initButton(this, findViewById(R.id.tv_dialog_negative), negativeText, negativeListener, BUTTON_NEGATIVE);
    }

    /** The text typed so far, trimmed. */
    /** Puts text in the field (the value being edited). */
    public CustomInputDialog setMessage(String message) {
        etInput.setText(message);
        return this;
    }

    public String getMessage() {
        return etInput.getText().toString().trim();
    }
}
