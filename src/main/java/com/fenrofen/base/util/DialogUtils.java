package com.fenrofen.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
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

    /** Hears a dialog button, with what the dialog asked for (if anything). */
    public interface OnClickListener {
        void onClick(DialogInterface dialog, String... para);
    }

    /** A message with one OK button. */
    public static AlertDialog showConfirmDialog(Context context, String message, OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.com_ok, (d, which) -> listener.onClick(d))
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Asks an ONVIF camera's account and password; OK hands them over as para[0] and para[1],
     * cancel (if given a listener) hears nothing more.
     */
    public static AlertDialog showInputOnvif(Context context, OnClickListener okListener, OnClickListener cancelListener) {
        EditText account = new EditText(context);
        EditText password = new EditText(context);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(account);
        layout.addView(password);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(R.string.com_ok, (d, which) -> okListener.onClick(d,
                        account.getText().toString().trim(), password.getText().toString()))
                .setNegativeButton(R.string.com_cancel, (d, which) -> {
                    if (cancelListener != null) cancelListener.onClick(d);
                    else d.dismiss();
                })
                .create();
        dialog.show();
        return dialog;
    }

    // ---- part D ----
    /** A two-button dialog (OK, cancel) with the message alone. */
    public static Dialog showDialog(Activity activity, String message, DialogInterface.OnClickListener okListener,
                                    DialogInterface.OnClickListener cancelListener) {
        return CommonUtils.showDlg(activity, activity.getString(R.string.alert_tips), message,
                activity.getString(R.string.com_ok), okListener, activity.getString(R.string.com_cancel), cancelListener, true);
    }
    // ---- end part D ----
}
