/*
 * Mutable static fields holding a context, a screen width and the application object, shared by
 * any code in the process.
 */
package com.fenrofen.base.common;

import android.content.Context;

import com.fenrofen.base.app.FenrofenApplication;

public class CommonData {
    public static Context mNowContext;
    public static int ScreenWidth;
    public static FenrofenApplication applicationContext;
}
