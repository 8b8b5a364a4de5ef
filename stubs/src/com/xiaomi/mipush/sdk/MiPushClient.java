// Stand-in for Xiaomi MiPush SDK (vendor push service), not served by the registry. A plain stand-in:
// the host is no MIUI device, so MIUI push is never used and registering does nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static boolean shouldUseMIUIPush(Context context) {
        return false;
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }
}
