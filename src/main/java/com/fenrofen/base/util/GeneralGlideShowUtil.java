package com.fenrofen.base.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import android.widget.TextView;

/**
 * Shows images from the network in views.
 */
public class GeneralGlideShowUtil {
    public static void toImgShow(ImageView imageView, String url) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }

    // ---- part C ----
    /** Puts the drawable above the text of a tab (the live / playback / cloud tabs). */
    public static void toImgTextViewDrwabletop(TextView textView, int drawableRes) {
        if (textView == null) {
            return;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }
    // ---- end part C ----
}
