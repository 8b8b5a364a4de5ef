package com.fenrofen.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Wi-Fi and network facts for statistics.
 */
public class WifiUtil {

    /**
     * The active network as "type-subtype-state", e.g. "WIFI--CONNECTED"; "none" without one.
     */
    public static String getNetInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null) {
            return "none";
        }
        return info.getTypeName() + "-" + info.getSubtypeName() + "-" + info.getState();
    }
}
