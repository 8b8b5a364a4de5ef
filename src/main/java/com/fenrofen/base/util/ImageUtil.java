package com.fenrofen.base.util;

import android.widget.ImageView;
import com.bumptech.glide.Glide;

/**
 * Device pictures in views.
 */
public class ImageUtil {
    /** Shows the device model's picture (an address); an empty one leaves the view's own image. */
    public static void showDevIcon(ImageView imageView, String iconUrl) {
        GeneralGlideShowUtil.toImgShow(imageView, iconUrl);
    }

    /** A drawable of the app (a GIF plays). */
    public static void showImg(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    /** A picture from an address, the placeholder while it loads or when it fails or is missing. */
    public static void showImg(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView.getContext()).load(url)
                .apply(GlideHelper.getRequestOptions(placeholder, placeholder, placeholder))
                .into(imageView);
    }
}
