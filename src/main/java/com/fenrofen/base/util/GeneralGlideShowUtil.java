package com.fenrofen.base.util;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Puts images on views: icons beside a text. */
public class GeneralGlideShowUtil {

    /** Shows the drawable left of the text, size pixels square. */
    public static void toImgTextViewDrwableLeft(TextView textView, int resId, int size) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), resId);
        drawable.setBounds(0, 0, size, size);
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /** Shows the drawable right of the text at its own size. */
    public static void toImgTextViewDrwableRight(TextView textView, int resId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public static void toImgTextViewDrwableClear(TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
    }
}
