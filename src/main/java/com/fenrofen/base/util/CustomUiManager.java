/*
 * Chooses layouts, icons and status-bar styling for screens, and gathers the app's feature flags
 * and connection details from several sources. The UI variant is read once from manifest meta-data
 * by init into a static field; getUIType and the is… predicates read that field, so they report
 * UI_DEFAULT until init has run. The status-bar and toolbar helpers resolve a
 * LoginActivityContextInterface through an ARouter path and use it to skip certain activity kinds.
 * Most other getters pass straight through to ConfigUtils' cloud config, look up optional
 * resources by name at runtime, or build BaseJSONObject snapshots of MQTT state.
 */
package com.fenrofen.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenrofen.base.R;
import com.fenrofen.base.push.FenrofenPushManager;
import com.fenrofen.base.route_name.route_interface.LoginActivityContextInterface;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.mqtt.MqttMangerUtils;
import com.fenrofen.sdk.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static. sUiType is the only mutable static field, so every screen that asks
 * about the UI type sees the same value.
 */
public class CustomUiManager {
    /**
     * getStringRes tests the same literal "res_" and strips 4 characters, which is its length.
     * Changing this constant alone does not change that parsing.
     */
    public static final String STRING_RES_PREFIX = "res_";
    public static final int UI_DEFAULT = 1;
    public static final int UI_2 = 2;
    public static final int UI_3 = 3;
    public static final int UI_4 = 4;
    public static final int UI_5 = 5;
    public static final int UI_6 = 6;
    public static final int UI_7 = 7;
    public static final int UI_8 = 8;
    /**
     * The chain gives UI_9 = 1 + 8 = 9, then UI_10 = 10 up to UI_15 = 15, so the ids run 1 to 15
     * with no gaps.
     */
    public static final int UI_9 = UI_DEFAULT + 8;
    public static final int UI_10 = UI_9 + 1;
    public static final int UI_11 = UI_10 + 1;
    public static final int UI_12 = UI_11 + 1;
    public static final int UI_13 = UI_12 + 1;
    public static final int UI_14 = UI_13 + 1;
    public static final int UI_15 = UI_14 + 1;

    /**
     * Holds UI_DEFAULT until init replaces it. init assigns it again on every call.
     */
    private static int sUiType = UI_DEFAULT;


    /**
     * Call this with the application context before any screen asks getUIType or the is…
     * predicates. Until then they answer as for UI_DEFAULT.
     */
    public static void init(Context applicationContext) {
        sUiType = getUITypeFromManifest(applicationContext);
    }

    /**
     * Reads the integer under meta-data key "UI_TYPE". A missing bundle, a missing key or a
     * non-integer value yields -1 from getInt's default, and any negative value becomes
     * UI_DEFAULT. Example: UI_TYPE=5 gives 5, no entry gives -1 and then 1, and 0 passes the > -1
     * test and is kept as 0.
     */
    private static int getUITypeFromManifest(Context applicationContext) {
        int type = UI_DEFAULT;
        try {
            PackageManager pm = applicationContext.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(
                    applicationContext.getPackageName(), PackageManager.GET_META_DATA
            );
            type = appInfo.metaData != null ? appInfo.metaData.getInt("UI_TYPE", -1) : -1;
            type = type > -1 ? type : UI_DEFAULT;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // If getApplicationInfo throws NameNotFoundException, type still holds its initial
        // UI_DEFAULT.
        return type;
    }

    public static int getUIType() {
        return sUiType;
    }

    public static boolean isDefaultUI() {
        return getUIType() == UI_DEFAULT;
    }

    /**
     * Inflating with a null parent drops the root element's layout_ attributes.
     * setContentView(View) then sizes the view to fill the window.
     */
    public static void loginActivity(Activity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_login_new, null);
        activity.setContentView(view);
    }

    /**
     * Returns the same layout whatever context is passed.
     */
    public static int getDeviceListLayout(Context context) {
        return R.layout.item_square_camera;
    }

    public static void cameraSettingActivity(Activity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_camera_setting_2, null);
        activity.setContentView(view);

    }


    /**
     * Returns the view without attaching it; the caller places it, for example as the result of
     * onCreateView.
     */
    public static View accountFragment(Fragment fragment, LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_account_new, null);
    }

    public static void setPreviewLayout(Activity activity) {
        activity.setContentView(R.layout.activity_single_video_2);
    }

    public static View setMsgDeviceView(Fragment fragment, LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_alram_message_list_new, null);
    }

    public static void setMineSettingView(Activity activity) {
        activity.setContentView(R.layout.activity_my_setting_2);
    }

    public static void setSettingInfoView(Activity activity) {
        activity.setContentView(R.layout.activity_device_info_2);
    }

    /**
     * The interface is fetched through ARouter before the version check, and the cast expects that
     * route to provide a LoginActivityContextInterface. The colour is applied only on API 23 and
     * above, and only when the activity is none of the five listed kinds. Single-video playback is
     * not among them here, unlike initToolBar.
     */
    public static void initStatusBar(Activity activity, View toolbar) {
        LoginActivityContextInterface loginActivityContext = (LoginActivityContextInterface) ARouter.getInstance().build("/app/login/activityis").navigation();
        if (!isSupportSetToolBarAndStatusBar()) {
            return;
        }

        if (!loginActivityContext.isMultiVideoActivity(activity) &&
                !loginActivityContext.isImagePagerActivity(activity) &&
                !loginActivityContext.isScreenPreviewActivity(activity) &&
                !loginActivityContext.isCloudIntroduceActivity(activity) &&
                !loginActivityContext.isBuyPackageInfoActivity(activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils.initStatusBar(activity, toolbar, R.color.bg_color_main, false);
            }
        }
    }

    /**
     * Unlike the two-argument overload, this skips the ARouter lookup and the activity exclusions
     * and uses the caller's colour resource, still only on API 23 and above.
     */
    public static void initStatusBar(Activity activity, View toolbar, @ColorRes int color) {
        if (!isSupportSetToolBarAndStatusBar()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.initStatusBar(activity, toolbar, color, false);
        }
    }

    /**
     * 切换StatusBar样式
     *
     * @param activity 当前页面
     * @param toolbar  添加Toolbar区域
     * @param isLightStatusBar 是否是白色背景
     */
    public static void switchStatusBar(Activity activity, View toolbar,boolean isLightStatusBar) {
        // Neither branch checks the API level. The light branch sets white and then calls
        // StatusBarLightMode with mode 3. The dark branch passes true as the last flag, where
        // initStatusBar passes false.
        if (isLightStatusBar) {
            StatusBarUtils.setStatusBarColor(activity, R.color.color_white);
            StatusBarUtils.StatusBarLightMode(activity, 3);
        } else {
            StatusBarUtils.initStatusBar(activity, toolbar, R.color.color_main, true);
        }
    }

    /**
     * Returns early below API 21 and for six activity kinds. For the main activity the layout must
     * contain tv_title, because its result is used without a null check; iv_submit is optional and
     * is looked up twice.
     */
    public static void initToolBar(Activity activity, View toolbar, boolean isLarge) {
        LoginActivityContextInterface loginActivityContext = (LoginActivityContextInterface) ARouter.getInstance().build("/app/login/activityis").navigation();
        if (!isSupportSetToolBarAndStatusBar()) {
            return;
        }
        if (loginActivityContext.isSingleVideoPlayActivity(activity) ||
                loginActivityContext.isMultiVideoActivity(activity) ||
                loginActivityContext.isImagePagerActivity(activity) ||
                loginActivityContext.isScreenPreviewActivity(activity) ||
                loginActivityContext.isCloudIntroduceActivity(activity) ||
                loginActivityContext.isBuyPackageInfoActivity(activity)) {
            return;
        }

        if (isLarge) {
            // A colour resource is loaded as a drawable here, giving a solid background in
            // bg_color_main.
            toolbar.setBackground(ContextCompat.getDrawable(activity, R.color.bg_color_main));
        }

        if (loginActivityContext.isMainActivity(activity)){
            TextView title = activity.findViewById(R.id.tv_title);
            title.setTextColor(ContextCompat.getColor(activity, R.color.font_dark));
            if (activity.findViewById(R.id.iv_submit) != null) {
                ImageView submit = activity.findViewById(R.id.iv_submit);
                submit.setImageResource(R.drawable.btn_add);
            }
        }



    }

    /**
     * LOLLIPOP is API 21. The status-bar helpers here use it as their lower bound, and
     * StatusBarUtils.initStatusBar additionally needs API 23.
     */
    private static boolean isSupportSetToolBarAndStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }


    /**
     * Does nothing when the layout lacks layout_activity_parent, so activities without that id
     * keep their own background.
     */
    public static void setActivityBackgroundColor(Activity activity) {
        if (activity.findViewById(R.id.layout_activity_parent) != null) {
            activity.findViewById(R.id.layout_activity_parent).setBackgroundColor(activity.getResources().getColor(R.color.bg_color_custom_2));
        }
    }

    /**
     * The three-icon set (home, message, mine) is chosen when AppUtil.isNull reports its argument
     * null. Otherwise a four-icon set puts a search icon third. The selected and alternate sets
     * below use the same test and order, so their indexes line up.
     */
    public static int[] mainMenuNormalIcon(Activity activity) {
        int[] src = null;
        if (AppUtil.isNull("")) {
            src = new int[]{R.drawable.ic_menu_home_n_2, R.drawable.ic_menu_msg_n_2, R.drawable.ic_menu_mine_n_2};
        } else {
            src = new int[]{R.drawable.ic_menu_home_n_2, R.drawable.ic_menu_msg_n_2, R.drawable.ic_tab_search, R.drawable.ic_menu_mine_n_2};
        }
        return src;
    }

    /**
     * Same choice as mainMenuNormalIcon, but the four-icon set uses ic_tab_search_new instead of
     * ic_tab_search.
     */
    public static int[] mainMenuNormalIcon2() {
        return !AppUtil.isNull("") ?
                new int[]{R.drawable.ic_menu_home_n_2, R.drawable.ic_menu_msg_n_2, R.drawable.ic_tab_search_new, R.drawable.ic_menu_mine_n_2} :
                new int[]{R.drawable.ic_menu_home_n_2, R.drawable.ic_menu_msg_n_2, R.drawable.ic_menu_mine_n_2};
    }

    public static int[] mainMenuSelectIcon(Activity activity) {
        return !AppUtil.isNull("") ?
                new int[]{R.drawable.ic_menu_home_p_2, R.drawable.ic_menu_msg_p_2, R.drawable.ic_tab_search_selected, R.drawable.ic_menu_mine_p_2} :
                new int[]{R.drawable.ic_menu_home_p_2, R.drawable.ic_menu_msg_p_2, R.drawable.ic_menu_mine_p_2};
    }

    /**
     * Returns false for UI_8 and true for every other type, including an uninitialised UI_DEFAULT.
     */
    public static boolean isShowMenuText() {
        int type = getUIType();
        boolean showText = true;
        if (type == UI_8) {
            showText = false;
        }
        return showText;
    }

    /**
     * 展开/收起图标
     *
     * @param isOpen  true 展开 false 收起
     */
    public static void setDeviceListIcon(Context context, ImageView icon, boolean isOpen) {
        if (icon == null) {
            return;
        }
        if (isOpen) {
            icon.setImageResource(R.drawable.btn_playback_list_open);
        } else {
            icon.setImageResource(R.drawable.btn_playback_list);
        }
    }

    /**
     * deleteIcon must be non-null, since there is no guard here. A length of 0 shows the delete
     * icon, and any other value, negative included, shows cancel.
     */
    public static void setToolbarDeleteIcon(Context context, ImageView deleteIcon, int length) {
        if (length == 0) {
            deleteIcon.setImageResource(R.drawable.btn_delete);
        } else {
            deleteIcon.setImageResource(R.drawable.btn_cancel);
        }
    }

    /**
     * Codes 1 to 5 map to the five icons below. Any other code leaves the current image unchanged.
     */
    public static void setDeviceListIcon(Context context, ImageView icon, int type) {
        if (type == 1) {
            //无云存
            icon.setImageResource(R.drawable.btn_cloud_inactive_2);
        } else if (type == 2) {
            //有云存
            icon.setImageResource(R.drawable.btn_cloud_active_2);
        } else if (type == 3) {
            //无消息
            icon.setImageResource(R.drawable.btn_message_2);
        } else if (type == 4) {
            //有消息
            icon.setImageResource(R.drawable.btn_message_red_2);
        } else if (type == 5) {
            //有分享消息
            icon.setImageResource(R.drawable.btn_share_2);
        }
    }

    public static void setRedSettingImg(Context context, ImageView settingImg) {
        settingImg.setImageResource(R.drawable.btn_red_setting_2);
    }

    /**
     * With getCustomUiType returning UI_2, this sets btn_setting_2.
     */
    public static void setSettingImg(Context context, ImageView settingImg) {
        int type = getCustomUiType(context);
        if (type == UI_2) {
            settingImg.setImageResource(R.drawable.btn_setting_2);
        } else if (type == UI_3) {
            settingImg.setImageResource(R.drawable.btn_home_setting);
        }
    }

    /**
     * Both branches inflate with a null parent, so the caller must attach the returned view.
     */
    public static View getEmptyListView(Context context, boolean canAddGateway) {
        View rootView;
        if (canAddGateway) {
            int layout = R.layout.layout_list_empty2;
            rootView = LayoutInflater.from(context).inflate(layout, null);
        } else {
            int layout = R.layout.layout_list_empty;
            rootView = LayoutInflater.from(context).inflate(layout, null);
        }
        return rootView;
    }

    /**
     * With getCustomUiType returning UI_2, this returns the add_device string.
     */
    public static String getEmptyListText(Context context) {
        int type = getCustomUiType(context);
        String text;
        if (type == UI_2) {
            text = context.getString(R.string.add_device);
        } else {
            text = context.getString(R.string.device_null);
        }
        return text;
    }

    public static void setCloudView(Activity activity) {
        activity.setContentView(R.layout.activity_cloud_status_2);
    }

    /**
     * Every branch except UI_3 returns true. With getCustomUiType returning UI_2, the result is
     * true.
     */
    public static boolean isDeviceListShowIcon(Context context) {
        int type = getCustomUiType(context);
        boolean isShowIcon = false;
        if (type == UI_2) {
            isShowIcon = true;
        } else if (type == UI_3) {
            isShowIcon = false;
        } else {
            //默认
            isShowIcon = true;
        }
        return isShowIcon;
    }

    /**
     * With isPlayControlBlackBackground returning false and getCustomUiType returning UI_2, this
     * inflates layout_play_control_2.
     */
    public static View getPreviewFeatureView(Context context, LayoutInflater inflater) {
        View view;
        if (isPlayControlBlackBackground(context)) {
            view = inflater.inflate(R.layout.layout_play_control_black, null);
        } else {
            if (CustomUiManager.getCustomUiType(context) == CustomUiManager.UI_2) {
                view = inflater.inflate(R.layout.layout_play_control_2, null);
            } else {
                view = inflater.inflate(R.layout.layout_play_control, null);
            }
        }
        return view;
    }

    public static void setPirView(Activity activity) {
        activity.setContentView(R.layout.activity_pir_2);
    }

    public static void setMotionView(Activity activity) {
        activity.setContentView(R.layout.activity_motion_2);
    }

    public static void setMotionDetectionView(Activity activity) {
        activity.setContentView(R.layout.activity_detection_alarm_2);
    }

    public static void setSdCardView(Activity activity) {
        activity.setContentView(R.layout.activity_sd_card_2);
    }

    public static void setAdvancedView(Activity activity) {
        activity.setContentView(R.layout.activity_advanced_settings_2);
    }

    public static void setPowerSavingView(Activity activity) {
        activity.setContentView(R.layout.activity_power_saving_2);
    }

    /**
     * All three branches assign false, so the result is false for every type.
     */
    public static boolean isPlayControlAtBottom(Context context) {
        //播放控制金字塔区域是否放在播放控制区域范围内
        int type = getCustomUiType(context);
        boolean isAtBottom;
        if (type == UI_2) {
            isAtBottom = false;
        } else if (type == UI_3) {
            isAtBottom = false;
        } else {
            //默认
            isAtBottom = false;
        }
        return isAtBottom;
    }

    /**
     * The fragment argument does not affect the result; the same layout is inflated each time.
     */
    public static View getPreviewToolView(Fragment fragment, LayoutInflater inflater) {
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_tools_preview_2, null);
        return rootView;
    }

    public static View getPlaybackToolView(Fragment fragment, LayoutInflater inflater) {
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_tools_playback_2, null);
        return rootView;
    }

    /**
     * Returns UI_2 without reading sUiType, so its answer can differ from getUIType() after init.
     */
    @Deprecated
    public static int getCustomUiType(Context context) {
        return UI_2;
    }

    // 播放控制区域是否是黑色背景
    public static boolean isPlayControlBlackBackground(Context context) {
        return false;
    }

    public static void clearConfig(Context context) {
        ConfigUtils.getInstance().clearConfig(context);
    }

    public static Bitmap getImage(Context context, String url) {
        return ConfigUtils.getInstance().getImage(context, url);
    }

    public static String getSourceApp(Context context) {
        return String.valueOf(84);
    }

    /**
     * This and the config getters below call getConfig(context) anew on each call and read one
     * field from its app, layout or device section. They return whatever ConfigUtils holds at that
     * moment.
     */
    public static int getDebugEnable(Context context) {
        return ConfigUtils.getInstance().getConfig(context).app.isOpendebug;
    }

    public static int getBuglyenable(Context context) {
        return ConfigUtils.getInstance().getConfig(context).app.isOpenBugly;
    }

    public static String getCurrentPush() {
        return FenrofenPushManager.getInstance().getCurrentPush();
    }

    /**
     * Splitting the fixed list gives five names. Arrays.asList returns a fixed-size list, so
     * callers cannot add or remove entries.
     */
    public static List<String> getPushConfig(Context context) {
        String support = "Google,Huawei,Xiaomi,Vivo,Oppo";
        return TextUtils.isEmpty(support) ? new ArrayList<>() : Arrays.asList(support.split(","));
    }

    public static ArrayList<String> getSupportLanguage(Context context) {
        return ConfigUtils.getInstance().getSupportLanguage(context);
    }

    public static Map<String, String> getTranslateData(Context context) {
        // Uses the language code of the configuration's primary locale, such as "en", to pick the
        // translation table.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        return getTranslateData(context, language);
    }

    public static Map<String, String> getTranslateData(Context context, String language) {
        return ConfigUtils.getInstance().getTranslateData(context, language);
    }

    public static String getIssueData(Context context) {
        // Picks issue data by the same locale language code that getTranslateData uses.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        return ConfigUtils.getInstance().getIssueData(context, language);
    }

    /**
     * Gathers the current MQTT IoT info into three nested objects, pfKey, mqtt_aws and mqtt, plus
     * iotVersion. The key names are what consumers read, so renaming one breaks the consumer. Each
     * getter is read from FenrofenUser at call time, not cached here.
     */
    public static BaseJSONObject getIotConnectInfo() {
        BaseJSONObject pfKey = new BaseJSONObject();
        pfKey.put("accessid", FenrofenUser.getInstance().getMqttIotInfo().getAccessId());
        pfKey.put("accesskey", FenrofenUser.getInstance().getMqttIotInfo().getAccessKey());
        BaseJSONObject mqttAWS = new BaseJSONObject();
        mqttAWS.put("host", FenrofenUser.getInstance().getMqttIotInfo().getEndpoint());
        mqttAWS.put("port", FenrofenUser.getInstance().getMqttIotInfo().getAwsPort());
        mqttAWS.put("clientId", FenrofenUser.getInstance().getMqttIotInfo().getAwsClientId());
        mqttAWS.put("subTopic", FenrofenUser.getInstance().getMqttIotInfo().getAwsSubTopic());
        mqttAWS.put("cognitoPoolId", FenrofenUser.getInstance().getMqttIotInfo().getCognitoPoolId());
        mqttAWS.put("cognitoRegion", FenrofenUser.getInstance().getMqttIotInfo().getIotPolicyName());
        BaseJSONObject mqtt = new BaseJSONObject();
        mqtt.put("iotId", FenrofenUser.getInstance().getMqttIotInfo().getIotId());
        mqtt.put("host", FenrofenUser.getInstance().getMqttIotInfo().getHost());
        mqtt.put("port", FenrofenUser.getInstance().getMqttIotInfo().getPort());
        mqtt.put("iotToken", FenrofenUser.getInstance().getMqttIotInfo().getIotToken());
        mqtt.put("pk", FenrofenUser.getInstance().getMqttIotInfo().getProductKey());
        mqtt.put("dn", FenrofenUser.getInstance().getMqttIotInfo().getDeviceName());
        mqtt.put("clientId", FenrofenUser.getInstance().getMqttIotInfo().getClientId());
        mqtt.put("deviceSecret", FenrofenUser.getInstance().getMqttIotInfo().getDeviceSecret());
        mqtt.put("crtUrls", FenrofenUser.getInstance().getMqttIotInfo().getCrtUrls());
        mqtt.put("keepalive", FenrofenUser.getInstance().getMqttIotInfo().getKeepalive());
        mqtt.put("protocol", FenrofenUser.getInstance().getMqttIotInfo().getProtocol());
        mqtt.put("subTopic", FenrofenUser.getInstance().getMqttIotInfo().getSubTopic());
        mqtt.put("region", FenrofenUser.getInstance().getMqttIotInfo().getRegion());

        BaseJSONObject data = new BaseJSONObject();
        data.put("pfKey", pfKey);
        data.put("mqtt_aws", mqttAWS);
        data.put("mqtt", mqtt);
        // iotVersion sits at the top level beside the three nested objects, not inside mqtt.
        data.put("iotVersion", FenrofenUser.getInstance().getMqttIotInfo().getIotVersion());
        return data;
    }

    public static int getShowAppUpdateDialog(Context context) {
        return ConfigUtils.getInstance().getConfig(context).app.isOpenAppUpdate;
    }

    public static int getShowAppScore(Context context) {
        return ConfigUtils.getInstance().getConfig(context).app.appScore;
    }

    /**
     * Passes through the login time stored in the user's info; no formatting is done here.
     */
    public static String getAppOnlineTime() {
        return FenrofenUser.getInstance().getUserInfo().getLoginTime();
    }

    public static int getBuriedPointEnable(Context context) {
        return ConfigUtils.getInstance().getConfig(context).app.isOpenBuriedPoint;
    }

    public static String getBuriedPointUrl(Context context) {
        return "";
    }

    public static String getCustomWebsite(Context context) {
        return ConfigUtils.getInstance().getConfig(context).app.manufacturerWebsite;
    }

    public static String getCustomEmail(Context context) {
        return ConfigUtils.getInstance().getConfig(context).app.manufacturerEmail;
    }

    public static String getCustomMobile(Context context) {
        return ConfigUtils.getInstance().getConfig(context).app.manufacturerMobile;
    }

    public static String getCustomCompanyName(Context context) {
        return ConfigUtils.getInstance().getConfig(context).app.manufacturerName;
    }

    public static int getCloudConfigVersion(Context context) {
        return ConfigUtils.getInstance().getConfig(context).app.version;
    }

    public static int getShowFourVideos(Context context) {
        return ConfigUtils.getInstance().getConfig(context).layout.isShowFourVideos;
    }

    public static HashMap<String, Integer> getSupportDeviceList(Context context) {
        return ConfigUtils.getInstance().getSupportDevices(context);
    }

    public static HashMap<String, Integer> getNewSupportDevices(Context context) {
        return ConfigUtils.getInstance().getNewSupportDevices(context);
    }

    public static int getAddDeviceVoice(Context context) {
        return ConfigUtils.getInstance().getConfig(context).layout.addDeviceIsNeedVoicePrompt;
    }

    public static int getShowCloudStorageBuyBtn(Context context) {
        return ConfigUtils.getInstance().getConfig(context).layout.isShowbuyCloudStorageBtn;
    }

    public static int getShowCloudStorageActivationCode(Context context) {
        return ConfigUtils.getInstance().getConfig(context).layout.isShowCloudStorageActivationCodeBtn;
    }

    public static int getShowHelpDoc(Context context) {
        return ConfigUtils.getInstance().getConfig(context).layout.isShowHelpDoc;
    }

    public static int getShowFeedback(Context context) {
        return ConfigUtils.getInstance().getConfig(context).layout.isShowProblemFeedback;
    }

    public static int getShowAboutUs(Context context) {
        return ConfigUtils.getInstance().getConfig(context).layout.isShowAboutUs;
    }

    public static int getShowDialogWithReceiveMsg(Context context) {
        return ConfigUtils.getInstance().getConfig(context).layout.isShowDialogWithReceiveMsg;
    }

    public static int getShowBellCallRing(Context context) {
        return ConfigUtils.getInstance().getConfig(context).layout.isOpenTelephoneRing;
    }

    public static int getShowWriteOff(Context context) {
        return ConfigUtils.getInstance().getConfig(context).layout.isShowWriteOff;
    }

    public static int getSoundDetectionEnable(Context context) {
        return ConfigUtils.getInstance().getConfig(context).device.soundDetectionEnable;
    }

    public static int getGeofenceEnable(Context context) {
        return ConfigUtils.getInstance().getConfig(context).device.geofenceEnable;
    }

    public static int getWirelessBellEnable(Context context) {
        return ConfigUtils.getInstance().getConfig(context).device.wirelessBellEnable;
    }

    public static int getMechanicalBellEnable(Context context) {
        return ConfigUtils.getInstance().getConfig(context).device.mechanicalBellEnable;
    }

    public static int getSdCardManagerEnable(Context context) {
        // Reads the device section's playbackEnable flag.
        return ConfigUtils.getInstance().getConfig(context).device.playbackEnable;
    }

    public static int getCloudStorageEnable(Context context) {
        return ConfigUtils.getInstance().getConfig(context).device.cloudStorageEnable;
    }

    public static int getChromeCastEnable(Context context) {
        return ConfigUtils.getInstance().getConfig(context).device.chromeCastEnable;
    }

    public static int getEchoShowEnable(Context context) {
        return ConfigUtils.getInstance().getConfig(context).device.echoShowEnable;
    }

    public static int getTwelveHourEnable(Context context) {
        return ConfigUtils.getInstance().getConfig(context).device.twelveHourEnable;
    }

    /**
     * Looks the bool up by name, so a build without a show_about_us resource still compiles. An id
     * of 0 means it is absent, and the result is false.
     */
    public static boolean isShowAboutUs(Context context) {
        boolean isShow = false;
        int id = context.getResources().getIdentifier("show_about_us", "bool", context.getPackageName());
        if (id != 0) {
            isShow = context.getResources().getBoolean(id);
        }

        return isShow;
    }

    public static boolean isShowInstruction(Context context) {
        // Parses the whole instruction array each call just to test for emptiness.
        return !getInstruction(context).isEmpty();
    }

    /**
     * Each array entry is a JSON string parsed into an Instruction by fastjson. Its title and desc
     * then go through getStringRes. An empty title is replaced by the user_fast_guide string plus
     * the 1-based position, so the third entry becomes that text followed by "3". A missing or
     * empty array yields Collections.emptyList(), which is immutable, whereas a filled result is a
     * mutable ArrayList.
     */
    public static List<Instruction> getInstruction(Context context) {
        int id = context.getResources().getIdentifier("fast_guide_instruction", "array", context.getPackageName());
        if (id != 0) {
            String[] instructions = context.getResources().getStringArray(id);
            if (instructions.length > 0) {
                List<Instruction> list = new ArrayList<>();
                for (int i = 0; i < instructions.length; i++) {
                    Instruction instruction = JSON.parseObject(instructions[i], Instruction.class);
                    instruction.title = getStringRes(context, instruction.title);
                    instruction.desc = getStringRes(context, instruction.desc);
                    if (TextUtils.isEmpty(instruction.title)) {
                        instruction.title = context.getString(R.string.user_fast_guide) + (i + 1);
                    }
                    list.add(instruction);
                }
                return list;
            }
        }
        return Collections.emptyList();
    }

    /**
     * Resolves a "res_" reference to a string resource. "res_home_title" becomes "home_title",
     * which is looked up by name. If no such resource exists, or the lookup throws, the original s
     * is returned unchanged and any exception message is only logged.
     */
    private static String getStringRes(Context context, String s) {
        if (!TextUtils.isEmpty(s) && s.startsWith("res_")) {
            try {
                String res = s.substring(4);
                int id = context.getResources().getIdentifier(res, "string", context.getPackageName());
                if (id != 0) {
                    return context.getString(id);
                }
            } catch (Exception e) {
                Logger.e("customUI", e.getMessage());
            }
        }
        return s;
    }

    /**
     * The name is built from the order, so order 2 looks up "help_problem_feedback_2". The result
     * is null when the resource is absent.
     */
    public static String getHelpAndProblemFeedback(Context context, int order) {
        String themeType = null;
        int id = context.getResources().getIdentifier("help_problem_feedback_" + order, "string", context.getPackageName());
        if (id != 0) {
            themeType = context.getString(id);
        }
        return themeType;
    }

    /**
     * Returns null, not an empty string, when custom_lang_about_us is absent, so callers must
     * check for null.
     */
    public static String getAboutUsDesc(Context context) {
        String desc = null;
        int id = context.getResources().getIdentifier("custom_lang_about_us", "string", context.getPackageName());
        if (id != 0) {
            desc = context.getString(id);
        }
        return desc;
    }

    /**
     * status is 1 only when a connection exists and reports connected. The time is the moment of
     * this call, not when the connection was made, and it is formatted with the default locale and
     * time zone. When disconnected, time is "".
     */
    public static BaseJSONObject getAliMqttStatus() {
        final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
        String connectTime = new SimpleDateFormat(TIME_FORMAT).format(new Date());
        int status = MqttMangerUtils.getInstance().getConnection() != null &&
                MqttMangerUtils.getInstance().getConnection().isConnected() ? 1 : 0;
        String time = "";
        if (status == 1) {
            time = connectTime;
        }

        BaseJSONObject result = new BaseJSONObject();
        result.put("status", status);
        result.put("time", time);

        return result;
    }

    /**
     * Mirrors getAliMqttStatus but tests the AWS connection from MqttMangerUtils.
     */
    public static BaseJSONObject getAwsMqttStatus() {
        final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
        String connectTime = new SimpleDateFormat(TIME_FORMAT).format(new Date());
        int status = MqttMangerUtils.getInstance().getAWSConnection() != null &&
                MqttMangerUtils.getInstance().getAWSConnection().isConnected() ? 1 : 0;
        String time = "";
        if (status == 1) {
            time = connectTime;
        }
        BaseJSONObject result = new BaseJSONObject();
        result.put("status", status);
        result.put("time", time);

        return result;
    }

    /**
     * Returns status 0 with an empty time on every call, in the same shape as the other two status
     * methods.
     */
    public static BaseJSONObject getFenrofenMqttStatus() {
        String time = "";
        int status = 0;
        BaseJSONObject result = new BaseJSONObject();
        result.put("status", status);
        result.put("time", time);

        return result;
    }

    /**
     * Uses the same by-name bool lookup as isShowAboutUs: an absent resource gives false.
     */
    public static boolean enableAlexaAccountLinking(Context context) {
        boolean enableAlexaAccountLinking = false;
        int id = context.getResources().getIdentifier("enable_alexa_account_linking", "bool", context.getPackageName());
        if (id != 0) {
            enableAlexaAccountLinking = context.getResources().getBoolean(id);
        }
        return enableAlexaAccountLinking;
    }

    /**
     * @return true 主页面消息界面显示列表详情
     */
    public static boolean isShowDetailInMainMsgTab() {
        // True for types 1, 2, 3, 4, 6, 11 and 15. False for 5, 7, 8, 9, 10, 12, 13 and 14.
        int uiType = getUIType();
        return uiType != UI_5 && uiType != UI_7 && uiType != UI_8
                && uiType != UI_9 && uiType != UI_10
                && uiType != UI_12 && uiType != UI_13 && uiType != UI_14;
    }

    /**
     * @return true MainActivity 采用抽屉式导航
     */
    public static boolean isDrawerNavigation() {
        return getUIType() == UI_5;
    }

    /**
     * @return true MainActivity full screen
     */
    public static boolean isMainActivityFullScreen() {
        int uiType = getUIType();
        // True for types 2, 9 and 10.
        return uiType == UI_2 || uiType == UI_9 || uiType == UI_10;
    }

    /**
     * @return true LoginActivity full screen
     */
    public static boolean isLoginActivityFullScreen() {
        int uiType = getUIType();
        // True for types 2, 7, 9, 10 and 12, a wider set than isMainActivityFullScreen's.
        return uiType == UI_2 || uiType == UI_7 || UI_9 == uiType || UI_10 == uiType || UI_12 == uiType;
    }

    public static boolean isShowPhonePermissionGuide() {
        return true;
    }

    /**
     * @return true 不使用家庭功能的UI
     */
    public static boolean isNoFamilyUI() {
        int uiType = getUIType();
        // True for types 12, 13 and 14. These types are also among those for which
        // isShowDetailInMainMsgTab returns false.
        return uiType == UI_12 || uiType == UI_13 ||
                uiType == UI_14;
    }

    public static int getCameraSettingDialogColumnCount() {
        return 3;
    }

    /**
     * @return true 使用新的设备设置界面; this app has none, so the settings route always proceeds
     */
    /** Whether this is that brand's app, which lets a sleeping feeder serve meals; this build is not. */
    public static boolean isArenti() {
        return false;
    }

    public static boolean isNewSettingUI() {
        return false;
    }

    /**
     * getInstruction fills title, desc and url from the JSON keys of the same names.
     */
    public static class Instruction {
        public String title;
        public String desc;
        public String url;

        /**
         * JSON.parseObject in getInstruction can build an instance through this no-argument
         * constructor and then set the public fields by key.
         */
        public Instruction() {
        }

        public Instruction(String title, String desc, String url) {
            this.title = title;
            this.desc = desc;
            this.url = url;
        }
    }
}
