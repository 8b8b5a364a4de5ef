// Stand-in for Tencent Bugly's com.tencent.bugly.crashreport.CrashReport; plain: caught exceptions go to the host's
// log, nothing is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.CrashModule;

public class CrashReport {
    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashModule.getInstance().setInitialized();
    }

    public static void setAppVersion(Context context, String version) {
    }

    public static void setUserId(Context context, String userId) {
    }

    public static void postCatchedException(Throwable throwable) {
        Log.w(TAG, "caught exception (not sent)", throwable);
    }
}
