package com.fenrofen.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrofen.base.R;
import com.fenrofen.base.common.CommonData;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.util.db.DataBaseManager;
import com.fenrofen.base.view.widget.CustomApplyDialog;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.base.view.widget.CustomShareDialog;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.MqttMsg;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared helpers: dialogs, toasts, the soft keyboard, app facts and the logged-in user.
 */
public class CommonUtils {

    /**
     * Forgets the remembered password of the logged-in account, so it is not filled in again.
     */
    public static void clearAutoLoginData() {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo != null && CommonData.applicationContext != null) {
            DataBaseManager.getInstance(CommonData.applicationContext).deleteMessage(userInfo.getUserAccount());
        }
    }

    /**
     * The store channel from the manifest meta-data "CHANNEL", "google" when none is set.
     */
    public static String getAppStoreChannel(Context context) {
        String channel = getStringMateData("CHANNEL", context);
        return channel == null ? "google" : channel;
    }

    /**
     * The manifest meta-data value of the key as text; null when it is not set.
     */
    public static String getStringMateData(String key, Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    /**
     * The app's version name; "" when unknown.
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The logged-in user's nickname, else the account; "" when logged out.
     */
    public static String getNickName() {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo == null) {
            return "";
        }
        return TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getUserAccount() : userInfo.getNickName();
    }

    /**
     * Text shown for a failed request: the generic failure text with the server's code.
     */
    public static String getRequestDesc(Context context, int errorCode) {
        return context.getString(R.string.toast_fail) + " (" + errorCode + ")";
    }

    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyBoard(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showToast(String msg) {
        ToastUtils.getInstance().showToast(msg);
    }

    public static void showToast(int resId) {
        showToast(CommonData.applicationContext.getString(resId));
    }

    /**
     * centerFlag shows the toast in the middle of the screen.
     */
    public static void showToast(String msg, boolean centerFlag) {
        Toast toast = Toast.makeText(CommonData.applicationContext, msg, Toast.LENGTH_SHORT);
        if (centerFlag) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    public static void showToast(int resId, boolean centerFlag) {
        showToast(CommonData.applicationContext.getString(resId), centerFlag);
    }

    /**
     * A dialog with one "OK" button, not shown yet.
     */
    public static CustomDialog getDlg(Context context, String title, String message,
                                      DialogInterface.OnClickListener listener, boolean cancelable) {
        return new CustomDialog(context, title, message, context.getString(R.string.com_ok), listener,
                null, null, cancelable);
    }

    /**
     * A notice with one "OK" button, not shown yet.
     */
    public static Dialog showDialog(Context context, String message, DialogInterface.OnClickListener listener,
                                    boolean cancelable) {
        return getDlg(context, context.getString(R.string.alert_tips), message, listener, cancelable);
    }

    /**
     * Shows a two-button dialog; null when the activity is finishing and nothing can be shown.
     */
    public static CustomDialog showDlg(Activity activity, String title, String message,
                                       String positiveText, DialogInterface.OnClickListener positiveListener,
                                       String negativeText, DialogInterface.OnClickListener negativeListener,
                                       boolean cancelable) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        CustomDialog dialog = new CustomDialog(activity, title, message, positiveText, positiveListener,
                negativeText, negativeListener, cancelable);
        dialog.show();
        return dialog;
    }

    public static CustomApplyDialog showApplyDlg(Activity activity, String title, String message,
                                                 List<MqttMsg.MsgItem> itemList,
                                                 String positiveText, DialogInterface.OnClickListener positiveListener,
                                                 String negativeText, DialogInterface.OnClickListener negativeListener,
                                                 boolean cancelable) {
        CustomApplyDialog dialog = new CustomApplyDialog(activity, title, message, itemList, positiveText,
                positiveListener, negativeText, negativeListener, cancelable);
        dialog.show();
        return dialog;
    }

    public static CustomShareDialog showShareDlg(Context context, String name, String tips, String deviceIcon,
                                                 String deviceName,
                                                 String positiveText, DialogInterface.OnClickListener positiveListener,
                                                 String negativeText, DialogInterface.OnClickListener negativeListener,
                                                 boolean cancelable) {
        CustomShareDialog dialog = new CustomShareDialog(context, name, tips, deviceIcon, deviceName,
                positiveText, positiveListener, negativeText, negativeListener, cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * Shows an announcement's text with an "OK" button that closes it.
     */
    public static CustomDialog showAnnouncementDialog(Activity activity, boolean cancelable, String content) {
        return showDlg(activity, activity.getString(R.string.alert_tips), content,
                activity.getString(R.string.com_ok), (dialog, which) -> dialog.dismiss(), null, null, cancelable);
    }

    /**
     * Shows a waiting dialog with the message, or the default waiting text when it is empty.
     */
    public static Dialog showLoadingDialog(Context context, CharSequence message, boolean canceled) {
        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog);
        TextView tvMsg = dialog.findViewById(R.id.tv_content_msg);
        tvMsg.setText(TextUtils.isEmpty(message) ? context.getString(R.string.toast_wait) : message);
        dialog.setCancelable(canceled);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    // ---- part D ----
    /** An NVR channel's own name, else "Channel N" by its channel number. */
    public static String getNvrChannelName(Context context, CameraInfo cameraInfo) {
        if (!TextUtils.isEmpty(cameraInfo.getNvrChannelName())) return cameraInfo.getNvrChannelName();
        return context.getString(R.string.com_channel) + " " + cameraInfo.getNvrChannelId();
    }

    /** The two-button dialog with the picture-topped look (here the same dialog as showDlg). */
    public static CustomDialog showCustomPicDialog(Activity activity, String title, String message,
                                                   String positiveText, DialogInterface.OnClickListener positiveListener,
                                                   String negativeText, DialogInterface.OnClickListener negativeListener,
                                                   boolean cancelable) {
        return showDlg(activity, title, message, positiveText, positiveListener, negativeText, negativeListener,
                cancelable);
    }

    /** Shows PIR level `level` of `maxLevel` on the level picture (its drawable's level). */
    public static void setPlvImage(ImageView imageView, int maxLevel, int level) {
        imageView.setImageLevel(maxLevel * 10 + level);
    }

    /**
     * A notice about a chime: its button (buttonText) goes on with okListener, closing it runs
     * closeListener.
     */
    public static CustomDialog showCharmDialog(Activity activity, String title, String message, String buttonText,
                                               DialogInterface.OnClickListener closeListener,
                                               DialogInterface.OnClickListener okListener) {
        return showDlg(activity, title, message, buttonText, okListener,
                activity.getString(R.string.com_cancel), closeListener, false);
    }

    /** The alarm intervals a device offers (value: minutes between alarms). */
    public static List<SettingItemInfo> getAlarmFrequencyList(Context context, CameraInfo cameraInfo) {
        return settingItems(context, R.array.alarm_frequency, R.array.alarm_frequency_value);
    }

    /** The lengths of SD event recordings a device offers (value: seconds, 0 automatic). */
    public static List<SettingItemInfo> getSdRecordDurationList(Context context, CameraInfo cameraInfo) {
        return settingItems(context, R.array.event_recording_time, R.array.event_recording_time_value);
    }

    public static String getAlarmFrequencyTime(Context context, CameraInfo cameraInfo, int value) {
        return settingItemName(getAlarmFrequencyList(context, cameraInfo), value);
    }

    public static String getSdRecordDurationTime(Context context, CameraInfo cameraInfo, int value) {
        return settingItemName(getSdRecordDurationList(context, cameraInfo), value);
    }

    private static List<SettingItemInfo> settingItems(Context context, int namesRes, int valuesRes) {
        String[] names = context.getResources().getStringArray(namesRes);
        int[] values = context.getResources().getIntArray(valuesRes);
        List<SettingItemInfo> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            SettingItemInfo info = new SettingItemInfo();
            info.setName(names[i]);
            info.setValue(values[i]);
            list.add(info);
        }
        return list;
    }

    /** The name of the choice holding value, or the value itself when none does. */
    private static String settingItemName(List<SettingItemInfo> list, int value) {
        for (SettingItemInfo info : list) {
            if (info.getValue() == value) return info.getName();
        }
        return String.valueOf(value);
    }
    // ---- end part D ----
}
