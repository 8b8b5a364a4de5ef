/*
 * Glide URL model whose cache key is only the path part of an http(s) URL. Two signed links to the
 * same object therefore share one cache entry, even though their query strings differ. The key is
 * worked out on the first getCacheKey call and then reused.
 */
package com.dormelin.weeye.utils.glide;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

class FitOSSGlideUrl extends GlideUrl {
    private String oldUrl;
    private String mNewUrlKey = null;

    public FitOSSGlideUrl(String url) {
        super(url);
        this.oldUrl = url;
    }

    @Override
    public String getCacheKey() {
        String newUrl = oldUrl;
        if (mNewUrlKey == null) {
            // Text that does not start with "http" is used as the key unchanged; null or empty
            // text gives an empty key.
            if(!TextUtils.isEmpty(newUrl)) {
                if (newUrl.startsWith("http")) {
                    // Drop signed query parameters so the key stays stable
                    if (newUrl.contains("?Expires=")) {
                        newUrl = newUrl.split("\\?")[0];
                    } else if (newUrl.contains("?X-Amz-Security-Token")) {
                        newUrl = newUrl.split("\\?")[0];
                    }
                    try {
                        newUrl = newUrl.split("//")[1];
                        newUrl = newUrl.substring(newUrl.indexOf("/") + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else{
                newUrl = "";
            }

            mNewUrlKey = newUrl;
        }
            return mNewUrlKey;

    }
}
