// The host's part of starting the app under Robolectric: starts the cloud stand-in on this machine
// and points the app's own server setting (prefs sp_common, key base_url) at it, then runs the
// real FenrofenApplication.onCreate. robolectric.properties names it as the application.
// Robolectric runs every start in one process, where static state outlives the app: the host
// clears the tap guards (ButterKnife's and the app's) and ARouter's set-up (so it navigates from
// this app), as a fresh process would have them.
package com.fenrofen.stub.host;

import android.content.Context;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.stub.cloud.CloudServer;

public class HostApplication extends FenrofenApplication {
    @Override
    public void onCreate() {
        clearStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        clearStatic("com.fenrofen.base.util.NoDoubleClickUtil", "lastClickTime", 0L);
        clearStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        getSharedPreferences("sp_common", Context.MODE_PRIVATE).edit()
                .putString("base_url", CloudServer.start()).commit();
        super.onCreate();
    }

    private static void clearStatic(String className, String field, Object value) {
        try {
            java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
