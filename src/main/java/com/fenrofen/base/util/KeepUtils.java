package com.fenrofen.base.util;

/**
 * Keep-alive: the user's switch (settings) that keeps a foreground service running.
 */
public class KeepUtils {
    public static boolean isKeepAlive() {
        return PreferenceUtils.getInstance().getForceKeepAlive();
    }
}
