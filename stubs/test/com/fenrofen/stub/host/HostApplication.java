// The host's part of starting the app under Robolectric: starts the cloud stand-in on this machine
// and points the app's own server setting (prefs sp_common, key base_url) at it, then runs the
// real FenrofenApplication.onCreate. robolectric.properties names it as the application.
// Robolectric runs every start in one process, where static state outlives the app: the host
// clears the tap guards (ButterKnife's and the app's), the event bus (so no screen of an earlier
// test still hears it), ARouter's set-up (so it navigates from
// this app) and the process lifecycle (no activity started yet), as a fresh process would have them.
// A device's process start creates the manifest's content providers before the application's
// onCreate; Robolectric makes one only when it is first asked for, so the host creates them here.
// The host has no Android Keystore, so it installs a stand-in (KeyStoreStandIn) in its place.
package com.fenrofen.stub.host;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.stub.cloud.CloudServer;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicBoolean;

public class HostApplication extends FenrofenApplication {
    @Override
    public void onCreate() {
        clearStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        clearStatic("com.fenrofen.base.util.NoDoubleClickUtil", "lastClickTime", 0L);
        clearStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        clearStatic("com.fenrofen.base.common.RxBus", "instance", null);
        clearStatic("androidx.lifecycle.LifecycleDispatcher", "sInitialized", new AtomicBoolean(false));
        LifecycleOwner process = ProcessLifecycleOwner.get();
        set(ProcessLifecycleOwner.class, process, "mStartedCounter", 0);
        set(ProcessLifecycleOwner.class, process, "mResumedCounter", 0);
        set(ProcessLifecycleOwner.class, process, "mPauseSent", true);
        set(ProcessLifecycleOwner.class, process, "mStopSent", true);
        set(ProcessLifecycleOwner.class, process, "mRegistry", new LifecycleRegistry(process));
        getSharedPreferences("sp_common", Context.MODE_PRIVATE).edit()
                .putString("base_url", CloudServer.start()).commit();
        createProviders();
        KeyStoreStandIn.install();
        super.onCreate();
    }

    @SuppressWarnings("unchecked")
    private void createProviders() {
        try {
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider((Class<android.content.ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clearStatic(String className, String field, Object value) {
        try {
            set(Class.forName(className), null, field, value);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> type, Object target, String field, Object value) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
