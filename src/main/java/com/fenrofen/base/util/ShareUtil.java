package com.fenrofen.base.util;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

/**
 * Hands files to the phone's share sheet.
 */
public class ShareUtil {

    /** Offers a video file to the apps that take videos; title heads the chooser. */
    public static void shareVideo(Activity activity, File file, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileUtil.getFileUri(activity, file.getAbsolutePath()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /** Offers a picture file to the apps that take images; title heads the chooser. */
    public static void shareImage(Activity activity, File file, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileUtil.getFileUri(activity, file.getAbsolutePath()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
