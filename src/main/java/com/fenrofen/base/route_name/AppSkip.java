/*
 * Route path strings for screens and services, kept in one place so that the caller and the target
 * of a route use the same text. Each constant is a path made of segments separated by slashes.
 * With ARouter, which the provider interfaces in this package extend, the first segment is the
 * route group by default. The groups used here are "/app", "/module_device", "/module_family",
 * "/module_add_device" and "/device".
 */
package com.fenrofen.base.route_name;

public class AppSkip {
    /**
     * Each path must stay unique, because the router maps one path to one target.
     * MAIN_ACTIVITY_TAKE further down is a separate path that has this one as its prefix.
     */
    public static final String MAIN_ACTIVITY = "/app/main/activity";
    /**
     * The three NVR paths share the "/module_device/nvr" prefix, and the search result path adds
     * one more level.
     */
    public static final String DEVICE_NVR_MAIN = "/module_device/nvr/main";
    public static final String DEVICE_NVR_QRCODE = "/module_device/nvr/qrcode";
    public static final String DEVICE_NVR_SEARCH_RESULT = "/module_device/nvr/search/result";
    public static final String BELL_ACTIVITY = "/app/bell/activity";
    public static final String SETTING_CLOUD_ORDER = "/app/setting/cloud/order";
    public static final String SETTING_CLOUD_STORAGE = "/app/setting/cloud/storage";
    /**
     * This path differs from SETTING_CLOUD_STORAGE only by the "_google" suffix on its last
     * segment.
     */
    public static final String SETTING_CLOUD_STORAGE_GOOGLE = "/app/setting/cloud/storage_google";
    /**
     * This path is in the "/module_device" group, so its target is looked up in that group rather
     * than in "/app".
     */
    public static final String IOT_DEVICE_BIND = "/module_device/common/bind";
    public static final String SHARE_TYPE_ACTIVITY = "/app/share/type/activity";
    public static final String LOGIN_ACTIVITY = "/app/login/activity";


    public static final String SPLASH_ACTIVITY = "/app/splash/activity";
    public static final String DEVICE_SET_MAIN_ACTIVITY = "/app/device/set/activity";
    public static final String SET_DEVICE_UPDATE_ACTIVITY = "/app/device/update/activity";
    /**
     * This is the only path in the "/device" group. INvrService in the nvr subpackage is a
     * provider that could be reached through it.
     */
    public static final String DEVICE_MODULE_NVR_SERVICE = "/device/nvr/service/get";
    public static final String PROBLEM_FEEDBACK_ACTIVITY = "/app/problem/feedback/activity";

    public static final String SET_DEVICE_VIDEO_ENCRYPT = "/app/device/video/encrypt";
    public static final String APP_MODULE_TAKE = "/app/app/activity/take";
    /**
     * The last segment is "activityis", so this path is distinct from LOGIN_ACTIVITY even though
     * the names are close.
     */
    public static final String LOGIN_ACTIVITY_IS = "/app/login/activityis";
    public static final String CLOUD_VIDEO_CACHE_DELETE = "/app/cloud/video/cache/delete";
    public static final String HOME_MULTI_VIDEO_ACTIVITY = "/app/home/multi/video/activity";
    /**
     * The three home paths below all belong to the "/module_family" group.
     */
    public static final String HOME_CREATE_ACTIVITY = "/module_family/home/create";
    public static final String HOME_SETTING_ACTIVITY = "/module_family/home/setting";
    public static final String HOME_MANAGER_ACTIVITY = "/module_family/home/manager";
    public static final String SET_SHARE_DEVICE_ACTIVITY = "/app/device/share/activity";
    public static final String PREVIEW_SERVICE_STOP = "/app/previewService/stop";
    public static final String SINGLE_VIDEO_PLAY_ACTIVITY = "/app/device/single/video/activity";
    public static final String IOT_DEVICE_MAIN_JINGLE = "/module_device/jingle/main";
    /**
     * This path sits under "/module_device/jingle", the same level as IOT_DEVICE_MAIN_JINGLE.
     */
    public static final String IOT_DEVICE_MAIN_RECEPTACLE = "/module_device/jingle/receptacle";

    public static final String MESSAGE_DEVICE_ACTIVITY = "/app/message/device";
    public static final String SLEEP_TIME_LIST_ACTIVITY = "/app/device/sleep_time";
    public static final String SLEEP_TIME_LIST_ADD_ACTIVITY = "/app/device/sleep_time_add";
    public static final String SET_LOCATION_MANAGER_ACTIVITY = "/app/location/manager/activity";
    public static final String TRAFFIC_MANAGER_ACTIVITY = "/app/traffic/activity";
    public static final String Guide_Right_Place_ACTIVITY = "/app/device/guide/right/activity";
    /**
     * This is the only path in the "/module_add_device" group.
     */
    public static final String ADD_POWER_ON_ACTIVITY = "/module_add_device/power/on/activity";

    public static final String MAIN_ACTIVITY_TAKE = "/app/main/activity/take";
    /**
     * This path extends BELL_ACTIVITY with "/finish", so it is a separate route from the bell
     * screen itself.
     */
    public static final String BELL_ACTIVITY_FINISH = "/app/bell/activity/finish";
    public static final String CHIME_MAIN_ACTIVITY = "/app/chime/main/activity";
}
