/*
 * Builds the settings screen for one camera or NVR channel. It shows or hides each settings row
 * from the capability fields of the presenter's CameraInfo, opens the matching settings screen
 * when a row is tapped, and forwards switch changes to CameraSettingPresenter. The activity
 * implements CameraSettingContract.View, so the presenter reports each request's outcome through
 * the show… and switch… callbacks; these dismiss the loading indicator, toast, and re-sync or
 * revert the switch. Most actions depend on getParamsStatus, which tracks the device-parameter
 * fetch: -1 at start, 0 while a fetch runs, 1 after success and 2 after failure. Rows that show
 * live values fill in only once it is 1. After the rows are set, isGroupVisible hides each group
 * that has no visible item, and two asynchronous server lookups may later add banners, an
 * after-sale row and a help icon.
 */
package com.dormelin.weeye.view.activity.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.AppUpdateUtil;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.fenrofen.device.common.IoTDeviceBindActivity;
import com.fenrofen.device.nvr.NvrInformationActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.UserRequestManager;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.bean.CustomerInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.ICheckNewFirmwareForDevCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerCameraSettingComponent;
import com.dormelin.weeye.di.modules.setting.CameraSettingModule;
import com.dormelin.weeye.presenter.setting.CameraSettingContract;
import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.CloudIntroduceActivity;
import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlacePicActivity;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registered with ARouter under AppSkip.DEVICE_SET_MAIN_ACTIVITY, so other modules can open it by
 * path. It receives its presenter from the Dagger component built in onCreate.
 */
@Route(path = AppSkip.DEVICE_SET_MAIN_ACTIVITY)
public class CameraSettingActivity extends BaseActivity implements CameraSettingContract.View {
    @BindView(R.id.sv_setting)
    ScrollView sv_setting;

    @BindView(R.id.layoutEmptyDevice)
    ConstraintLayout layoutEmptyDevice;

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;

    @BindView(R.id.switch_alarm_push)
    SwitchButton switchAlarmPush;
    @BindView(R.id.switch_tamper_alarm)
    SwitchButton switchTamperAlarm;

    @BindView(R.id.btn_delete)
    TextView btnDelete;

    @BindView(R.id.tv_time_zone)
    TextView tv_time_zone;

    @BindView(R.id.layout_onvif_settings)
    View layoutOnvifSettings;
    /**
     * Keeps switchAlarmPush's listener from reacting to its own corrections. Code that flips the
     * switch back sets this to false first. When the listener then runs with it false, it only
     * sets it back to true and sends nothing.
     */
    boolean isSetting = true;
    @BindView(R.id.rl_ai)
    RelativeLayout rl_ai;
    @BindView(R.id.rl_experience)
    RelativeLayout rl_experience;
    /**
     * Set by the Dagger injection in onCreate. Every callback below reads CameraInfo and cached
     * DeviceParams through it, so no view code may use it before that call.
     */
    @Inject
    public CameraSettingPresenter presenter;

    @BindView(R.id.tv_wifi)
    TextView tv_wifi;
    @BindView(R.id.iv_battery)
    ImageView iv_battery;

    @BindView(R.id.layout_battery_manager)
    View layoutBatteryManager;

    @BindView(R.id.switch_led)
    SwitchButton switchLed;
    @BindView(R.id.switch_human_frame)
    SwitchButton switchHumanFrame;

    @BindView(R.id.layout_ai)
    RelativeLayout layout_ai;
    @BindView(R.id.layout_custom)
    RelativeLayout layout_custom;
    @BindView(R.id.tv_device_name_info)
    TextView tv_device_name_info;

    @BindView(R.id.switch_human_track)
    SwitchButton switchHumanTrack;
    @BindView(R.id.layout_human_frame)
    RelativeLayout layoutHumanFrame;
    @BindView(R.id.layout_human_track)
    RelativeLayout layoutHumanTrack;
    @BindView(R.id.ivCameraIcon)
    ImageView ivCameraIcon;
    @BindView(R.id.tv_detection_alarm)
    TextView tvDetectionAlarm;

    @BindView(R.id.iv_update_red_dot)
    ImageView ivUpdateRedDot;

    @BindView(R.id.layout_light_setting)
    RelativeLayout layoutLightSetting;


    @BindView(R.id.layout_loop_task)
    RelativeLayout layout_loop_task;

    @BindView(R.id.layout_power_protection)
    RelativeLayout layout_power_protection;

    @BindView(R.id.layout_temperature_unit_setting)
    RelativeLayout layoutTemperatureUnitSetting;

    /**
     * One handler serves every settings row. Each case opens the row's screen and passes the SN, a
     * CameraInfo or nothing in the shared bundle. Rows use different request codes for
     * startActivityForResult, but onActivityResult reads extras only for request 13.
     */
    @OnClick({
            R.id.layout_cloud,
            R.id.layout_detection_alarm,
            R.id.layout_device_info,
            R.id.layout_pwd,
            R.id.layout_face_detection,
            R.id.layout_install_guide,
            R.id.layout_firmware_version,
            R.id.layout_sd_card,
            R.id.layout_location_manager,
            R.id.layout_share,
            R.id.layout_sleep,
            R.id.layout_ring,
            R.id.layout_setting_image,
            R.id.layout_sound_settings,
            R.id.layout_host_message,
            R.id.layout_light_motion,
            R.id.layout_light_schedule,
            R.id.layout_light_setting,
            R.id.layout_time_settings,
            R.id.layout_message_setting,
            R.id.layout_chrome_cast,
            R.id.layout_echo_show,
            R.id.layout_loop_task,
            R.id.layout_allow_discover,
            R.id.layout_battery_manager,
            R.id.layout_power_protection,
        R.id.layout_temperature_unit_setting,
            R.id.layout_onvif_settings,
            R.id.layout_ai,
            R.id.layout_iot_device_bind,
            R.id.layout_night_light
    })
    public void onViewClicked(View view) {
        // Rows open only after device parameters have loaded. Status 2 (last fetch failed) or -1
        // (no fetch yet) starts a new fetch and asks the user to wait; status 0 (fetch running)
        // only asks the user to wait. Only status 1 falls through. Example: the first tap after a
        // failed fetch retries the fetch and opens nothing.
        if (Integer.valueOf(2).equals(getParamsStatus) || Integer.valueOf(-1).equals(getParamsStatus)) {
            getDeviceParams();
            showToast(getString(R.string.toast_wait));
            return;
        } else if (Integer.valueOf(0).equals(getParamsStatus)) {
            showToast(getString(R.string.toast_wait));
            return;
        }
        // One Intent and one Bundle serve every case. Cases that call start2Activity pass the
        // bundle directly; the others attach it with putExtras before starting.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_loop_task:
                bundle.putString("snNum", presenter.getCameraInfo().getSnNum());
                start2Activity(LoopTaskActivity.class, bundle);
                break;

            // The battery, time, sound, image, ring, location and cloud-status cases send the
            // CameraInfo held by FenrofenUser, while other cases send the presenter's copy. The
            // two come from different places, so keep each case on its own source when changing
            // it.
            case R.id.layout_battery_manager:
                intent.setClass(this, BatteryManagerTotalActivity.class);
                bundle.putSerializable("cameraInfo", FenrofenUser.getInstance().getCameraInfo());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.layout_power_protection:
                bundle.putString("snNum", presenter.getCameraInfo().getSnNum());
                start2Activity(PowerProtectionActivity.class, bundle);
                break;
            case R.id.layout_temperature_unit_setting:
                bundle.putString("snNum", presenter.getCameraInfo().getSnNum());
                start2Activity(TemperatureUnitActivity.class, bundle);
                break;
            case R.id.layout_sleep:
                start2Activity(SleepModeActivity.class, bundle);
                break;
            case R.id.layout_chrome_cast:
                // Chrome Cast and Echo Show open a web page whose address is
                // UserRequestManager.apiUrl plus a fixed path, with a title and a tag string. The
                // two numeric arguments are passed as they stand.
                CommonWebViewActivity.createWebView(this, UserRequestManager.apiUrl + "/img/84/en/Google_Assistant.html", "ChromeCast", 1, 2, "chrome");
                break;
            case R.id.layout_time_settings:
                intent.setClass(this, TimeSettingActivity.class);
                bundle.putSerializable("cameraInfo", FenrofenUser.getInstance().getCameraInfo());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.layout_echo_show:
                CommonWebViewActivity.createWebView(this, UserRequestManager.apiUrl + "/img/84/en/Alexa_en.html", "EchoShow", 1, 2, "alexa");
                break;
            case R.id.layout_light_motion:

                // When getFlightCameraModel returns 2 the row opens PirDoubleActivity; any other
                // value opens LightPirActivity. Both use request 62 and the same empty bundle.
                if (FenrofenDeviceUtil.getFlightCameraModel(presenter.getCameraInfo()) == 2) {
                    start2ActivityForResult(PirDoubleActivity.class, bundle, 62);
                } else {
                    start2ActivityForResult(LightPirActivity.class, bundle, 62);
                }
                break;
            case R.id.layout_light_schedule:
                start2ActivityForResult(LightScheduleActivity.class, bundle, 61);
                break;

            // Opened without the bundle, unlike the neighbouring light rows.
            case R.id.layout_night_light:
                start2Activity(NightLightSettingActivity.class);
                break;
            case R.id.layout_message_setting:
                start2Activity(MessageSettingActivity.class, bundle);
                break;
            case R.id.layout_light_setting:
                start2ActivityForResult(LightSettingActivity.class, bundle, 61);
                break;
            case R.id.layout_host_message:
                // The leave-message screen needs RECORD_AUDIO. Only the grant path starts it, with
                // request 45; a denial just shows a toast. The callback captures the shared
                // bundle, which stays empty in this case.
                requestPermission(new PermissionCallBack() {
                    @Override
                    public void permissionGranted() {
                        start2ActivityForResult(LeaveMessageActivity.class, bundle, 45);
                    }

                    @Override
                    public void permissionDenied() {
                        showToast(R.string.toast_need_permission);
                    }
                }, Manifest.permission.RECORD_AUDIO);
                break;
            case R.id.layout_cloud:
                // When getEvt() is 1, the row stores the device ID under MMKVUtil.CLOUD_INTO and
                // opens the cloud introduction with the presenter's CameraInfo. Any other value
                // opens CloudStatus2Activity with FenrofenUser's CameraInfo under request 10.
                if (presenter.getCameraInfo().getEvt() == 1) {
                    MMKVUtil.setData(MMKVUtil.CLOUD_INTO, presenter.getCameraInfo().getDeviceID());
                    intent.setClass(this, CloudIntroduceActivity.class);
                    bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    intent.setClass(this, CloudStatus2Activity.class);
                    bundle.putSerializable("cameraInfo", FenrofenUser.getInstance().getCameraInfo());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10);
                }

                break;
            case R.id.layout_face_detection:
                intent.setClass(this, FaceRecognitionChooseActivity.class);
                bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.layout_detection_alarm:
                // The showMotion field is set by showMotion(CameraInfo) during initView and is
                // true when exactly one alarm feature remains. In that case the row goes straight
                // to MotionActivity (motionType 0) or PirActivity (motionType 1) instead of the
                // DetectionAlarmActivity menu. All three use request 65 and pass no extras.
                if (showMotion) {
                    if (motionType == 0) {
                        intent.setClass(this, MotionActivity.class);
                        startActivityForResult(intent, 65);
                    } else {
                        intent.setClass(this, PirActivity.class);
                        startActivityForResult(intent, 65);
                    }
                } else {
                    intent.setClass(this, DetectionAlarmActivity.class);
                    startActivityForResult(intent, 65);
                }
                break;
            case R.id.layout_allow_discover:
                bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
                start2Activity(AllowDiscoverActivity.class, bundle);
                break;
            case R.id.layout_install_guide:
                bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
                start2Activity(GuideRightPlacePicActivity.class, bundle);
                break;
            // Request 13 is shared with the device-info row, so onActivityResult reads
            // closePreview and isSuccess from either screen's result.
            case R.id.layout_firmware_version:
                intent.setClass(this, DeviceVersionActivity.class);
                startActivityForResult(intent, 13);
                break;
            case R.id.layout_device_info:
                // An NVR channel is a channel ID above 0. Its CameraInfo is stored in FenrofenUser
                // before the NVR info screen opens, and both the info and the channel ID go in the
                // bundle.
                if (presenter.cameraInfo != null && presenter.cameraInfo.getNvrChannelId() > 0) {
                    FenrofenUser.getInstance().setCameraInfo(presenter.cameraInfo);
                    intent.setClass(this, NvrInformationActivity.class);
                    bundle.putSerializable("cameraInfo", presenter.cameraInfo);
                    bundle.putSerializable("channelId", presenter.cameraInfo.getNvrChannelId());
                    intent.putExtras(bundle);
                } else {
                    intent.setClass(this, DeviceInfoActivity.class);
                }

                // Both branches start with request 13. For a device that is not a channel the
                // intent carries no extras.
                startActivityForResult(intent, 13);
                break;
            case R.id.layout_pwd:
                bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
                start2Activity(VideoEncryptActivity.class, bundle);
                break;
            case R.id.layout_sound_settings:
                intent.setClass(this, SoundSettingActivity.class);
                bundle.putSerializable("cameraInfo", FenrofenUser.getInstance().getCameraInfo());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.layout_setting_image:
                intent.setClass(this, ImageSettingActivity.class);
                bundle.putSerializable("cameraInfo", FenrofenUser.getInstance().getCameraInfo());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.layout_ring:
                intent.setClass(this, RingSettingActivity.class);
                bundle.putSerializable("cameraInfo", FenrofenUser.getInstance().getCameraInfo());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.layout_location_manager:
                intent.setClass(this, LocationManagerActivity.class);
                bundle.putSerializable("cameraInfo", FenrofenUser.getInstance().getCameraInfo());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // A null CameraInfo or a getEvt() other than 1 opens AiAnalyzeActivity. A value of 1
            // opens AiAnalyzeActivityNew after storing the device ID under MMKVUtil.CLOUD_INTO,
            // the same key the cloud row writes.
            case R.id.layout_ai:
                CameraInfo cameraInfo = presenter.getCameraInfo();
                bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
                if (cameraInfo == null || cameraInfo.getEvt() != 1) {
                    start2Activity(AiAnalyzeActivity.class, bundle);
                } else {
                    MMKVUtil.setData(MMKVUtil.CLOUD_INTO, presenter.getCameraInfo().getDeviceID());
                    start2Activity(AiAnalyzeActivityNew.class, bundle);
                }
                break;
            case R.id.layout_share:
                intent.setClass(this, DeviceSettingShareActivity.class);
                bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.layout_sd_card:
                intent.setClass(this, SdCardActivity.class);
                startActivityForResult(intent, 4);
                break;
            case R.id.layout_onvif_settings:
                // A new intent replaces the shared one, so this screen gets no bundle; it uses
                // request 67.
                intent = new Intent(this, OnvifSettingActivity.class);
                startActivityForResult(intent, 67);
                break;
            case R.id.layout_iot_device_bind:
                // The IoT bind screen receives the device ID and type ID as separate extras rather
                // than a CameraInfo.
                bundle.putString("deviceID", presenter.getCameraInfo().getDeviceID());
                bundle.putInt("deviceTypeID", presenter.getCameraInfo().getDevTypeID());
                start2Activity(IoTDeviceBindActivity.class, bundle);
                break;
        }
    }

    /**
     * Chooses the banner the next rotation tick shows. With 0 the tick shows rl_ai and hides
     * rl_experience; with 1 it does the reverse. Each tick flips the value.
     */
    private int index;
    /**
     * Message code for the banner rotation; the handler ignores any other what value.
     */
    private final int CHANGE_TOP_EX = 0x00010001;
    /**
     * Alternates the AI banner and the cloud-experience banner. Each CHANGE_TOP_EX message swaps
     * them with slide animations and schedules the next message 3000 ms later. Once initCloud
     * posts the first message, the loop runs until onDestroy clears the queue.
     */
    private final Handler setHandler = new Handler() {
        public void handleMessage(Message message) {
            if (message.what == CHANGE_TOP_EX) {

                if (index == 0) {
                    rl_ai.setAnimation(AnimationUtils.makeInAnimation(CameraSettingActivity.this, true));
                    rl_ai.setVisibility(View.VISIBLE);

                    rl_experience.setVisibility(View.GONE);
                    rl_experience.setAnimation(AnimationUtils.makeOutAnimation(CameraSettingActivity.this, false));
                    index = 1;
                } else {
                    rl_ai.setVisibility(View.GONE);
                    rl_ai.setAnimation(AnimationUtils.makeOutAnimation(CameraSettingActivity.this, false));

                    rl_experience.setAnimation(AnimationUtils.makeInAnimation(CameraSettingActivity.this, true));
                    rl_experience.setVisibility(View.VISIBLE);

                    index = 0;
                }
                // Posting again from inside the handler keeps the rotation going. Starting from
                // index 0, the ticks show rl_ai, then rl_experience, then rl_ai, and so on.
                setHandler.sendEmptyMessageDelayed(CHANGE_TOP_EX, 3000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops every pending message, which ends the banner rotation loop.
        setHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_setting_2);
        // Views must be bound before any code below reads them. Injection comes next so the
        // presenter is set before initData and initView use it.
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        DaggerCameraSettingComponent.builder().cameraSettingModule(new CameraSettingModule(this)).build().inject(this);
        // The list starts hidden behind a looping loading image in layoutEmptyDevice until
        // showScrollView swaps them.
        showEmpty();
        Glide.with(this).load(R.drawable.request_loadding).into(ivEmpty);
        // initData runs first because it hands the intent extras to the presenter. initView then
        // reads presenter.getCameraInfo() to decide every row.
        initData();
        initView();
    }


    @BindView(R.id.cv_delete)
    CardView cv_delete;

    @BindView(R.id.btn_reset)
    TextView btn_reset;
    @BindView(R.id.cv_reset)
    CardView cv_reset;
    /**
     * Without extras, the presenter's initData is skipped entirely.
     */
    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            presenter.initData(this, getIntent().getExtras());
        }
    }

    @BindView(R.id.layout_host_message)
    RelativeLayout layoutHostMessage;
    @BindView(R.id.switch_encode_mode)
    SwitchButton switchEncodeMode;
    @BindView(R.id.layout_message_setting)
    RelativeLayout layoutMessageSetting;
    @BindView(R.id.layout_encode_mode)
    View layoutEncodeMode;

    @BindView(R.id.layout_share)
    View layoutShare;
    @BindView(R.id.layout_sd_card)
    View layoutSdCard;
    @BindView(R.id.layout_cloud)
    RelativeLayout layoutCloud;

    @BindView(R.id.layout_pwd)
    RelativeLayout layout_pwd;

    @BindView(R.id.layout_install_guide)
    View layoutInstallGuide;
    @BindView(R.id.layout_face_detection)
    View layoutFaceDetection;
    @BindView(R.id.layout_location_manager)
    View layoutLocationManager;
    @BindView(R.id.layout_receive_alarm)
    View layout_receive_alarm;

    @BindView(R.id.tv_share_host)
    TextView tvShareHost;
    @BindView(R.id.tv_share_sn)
    TextView tvShareSn;
    @BindView(R.id.layout_light_motion)
    RelativeLayout layoutLightMotion;
    @BindView(R.id.layout_light_schedule)
    RelativeLayout layoutLightSchedule;
    @BindView(R.id.layout_led)
    RelativeLayout layoutLed;
    @BindView(R.id.layout_time_settings)
    RelativeLayout layout_time_settings;
    @BindView(R.id.layout_setting_image)
    RelativeLayout layout_setting_image;
    @BindView(R.id.layout_sound_settings)
    RelativeLayout layout_sound_settings;
    @BindView(R.id.layout_sleep)
    RelativeLayout layoutSleep;

    @BindView(R.id.layout_ring)
    RelativeLayout layout_ring;

    @BindView(R.id.layout_tamper_alarm)
    View layoutTamperAlarm;

    /**
     * True when exactly one alarm feature remains after showMotion(CameraInfo) counts them. It
     * lets the detection-alarm row skip its menu.
     */
    private boolean showMotion = false;
    /**
     * Cleared by showMotion(CameraInfo) when no alarm feature is supported; initView then hides
     * the detection-alarm row.
     */
    private boolean showAlarmManager = true;
    /**
     * When showMotion is true, 0 opens MotionActivity and 1 opens PirActivity. Motion support
     * overrides PIR support when a device has both.
     */
    private int motionType = 0;
    @BindView(R.id.layout_echo_show)
    View layoutEchoShow;
    @BindView(R.id.layout_chrome_cast)
    View layoutChromeCast;
    @BindView(R.id.cv_unbind_device)
    View unbindV;
    @BindView(R.id.layout_iot_device_bind)
    View deviceBindV;
    @BindView(R.id.layout_allow_discover)
    View layout_allow_discover;

    /**
     * Sets the title, icon and name line, then wires the push, delete and reset controls before
     * choosing rows. If isAllowControl() is false, the screen shows a read-only info block and
     * hides most groups. Otherwise the capability checks run. showItemBySpecial runs on both paths
     * and ends by recomputing group visibility.
     */
    @Override
    public void initView() {
        super.initView();
        CameraInfo cameraInfo = presenter.getCameraInfo();

        // An NVR channel shows a name built by CommonUtils and a fixed channel icon. Other devices
        // show their own name and their remote icon, with ic_default_ipc if loading fails.
        if (FenrofenDeviceUtil.isNvrChannel(cameraInfo)) {
            setTitle(CommonUtils.getNvrChannelName(this, cameraInfo));
            Glide.with(this).load(R.drawable.ic_default_nvr_channel).into(ivCameraIcon);
            tv_device_name_info.setText(CommonUtils.getNvrChannelName(this, cameraInfo));
        } else {
            setTitle(cameraInfo.getDeviceName());
            Glide.with(this).load(cameraInfo.getDeviceIcon()).error(R.drawable.ic_default_ipc).into(ivCameraIcon);
            tv_device_name_info.setText(cameraInfo.getDeviceName());
        }


        // Shown as the zone label, a colon, and getRegion() as returned.
        tv_time_zone.setText(getString(R.string.device_setting_zone) + ":" + cameraInfo.getRegion());
        if (presenter.getCameraInfo() == null) return;
        int tmpPushSwitch = presenter.getCameraInfo().getClosePush();
        // Checked means push is on, so a closePush of 0 checks the switch. The state is set before
        // the listener is attached, so this first set sends no request.
        setSwitch(switchAlarmPush, tmpPushSwitch == 0);

        // Turning push off asks for confirmation first; turning it on sends at once. The value
        // sent is the inverse of the switch, so off sends 1 and on sends 0. Each request is sent
        // only when button.isEnabled() is true.
        switchAlarmPush.setOnCheckedChangeListener((button, isChecked) -> {
            if (isSetting) {
                if (!isChecked) {
                    CommonUtils.showCustomPicDialog(
                            this,
                            getResources().getString(R.string.alert_close_push_title),
                            getResources().getString(R.string.alert_close_push_des),
                            getString(R.string.com_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // isChecked is false inside this dialog, so the request sent
                                    // here is always 1.
                                    if (button.isEnabled()) {
                                        showLoading();
                                        presenter.switchAlarmPush(isChecked ? 0 : 1);
                                    }
                                }
                            },
                            getString(R.string.com_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel turns the switch back on. With isSetting false, the
                                    // listener's next run only restores the flag instead of
                                    // opening the dialog again.
                                    isSetting = false;
                                    switchAlarmPush.setChecked(true);
                                    dialog.dismiss();
                                }
                            },
                            false);
                } else {
                    if (button.isEnabled()) {
                        showLoading();
                        presenter.switchAlarmPush(isChecked ? 0 : 1);
                    }
                }
            } else
                isSetting = true;
        });
        // The tamper switch is set from the same closePush value as the push switch, and its
        // listener does nothing.
        setSwitch(switchTamperAlarm, tmpPushSwitch == 0);

        switchTamperAlarm.setOnCheckedChangeListener((button, isChecked) -> {
        });

        // Delete asks for confirmation first. positiveClick then shows loading and calls
        // presenter.deleteDevice(), and the outcome arrives in showDeleteDevice.
        btnDelete.setOnClickListener(view -> {
            CommonUtils.showDlg(this, getString(R.string.tip_tips), getString(R.string.alert_delete), getString(R.string.com_ok), positiveClick, getString(R.string.com_cancel), negativeClick, true);
        });

        // Reset is refused while parameters are loading, failed or never fetched. Unlike the row
        // handler, it does not start a fetch. Confirmation goes to positiveResetClick, and the
        // result arrives in showSwitchResetDevice.
        btn_reset.setOnClickListener(view -> {
            if (Integer.valueOf(0).equals(getParamsStatus)) {
                showToast(getString(R.string.toast_wait));
                return;
            }
            if (Integer.valueOf(2).equals(getParamsStatus) || Integer.valueOf(-1).equals(getParamsStatus)) {
                showToast(getString(R.string.toast_wait));
                return;
            }
            CommonUtils.showDlg(this, getString(R.string.tip_tips), getString(R.string.com_alert_reset), getString(R.string.com_ok), positiveResetClick, getString(R.string.com_cancel), negativeClick, true);
        });


        // A non-empty relay license ID hides the SD card row before the capability checks run, and
        // those checks can only hide it further.
        if ((!presenter.getCameraInfo().getRelayLicenseID().isEmpty())) {
            layoutSdCard.setVisibility(View.GONE);
        }

        if (FenrofenDeviceUtil.isSupportPowerManagement(cameraInfo)) {
            layoutBatteryManager.setVisibility(View.VISIBLE);
        } else {
            layoutBatteryManager.setVisibility(View.GONE);
        }
        // For a device the user cannot control, the screen shows the owner account and SN, hides
        // editable rows with hideItemIfShare, and reveals the list at once. The capability checks
        // never run on this path.
        if (!cameraInfo.isAllowControl()) {
            Logger.d("user---", "1");
            findViewById(R.id.layout_share_info).setVisibility(View.VISIBLE);
            tvShareHost.setText(cameraInfo.getUserAccount());
            tvShareSn.setText(cameraInfo.getSnNum());
            hideItemIfShare();
            showScrollView();
        } else {
            Logger.d("user---", "2");
            showMotion(cameraInfo);
            showMotion(cameraInfo);
            // showAlarmManager is false when showMotion(CameraInfo) found no alarm feature, so the
            // detection-alarm entry is hidden.
            if (!showAlarmManager) {
                findViewById(R.id.layout_detection_alarm).setVisibility(View.GONE);
            }
            showItemByCapability();
        }
        // Runs for shared and owned devices alike, so its per-type hides and the final group
        // recomputation always come after the branch above.
        showItemBySpecial(cameraInfo);
    }

    /**
     * Swaps the loading placeholder for the list only while the placeholder is still shown, so
     * repeated calls do nothing.
     */
    @Override
    public void showScrollView() {
        if (layoutEmptyDevice.getVisibility() == View.VISIBLE) {
            sv_setting.setVisibility(View.VISIBLE);
            layoutEmptyDevice.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading placeholder and hides the list. It is called at creation and is also part
     * of the View contract.
     */
    @Override
    public void showEmpty() {
        sv_setting.setVisibility(View.GONE);
        layoutEmptyDevice.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the server for promotion data, sending a one-item list that holds getTp(). From the
     * reply it decides the cloud-experience banner, the AI banner, the AI row and the after-sale
     * row. The reply arrives after isGroupVisible has run, so this code sets view visibility
     * directly and, when AI is open, reruns showItemBySpecial. Errors are ignored and leave the
     * rows as they were.
     */
    private void initCloud(CameraInfo cameraInfo){
        List<String> strings = new ArrayList<>();
        strings.add(cameraInfo.getTp());

        FenrofenUser.getInstance().getPromotion(strings, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (result != null){
                    Logger.i(TAG, "--->getPromotion: 2---" + result);
                    // Only the first parsed element is used. A null reply or an empty list leaves
                    // every row unchanged.
                    List<CloudInfoBean> cloudInfoBeans = GsonUtil.fromJson(result, new TypeToken<List<CloudInfoBean>>(){});
                    if (cloudInfoBeans != null && cloudInfoBeans.size() > 0){
                        // The experience banner needs cloudOpen plus after-sale info with an email
                        // that AppUtil.isNull does not reject. Tapping it opens CloudExActivity
                        // with FenrofenUser's CameraInfo.
                        if (cloudInfoBeans.get(0).getCloudOpen() && cloudInfoBeans.get(0).getAfterSaleInfo() != null
                                && !AppUtil.isNull(cloudInfoBeans.get(0).getAfterSaleInfo().getEmail())){
                            rl_experience.setVisibility(View.VISIBLE);
                            rl_experience.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("cameraInfo", FenrofenUser.getInstance().getCameraInfo());
                                    start2Activity(CloudExActivity.class, bundle);
                                }
                            });
                        }else {
                            rl_experience.setVisibility(View.GONE);
                        }
                        // With AI open and both banners visible, the 3000 ms rotation starts from
                        // index 0; a lone AI banner is simply shown. Without AI, the row falls
                        // back to the same rule as showItemByCapability (getAi() == 1 and
                        // isMaster()), and the AI banner is hidden.
                        if (cloudInfoBeans.get(0).getAiOpen()){
                            layout_ai.setVisibility(View.VISIBLE);
                            if (rl_experience.getVisibility() == View.VISIBLE){
                                index = 0;
                                setHandler.sendEmptyMessageDelayed(CHANGE_TOP_EX,3000);
                            }else {
                                rl_ai.setVisibility(View.VISIBLE);
                            }
                            rl_ai.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("cameraInfo", FenrofenUser.getInstance().getCameraInfo());
                                    start2Activity(AiExActivity.class, bundle);
                                }
                            });
                            // Re-applies the type-specific hides, which turn layout_ai off again
                            // for type IDs 11, 12 and 13. It then recomputes group visibility
                            // after the row changes above.
                            showItemBySpecial(cameraInfo);
                        }else {
                            if (cameraInfo.getAi() == 1 && cameraInfo.isMaster()) {
                                layout_ai.setVisibility(View.VISIBLE);
                            } else {
                                layout_ai.setVisibility(View.GONE);
                            }
                            rl_ai.setVisibility(View.GONE);
                        }

                        // The after-sale row shows when any of email, Facebook or phone is
                        // non-empty. group_check is made visible here because isGroupVisible may
                        // already have hidden it. A tap passes all three contacts plus the SN and
                        // getTp(), and it is guarded against double taps.
                        if (cloudInfoBeans.get(0).getAfterSaleInfo() != null){
                            if (TextUtils.isEmpty(cloudInfoBeans.get(0).getAfterSaleInfo().getEmail())
                                    && TextUtils.isEmpty(cloudInfoBeans.get(0).getAfterSaleInfo().getFacebook())
                                    && TextUtils.isEmpty(cloudInfoBeans.get(0).getAfterSaleInfo().getPhone())
                            ){
                                layout_custom.setVisibility(View.GONE);

                            }else {
                                layout_custom.setVisibility(View.VISIBLE);
                                group_check.setVisibility(View.VISIBLE);
                                layout_custom.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (NoDoubleClickUtil.isDoubleClick()) return;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("AfterSaleEmail", cloudInfoBeans.get(0).getAfterSaleInfo().getEmail());
                                        bundle.putString("AfterSalePhone", cloudInfoBeans.get(0).getAfterSaleInfo().getPhone());
                                        bundle.putString("Facebook", cloudInfoBeans.get(0).getAfterSaleInfo().getFacebook());
                                        bundle.putString("sn", cameraInfo.getSnNum());
                                        bundle.putString("tp", cameraInfo.getTp());
                                        start2Activity(AfterSalesActivity.class, bundle);
                                    }
                                });
                            }
                        }else {
                            layout_custom.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }
    /**
     * Counts the alarm-related features the device supports and records whether exactly one
     * remains. The count starts at 6, gains 1 for a device that is not low-power, and drops by one
     * for each missing item: getDcb(), PIR, motion, getBcd(), patrol, tamper alarm and, for
     * devices that are not low-power, getSla(). Example: a low-power device with only PIR support
     * ends at 6 − 5 = 1, so showMotion becomes true with motionType 1. A null CameraInfo returns
     * false and leaves both flags unchanged.
     */
    private boolean showMotion(CameraInfo cameraInfo) {
        boolean lowPowerDevice = FenrofenDeviceUtil.isLowPowerDevice(cameraInfo);
        int count = 6;
        if (!lowPowerDevice) {
            count = count + 1;
        }
        if (cameraInfo != null) {
            if (cameraInfo.getDcb() <= 0) {
                count = count - 1;
            }
            if (!FenrofenDeviceUtil.isSupportPir(cameraInfo)) {
                count = count - 1;
            } else {
                motionType = 1;
            }
            if (!FenrofenDeviceUtil.isSupportMotion(cameraInfo)) {
                count = count - 1;
            } else {
                // This check runs after the PIR check, so a device with both motion and PIR ends
                // with motionType 0.
                motionType = 0;
            }
            if (cameraInfo.getBcd() <= 0) {
                count = count - 1;
            }
            if (!FenrofenDeviceUtil.isSupportPatrol(cameraInfo)) {
                count = count - 1;
            }
            if (!FenrofenDeviceUtil.isSupportTamperAlarm(cameraInfo)) {
                count = count - 1;
            }
            if (!lowPowerDevice && cameraInfo.getSla() <= 0) {
                count = count - 1;
            }
            showMotion = count == 1;
            // A count of 0 only clears showAlarmManager; nothing here sets it back to true.
            if (count == 0) {
                showAlarmManager = false;
            }
            return showMotion;
        }
        return false;
    }
    @BindView(R.id.group_base)
    LinearLayout group_base;
    @BindView(R.id.group_check)
    LinearLayout group_check;
    /**
     * Hides the owner-only rows. For each listed group it hides every item and then the group
     * itself, leaving only the share info block and whatever sits outside these groups.
     */
    private void hideItemIfShare() {
        findViewById(R.id.layout_device_name).setVisibility(View.GONE);
        findViewById(R.id.layout_device_info).setVisibility(View.GONE);
        findViewById(R.id.layout_install_guide).setVisibility(View.GONE);
        layout_ai.setVisibility(View.GONE);
        cv_reset.setVisibility(View.GONE);
        GoneView((LinearLayout) findViewById(R.id.group1));
        GoneView((LinearLayout) findViewById(R.id.group2));
        GoneView((LinearLayout) findViewById(R.id.group3));
        GoneView((LinearLayout) findViewById(R.id.group_light));
        GoneView((LinearLayout) findViewById(R.id.group_base));
        GoneView((LinearLayout) findViewById(R.id.group_ring));
        GoneView((LinearLayout) findViewById(R.id.group_iot));
        GoneView((LinearLayout) findViewById(R.id.group_human));
        GoneView((LinearLayout) findViewById(R.id.group_check));
    }

    /**
     * Sets each row from CameraInfo capability fields, UI flags from CustomUiManager, and whether
     * the user is master or a share user. It makes group_base visible in several places, but
     * isGroupVisible, run later by showItemBySpecial, recomputes every group from its children, so
     * those calls do not decide the final state. For masters it also starts initCloud and
     * initCustom.
     */
    private void showItemByCapability() {
        CameraInfo cameraInfo = presenter.getCameraInfo();

        if (cameraInfo.getDevTypeID() != 6) {
            layoutTamperAlarm.setVisibility(View.GONE);
        }

        // SD card row: when getEvs() is not 1, a getVer() of 6 or more hides the row unless
        // getSd() is 1, and a lower getVer() hides it for type ID 6. A getEvs() of 1 skips both
        // checks. Example: getEvs() 0, getVer() 7 and getSd() 0 hide the row.
        if (cameraInfo.getEvs() != 1) {
            if (cameraInfo.getVer() >= 6) {
                if (cameraInfo.getSd() != 1) {
                    layoutSdCard.setVisibility(View.GONE);
                }
            } else {
                if (cameraInfo.getDevTypeID() == 6) {
                    layoutSdCard.setVisibility(View.GONE);
                }
            }
        }
        // The app-level flag overrides the device checks: a value of 0 hides the row whatever they
        // decided.
        if (CustomUiManager.getSdCardManagerEnable(this) == 0) {
            layoutSdCard.setVisibility(View.GONE);
        }
        // The cloud row needs the app-level cloud flag at 1, a getCst() above 0, and the user
        // being master.
        boolean cloudStorage = CustomUiManager.getCloudStorageEnable(this) == 1;
        if (cloudStorage && cameraInfo.getCst() > 0 && cameraInfo.isMaster()) {
            layoutCloud.setVisibility(View.VISIBLE);
        } else {
            layoutCloud.setVisibility(View.GONE);
        }
        // The password row needs a getMup() above 0 and a device that is not shared.
        if (cameraInfo.getMup() > 0 && !cameraInfo.isShare()) {
            layout_pwd.setVisibility(View.VISIBLE);
        } else {
            layout_pwd.setVisibility(View.GONE);
        }

        if (!cameraInfo.isMaster()) {
            layoutShare.setVisibility(View.GONE);
        }
        if (cameraInfo.getVec() <= 0) {
            layoutEncodeMode.setVisibility(View.GONE);
        } else {
            layoutEncodeMode.setVisibility(View.VISIBLE);
        }
        // The human tracking row hides when getPtr() is 0 or less. Otherwise its switch sends 1 or
        // 0 through the presenter while enabled, and initHumanStatus sets both human switches from
        // cached parameters.
        if (cameraInfo.getPtr() <= 0) {
            layoutHumanTrack.setVisibility(View.GONE);
        } else {
            switchHumanTrack.setOnCheckedChangeListener((button, checked) -> {
                if (button.isEnabled()) {
                    showLoading();
                    presenter.switchHumanTrack(checked ? 1 : 0);
                }
            });
            initHumanStatus();
        }
        int pdt = cameraInfo.getPdt();
        // Human frame needs getVer() of at least 12 and bit 1 of getPdt() set; -1 is excluded
        // because every bit of it is set. Example: pdt 3 gives 3 & 2 = 2 and shows the row, while
        // pdt 1 gives 0 and hides it.
        if (cameraInfo.getVer() >= 12 && pdt != -1 && 2 == (pdt & 2)) {
            initHumanStatus();
            layoutHumanFrame.setVisibility(View.VISIBLE);
            switchHumanFrame.setOnCheckedChangeListener((button, checked) -> {
                if (button.isEnabled()) {
                    showLoading();
                    presenter.switchHumanFrame(checked ? 1 : 0);
                }
            });
        } else {
            layoutHumanFrame.setVisibility(View.GONE);
        }
        if (cameraInfo.getSvc() <= 0) {
            layoutOnvifSettings.setVisibility(View.GONE);
        } else {
            layoutOnvifSettings.setVisibility(View.VISIBLE);
        }
        // When neither getSvc() nor getVec() is positive, both rows hide and initStatus is
        // skipped. That also skips the Wi-Fi and battery indicators initStatus sets.
        if (cameraInfo.getSvc() <= 0 && cameraInfo.getVec() <= 0) {
            layoutEncodeMode.setVisibility(View.GONE);
            layoutOnvifSettings.setVisibility(View.GONE);
        } else {
            initStatus();
        }
        // The Echo Show and Chrome Cast rows each need their app-level flag at 1 and a positive
        // device field (getEcs() or getCct()). These rows are only ever hidden here, so otherwise
        // the layout's default decides.
        boolean echoShow = CustomUiManager.getEchoShowEnable(this) == 1;
        if (!echoShow || presenter.cameraInfo.getEcs() <= 0) {
            layoutEchoShow.setVisibility(View.GONE);
        }
        boolean chromeCast = CustomUiManager.getChromeCastEnable(this) == 1;
        if (!chromeCast || presenter.cameraInfo.getCct() <= 0) {
            layoutChromeCast.setVisibility(View.GONE);
        }
        // The install guide is hidden for users who are not master and for type IDs 6, 1 and 9.
        if (!cameraInfo.isMaster() || cameraInfo.getDevTypeID() == 6 || cameraInfo.getDevTypeID() == 1 || cameraInfo.getDevTypeID() == 9) {
            layoutInstallGuide.setVisibility(View.GONE);
        }
        if (cameraInfo.getFcr() <= 0) {
            layoutFaceDetection.setVisibility(View.GONE);
        }
        // A positive getLed() shows the LED row and sets its switch from cached parameters.
        // Toggling while parameters are missing or failed starts a fetch, and toggling while a
        // fetch runs only shows a toast; in both cases initSwitch flips the switch back. Otherwise
        // presenter.switchLed gets 1 or 0, without a loading indicator.
        if (cameraInfo.getLed() <= 0) {
            layoutLed.setVisibility(View.GONE);
        } else {
            layoutLed.setVisibility(View.VISIBLE);
            group_base.setVisibility(View.VISIBLE);
            initLedStatus();
            switchLed.setOnCheckedChangeListener((button, isChecked) -> {
                if (Integer.valueOf(2).equals(getParamsStatus) || Integer.valueOf(-1).equals(getParamsStatus)) {
                    getDeviceParams();
                    initSwitch(switchLed);
                    showToast(getString(R.string.toast_wait));
                } else if (Integer.valueOf(0).equals(getParamsStatus)) {
                    showToast(getString(R.string.toast_wait));
                    initSwitch(switchLed);
                } else {
                    if (button.isEnabled()) {
                        presenter.switchLed(isChecked ? 1 : 0);
                    }
                }
            });
        }
        boolean twelveHour = CustomUiManager.getTwelveHourEnable(this) == 1;
        if (cameraInfo.isMaster()) {
            // && binds before ||, so time settings show for a master when getTmz() is positive, or
            // when getTtp() is positive and the twelve-hour flag is on. Example: getTtp() 1, flag
            // off and getTmz() 0 hide the row.
            if (cameraInfo.getTtp() > 0 && twelveHour || cameraInfo.getTmz() > 0) {
                layout_time_settings.setVisibility(View.VISIBLE);
                group_base.setVisibility(View.VISIBLE);
            } else {
                layout_time_settings.setVisibility(View.GONE);
            }
        } else {
            layout_time_settings.setVisibility(View.GONE);
        }

        //flip
        int flip = cameraInfo.getFlk();
        boolean hasFlip;
        // With getVer() 6 or more, hasFlip comes from getFlp(). For lower values, flip is assumed
        // except for type IDs 4 and 6, and it is dropped when the four characters before the last
        // two of getTp() are "0402". Example: getTp() "AB040201" gives substring(2, 6) = "0402",
        // so there is no flip.
        if (cameraInfo.getVer() >= 6) {
            hasFlip = cameraInfo.getFlp() > 0;
        } else {
            hasFlip = cameraInfo.getDevTypeID() != 4 && cameraInfo.getDevTypeID() != 6;
            String tp = cameraInfo.getTp();
            if (tp != null && tp.length() >= 6) {
                String sub = tp.substring(tp.length() - 6, tp.length() - 2);
                if ("0402".equals(sub)) {
                    hasFlip = false;
                }
            }
        }

        // Image settings hide only when getFlk(), getDnm() and the flip check all come out
        // negative; any one of them keeps the row.
        if (flip <= 0 && cameraInfo.getDnm() <= 0 && !hasFlip) {
            layout_setting_image.setVisibility(View.GONE);
        } else {
            layout_setting_image.setVisibility(View.VISIBLE);
            group_base.setVisibility(View.VISIBLE);
        }
        // Sound settings need speaker volume support, a positive getRae(), or a positive getMen().
        boolean supportsSpeakerVolume = FenrofenDeviceUtil.isSupportSpeakerVolume(cameraInfo);
        if (supportsSpeakerVolume || cameraInfo.getRae() > 0 || cameraInfo.getMen() > 0) {
            layout_sound_settings.setVisibility(View.VISIBLE);
            group_base.setVisibility(View.VISIBLE);
        } else {
            layout_sound_settings.setVisibility(View.GONE);
        }
        // A getFlt() of 1 shows the motion and schedule light rows, 2 shows the single light
        // setting row, and any other value shows none. A getVer() of 60 or more with a positive
        // getLot() then turns the setting row on, even next to the other two.
        if (cameraInfo.getFlt() == 1) {
            layoutLightMotion.setVisibility(View.VISIBLE);
            layoutLightSchedule.setVisibility(View.VISIBLE);
            layoutLightSetting.setVisibility(View.GONE);
        } else if (cameraInfo.getFlt() == 2) {
            layoutLightMotion.setVisibility(View.GONE);
            layoutLightSchedule.setVisibility(View.GONE);
            layoutLightSetting.setVisibility(View.VISIBLE);
        } else {
            layoutLightMotion.setVisibility(View.GONE);
            layoutLightSchedule.setVisibility(View.GONE);
            layoutLightSetting.setVisibility(View.GONE);
        }
        if (cameraInfo.getVer() >= 60 && cameraInfo.getLot() > 0) {
            layoutLightSetting.setVisibility(View.VISIBLE);
        }
        boolean mechanicalBell = CustomUiManager.getMechanicalBellEnable(this) == 1;
        boolean wirelessBell = CustomUiManager.getWirelessBellEnable(this) == 1;
        boolean showRing = false;
        // The ring row needs getVer() 8 or more plus any one of three conditions: mechanical bell
        // enabled in the app and supported, wireless bell enabled and supported, or radio signal
        // support.
        if (cameraInfo.getVer() >= 8) {
            if (mechanicalBell && FenrofenDeviceUtil.isSupportMechanicalBell(cameraInfo)) {
                showRing = true;
            }
            if (wirelessBell && FenrofenDeviceUtil.isSupportWirelessBell(cameraInfo)) {
                showRing = true;
            }
            if (FenrofenDeviceUtil.isSupportRadioSignal(cameraInfo)) {
                showRing = true;
            }
        }
        if (showRing) {
            layout_ring.setVisibility(View.VISIBLE);
        } else {
            layout_ring.setVisibility(View.GONE);
        }
        //check the settings which device support
        if (FenrofenDeviceUtil.isSupportHostMessage(cameraInfo)) {
            layoutHostMessage.setVisibility(View.VISIBLE);
        } else {
            layoutHostMessage.setVisibility(View.GONE);
        }
        // The message settings row hides for every type ID other than 6 and is never made visible
        // here.
        if (cameraInfo.getDevTypeID() != 6) {
            layoutMessageSetting.setVisibility(View.GONE);
        }
        // Sleep row: with getVer() 9 or more it follows getSlp(). For lower values it shows unless
        // the presenter reports a low-power device.
        if (cameraInfo.getVer() >= 9) {
            if (cameraInfo.getSlp() > 0) {
                layoutSleep.setVisibility(View.VISIBLE);
            } else {
                layoutSleep.setVisibility(View.GONE);
            }
        } else {
            if (presenter.isLowPowerDevice()) {
                layoutSleep.setVisibility(View.GONE);
            } else {
                layoutSleep.setVisibility(View.VISIBLE);
            }
        }

        // Night light needs both getVer() of 49 or more and a positive getRgb().
        if (cameraInfo.getVer() < 49 || cameraInfo.getRgb() <= 0) {
            findViewById(R.id.layout_night_light).setVisibility(View.GONE);
        }
        // The reset card follows getRbt(); the share path hides it in hideItemIfShare instead.
        if (cameraInfo.getRbt() > 0) {
            cv_reset.setVisibility(View.VISIBLE);
        } else {
            cv_reset.setVisibility(View.GONE);
        }
        // Masters outside the no-family UI get the location row and the two server lookups. The
        // lookup callbacks can change rows after this method returns.
        if (cameraInfo.isMaster() && !CustomUiManager.isNoFamilyUI()) {
            layoutLocationManager.setVisibility(View.VISIBLE);
            initCloud(cameraInfo);
            initCustom(cameraInfo.getSnNum(),cameraInfo.getTp());
        } else {
            layoutLocationManager.setVisibility(View.GONE);
        }

        // Sets the AI row before initCloud's reply arrives; that reply may override it.
        if (cameraInfo.getAi() == 1 && cameraInfo.isMaster()) {
            layout_ai.setVisibility(View.VISIBLE);
        } else {
            layout_ai.setVisibility(View.GONE);
        }

        // Allow-discover needs a positive getCpn() and a device that is not an NVR channel.
        if (cameraInfo.getCpn() > 0 && cameraInfo.getNvrChannelId() <= 0) {
            layout_allow_discover.setVisibility(View.VISIBLE);
        } else {
            layout_allow_discover.setVisibility(View.GONE);
        }

        if (cameraInfo.getTmpr() > 0) {
            layoutTemperatureUnitSetting.setVisibility(View.VISIBLE);
        } else {
            layoutTemperatureUnitSetting.setVisibility(View.GONE);
        }
        // The loop task and power protection rows are always hidden by this method, whatever the
        // device reports.
        layout_loop_task.setVisibility(View.GONE);

        layout_power_protection.setVisibility(View.GONE);
    }

    /**
     * Applies hides that depend on the type ID, then ends with isGroupVisible, which is why
     * initCloud also reruns it. Type 11 loses install guide, share, location and AI. As an NVR
     * channel it also loses the receive-alarm row, shows delete only for a master with positive
     * getDpc(), and with channel type 1 hides the LED and firmware rows. Types 12 and 13 show the
     * IoT bind row and hide the listed rows; every other type hides the bind row.
     */
    private void showItemBySpecial(CameraInfo cameraInfo) {
        if (11 == cameraInfo.getDevTypeID()) {
            layoutInstallGuide.setVisibility(View.GONE);
            layoutShare.setVisibility(View.GONE);
            layoutLocationManager.setVisibility(View.GONE);
            layout_ai.setVisibility(View.GONE);
            if (cameraInfo.getNvrChannelId() > 0) {
                layout_receive_alarm.setVisibility(View.GONE);
                if (cameraInfo.isMaster() && cameraInfo.getDpc() > 0) {
                    cv_delete.setVisibility(View.VISIBLE);
                } else {
                    cv_delete.setVisibility(View.GONE);
                }
                if (cameraInfo.getNvrChannelType() == 1) {
                    findViewById(R.id.layout_led).setVisibility(View.GONE);
                    findViewById(R.id.layout_firmware_version).setVisibility(View.GONE);
                }
            }
        }

        if ((12 == cameraInfo.getDevTypeID() || 13 == cameraInfo.getDevTypeID())) {
            deviceBindV.setVisibility(View.VISIBLE);
            layout_receive_alarm.setVisibility(View.GONE);
            layoutInstallGuide.setVisibility(View.GONE);
            layoutShare.setVisibility(View.GONE);
            layout_ai.setVisibility(View.GONE);
            NewIoTDeviceInfo device = null;
            // The unbind button appears only when the info object is a NewIoTDeviceInfo with a
            // non-empty bound device ID. Its tap calls presenter.unbindDevice(), and hideUnbindBtn
            // is the View callback that hides it.
            if (cameraInfo instanceof NewIoTDeviceInfo) {
                device = (NewIoTDeviceInfo) cameraInfo;
            }
            if (null != device && !TextUtils.isEmpty(device.getBindDeviceID())) {
                unbindV.setVisibility(View.VISIBLE);
                unbindV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.unbindDevice();
                    }
                });
            }
        } else {
            deviceBindV.setVisibility(View.GONE);
        }
        isGroupVisible();

    }

    /**
     * Recomputes every section. All nine groups are hidden first, then filterView shows each one
     * that still has a visible child that is not a TextView. Group visibility set earlier is
     * therefore overwritten, so this must run after the item rows are decided.
     */
    private void isGroupVisible() {
        LinearLayout group1 = (LinearLayout) findViewById(R.id.group1);
        LinearLayout group2 = (LinearLayout) findViewById(R.id.group2);
        LinearLayout group3 = (LinearLayout) findViewById(R.id.group3);
        LinearLayout group_light = (LinearLayout) findViewById(R.id.group_light);

        LinearLayout group_ring = (LinearLayout) findViewById(R.id.group_ring);
        LinearLayout group_human = (LinearLayout) findViewById(R.id.group_human);

        LinearLayout group_iot = (LinearLayout) findViewById(R.id.group_iot);
        LinearLayout group_check = (LinearLayout) findViewById(R.id.group_check);

        group1.setVisibility(View.GONE);
        group_check.setVisibility(View.GONE);
        group2.setVisibility(View.GONE);
        group3.setVisibility(View.GONE);
        group_base.setVisibility(View.GONE);
        group_light.setVisibility(View.GONE);
        group_ring.setVisibility(View.GONE);
        group_human.setVisibility(View.GONE);
        group_iot.setVisibility(View.GONE);

        filterView(group1);
        filterView(group2);
        filterView(group3);
        filterView(group_base);
        filterView(group_light);
        filterView(group_ring);
        filterView(group_check);
        filterView(group_iot);
        filterView(group_human);
    }

    /**
     * Fills the rows that show live device parameters: the SN line, the encode-mode switch and its
     * listener, the ONVIF greying, Wi-Fi strength and the battery icon. It does nothing unless
     * getParamsStatus is 1 and cached parameters exist, so the call from initView acts only if a
     * successful fetch was already reported. ShowGetDeviceParams(true) calls it again, and
     * showSwitchH265Enable reruns it to re-sync.
     */
    public void initStatus() {
        if (Integer.valueOf(0).equals(getParamsStatus)) return;
        if (Integer.valueOf(2).equals(getParamsStatus) || Integer.valueOf(-1).equals(getParamsStatus)) return;
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        CameraInfo deviceInfo = presenter.getCameraInfo();
        if (deviceParams == null) return;
        // An NVR channel shows the SN from the cached parameters; other devices show the SN from
        // CameraInfo.
        tvShareSn.setText(FenrofenDeviceUtil.isNvrChannel(presenter.getCameraInfo()) ? presenter.getCacheDeviceParams().getSnNum() : presenter.getCameraInfo().getSnNum());


        setSwitch(switchEncodeMode, deviceParams.getH265Enable() == 1);

        //grey out the ONVIF entry when H.265 is on and the device has no ONVIF support
        if (deviceParams.getH265Enable() == 1 && presenter.getCameraInfo().getOvf() < 1) {
            ((TextView) findViewById(R.id.tv_onvif)).setTextColor(ContextCompat.getColor(this, R.color.font_light));
            findViewById(R.id.iv_arrow).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tv_onvif)).setTextColor(ContextCompat.getColor(this, R.color.font_dark));
            findViewById(R.id.iv_arrow).setVisibility(View.VISIBLE);
        }

        // Turning H.265 on goes through the showAlarm confirmation; turning it off sends 0 at
        // once. Missing or failed parameters start a fetch and a running fetch only shows a toast,
        // and in those cases the switch stays where the user set it.
        switchEncodeMode.setOnCheckedChangeListener((button, isChecked) -> {
            if (Integer.valueOf(2).equals(getParamsStatus) || Integer.valueOf(-1).equals(getParamsStatus)) {
                getDeviceParams();
                showToast(getString(R.string.toast_wait));
            } else if (Integer.valueOf(0).equals(getParamsStatus)) {
                showToast(getString(R.string.toast_wait));
            } else {
                if (button.isEnabled()) {
                    if (isChecked) {
                        showAlarm();
                    } else {
                        showLoading();
                        presenter.switchH265Enable(0);
                    }
                }
            }
        });

        // The Wi-Fi text needs getNetMode() 0, a type ID other than 7 or 11, and a strength from 0
        // to 100 inclusive, shown as, for example, "WIFI：75%". A strength outside that range hides
        // the text.
        if (deviceParams.getNetMode() == 0 && presenter.getCameraInfo().getDevTypeID() != 7 && 11 != presenter.getCameraInfo().getDevTypeID()) {
            int wifiStrength = deviceParams.getWifiStrength();
            if (wifiStrength >= 0 && wifiStrength <= 100) {
                tv_wifi.setVisibility(View.VISIBLE);
                String batteryStr = deviceParams.getWifiStrength() + "%";
                tv_wifi.setText("WIFI" + "：" + batteryStr);
            } else {
                tv_wifi.setVisibility(View.GONE);
            }
        } else {
            tv_wifi.setVisibility(View.GONE);
        }

        //if the device is low power
        if (FenrofenDeviceUtil.isLowPowerDevice(deviceInfo)) {
            // The icon starts hidden and appears only for a positive battery percentage.
            iv_battery.setVisibility(View.GONE);

            if (deviceParams != null) {
                int batteryRemain = deviceParams.getBatteryPercent();
                boolean isCharging = deviceParams.getChargeStatus() == 1;
                // Charging and non-charging icons use the same buckets: below 10, 20, 45, 70 and
                // 90 pick the 10, 20, 40, 60 and 80 icons, and anything higher picks the 100 icon.
                // Example: 44 shows the 40 icon, 45 the 60 icon, and 95 the 100 icon.
                if (batteryRemain > 0) {
                    iv_battery.setVisibility(View.VISIBLE);
                    if (isCharging) {
                        if (batteryRemain < 10) {
                            iv_battery.setImageResource(R.drawable.battery_ico_charging_10);
                        } else if (batteryRemain < 20) {
                            iv_battery.setImageResource(R.drawable.battery_ico_charging_20);
                        } else if (batteryRemain < 45) {
                            iv_battery.setImageResource(R.drawable.battery_ico_charging_40);
                        } else if (batteryRemain < 70) {
                            iv_battery.setImageResource(R.drawable.battery_ico_charging_60);
                        } else if (batteryRemain < 90) {
                            iv_battery.setImageResource(R.drawable.battery_ico_charging_80);
                        } else {
                            iv_battery.setImageResource(R.drawable.battery_ico_charging_100);
                        }
                    } else {
                        if (batteryRemain < 10) {
                            iv_battery.setImageResource(R.drawable.battery_ico_10);
                        } else if (batteryRemain < 20) {
                            iv_battery.setImageResource(R.drawable.battery_ico_20);
                        } else if (batteryRemain < 45) {
                            iv_battery.setImageResource(R.drawable.battery_ico_40);
                        } else if (batteryRemain < 70) {
                            iv_battery.setImageResource(R.drawable.battery_ico_60);
                        } else if (batteryRemain < 90) {
                            iv_battery.setImageResource(R.drawable.battery_ico_80);
                        } else {
                            iv_battery.setImageResource(R.drawable.battery_ico_100);
                        }
                    }
                }
            }
        } else {
            iv_battery.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same gating as initStatus and sets the LED switch from getLedEnable() == 1.
     */
    public void initLedStatus() {
        if (Integer.valueOf(0).equals(getParamsStatus)) return;
        if (Integer.valueOf(2).equals(getParamsStatus) || Integer.valueOf(-1).equals(getParamsStatus)) return;
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if (deviceParams == null) return;
        setSwitch(switchLed, deviceParams.getLedEnable() == 1);
    }

    /**
     * Uses the same gating and sets both the human tracking and human frame switches, even when
     * only one of the rows is shown.
     */
    public void initHumanStatus() {
        if (Integer.valueOf(0).equals(getParamsStatus)) return;
        if (Integer.valueOf(2).equals(getParamsStatus) || Integer.valueOf(-1).equals(getParamsStatus)) return;
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if (deviceParams == null) return;
        setSwitch(switchHumanTrack, deviceParams.getHumanTrackEnable() == 1);
        setSwitch(switchHumanFrame, deviceParams.getHumanFrameEnable() == 1);
    }

    /**
     * Shows the group if any direct child that is not a TextView or a subclass of one is visible.
     * It never hides the group, so callers reset the group first; a group holding only TextViews
     * stays as it was.
     */
    private void filterView(LinearLayout group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TextView) continue;
            if (View.VISIBLE == view.getVisibility()) {
                group.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Hides every direct child that is not a TextView, then the group itself; the TextView
     * children keep their own visibility but disappear with the group.
     */
    private void GoneView(LinearLayout group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TextView) continue;
            view.setVisibility(View.GONE);
        }
        group.setVisibility(View.GONE);
    }

    /**
     * Marks a fetch as running before asking the presenter, so taps during the fetch only show a
     * toast instead of starting another fetch.
     */
    private void getDeviceParams() {
        getParamsStatus = 0;
        presenter.getDeviceParams();
    }

    /**
     * Values: -1 means no fetch yet, 0 a fetch running, 1 parameters loaded, 2 the last fetch
     * failed. The presenter can read it through getParamsStatus().
     */
    private int getParamsStatus = -1;

    @Override
    public int getParamsStatus() {
        return getParamsStatus;
    }

    /**
     * Receives the result of a parameter fetch. Failure sets 2 so the next row tap retries.
     * Success sets 1 first, because every init…Status method returns early unless the status is 1,
     * and then fills the live rows and starts the firmware check that drives the update red dot.
     */
    @Override
    public void ShowGetDeviceParams(boolean result) {
        dismissLoading();
        if (!result) {
            getParamsStatus = 2;
        } else {
            getParamsStatus = 1;
            initStatus();
            initLedStatus();
            initHumanStatus();

            initVersion();
            getDeviceVersion(presenter.getCameraInfo());
        }
    }

    /**
     * Opens the app store only while the activity is not destroyed, and dismisses the dialog
     * either way. Its signature matches DialogInterface.OnClickListener, so it can be passed as a
     * method reference.
     */
    private void goToAppStore(final DialogInterface dialog, int which) {
        if (!CameraSettingActivity.this.isDestroyed()) {
            AppUpdateUtil.goAppStore(CameraSettingActivity.this);
        }
        dialog.dismiss();
    }

    /**
     * Delete confirmation: dismisses the dialog, shows loading, and leaves showDeleteDevice to end
     * the loading.
     */
    private final DialogInterface.OnClickListener positiveClick = (dialog, which) -> {
        dialog.dismiss();
        showLoading();
        presenter.deleteDevice();
    };

    /**
     * Reset confirmation; showSwitchResetDevice dismisses the loading and shows the result as a
     * toast.
     */
    private final DialogInterface.OnClickListener positiveResetClick = (dialog, which) -> {
        dialog.dismiss();
        showLoading();
        presenter.resetDevice();
    };

    private final DialogInterface.OnClickListener negativeClick = (dialog, which) -> {
        dialog.dismiss();
    };

    /**
     * Static dialog listener shape that only dismisses the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * On failure the switch is turned back to its other state with isSetting false, so the
     * listener's next run only restores the flag instead of sending another request or opening the
     * dialog. Success posts a RefreshDevices event on RxBus.
     */
    @Override
    public void switchAlarmPush(boolean result) {
        dismissLoading();
        if (result) {
            showToast(getString(R.string.toast_set_success));
            RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
        } else {
            showToast(getString(R.string.toast_setting_fail));
            if (switchAlarmPush.isChecked()) {
                isSetting = false;
                switchAlarmPush.setChecked(false);
            } else {
                isSetting = false;
                switchAlarmPush.setChecked(true);
            }
        }
    }

    /**
     * The nickname result only produces a toast; the title is not re-read here.
     */
    @Override
    public void showSetNickname(boolean result) {
        dismissLoading();
        if (result) {
            showToast(R.string.device_update_name_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    /**
     * On success the activity finishes at once, and the RefreshDevices event is posted 500 ms
     * later through a new Handler.
     */
    @Override
    public void showDeleteDevice(boolean result) {
        dismissLoading();
        if (result) {
            new Handler().postDelayed(() -> {
                RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
            }, 500);
            finish();
        } else {
            showToast(R.string.toast_fail);
        }
    }

    /**
     * Results other than RESULT_OK are ignored. For any OK result the title is re-read from the
     * presenter's CameraInfo, and only request 13 then reads the extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (FenrofenDeviceUtil.isNvrChannel(presenter.getCameraInfo())) {
            setTitle(CommonUtils.getNvrChannelName(this, presenter.getCameraInfo()));
        } else {
            setTitle(presenter.getCameraInfo().getDeviceName());
        }


        if (data == null || data.getExtras() == null) return;
        Bundle bundle = data.getExtras();
        switch (requestCode) {
            case 13:
                // Request 13 comes from device info or firmware. closePreview is stored in the
                // presenter, and isSuccess hides the update dot and asks for parameters again. A
                // closePreview of true passes the flag up to this screen's caller and closes it.
                presenter.setClosePreview(bundle.getBoolean("closePreview", false));
                if (bundle.getBoolean("isSuccess", false)) {
                    ivUpdateRedDot.setVisibility(View.GONE);
                    presenter.getDeviceParams();
                }
                if (bundle.getBoolean("closePreview", false)) {
                    Intent intent = new Intent();
                    Bundle bd = new Bundle();
                    bd.putBoolean("closePreview", true);
                    intent.putExtras(bd);
                    // finish() below calls setResult again with presenter.isClosePreview(), and
                    // the last setResult before closing is the one the caller receives.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Confirmation before enabling H.265: OK shows loading and sends 1, and Cancel sets the switch
     * back off through setSwitch.
     */
    private void showAlarm() {
        CommonUtils.showDlg(this, getString(R.string.alert_tips), getString(R.string.alert_speed_mode), getString(R.string.com_ok), (dialog, which) -> {
            dialog.dismiss();
            showLoading();
            presenter.switchH265Enable(1);
        }, getString(R.string.com_cancel), (dialog, which) -> {
            dialog.dismiss();
            setSwitch(switchEncodeMode, false);
        }, false);
    }

    /**
     * initStatus runs whatever the result, re-syncing the encode switch and ONVIF row from cached
     * parameters.
     */
    @Override
    public void showSwitchH265Enable(boolean result) {
        dismissLoading();
        initStatus();
        if (result) {
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSwitchResetDevice(boolean result) {
        dismissLoading();
        if (result) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    /**
     * Success re-reads the LED switch from cached parameters. Failure flips it back with
     * initSwitch, which disables the switch during the flip so its enabled-gated request path is
     * skipped.
     */
    @Override
    public void showSwitchLed(boolean result) {
        dismissLoading();
        if (result) {
            showToast(R.string.toast_set_success);
            initLedStatus();
        } else {
            showToast(R.string.toast_setting_fail);
            initSwitch(switchLed);
        }
    }

    /**
     * Both human callbacks re-read the switches from cached parameters after any result.
     */
    @Override
    public void showSwitchHumanTrack(boolean result) {
        dismissLoading();
        if (result) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        initHumanStatus();
    }

    @Override
    public void showSwitchHumanFrame(boolean result) {
        dismissLoading();
        if (result) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        initHumanStatus();
    }

    @Override
    public void hideUnbindBtn() {
        unbindV.setVisibility(View.GONE);
    }

    /**
     * Runs only when the cloud config enables customer service. It asks the server for customer
     * info for this SN and getTp(). A non-empty customer ID turns ivSubmit into a help icon that
     * opens CustomerServiceActivity, guarded against double taps; failure is ignored.
     */
    private void initCustom(String sn,String tp){
        if (ConfigUtils.getInstance().isSupportCustomerService(this)){
            FenrofenUser.getInstance().getCustomerServiceInfo(sn, tp, new IBaseModelCallback<CustomerInfo>() {
                @Override
                public void onSuccess(CustomerInfo customerInfo) {
                    if (customerInfo.getCustomerId() != null && !customerInfo.getCustomerId().isEmpty()){
                        ivSubmit.setVisibility(View.VISIBLE);
                        ivSubmit.setImageResource(R.drawable.ic_label_online_help);
                        ivSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (NoDoubleClickUtil.isDoubleClick()) return;
                                CustomerServiceActivity.start(CameraSettingActivity.this, customerInfo.getCustomerId(), customerInfo.getWoNo(), customerInfo.getCloudType(),customerInfo.getBrand(), sn, tp);
                            }
                        });
                    }


                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }
    }

    private void initVersion() {
    }

    /**
     * Flips the switch to its other state while it is disabled, so listeners that act only when
     * button.isEnabled() is true send nothing. It is used to undo a toggle that was refused or
     * failed.
     */
    public void initSwitch(SwitchButton switchButton) {
        if (switchButton.isChecked()) {
            switchButton.setEnabled(false);
            switchButton.setChecked(false);
            switchButton.setEnabled(true);
        } else {
            switchButton.setEnabled(false);
            switchButton.setChecked(true);
            switchButton.setEnabled(true);
        }
    }

    /**
     * Asks the server for newer firmware, using the cached firmware code, and needs cached
     * parameters to do so. For a type 11 NVR channel, the SN and getTp() come from the cached
     * parameters instead of CameraInfo.
     */
    private void getDeviceVersion(CameraInfo cameraInfo) {
        String currentVersion;
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if (deviceParams == null) return;
        currentVersion = deviceParams.getFirmwareCode();
        String sn = cameraInfo.getSnNum();
        String tp = cameraInfo.getTp();
        if (cameraInfo != null && 11 == cameraInfo.getDevTypeID() && cameraInfo.getNvrChannelId() > 0) {
            sn = presenter.getCacheDeviceParams().getSnNum();
            tp = presenter.getCacheDeviceParams().getTp();
        }
        FenrofenUser.getInstance().checkNewFirmwareForDev(currentVersion, sn, tp, new ICheckNewFirmwareForDevCallback() {
            @Override
            public void onSuccess(DeviceUpgradeInfo deviceUpgradeInfo) {
                // The red dot shows only when getAppProtocolVer() is non-empty, AppUtil.toInt
                // gives 11 or less, and getUpgradeStatus() is 1. Example: "9" with status 1 shows
                // the dot, and "12" hides it. Errors leave it unchanged.
                if (TextUtils.isEmpty(deviceUpgradeInfo.getAppProtocolVer()) || AppUtil.toInt(deviceUpgradeInfo.getAppProtocolVer()) > 11) {
                    ivUpdateRedDot.setVisibility(View.GONE);
                } else if (deviceUpgradeInfo.getUpgradeStatus() == 1) {
                    ivUpdateRedDot.setVisibility(View.VISIBLE);
                } else {
                    ivUpdateRedDot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Every close through finish() notifies the presenter and then returns RESULT_OK with the
     * presenter's CameraInfo and closePreview flag. The caller therefore gets them after a delete,
     * after request 13, and after any other close that goes through here.
     */
    @Override
    public void finish() {
        presenter.finish();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
        bundle.putBoolean("closePreview", presenter.isClosePreview());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
