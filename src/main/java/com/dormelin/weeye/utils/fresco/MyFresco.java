package com.dormelin.weeye.utils.fresco;

import android.net.Uri;

import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;

/**
 * Fresco set up for object-storage images, whose links are signed anew each time.
 */
public class MyFresco {

    private static final int TIMEOUT_MS = 30 * 1000;

    /**
     * Caches an object-storage image under its object path alone: the host and the signed query
     * ("?Expires=", "?X-Amz-Security-Token") are left out, so a re-signed link hits the same entry.
     */
    public static class MyCacheKeyFactory extends DefaultCacheKeyFactory {
        @Override
        protected Uri getCacheKeySourceUri(Uri sourceUri) {
            String url = sourceUri.toString();
            if (url.startsWith("http") && (url.contains("?Expires=") || url.contains("?X-Amz-Security-Token"))) {
                return Uri.parse(sourceUri.getPath());
            }
            return sourceUri;
        }
    }

    /**
     * Fetches over HttpURLConnection with a 30 s timeout.
     */
    public static class MyNetFetcher extends HttpUrlConnectionNetworkFetcher {
        public MyNetFetcher() {
            super(TIMEOUT_MS);
        }
    }

    /**
     * The thumbnail of a time-lapse recording (its file name and "yyyyMMddHHmmss" times), kept in
     * the app's cache as a file; Fresco and image views load it from this URI once it is there.
     */
    public static String recordThumbnailToFrescoUri(String id, String startTime, String endTime) {
        java.io.File dir = new java.io.File(com.fenrofen.base.app.FenrofenApplication.getInstance().getCacheDir(), "record_thumbnail");
        return Uri.fromFile(new java.io.File(dir, id + "_" + startTime + "_" + endTime + ".jpg")).toString();
    }
}
