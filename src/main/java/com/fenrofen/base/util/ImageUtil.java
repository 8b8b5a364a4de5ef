package com.fenrofen.base.util;

import android.widget.ImageView;

/**
 * Device pictures in views.
 */
public class ImageUtil {
    /** Shows the device model's picture (an address); an empty one leaves the view's own image. */
    public static void showDevIcon(ImageView imageView, String iconUrl) {
        GeneralGlideShowUtil.toImgShow(imageView, iconUrl);
    }
}
