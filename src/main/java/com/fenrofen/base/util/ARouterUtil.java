package com.fenrofen.base.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * Short forms of ARouter navigation by path.
 */
public class ARouterUtil {

    /**
     * Registers the route tables that arouter-compiler generates for the app's @Route and
     * @Interceptor classes (module "app"), and ARouter's own - the step ARouter's Gradle register plugin adds to
     * ARouter.init, whose own scan of the APK's dex files finds nothing outside a device - and
     * then starts the interceptors they bring. Runs right after ARouter.init.
     */
    public static void registerRoutes(Context context) {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi",
                    "Root$$app", "Providers$$app", "Interceptors$$app"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ((InterceptorService) ARouter.getInstance().build("/arouter/service/interceptor").navigation()).init(context);
    }

    /**
     * What the path is registered for: a provider (IProvider) instance, or a fragment.
     */
    public static Object getActivity(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    /**
     * Starts the screen of the path with the bundle as its extras.
     */
    public static void goActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    public static void goActivity(String path, int flags) {
        ARouter.getInstance().build(path).withFlags(flags).navigation();
    }

    /** Starts the screen of the path from outside an activity (a new task), with the bundle. */
    public static void goActivityWithFalgs(String path, Bundle bundle) {
        goActivity(path, Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
    }

    public static void goActivity(String path, int flags, Bundle bundle) {
        ARouter.getInstance().build(path).withFlags(flags).with(bundle).navigation();
    }

    // ---- part B ----
    /** The NVR module's service (route AppSkip.DEVICE_MODULE_NVR_SERVICE). */
    public static com.fenrofen.base.route_name.nvr.INvrService getNvrService() {
        return (com.fenrofen.base.route_name.nvr.INvrService) ARouter.getInstance()
                .build(com.fenrofen.base.route_name.AppSkip.DEVICE_MODULE_NVR_SERVICE).navigation();
    }
    // ---- end part B ----
}
