package com.fenrofen.base.util;

/**
 * Swallows a second tap that follows the last accepted one too closely.
 */
/** Drops a second tap that comes within a short time of the first. */
/** Tells a second tap within half a second from a first one, so a screen opens once. */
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
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean doubleClick = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return doubleClick;
    /** True when the previous tap was less than 500 ms ago; every call counts as a tap. */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDouble = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return isDouble;
    }
}
