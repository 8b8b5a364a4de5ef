package com.fenrofen.base.util.utils;

import android.content.Context;

/**
 * dp to pixel conversion for custom views.
 */
public class DisplayUtil {

    public static int dpToPx(Context context, float dp) {
        return com.fenrofen.base.util.DisplayUtil.dip2px(context, dp);
    }
}
