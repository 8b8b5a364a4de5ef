package com.fenrofen.base.util;

import android.content.Context;

/** The screen's measures. */
public class ScreenUtils {
    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
