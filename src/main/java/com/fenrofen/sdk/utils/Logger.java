package com.fenrofen.sdk.utils;

import android.util.Log;

import com.fenrofen.sdk.FenrofenSmartSdk;

/** SDK log: writes to logcat while FenrofenSmartSdk.DEBUG is on. */
public class Logger {

    public static void d(String tag, String msg) {
        if (FenrofenSmartSdk.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (FenrofenSmartSdk.DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (FenrofenSmartSdk.DEBUG) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Logs a titled message: "title msg". */
    public static void i(String tag, String title, String msg) {
        Log.i(tag, title + " " + msg);
    }
}
