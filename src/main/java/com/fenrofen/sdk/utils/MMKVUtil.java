package com.fenrofen.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrofen.sdk.FenrofenSmartSdk;

/** Small key-value store of the SDK (one preferences file). */
public class MMKVUtil {
    public static final String DEVICE_VIDEO_PASSWORD = "device_video_password_";
    /** The device whose frequent-alarm push was opened last. */
    public static final String MMKV_PUSH_ALARM_FREQUENTLY = "push_alarm_frequently";
    private static final String FILE = "fenrofen_sdk_kv";

    private static SharedPreferences prefs() {
        return FenrofenSmartSdk.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setData(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getData(String key) {
        return prefs().getString(key, "");
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /** Set when a device was added by code, so the main screen refreshes the device list. */
    public static final String ENTER_CODE_REFRESH = "enter_code_refresh";
    /** Prefix (plus user id and serial) of a device that alarmed too often over MQTT. */
    public static final String MMKV_MQTT_ALARM_FREQUENTLY = "mqtt_alarm_frequently_";

    public static void setData(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getDataBool(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void deleteData(String key) {
        remove(key);
    }

    /** The MMKV store for values kept by the app's own code. */
    public static final com.tencent.mmkv.MMKV mmkv = com.tencent.mmkv.MMKV.defaultMMKV();

    public static long getLongData(String key) {
        return prefs().getLong(key, 0L);
    }

    /** Prefixes (plus user id) of when the cloud-storage and AI offers were last hinted. */
    public static final String CLOUD_SERVER_HINT = "cloud_server_hint_";
    public static final String CLOUD_AI_HINT = "cloud_ai_hint_";

    /** The family and room picked while assigning devices to a room. */
    public static void setDeviceAssignmentFamilyId(String familyId) {
        setData("device_assignment_family_id", familyId);
    }

    public static String getDeviceAssignmentFamilyId() {
        return getData("device_assignment_family_id");
    }

    public static void setDeviceAssignmentRoomId(String roomId) {
        setData("device_assignment_room_id", roomId);
    }

    public static String getDeviceAssignmentRoomId() {
        return getData("device_assignment_room_id");
    }

    public static void setData(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int getIntData(String key) {
        return prefs().getInt(key, 0);
    }

    public static void setData(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /** The device whose cloud or AI introduction was opened last. */
    public static final String CLOUD_INTO = "cloud_into";
    /** Whether a device's video password is set (1) or not (0), by device SN. */
    public static final String DEVICE_VIDEO_PASSWORD_IS_SET = "device_video_password_is_set_";

    /** Prefix (plus serial number) of "the player was opened for this camera before". */
    public static final String MMKV_FIRST_ENTER_VIDEO = "first_enter_video_";
    private static final String DELETE_LIST = "delete_list";

    /** Remembers a key to drop when the user logs out (a device's video password, ...). */
    public static void addDeleteList(String key) {
        java.util.Set<String> keys = new java.util.HashSet<>(prefs().getStringSet(DELETE_LIST, new java.util.HashSet<>()));
        keys.add(key);
        prefs().edit().putStringSet(DELETE_LIST, keys).apply();
    }

    /** The serial numbers of the devices the account had when an add-device flow began. */
    public static final String DEVICE_LIST_FIRST = "device_list_first";

    public static void setArrayString(Context context, java.util.List<String> list, String key) {
        prefs().edit().putString(key, GsonUtil.toJson(list)).apply();
    }

    /** The cloud's time-zone list (JSON) and its version, kept for offline use. */
    public static final String TIME_ZONE_STRING = "time_zone_string";
    public static final String TIME_ZONE_VERSION = "time_zone_version";

    public static String getDataDefault(String key, String defaultValue) {
        String value = getData(key);
        return value == null || value.isEmpty() ? defaultValue : value;
    }
}
