package com.fenrofen.base.util;

import android.text.TextUtils;

/** Small app-wide helpers. */
public class AppUtil {
    /** True for null and "". */
    public static boolean isNull(String s) {
        return TextUtils.isEmpty(s);
    }

    // ---- part B ----
    public static int dp2px(android.content.Context context, float dpValue) {
        return DisplayUtil.dip2px(context, dpValue);
    }

    /** Both null, or equal. */
    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }
    // ---- end part B ----
    // ---- part D ----
    /** The number in s, or 0 when s holds none. */
    public static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
    // ---- end part D ----
    // ---- part E ----
    /** The app's name as the launcher shows it. */
    public static String getAppName(android.content.Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
    // ---- end part E ----
    // ---- part H ----
    // ---- end part H ----

    // ---- part G ----
    /** The view as drawn now, in a bitmap of its size. */
    public static android.graphics.Bitmap createViewBitmap(android.view.View view) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, view.getWidth()),
                Math.max(1, view.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }
    // ---- end part G ----
}
