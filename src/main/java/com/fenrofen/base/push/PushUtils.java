/*
 * Answers whether this device can use a given push provider, so FenrofenPushManager can skip
 * providers that cannot work. Google support comes from the Play services availability check.
 * Huawei support needs both RomUtil.isEmui() and an installed com.huawei.hwid package whose
 * version code is above a fixed threshold.
 */
package com.fenrofen.base.push;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.heytap.msp.push.HeytapPushManager;
import com.fenrofen.base.util.RomUtil;
import com.fenrofen.sdk.utils.Logger;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Capability checks that decide which push provider FenrofenPushManager may use.
 */
public class PushUtils {

    //是否支持google推送
    public static boolean isSupportGooglePlay(Context mContext) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        // Any status other than SUCCESS, such as services missing or needing an update, counts as
        // unsupported.
        boolean result = googleApiAvailability.isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS;
        Logger.i("tag", "push-isSupportGooglePlay: " + result);
        return result;
    }

    private static  boolean isEnableVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // A missing package throws NameNotFoundException, which is logged and yields false.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.huawei.hwid", 0);
            if(packageInfo != null) {
                // From API 28 the long version code is read, since the int versionCode field is
                // deprecated there.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The comparison is strict, so a version code equal to 20503300 is rejected.
                    return packageInfo.getLongVersionCode() > 20503300;
                } else {
                    return packageInfo.versionCode > 20503300;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(PushUtils.class.getName(), e.getMessage());
        }
        return false;
    }
    /**
     *  是否支持华为推送
     */
    public static boolean isSuportHuaweiPush(Context context) {
        // The version check runs first, and RomUtil.isEmui is only consulted when the package
        // passes it.
        return isEnableVersion(context) && RomUtil.isEmui();
    }

    /**
     *  是否支持小米推送（当前始终返回 false）
     */
    public static boolean isSupportXiaomiPush(Context context) {
        if (MiPushClient.shouldUseMIUIPush(context)) {
            RomUtil.isMiui();
        }
        return false;
    }

    /**
     *  是否支持OPPO推送（当前始终返回 false）
     */
    public static boolean isSupportOppoPush(Context context) {
        if(HeytapPushManager.isSupportPush(context) && !RomUtil.isOppo()){
            "OnePlus".equalsIgnoreCase(Build.BRAND);
        }
        return false;
    }
    /**
     *  是否支持VIVO推送（当前始终返回 false）
     */
    public static boolean isSupportVivoPush(Context context) {
        PushClient pushClient = PushClient.getInstance(context);
        if(pushClient.isSupport())
        {
            RomUtil.isVivo();
        }
        return false;
    }
}
