package com.fenrofen.base.util;

import android.text.TextUtils;

/** Small app-wide helpers. */
public class AppUtil {
    /** True for null and "". */
    public static boolean isNull(String s) {
        return TextUtils.isEmpty(s);
    }

    // ---- part B ----
    public static int dp2px(android.content.Context context, float dpValue) {
        return DisplayUtil.dip2px(context, dpValue);
    }

    /** Both null, or equal. */
    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }
    // ---- end part B ----
    // ---- part D ----
    /** The number in s, or 0 when s holds none. */
    public static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
    // ---- end part D ----
    // ---- part E ----
    /** The app's name as the launcher shows it. */
    public static String getAppName(android.content.Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
    // ---- end part E ----
    // ---- part H ----
    // ---- end part H ----
}
