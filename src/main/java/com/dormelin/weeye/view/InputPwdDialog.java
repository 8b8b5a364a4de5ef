package com.dormelin.weeye.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.dormelin.weeye.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;

/**
 * Asks for a camera's video password: OK hands the text typed to the listener (an empty field is
 * refused with a toast and the dialog stays), Cancel tells the listener it was given up.
 */
public class InputPwdDialog {
    private final AlertDialog dialog;

    public InputPwdDialog(Context context, FenrofenSetPwdDeviceListener listener) {
        EditText input = new EditText(context);
        input.setId(R.id.et_video_pwd);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.input_video_pwd)
                .setView(input)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onFailed())
                .setCancelable(false)
                .create();
        dialog.setOnShowListener(d -> {
            Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            ok.setOnClickListener(v -> {
                String pwd = input.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    CommonUtils.showToast(R.string.toast_null_password);
                    return;
                }
                dialog.dismiss();
                listener.onSuccess(pwd);
            });
        });
    }

    public void show() {
        dialog.show();
    }
}
