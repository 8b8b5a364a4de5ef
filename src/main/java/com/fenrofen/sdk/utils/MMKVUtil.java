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

    // ---- part B ----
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
    // ---- end part B ----

    // ---- part D ----
    /** The device whose cloud or AI introduction was opened last. */
    public static final String CLOUD_INTO = "cloud_into";
    // ---- end part D ----
    // ---- part E ----
    // ---- end part E ----
}
