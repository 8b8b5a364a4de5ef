package com.fenrofen.base.util;

import android.text.TextUtils;

/** Small app-wide helpers. */
public class AppUtil {
    /** True for null and "". */
    public static boolean isNull(String s) {
        return TextUtils.isEmpty(s);
    }

    // ---- part E ----
    /** The app's name as the launcher shows it. */
    public static String getAppName(android.content.Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
    // ---- end part E ----
}
