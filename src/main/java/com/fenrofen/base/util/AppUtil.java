package com.fenrofen.base.util;

import android.text.TextUtils;

/** Small app-wide helpers. */
public class AppUtil {
    /** True for null and "". */
    public static boolean isNull(String s) {
        return TextUtils.isEmpty(s);
    }
}
