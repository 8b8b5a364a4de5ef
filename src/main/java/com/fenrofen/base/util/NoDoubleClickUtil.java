package com.fenrofen.base.util;

/**
 * Swallows a second tap that follows the last accepted one too closely.
 */
public class NoDoubleClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /** True when this tap comes within 500 ms of the last accepted one (and is to be ignored). */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL && now >= lastClickTime) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
