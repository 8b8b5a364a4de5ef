package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.view.View;

import com.dormelin.weeye.R;
import com.fenrofen.base.view.widget.CustomDialog;

/**
 * Tells how long customer service takes to answer a feedback; "OK" closes it and calls onOkClick.
 */
public class FeedbackNoticeDayTipDialog extends CustomDialog {
    public FeedbackNoticeDayTipDialog(Context context, View.OnClickListener onOkClick) {
        super(context, context.getString(R.string.alert_tips), context.getString(R.string.feedback_notice_day_tip_msg),
                context.getString(R.string.com_ok), (dialog, which) -> {
                    dialog.dismiss();
                    onOkClick.onClick(null);
                }, null, null, true);
    }
}
