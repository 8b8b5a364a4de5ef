package com.fenrofen.base.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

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
            // ARouter.init ran afterInit before the tables were in, so its interceptor service is
            // still unset and every navigation fails: run it again now that they are.
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
            // The Kotlin classes' routes (build/prepare.sh), one group at a time as ARouter takes them.
            Map<String, RouteMeta> kotlin = new HashMap<>();
            ((IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Kotlin$$app")
                    .getConstructor().newInstance()).loadInto(kotlin);
            Map<String, Map<String, RouteMeta>> groups = new HashMap<>();
            for (Map.Entry<String, RouteMeta> route : kotlin.entrySet()) {
                groups.computeIfAbsent(route.getValue().getGroup(), g -> new HashMap<>()).put(route.getKey(), route.getValue());
            }
            for (Map<String, RouteMeta> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(atlas -> atlas.putAll(group));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    public static void goActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /** Opens the screen of path for a result to the given activity. */
    public static void goActivityForResult(String path, Bundle bundle, android.app.Activity activity, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }

    /** The NVR module's service (route AppSkip.DEVICE_MODULE_NVR_SERVICE). */
    public static com.fenrofen.base.route_name.nvr.INvrService getNvrService() {
        return (com.fenrofen.base.route_name.nvr.INvrService) ARouter.getInstance()
                .build(com.fenrofen.base.route_name.AppSkip.DEVICE_MODULE_NVR_SERVICE).navigation();
    }



}
