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
}
