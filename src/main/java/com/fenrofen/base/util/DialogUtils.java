package com.fenrofen.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.entity.app_bean.SettingAiItemBean;

import java.util.List;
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

    /** A two-button dialog (OK, cancel) with the message alone. */
    public static Dialog showDialog(Activity activity, String message, DialogInterface.OnClickListener okListener,
                                    DialogInterface.OnClickListener cancelListener) {
        return CommonUtils.showDlg(activity, activity.getString(R.string.alert_tips), message,
                activity.getString(R.string.com_ok), okListener, activity.getString(R.string.com_cancel), cancelListener, true);
    }

    /** Hands over the views of a dialog's content (the text first), to be filled by the caller. */
    public interface OnViewsListener {
        void onViews(View... views);
    }

    /** A titled message with one OK button. */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.com_ok, (d, which) -> listener.onClick(d))
                .create();
        dialog.show();
        return dialog;
    }

    /** A titled message with one button (its text, or OK when empty). */
    public static AlertDialog showConfirmDialog4_1(Context context, String title, String message, String button,
                                                   DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.text.TextUtils.isEmpty(button) ? context.getString(R.string.com_ok) : button, listener)
                .create();
        dialog.show();
        return dialog;
    }

    /** The 4G package was paid: a title, what happens now and OK. */
    public static AlertDialog showPay4gSuccessDialog(Context context, String title, String tips,
                                                     DialogInterface.OnClickListener listener) {
        return showConfirmDialog4_1(context, title, tips, "", listener);
    }

    /** Asks to agree to the auto-renewal terms: the text (filled by viewsListener), agree or cancel. */
    public static AlertDialog showConfirmUserPolicyDialog(Context context, String title, String content, String button,
                                                          DialogInterface.OnClickListener okListener,
                                                          DialogInterface.OnClickListener cancelListener,
                                                          OnViewsListener viewsListener) {
        TextView text = new TextView(context);
        text.setText(content);
        int pad = DisplayUtil.dpToPx(context, 20);
        text.setPadding(pad, pad, pad, 0);
        viewsListener.onViews(text);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(text)
                .setPositiveButton(button, okListener)
                .setNegativeButton(R.string.com_cancel, cancelListener)
                .create();
        dialog.show();
        return dialog;
    }

    /** The ways to pay with YooMoney (the adapter's list); OK pays with the one chosen. */
    public static AlertDialog showYooMoneyDialog(Context context, RecyclerView.Adapter<?> adapter, OnClickListener listener) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(list)
                .setPositiveButton(R.string.com_ok, (d, which) -> listener.onClick(d))
                .setNegativeButton(R.string.com_cancel, null)
                .create();
        dialog.show();
        return dialog;
    }

    /** What the AI detection of a plan looks for: the list of its switches, shown only. */
    public static AlertDialog showAiGuideDialog(Context context, List<SettingAiItemBean> items,
                                                DialogInterface.OnClickListener listener) {
        StringBuilder names = new StringBuilder();
        for (SettingAiItemBean item : items) {
            if (names.length() > 0) names.append('\n');
            names.append(item.getName());
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.service_hunt_ai_detection)
                .setMessage(names.toString())
                .setPositiveButton(R.string.com_ok, listener)
                .create();
        dialog.show();
        return dialog;
    }

    /** A titled message with a button of the given text and, when given a listener, cancel. */
    public static AlertDialog showConfirmDialog4(Context context, String title, String message, String button,
                                                 DialogInterface.OnClickListener okListener,
                                                 DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, okListener);
        if (cancelListener != null) builder.setNegativeButton(R.string.com_cancel, cancelListener);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** A titled message with a note under it, a button (its text, or OK when empty) and, with a listener, cancel. */
    public static AlertDialog showConfirmDialog5(Context context, String title, String message, String tips, String button,
                                                 DialogInterface.OnClickListener okListener,
                                                 DialogInterface.OnClickListener cancelListener) {
        return showCommonDialog3(context, title, message, tips, button, okListener,
                cancelListener == null ? null : context.getString(R.string.com_cancel), cancelListener, true);
    }

    /** A titled message with a note under it and two buttons of the given texts. */
    public static AlertDialog showCommonDialog3(Context context, String title, String message, String tips,
                                                String okText, DialogInterface.OnClickListener okListener,
                                                String cancelText, DialogInterface.OnClickListener cancelListener,
                                                boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(android.text.TextUtils.isEmpty(tips) ? message : message + "\n" + tips)
                .setCancelable(cancelable)
                .setPositiveButton(android.text.TextUtils.isEmpty(okText) ? context.getString(R.string.com_ok) : okText,
                        okListener == null ? (d, which) -> d.dismiss() : okListener);
        if (cancelText != null) builder.setNegativeButton(cancelText, cancelListener);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** A titled message with one button (its text). */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, String button,
                                                DialogInterface.OnClickListener listener) {
        return showConfirmDialog4_1(context, title, message, button, listener);
    }

    /** A titled longer message (set to the start) with one button (its text, or OK when empty). */
    public static Dialog showConfirmDialog2(Activity activity, String title, String message, String button,
                                            DialogInterface.OnClickListener listener) {
        return CommonUtils.showDlg(activity, title, message,
                android.text.TextUtils.isEmpty(button) ? activity.getString(R.string.com_ok) : button, listener,
                null, null, true, android.view.Gravity.START);
    }

    /** Asks whether to end the time-lapse filming now; OK goes to the listener. */
    public static Dialog showFinishRecordingDialog(Context context, DialogInterface.OnClickListener okListener) {
        CustomDialog dialog = new CustomDialog(context, context.getString(R.string.alert_tips),
                context.getString(R.string.com_finish_recording_tip), context.getString(R.string.com_ok), okListener,
                context.getString(R.string.com_cancel), null, true);
        dialog.show();
        return dialog;
    }

    /** Asks whether to delete a pet (made, not shown: the caller shows it). */
    public static Dialog showPetInfoDeleteDialog(Context context, DialogInterface.OnClickListener deleteListener) {
        return new CustomDialog(context, context.getString(R.string.alert_tips), context.getString(R.string.com_pet_delete_tips),
                context.getString(R.string.com_delete), deleteListener,
                context.getString(R.string.com_cancel), (d, which) -> d.dismiss(), true);
    }

    /** Hands over the date ("yyyy-MM-dd") or time ("HH:mm") picked. */
    public interface OnSelectTimeListener {
        void onSelect(String time);
    }

    /**
     * A date picker (type 0) or 24-hour time picker (type 1) opened at the given time (ms), shown
     * at once; the other two arguments choose a look the pickers here don't have.
     */
    public static Dialog showSelectTimeDialog(Context context, int style, boolean withSeconds, int type, long time,
                                              OnSelectTimeListener listener) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(time);
        Dialog dialog = type == 0
                ? new android.app.DatePickerDialog(context, (view, year, month, day) -> listener.onSelect(
                        String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH),
                calendar.get(java.util.Calendar.DAY_OF_MONTH))
                : new android.app.TimePickerDialog(context, (view, hour, minute) -> listener.onSelect(
                        String.format(java.util.Locale.US, "%02d:%02d", hour, minute)),
                calendar.get(java.util.Calendar.HOUR_OF_DAY), calendar.get(java.util.Calendar.MINUTE), true);
        dialog.show();
        return dialog;
    }
    /** Tells that the feeder's food outlet is empty (not shown yet); OK closes it, or runs okListener when given. */
    public static Dialog showPetFoodEmptyDialog(Context context, DialogInterface.OnClickListener okListener) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.com_food_empty)
                .setMessage(R.string.com_food_empty_tip)
                .setPositiveButton(R.string.com_ok, okListener)
                .create();
    }

    /**
     * A titled tip of the pet feeder with one or two buttons (a null second text leaves it out),
     * shown at once; a button without a listener just closes it.
     */
    public static AlertDialog showPetNewFeedTipDialog(Context context, String title, String message,
                                                      String firstText, DialogInterface.OnClickListener firstListener,
                                                      String secondText, DialogInterface.OnClickListener secondListener,
                                                      boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(firstText, firstListener);
        if (secondText != null) builder.setNegativeButton(secondText, secondListener);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
