package com.fenrofen.base.common;

import android.app.NotificationManager;
import android.content.Context;

/** The app's notifications in the status bar. */
public class NotificationUtil {

    /** Takes away every notification the app shows. */
    public static void clearNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancelAll();
    }
}
