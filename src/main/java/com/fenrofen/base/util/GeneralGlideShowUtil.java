package com.fenrofen.base.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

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

    // ---- part G ----
    /** Shows a drawable or mipmap of the app. */
    public static void toImgShow(ImageView imageView, int resId) {
        if (imageView == null) return;
        Glide.with(imageView).load(resId).into(imageView);
    }

    /** Shows the image of the address, or the placeholder while it loads or when there is none. */
    public static void toImgShow(ImageView imageView, String url, int placeholder) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        Glide.with(imageView).load(url).placeholder(placeholder).into(imageView);
    }

    /** Puts the drawable, size x size pixels, at the right of the text. */
    public static void toImgTextViewDrwableRight(android.widget.TextView textView, int resId, int size) {
        android.graphics.drawable.Drawable drawable = androidx.core.content.ContextCompat.getDrawable(textView.getContext(), resId);
        if (drawable != null) drawable.setBounds(0, 0, size, size);
        textView.setCompoundDrawables(null, null, drawable, null);
    }
    // ---- end part G ----
}
