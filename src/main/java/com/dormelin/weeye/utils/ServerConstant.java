package com.dormelin.weeye.utils;

/** How the server writes some values. */
public class ServerConstant {
    /** A yes/no flag the server sends as text: "1" (or "true") is yes. */
    public static class StringFlagOfBool {
        public static boolean isTrue(String flag) {
            return "1".equals(flag) || "true".equalsIgnoreCase(flag);
        }
    }
}
