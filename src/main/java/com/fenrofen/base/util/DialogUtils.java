package com.fenrofen.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fenrofen.base.R;
import com.fenrofen.base.view.widget.CustomDialog;

/**
 * The app's ready-made dialogs, shown at once.
 */
public class DialogUtils {

    /** A titled two-button dialog; null when the activity is finishing. */
    public static Dialog showDialog(Activity activity, String title, String message,
                                    String positiveText, DialogInterface.OnClickListener positiveListener,
                                    String negativeText, DialogInterface.OnClickListener negativeListener,
                                    boolean cancelable) {
        return CommonUtils.showDlg(activity, title, message, positiveText, positiveListener, negativeText,
                negativeListener, cancelable);
    }

    /** Tells that a device alarms too often: go to its alarm settings, or leave it. */
    public static Dialog showAlarmFrequent(Context context, String message,
                                           DialogInterface.OnClickListener settingListener,
                                           DialogInterface.OnClickListener cancelListener) {
        CustomDialog dialog = new CustomDialog(context, context.getString(R.string.alert_tips), message,
                context.getString(R.string.com_setting2), settingListener,
                context.getString(R.string.com_cancel), cancelListener, false);
        dialog.show();
        return dialog;
    }
}
