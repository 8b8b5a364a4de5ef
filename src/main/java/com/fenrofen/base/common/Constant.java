package com.fenrofen.base.common;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * Values worked out once at start-up (screen size, document folders); filled by init.
 */
public class Constant {

    /**
     * Screen width and height in pixels.
     */
    public static int width;
    public static int height;

    /**
     * App documents folder, ending with "/"; per-account folders sit directly under it.
     */
    public static String DOCUMENT_ROOT_PATH;
    /**
     * Old and new places of the cached alarm images.
     */
    public static String DOCUMENT_ALERT_IMAGE_CACHE_PATH;
    public static String DOCUMENT_ALERT_IMAGE_CACHE_PATH_NEW;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        File documents = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        String root = documents != null ? documents.getPath() : context.getFilesDir().getPath() + "/Documents";
        DOCUMENT_ROOT_PATH = root + "/";
        DOCUMENT_ALERT_IMAGE_CACHE_PATH = DOCUMENT_ROOT_PATH + "alert";
        DOCUMENT_ALERT_IMAGE_CACHE_PATH_NEW = context.getCacheDir().getPath() + "/alert";
    }

    /** Screen density (dpi) when known, else 0 (the QR code then keeps its layout size). */
    public static int densityDpi;
    /** Offers the "secret" set-up (a new token for every code). */
    public static boolean isOpenSecret;
}
