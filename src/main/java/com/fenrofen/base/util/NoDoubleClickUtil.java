package com.fenrofen.base.util;

/** Tells a second tap within half a second from a first one, so a screen opens once. */
public class NoDoubleClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /** True when the previous tap was less than 500 ms ago; every call counts as a tap. */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDouble = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return isDouble;
    }
}
