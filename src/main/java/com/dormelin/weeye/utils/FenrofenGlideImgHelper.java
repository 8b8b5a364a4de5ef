/*
 * Loads images into ImageViews with Glide. Each helper pairs a source (a URL string, a drawable
 * resource id or a storage key) with RequestOptions built by GlideHelper, passing one of the
 * drawable constants below as both the second and third argument. Every method is static and
 * starts a new request bound to the view, so calling one again on the same view replaces the
 * earlier request.
 */
package com.dormelin.weeye.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrofen.base.util.GlideHelper;
import com.dormelin.weeye.R;

public class FenrofenGlideImgHelper {

    private static final String TAG = FenrofenGlideImgHelper.class.getSimpleName();

    /**
     * Drawable ids passed to GlideHelper.getRequestOptions; each loader passes its constant in
     * both slots.
     */
    public static final int IC_DEVICE = R.drawable.ic_default_ipc;
    public static final int IC_DEVICE_MSG = R.drawable.ic_msg_new_device_share;
    public static final int IC_HOME = R.drawable.ic_msg_new_home_share;
    public static final int IC_DEFAULT_HEADSHOT = R.drawable.personalhead;


    public static void setDeviceIcon(ImageView imageView, String url) {
        RequestOptions options = GlideHelper.getRequestOptions(0,IC_DEVICE,IC_DEVICE);
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Overload for a local drawable resource, using the same options as the URL version.
     */
    public static void setDeviceIcon(ImageView imageView, int resId) {
        RequestOptions options = GlideHelper.getRequestOptions(0,IC_DEVICE,IC_DEVICE);
        Glide.with(imageView)
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    public static void setHomeIcon(ImageView imageView, String url) {
        RequestOptions options = GlideHelper.getRequestOptions(1,IC_HOME,IC_HOME);
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void setHeadshot(ImageView imageView, String url) {
        // These options add a trailing true argument, which only the two headshot loaders use.
        RequestOptions options = GlideHelper.getRequestOptions(2,IC_DEFAULT_HEADSHOT,IC_DEFAULT_HEADSHOT,true);
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Puts a fixed scheme string in front of the key without encoding it, so a null key yields the
     * prefix followed by the text "null".
     */
    public static String toAliOSSUrl(String key) {
        return "redirect-ali-user:" + key;
    }

    /**
     * Loads a headshot from a storage key instead of a full URL by passing it through toAliOSSUrl;
     * the options match setHeadshot.
     */
    public static void setHeadshotByOSS(ImageView imageView, String path) {
        RequestOptions options = GlideHelper.getRequestOptions(2,IC_DEFAULT_HEADSHOT,IC_DEFAULT_HEADSHOT,true);
        Glide.with(imageView)
                .load(FenrofenGlideImgHelper.toAliOSSUrl(path))
                .apply(options)
                .into(imageView);
    }

    public static void setDeviceIcon2(ImageView imageView, String url) {
        RequestOptions options = GlideHelper.getRequestOptions(3,IC_DEVICE_MSG,IC_DEVICE_MSG);
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
