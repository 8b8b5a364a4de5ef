package com.fenrofen.base.util;

import android.text.TextUtils;

/** Small app-wide helpers. */
public class AppUtil {
    /** True for null and "". */
    public static boolean isNull(String s) {
        return TextUtils.isEmpty(s);
    }

    // ---- part H ----
    /** The number the text holds, 0 for null, "" or text that is no whole number. */
    public static int toInt(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    // ---- end part H ----
}
