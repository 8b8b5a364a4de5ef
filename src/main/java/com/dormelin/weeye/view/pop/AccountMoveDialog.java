package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.view.View;

import com.dormelin.weeye.R;
import com.fenrofen.base.view.widget.CustomDialog;

/**
 * Tells that the account is being moved to another region; "view" opens the move's details.
 */
public class AccountMoveDialog extends CustomDialog {
    public AccountMoveDialog(Context context, View.OnClickListener onViewClick) {
        super(context, context.getString(R.string.alert_tips), context.getString(R.string.account_move_dialog_msg),
                context.getString(R.string.account_move_dialog_view), (dialog, which) -> {
                    dialog.dismiss();
                    onViewClick.onClick(null);
                }, context.getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
    }
}
