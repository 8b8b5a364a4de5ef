/*
 * Sends debug lines to the Android error log under one tag while isDebug holds.
 */
package com.fenrofen.sdk.ble;

import android.util.Log;

class BleLog {
    static boolean isDebug = true;
    private static final String TAG = "ble-log";
    static void log(String str) {
        if (isDebug) {
            Log.e(TAG, str);
        }
    }
}
