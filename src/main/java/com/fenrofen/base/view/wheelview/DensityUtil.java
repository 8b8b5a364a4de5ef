package com.fenrofen.base.view.wheelview;

import android.content.Context;

import com.fenrofen.base.util.DisplayUtil;

/**
 * dp to pixel conversion for the wheel and colour views.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return DisplayUtil.dip2px(context, dpValue);
    }
}
