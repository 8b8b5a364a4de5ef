package com.dormelin.weeye.view.activity.cloud.cloud2;

import android.content.DialogInterface;

/** The AI guide dialog's button: it only closes the dialog. */
public class AiDialogOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
