package com.fenrofen.base.util;

/** Null-or-blank checks of strings as the server sends them ("null" counts as nothing). */
public class StringUtil {
    public static boolean isNull(String s) {
        return s == null || s.trim().isEmpty() || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isNotNull(String s) {
        return !isNull(s);
    }
}
