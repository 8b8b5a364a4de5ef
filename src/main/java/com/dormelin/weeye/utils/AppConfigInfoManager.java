package com.dormelin.weeye.utils;

import com.fenrofen.sdk.FenrofenSdk;

/** The app's configuration requests made for a screen. */
public class AppConfigInfoManager {
    /** Cancels the requests still running for this screen (those tagged with it). */
    public static void cancel(Object tag) {
        FenrofenSdk.getInstance().cancelRequestByTag(tag);
    }
}
