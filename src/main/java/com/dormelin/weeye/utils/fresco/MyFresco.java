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
}
