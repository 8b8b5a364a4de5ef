/*
 * Builds a CustomDialog from string resources. The settings button dismisses the dialog, then
 * opens the notification settings; cancel only dismisses.
 */
package com.dormelin.weeye.view.pop;

import android.app.Activity;
import android.content.Context;

import com.dormelin.weeye.R;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.view.widget.CustomDialog;

/** Asks to turn the app's notifications on; "Go to settings" opens the system page. */
public class NotificationPermissionDialog extends CustomDialog {
    public NotificationPermissionDialog(Context context) {
        super(context, context.getString(R.string.alert_tips), context.getString(R.string.alert_open_notification),
                context.getString(R.string.com_go_setting), (dialog, which) -> {
                    dialog.dismiss();
                    // The settings page opens only when the dialog was built with an Activity;
                    // with any other Context the button just closes the dialog.
                    if (context instanceof Activity) AppUtil.goToSetNotification((Activity) context);
                }, context.getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true);
    }
}
