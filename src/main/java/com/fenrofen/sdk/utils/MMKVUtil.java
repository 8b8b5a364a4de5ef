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

    // ---- part D ----
    /** The device whose cloud or AI introduction was opened last. */
    public static final String CLOUD_INTO = "cloud_into";
    // ---- end part D ----

    // ---- part D ----
    /** Typed values in the same store, as MMKV's instance offers them. */
    public static final Store mmkv = new Store();

    public static class Store {
        public int decodeInt(String key, int defaultValue) {
            return prefs().getInt(key, defaultValue);
        }

        public void encode(String key, int value) {
            prefs().edit().putInt(key, value).apply();
        }
    }
    // ---- end part D ----
}
