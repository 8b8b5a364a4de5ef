package com.fenrofen.base.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** Colours the status bar of a screen and, with it, the toolbar under it. */
public class StatusBarUtils {
    /** Android 6's own light-status-bar mode (dark icons), the type StatusBarLightMode takes. */
    public static final int TYPE_ANDROID_M = 3;

    /**
     * Gives the status bar and toolbar (when given) the colour; darkBar keeps light icons on a dark
     * colour, else the icons turn dark.
     */
    public static void initStatusBar(Activity activity, View toolbar, @ColorRes int color, boolean darkBar) {
        setStatusBarColor(activity, color);
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, color));
        }
        if (darkBar) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarLightMode(activity, TYPE_ANDROID_M);
        }
    }

    public static void setStatusBarColor(Activity activity, @ColorRes int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, color));
    }

    /** Dark status-bar icons; only type 3 (Android 6 and up) is supported. */
    public static void StatusBarLightMode(Activity activity, int type) {
        if (type == TYPE_ANDROID_M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
