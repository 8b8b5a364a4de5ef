package com.fenrofen.base.util;
import android.widget.ImageView;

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
import com.fenrofen.sdk.bean.MqttMsg;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;
import android.app.ActivityManager;
import com.fenrofen.sdk.bean.CameraInfo;
import java.util.ArrayList;
import android.content.res.ColorStateList;
import com.fenrofen.base.entity.entity.VideoTypeInfo;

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
    public static CustomDialog showDlg(Activity activity, String title, CharSequence message,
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

    /** Whether a service of this class name runs in this app now. */
    public static boolean isRunService(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Width and height of a camera stream: videoType 0 is the main (HD) stream, any other the sub
     * (SD) stream. The cloud reports no sizes of its own, so these are the 16:9 sizes cameras send.
     */
    public static ArrayList<Integer> getPixel(CameraInfo cameraInfo, int videoType, int channel) {
        ArrayList<Integer> pixel = new ArrayList<>();
        pixel.add(videoType == 0 ? 1920 : 640);
        pixel.add(videoType == 0 ? 1080 : 360);
        return pixel;
    }

    /** Whether the stream is not 16:9, so the picture must be laid out by its own aspect ratio. */
    public static boolean isNewPixel(CameraInfo cameraInfo, int videoType, int channel) {
        ArrayList<Integer> pixel = getPixel(cameraInfo, videoType, channel);
        return pixel.get(0) * 9 != pixel.get(1) * 16;
    }

    /**
     * Text colours of the live-view feature buttons (pressed or selected, disabled, normal): style 0
     * on the light background, 1 on the black one, 2 and 3 the same for the baby-monitor look.
     */
    public static ColorStateList getColorStateList(Context context, int style) {
        int normal = style == 1 || style == 3 ? 0xFFFFFFFF : 0xFF333333;
        int active = style >= 2 ? 0xFFFF8A65 : 0xFF1E88E5;
        return new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_selected},
                {-android.R.attr.state_enabled}, {}}, new int[]{active, active, 0xFF999999, normal});
    }

    /** The streams a camera offers: the main (HD) one and the sub (SD) one. */
    public static ArrayList<VideoTypeInfo> getVideoTypeList(Context context, CameraInfo cameraInfo) {
        ArrayList<VideoTypeInfo> list = new ArrayList<>();
        list.add(new VideoTypeInfo("0", context.getString(com.dormelin.weeye.R.string.video_type_hd)));
        list.add(new VideoTypeInfo("1", context.getString(com.dormelin.weeye.R.string.video_type_sd)));
        return list;
    }

    /** Whether the picture is laid out by the stream's own aspect ratio rather than 16:9. */
    public static boolean isAdaptPreview(CameraInfo cameraInfo) {
        return isNewPixel(cameraInfo, 0, 0);
    }

    /** Whether the stream playing is the smallest the camera offers (nothing lower to switch to). */
    public static boolean isMinimumResolution(Context context, int streamId, CameraInfo cameraInfo) {
        ArrayList<VideoTypeInfo> list = getVideoTypeList(context, cameraInfo);
        return String.valueOf(streamId).equals(list.get(list.size() - 1).getStreamId());
    }

    /** The two-button dialog in the baby-monitor look (same buttons as showDlg). */
    public static CustomDialog showBabyDlg(Context context, String title, String message,
                                           String positiveText, DialogInterface.OnClickListener positiveListener,
                                           String negativeText, DialogInterface.OnClickListener negativeListener,
                                           boolean cancelable) {
        return showDlg((Activity) context, title, message, positiveText, positiveListener, negativeText, negativeListener, cancelable);
    }

    /** The warning asked before setting off an alarm (siren), with its two buttons. */
    public static CustomDialog showAlarmDialog(Activity activity, String title, String message,
                                               String positiveText, DialogInterface.OnClickListener positiveListener,
                                               String negativeText, DialogInterface.OnClickListener negativeListener,
                                               boolean cancelable) {
        return showDlg(activity, title, message, positiveText, positiveListener, negativeText, negativeListener, cancelable);
    }

    /** The stream the live view starts with: the sub (SD) stream, "1", which every camera has. */
    public static String getDefaultStreamId(CameraInfo cameraInfo) {
        return "1";
    }

    /** Hides the soft keyboard the view (an EditText or a screen holding it) has open. */
    public static void hideKeyBoard(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** showDialog with a styled message. */
    public static Dialog showDialog(Context context, CharSequence message, DialogInterface.OnClickListener listener,
                                    boolean cancelable) {
        CustomDialog dialog = new CustomDialog(context, context.getString(R.string.alert_tips), message,
                context.getString(R.string.com_ok), listener, null, null, cancelable);
        dialog.show();
        return dialog;
    }

    /** Whether the app may draw over other apps. */
    public static boolean isCanDrawOverlays(Context context) {
        return android.provider.Settings.canDrawOverlays(context);
    }

    /** Vibrates in the pattern (off/on times in ms), repeating from index repeat (-1: once). */
    public static void vibrateStart(Context context, long[] pattern, int repeat) {
        android.os.Vibrator vibrator = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(pattern, repeat);
    }

    /** Stops the vibration vibrateStart began. */
    public static void virateCancel(Context context) {
        android.os.Vibrator vibrator = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.cancel();
    }

    /** Shows a three-button dialog (cancel, neutral, positive) with a message from resources. */
    public static Dialog showNeutralDialog(Activity activity, int messageRes,
                                           int negativeRes, DialogInterface.OnClickListener negativeListener,
                                           int neutralRes, DialogInterface.OnClickListener neutralListener,
                                           int positiveRes, DialogInterface.OnClickListener positiveListener,
                                           boolean cancelable) {
        return new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage(messageRes)
                .setNegativeButton(negativeRes, negativeListener)
                .setNeutralButton(neutralRes, neutralListener)
                .setPositiveButton(positiveRes, positiveListener)
                .setCancelable(cancelable)
                .show();
    }

    /** Shows a running progress with the message; the listener hears when it is complete. */
    public static Dialog showProgressDialog(Activity activity, String message,
                                            DialogInterface.OnClickListener completeListener, boolean cancelable) {
        com.fenrofen.base.view.widget.RoundProgressDialog dialog =
                com.fenrofen.base.view.widget.RoundProgressDialog.createDialog(activity);
        dialog.setCancelable(cancelable);
        dialog.setMessage(message);
        dialog.setInterval(20);
        dialog.addOnProgressListener(() -> completeListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
        dialog.show();
        dialog.startProgress();
        return dialog;
    }

    /** The logged-in user's account, or "" when logged out. */
    public static String getUserAccount() {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        return userInfo == null ? "" : userInfo.getUserAccount();
    }

    /** Whether the account is the logged-in one. */
    public static boolean isCurrentAccount(String account) {
        return !TextUtils.isEmpty(account) && account.equals(getUserAccount());
    }

    /**
     * Sorts the devices into the order the user saved for this list ("0" all, "1" alone, "2" shared,
     * "3" + room id); devices not in the saved order keep theirs, after the others.
     */
    public static void getDeviceTypeListOrder(List<com.fenrofen.sdk.bean.CameraInfo> list, String listType) {
        if (list == null) return;
        List<String> order = readOrder("device_order_" + listType);
        sortByOrder(list, order, com.fenrofen.sdk.bean.CameraInfo::getDeviceID);
    }

    public static void saveDeviceTypeListOrder(List<com.fenrofen.sdk.bean.CameraInfo> list, String listType) {
        List<String> ids = new java.util.ArrayList<>();
        for (com.fenrofen.sdk.bean.CameraInfo info : list) ids.add(info.getDeviceID());
        writeOrder("device_order_" + listType, ids);
    }

    /** Saves the order of the whole device list (the "all" list, "0") as the user dragged it. */
    public static void saveDeviceListOrder(List<com.fenrofen.sdk.bean.BaseDeviceInfo> list) {
        List<String> ids = new java.util.ArrayList<>();
        for (com.fenrofen.sdk.bean.BaseDeviceInfo info : list) ids.add(info.getDeviceID());
        writeOrder("device_order_0", ids);
    }

    /** Sorts a family's rooms into the order the user saved for that family. */
    public static void getRoomListOrder(List<com.fenrofen.sdk.bean.FenrofenRoom> list, String familyId) {
        if (list == null) return;
        sortByOrder(list, readOrder("room_order_" + familyId), com.fenrofen.sdk.bean.FenrofenRoom::getRoomId);
    }

    public static void saveRoomListOrder(List<com.fenrofen.sdk.bean.FenrofenRoom> list, String familyId) {
        List<String> ids = new java.util.ArrayList<>();
        for (com.fenrofen.sdk.bean.FenrofenRoom room : list) ids.add(room.getRoomId());
        writeOrder("room_order_" + familyId, ids);
    }

    private static <T> void sortByOrder(List<T> list, List<String> order, java.util.function.Function<T, String> id) {
        if (order.isEmpty()) return;
        java.util.Collections.sort(list, (a, b) -> Integer.compare(rank(order, id.apply(a)), rank(order, id.apply(b))));
    }

    private static int rank(List<String> order, String id) {
        int index = order.indexOf(id);
        return index < 0 ? Integer.MAX_VALUE : index;
    }

    private static List<String> readOrder(String key) {
        String saved = CommonData.applicationContext.getSharedPreferences("list_order", Context.MODE_PRIVATE)
                .getString(getUserAccount() + "_" + key, "");
        return TextUtils.isEmpty(saved) ? new java.util.ArrayList<>()
                : new java.util.ArrayList<>(java.util.Arrays.asList(saved.split(",")));
    }

    private static void writeOrder(String key, List<String> ids) {
        CommonData.applicationContext.getSharedPreferences("list_order", Context.MODE_PRIVATE).edit()
                .putString(getUserAccount() + "_" + key, TextUtils.join(",", ids)).apply();
    }

    /** The language of the app's current locale, e.g. "en". */
    public static String getLangType(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** showDlg for a context that may not be an activity (an adapter's). */
    public static CustomDialog showDlg(Context context, String title, CharSequence message,
                                       String positiveText, DialogInterface.OnClickListener positiveListener,
                                       String negativeText, DialogInterface.OnClickListener negativeListener,
                                       boolean cancelable) {
        if (context instanceof Activity) {
            return showDlg((Activity) context, title, message, positiveText, positiveListener, negativeText,
                    negativeListener, cancelable);
        }
        CustomDialog dialog = new CustomDialog(context, title, message, positiveText, positiveListener,
                negativeText, negativeListener, cancelable);
        dialog.show();
        return dialog;
    }

    /** Asks before a device's alarm push is switched. */
    public static CustomDialog showSwitchPushDialog(Activity activity, String title, String message,
                                                    String positiveText, DialogInterface.OnClickListener positiveListener,
                                                    String negativeText, DialogInterface.OnClickListener negativeListener,
                                                    boolean cancelable) {
        return showDlg(activity, title, message, positiveText, positiveListener, negativeText, negativeListener,
                cancelable);
    }

    /** Hears that what was asked for (a permission) was granted. */
    public interface Callback {
        void callback();
    }


    /** The app's log files (paths), newest first; none when the app keeps no log folder. */
    public static List<String> getLogList(Context context) {
        List<String> list = new java.util.ArrayList<>();
        java.io.File[] files = new java.io.File(context.getFilesDir(), "log").listFiles();
        if (files == null) return list;
        java.util.Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (java.io.File file : files) list.add(file.getAbsolutePath());
        return list;
    }
    /** The name an alarm row shows: the device's, plus "Channel N" for an NVR channel. */
    public static String getNvrChannelName(Context context, com.fenrofen.sdk.bean.DevicesWithNewestMsg msg) {
        int channel = com.fenrofen.sdk.utils.FenrofenDeviceUtil.getChannel(msg.channel);
        return channel > 0 ? msg.deviceName + " " + context.getString(R.string.com_channel) + " " + channel : msg.deviceName;
    }

    /** The same title for one device's alarm list. */
    public static String getNvrChannelName(Context context, com.fenrofen.sdk.bean.DeviceMessageStatus msg) {
        int channel = msg.getChannel();
        return channel > 0 ? msg.getDeviceName() + " " + context.getString(R.string.com_channel) + " " + channel : msg.getDeviceName();
    }

    /** Shows a dialog with one text field holding text to edit; null when the activity is finishing. */
    public static com.fenrofen.base.view.widget.CustomModifyDialog showModifyDlg(Activity activity, String title,
            String text, String positiveText, DialogInterface.OnClickListener positiveListener,
            String negativeText, DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        com.fenrofen.base.view.widget.CustomModifyDialog dialog = new com.fenrofen.base.view.widget.CustomModifyDialog(
                activity, title, text, positiveText, positiveListener, negativeText, negativeListener, cancelable);
        dialog.show();
        return dialog;
    }

    private static long lastFrequentCheck;

    /** True when called again within a second of the last call (a repeated tap). */
    public static boolean isFrequently() {
        long now = System.currentTimeMillis();
        boolean frequent = now - lastFrequentCheck < 1000;
        lastFrequentCheck = now;
        return frequent;
    }

    /** True when the app offers the phone's language. */
    public static boolean isSupportLanguage() {
        return CustomUiManager.getSupportLanguage(CommonData.applicationContext)
                .contains(java.util.Locale.getDefault().getLanguage());
    }

    public static int getVersionCode(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 0;
        }
    }


    /** The size of the app's caches (internal and external), e.g. "1.2 MB". */
    public static String getALlCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return android.text.format.Formatter.formatFileSize(context, size);
    }

    public static String getCacheSize(Context context) {
        return getALlCacheSize(context);
    }

    /** Empties the app's caches. */
    public static void clearCacheFile(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(java.io.File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        java.io.File[] children = file.listFiles();
        if (children != null) for (java.io.File child : children) size += folderSize(child);
        return size;
    }

    private static void deleteContents(java.io.File dir) {
        java.io.File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (java.io.File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    /** Tells where the serial number is printed on a device. */
    public static void showImageDialog(android.app.Activity activity) {
        new com.fenrofen.base.view.widget.CustomDialog(activity, activity.getString(com.fenrofen.base.R.string.com_sn_picture_title),
                activity.getString(com.fenrofen.base.R.string.com_sn_picture_tip), activity.getString(com.fenrofen.base.R.string.com_ok),
                null, null, null, true).show();
    }

    /** The time (ms) in the pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
    public static String formatDateToString(long time, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date(time));
    }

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
    /** showDlg with the message set along the given gravity (Gravity.START for a longer text). */
    public static CustomDialog showDlg(Activity activity, String title, CharSequence message,
                                       String positiveText, DialogInterface.OnClickListener positiveListener,
                                       String negativeText, DialogInterface.OnClickListener negativeListener,
                                       boolean cancelable, int messageGravity) {
        CustomDialog dialog = showDlg(activity, title, message, positiveText, positiveListener, negativeText,
                negativeListener, cancelable);
        if (dialog != null) ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setGravity(messageGravity);
        return dialog;
    }
    /** How long a WAV file plays, in ms (its data after the 44-byte header over the byte rate); 0 when unreadable. */
    public static long getWavLength(String path) {
        try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(path, "r")) {
            file.seek(28);
            int byteRate = Integer.reverseBytes(file.readInt());
            return byteRate <= 0 ? 0 : (file.length() - 44) * 1000 / byteRate;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The time (ms) a text in pattern stands for; 0 when it doesn't parse. */
    public static long timeToLong(String time, String pattern) {
        try {
            return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String longToTime(long time, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(new java.util.Date(time));
    }

    /** Seconds as "mm:ss", or "HH:mm:ss" from an hour on. */
    public static String getShowTime(int seconds) {
        if (seconds >= 3600) {
            return String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A two-button dialog, not shown yet. */
    public static CustomDialog getDlg(Context context, String title, CharSequence message,
                                      String positiveText, DialogInterface.OnClickListener positiveListener,
                                      String negativeText, DialogInterface.OnClickListener negativeListener,
                                      boolean cancelable) {
        return new CustomDialog(context, title, message, positiveText, positiveListener, negativeText,
                negativeListener, cancelable);
    }

    /** A size in KB as KB, MB or GB ("1.46 MB"). */
    public static String formatMemory(int kb) {
        if (kb < 1024) return kb + " KB";
        if (kb < 1024 * 1024) return String.format(java.util.Locale.US, "%.2f MB", kb / 1024f);
        return String.format(java.util.Locale.US, "%.2f GB", kb / 1024f / 1024f);
    }

    /**
     * Shows a dialog with one text field; null when the activity is finishing and nothing can be
     * shown.
     */
    public static com.fenrofen.base.view.widget.CustomInputDialog showInputDlg(Activity activity, String title,
            String hint, String positiveText, DialogInterface.OnClickListener positiveListener,
            String negativeText, DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        com.fenrofen.base.view.widget.CustomInputDialog dialog = new com.fenrofen.base.view.widget.CustomInputDialog(
                activity, title, hint, positiveText, positiveListener, negativeText, negativeListener, cancelable);
        dialog.show();
        return dialog;
    }


    /** The binary digits of a number, without leading zeros ("1110" for 14). */
    public static String decimalToBinary(int value) {
        return Integer.toBinaryString(value);
    }
    /** Set when AI or cloud storage was bought, so the pages showing it read it again. */
    public static boolean buyAi = false;

    /** Device ids joined by commas, as the statistics record them. */
    public static String formatDeviceId(List<String> deviceIds) {
        return deviceIds == null ? "" : android.text.TextUtils.join(",", deviceIds);
    }

    /** A claimed free trial in the template's words: its span (serverTime meal types; S 3 months, X 6) for %1$s. */
    public static String formatTrialString(Context context, String template, com.fenrofen.sdk.bean.ServicePackageBean bean) {
        String mealType = bean.getMealType();
        int unit = "Y".equals(mealType) ? R.string.com_trial_unit_year : "D".equals(mealType)
                ? R.string.com_trial_unit_day : R.string.com_trial_unit_month;
        int months = "S".equals(mealType) ? 3 : "X".equals(mealType) ? 6 : 1;
        return String.format(template, bean.getServerTime() * months + " " + context.getString(unit));
    }

    /** Whether the logged-in account is registered in mainland China. */
    public static boolean isChinaAccount() {
        return com.fenrofen.sdk.FenrofenUser.getInstance().isChinaAccount();
    }

    /** Whether a view shows at least partly inside its scroll view's visible area. */
    public static boolean isViewVisibleInScrollView(View scrollView, View view) {
        android.graphics.Rect bounds = new android.graphics.Rect();
        scrollView.getHitRect(bounds);
        return view.getLocalVisibleRect(bounds);
    }

    /** Whether a view inside a scroll view has reached (or passed) the scroll view's top. */
    public static boolean isViewAtScrollViewTop(View scrollView, View view) {
        int[] viewAt = new int[2];
        int[] scrollAt = new int[2];
        view.getLocationOnScreen(viewAt);
        scrollView.getLocationOnScreen(scrollAt);
        return viewAt[1] <= scrollAt[1];
    }

    /** Whether the SIM data of a device comes free with it (the cloud marks the device so). */
    public static boolean hasDataFree(String deviceId) {
        CameraInfo camera = FenrofenUser.getInstance().getCameraInfo();
        return camera != null && deviceId != null && deviceId.equals(camera.getDeviceID()) && camera.getDataFree() == 1;
    }

    /** How long a payment provider takes to settle an order. */
    public static final long ORDER_DEAL_TIME = 10 * 60 * 1000L;

    /**
     * Whether a service may be bought again while an order of it waits at a payment provider: -1
     * none waits; 0 one has waited longer than a provider takes; else the milliseconds to wait.
     */
    public static long getOrderStatusTime(int servicePackageType, List<com.fenrofen.sdk.bean.OrderStatus> orders) {
        long left = -1;
        if (orders == null) return left;
        for (com.fenrofen.sdk.bean.OrderStatus order : orders) {
            if (order.getServicePackageType() != servicePackageType || order.getPayStatus() != 0) continue;
            left = Math.max(left, Math.max(0, order.getCreateTime() + ORDER_DEAL_TIME - System.currentTimeMillis()));
        }
        return left;
    }

    /** A wait in milliseconds as minutes and seconds ("09:30"). */
    public static String formatActiveTime(Context context, long time) {
        return String.format(java.util.Locale.US, "%02d:%02d", time / 60000, time / 1000 % 60);
    }

    /** The days of a span: quantity meal types (D day, W week, M month, S quarter, X half year, Y year). */
    public static int getQuantity(String mealType, String quantity) {
        int n = TextUtils.isEmpty(quantity) ? 0 : Integer.parseInt(quantity.trim());
        int days = "W".equals(mealType) ? 7 : "M".equals(mealType) ? 30 : "S".equals(mealType) ? 90
                : "X".equals(mealType) ? 180 : "Y".equals(mealType) ? 365 : 1;
        return n * days;
    }

    /** Crash reporting's log of a failed step; written to the app's log. */
    public static void recordFirebaseLog(String where, String message) {
        com.fenrofen.sdk.utils.Logger.i("FirebaseLog", where + ": " + message);
    }

    /** Tap-to-run scenes in the order saved for the current family (the rest after, as given). */
    public static java.util.List<com.fenrofen.base.entity.app_bean.HomeScene> sortManualSceneList(
            java.util.List<com.fenrofen.base.entity.app_bean.HomeScene> scenes) {
        return sortSceneList("manual", scenes);
    }

    public static java.util.List<com.fenrofen.base.entity.app_bean.HomeScene> sortAutoSceneList(
            java.util.List<com.fenrofen.base.entity.app_bean.HomeScene> scenes) {
        return sortSceneList("auto", scenes);
    }

    /** Keeps the order of the current family's tap-to-run scenes. */
    public static void saveManualSceneSortList(java.util.List<com.fenrofen.base.entity.app_bean.HomeScene> scenes) {
        saveSceneSortList("manual", scenes);
    }

    public static void saveAutoSceneSortList(java.util.List<com.fenrofen.base.entity.app_bean.HomeScene> scenes) {
        saveSceneSortList("auto", scenes);
    }

    private static android.content.SharedPreferences sceneSortPrefs() {
        return com.fenrofen.base.app.FenrofenApplication.getInstance().getSharedPreferences("scene_sort", Context.MODE_PRIVATE);
    }

    private static String sceneSortKey(String type) {
        com.fenrofen.sdk.bean.FenrofenFamily family = com.fenrofen.base.common.Preference.getPreference().getCurrentFamily();
        return type + "_" + (family == null ? "" : family.getFamilyId());
    }

    private static java.util.List<com.fenrofen.base.entity.app_bean.HomeScene> sortSceneList(String type,
            java.util.List<com.fenrofen.base.entity.app_bean.HomeScene> scenes) {
        java.util.List<String> order = java.util.Arrays.asList(sceneSortPrefs().getString(sceneSortKey(type), "").split(","));
        java.util.List<com.fenrofen.base.entity.app_bean.HomeScene> sorted = new java.util.ArrayList<>(scenes);
        java.util.Collections.sort(sorted, (a, b) -> Integer.compare(sortIndex(order, a), sortIndex(order, b)));
        return sorted;
    }

    private static int sortIndex(java.util.List<String> order, com.fenrofen.base.entity.app_bean.HomeScene scene) {
        int index = order.indexOf(scene.getSceneBean().getId());
        return index < 0 ? Integer.MAX_VALUE : index;
    }

    private static void saveSceneSortList(String type, java.util.List<com.fenrofen.base.entity.app_bean.HomeScene> scenes) {
        StringBuilder ids = new StringBuilder();
        for (com.fenrofen.base.entity.app_bean.HomeScene scene : scenes) {
            ids.append(ids.length() == 0 ? "" : ",").append(scene.getSceneBean().getId());
        }
        sceneSortPrefs().edit().putString(sceneSortKey(type), ids.toString()).apply();
    }

    /** Shows a dialog with a text field holding message; getMessage reads what was typed. */
    public static com.fenrofen.base.view.widget.CustomEditDialog showRenameDlg(Activity activity, String title, String message,
            String positiveText, DialogInterface.OnClickListener positiveListener,
            String negativeText, DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        com.fenrofen.base.view.widget.CustomEditDialog dialog = new com.fenrofen.base.view.widget.CustomEditDialog.Builder(activity)
                .setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener).create();
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
    /** The name of a feeder's built-in call sound (index from 0): a cat's or a dog's call and its number. */
    public static String getVoiceName(Context context, CameraInfo cameraInfo, int index) {
        return context.getString(com.fenrofen.sdk.utils.FenrofenDeviceUtil.isSupportCat(cameraInfo)
                ? R.string.com_pet_voice_cat : R.string.com_pet_voice_dog, index + 1);
    }

    /** The whole text of a raw resource (UTF-8), or "" when it can't be read. */
    public static String getStringDataByResourceId(Context context, int resId) {
        try (java.io.InputStream in = context.getResources().openRawResource(resId)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
