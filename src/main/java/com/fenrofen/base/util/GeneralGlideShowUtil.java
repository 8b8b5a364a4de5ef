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

    /** Puts the drawable above the text of a tab (the live / playback / cloud tabs). */
    public static void toImgTextViewDrwabletop(TextView textView, int drawableRes) {
        if (textView == null) {
            return;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }
    /** Shows the drawable left of the text, size pixels square. */
    public static void toImgTextViewDrwableLeft(android.widget.TextView textView, int resId, int size) {
        android.graphics.drawable.Drawable drawable = androidx.core.content.ContextCompat.getDrawable(textView.getContext(), resId);
        drawable.setBounds(0, 0, size, size);
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /** Shows the drawable right of the text at its own size. */
    public static void toImgTextViewDrwableRight(android.widget.TextView textView, int resId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public static void toImgTextViewDrwableClear(android.widget.TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
    }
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
}
