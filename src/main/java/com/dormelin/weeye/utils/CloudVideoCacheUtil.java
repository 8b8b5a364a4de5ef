package com.dormelin.weeye.utils;

import com.fenrofen.base.app.FenrofenApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The local cache of downloaded cloud videos.
 */
public class CloudVideoCacheUtil {

    private static final long KEEP_MS = TimeUnit.DAYS.toMillis(7);

    /**
     * The cache folder: cloud_video in the app's external cache, else its internal cache.
     */
    public static File getCacheDir() {
        FenrofenApplication app = FenrofenApplication.getInstance();
        File base = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        return new File(base, "cloud_video");
    }

    /**
     * Deletes the cached videos last written more than seven days ago.
     */
    public static void deleteVideoCacheAfter7Days() {
        File[] files = getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File file : files) {
            if (file.isFile() && now - file.lastModified() > KEEP_MS) {
                file.delete();
            }
        }
    }
}
