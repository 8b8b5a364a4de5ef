package com.dormelin.weeye.view.pop;

import android.content.Context;

import com.dormelin.weeye.R;
import com.fenrofen.base.view.widget.CustomDialog;

/** Explains the alarm-message list: one row per device with its newest alarm. */
public class AlarmMsgTipDialog extends CustomDialog {
    public AlarmMsgTipDialog(Context context) {
        super(context, context.getString(R.string.alert_tips), context.getString(R.string.msg_alarm_tip),
                context.getString(R.string.alert_know), (dialog, which) -> dialog.dismiss(), null, null, true);
    }
}
