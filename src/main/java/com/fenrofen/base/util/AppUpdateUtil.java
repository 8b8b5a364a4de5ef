package com.fenrofen.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Sends the user to the app's page in the app store. */
public class AppUpdateUtil {
    public static void goAppStore(Activity activity) {
        goAppStore(activity, activity.getPackageName(), "google");
    }

    /** Sends the user to the store page of the given app (store "google": Google Play). */
    public static void goAppStore(Activity activity, String packageName, String store) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
