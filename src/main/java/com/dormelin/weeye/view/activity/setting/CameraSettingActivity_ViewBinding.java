/*
 * Connects CameraSettingActivity's view fields and click handling to the views of an inflated
 * settings layout through ButterKnife. The constructor looks up each required view by resource id
 * and stores it in a field of the activity. For 31 rows it also installs a debouncing click
 * listener that forwards every tap to the single target.onViewClicked(View) method, so that method
 * must tell rows apart by the clicked view. unbind() reverses this: it clears the activity's
 * fields, detaches every listener and then lets the base binding clean up its own views. One
 * instance binds once and unbinds once.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

/**
 * Extends the base activity binding, so the base class binds its own views first and cleans them
 * up last. This subclass only handles the fields and click rows that belong to the camera settings
 * screen.
 */
public class CameraSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. It also serves as the "still bound" flag: unbind() sets it to null, and
   * a second unbind() checks it and throws.
   */
  private CameraSettingActivity target;

  /**
   * Views that received a click listener are kept here, separate from the activity's fields, so
   * unbind() can detach each listener even if the activity has already changed its own field.
   */
  private View layoutSdCardClickView;
  private View layoutCloudClickView;
  private View layoutEchoShowClickView;
  private View layoutChromeCastClickView;
  private View layoutInstallGuideClickView;
  private View layoutFaceDetectionClickView;
  private View layoutShareClickView;
  private View layoutLocationManagerClickView;
  private View layoutBatteryManagerClickView;
  private View layoutOnvifSettingsClickView;
  private View layoutTemperatureUnitSettingClickView;
  private View layoutTimeSettingsClickView;
  private View layoutSettingImageClickView;
  private View layoutSoundSettingsClickView;
  private View layoutLightMotionClickView;
  private View layoutLightScheduleClickView;
  private View layoutLightSettingClickView;
  private View layoutHostMessageClickView;
  private View layoutMessageSettingClickView;
  private View layoutRingClickView;
  private View layoutSleepClickView;
  private View layoutAiClickView;
  private View layoutPwdClickView;
  private View layoutAllowDiscoverClickView;
  private View layoutIotDeviceBindClickView;
  private View layoutLoopTaskClickView;
  private View layoutPowerProtectionClickView;
  /**
   * Device info, detection alarm, firmware version and night light have no matching field in the
   * activity, so these four references are the only handles to their listeners.
   */
  private View layoutDeviceInfoClickView;
  private View layoutDetectionAlarmClickView;
  private View layoutFirmwareVersionClickView;
  private View layoutNightLightClickView;

  /**
   * Binds against the activity's whole window by using the decor view as the lookup root. Call it
   * only after setContentView, or the required lookups find nothing and throw.
   */
  public CameraSettingActivity_ViewBinding(CameraSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every id is searched under. Each lookup below is required, so the
   * layout must contain every id even when a row is hidden at runtime. A missing id throws during
   * construction and leaves the activity partly bound.
   */
  public CameraSettingActivity_ViewBinding(CameraSettingActivity target, View source) {
    // Must run first so the base class's fields are set before this constructor adds the
    // screen-specific ones.
    super(target, source);

    // Stored only for unbind(). The click listeners below capture the constructor parameter, not
    // this field, so clearing the field later does not stop them from firing.
    this.target = target;

    // Reused scratch variable that holds each clickable row while its field, its listener
    // reference and its listener are set up in turn.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted text names the
    // field in the exception message if the id is missing or the view has another type.
    target.tvShareHost = Utils.findRequiredViewAsType(source, R.id.tv_share_host, "field 'tvShareHost'", TextView.class);
    target.tvShareSn = Utils.findRequiredViewAsType(source, R.id.tv_share_sn, "field 'tvShareSn'", TextView.class);
    // Kept as a plain View with no cast, so the activity can only use View methods on it, such as
    // visibility, without a type check.
    target.layoutTamperAlarm = Utils.findRequiredView(source, R.id.layout_tamper_alarm, "field 'layoutTamperAlarm'");
    // A lookup that serves both a field and a click handler names both in its description, so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.layout_sd_card, "field 'layoutSdCard' and method 'onViewClicked'");
    target.layoutSdCard = view;
    // The same view object now sits in two places, the activity field and this binding field.
    // unbind() clears both of them.
    layoutSdCardClickView = view;
    // ButterKnife's DebouncingOnClickListener runs doClick only while its shared enabled flag is
    // set. It clears the flag on a click and restores it on the next main-thread post, so a rapid
    // double tap on any bound row produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row shares this handler. A tap on the SD card row, for example, reaches
        // onViewClicked with p0 being that row, and its id is R.id.layout_sd_card.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cloud, "field 'layoutCloud' and method 'onViewClicked'");
    // The lookup and the cast are split here because the uncast view is still needed for the
    // listener reference. castView throws, naming the field, if the view is not a RelativeLayout.
    target.layoutCloud = Utils.castView(view, R.id.layout_cloud, "field 'layoutCloud'", RelativeLayout.class);
    layoutCloudClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names mix camelCase and underscore styles. Each must match the activity's declared
    // field exactly, because these assignments refer to those fields directly.
    target.layout_receive_alarm = Utils.findRequiredView(source, R.id.layout_receive_alarm, "field 'layout_receive_alarm'");
    target.switchAlarmPush = Utils.findRequiredViewAsType(source, R.id.switch_alarm_push, "field 'switchAlarmPush'", SwitchButton.class);
    target.switchTamperAlarm = Utils.findRequiredViewAsType(source, R.id.switch_tamper_alarm, "field 'switchTamperAlarm'", SwitchButton.class);
    target.ivUpdateRedDot = Utils.findRequiredViewAsType(source, R.id.iv_update_red_dot, "field 'ivUpdateRedDot'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", TextView.class);
    target.cv_reset = Utils.findRequiredViewAsType(source, R.id.cv_reset, "field 'cv_reset'", CardView.class);
    target.cv_delete = Utils.findRequiredViewAsType(source, R.id.cv_delete, "field 'cv_delete'", CardView.class);
    view = Utils.findRequiredView(source, R.id.layout_echo_show, "field 'layoutEchoShow' and method 'onViewClicked'");
    target.layoutEchoShow = view;
    layoutEchoShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chrome_cast, "field 'layoutChromeCast' and method 'onViewClicked'");
    target.layoutChromeCast = view;
    layoutChromeCastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_install_guide, "field 'layoutInstallGuide' and method 'onViewClicked'");
    target.layoutInstallGuide = view;
    layoutInstallGuideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_face_detection, "field 'layoutFaceDetection' and method 'onViewClicked'");
    target.layoutFaceDetection = view;
    layoutFaceDetectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain lookup with no listener. The activity only updates this text. It does not react to
    // taps on it.
    target.tvDetectionAlarm = Utils.findRequiredViewAsType(source, R.id.tv_detection_alarm, "field 'tvDetectionAlarm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    target.layoutShare = view;
    layoutShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location_manager, "field 'layoutLocationManager' and method 'onViewClicked'");
    target.layoutLocationManager = view;
    layoutLocationManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_battery_manager, "field 'layoutBatteryManager' and method 'onViewClicked'");
    target.layoutBatteryManager = view;
    layoutBatteryManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The encode mode switch and its container row are bound separately, so the activity can hide
    // the whole row or just read the switch state.
    target.switchEncodeMode = Utils.findRequiredViewAsType(source, R.id.switch_encode_mode, "field 'switchEncodeMode'", SwitchButton.class);
    target.layoutEncodeMode = Utils.findRequiredView(source, R.id.layout_encode_mode, "field 'layoutEncodeMode'");
    view = Utils.findRequiredView(source, R.id.layout_onvif_settings, "field 'layoutOnvifSettings' and method 'onViewClicked'");
    target.layoutOnvifSettings = view;
    layoutOnvifSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The LED row is typed as RelativeLayout but gets no click listener. Its switch is bound
    // further down as switchLed.
    target.layoutLed = Utils.findRequiredViewAsType(source, R.id.layout_led, "field 'layoutLed'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_temperature_unit_setting, "field 'layoutTemperatureUnitSetting' and method 'onViewClicked'");
    // The temperature unit row follows the same split pattern: the cast view goes to the activity
    // and the raw view goes to the listener reference. Both point to the same object.
    target.layoutTemperatureUnitSetting = Utils.castView(view, R.id.layout_temperature_unit_setting, "field 'layoutTemperatureUnitSetting'", RelativeLayout.class);
    layoutTemperatureUnitSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time_settings, "field 'layout_time_settings' and method 'onViewClicked'");
    target.layout_time_settings = Utils.castView(view, R.id.layout_time_settings, "field 'layout_time_settings'", RelativeLayout.class);
    layoutTimeSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_image, "field 'layout_setting_image' and method 'onViewClicked'");
    target.layout_setting_image = Utils.castView(view, R.id.layout_setting_image, "field 'layout_setting_image'", RelativeLayout.class);
    layoutSettingImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sound_settings, "field 'layout_sound_settings' and method 'onViewClicked'");
    target.layout_sound_settings = Utils.castView(view, R.id.layout_sound_settings, "field 'layout_sound_settings'", RelativeLayout.class);
    layoutSoundSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_motion, "field 'layoutLightMotion' and method 'onViewClicked'");
    target.layoutLightMotion = Utils.castView(view, R.id.layout_light_motion, "field 'layoutLightMotion'", RelativeLayout.class);
    layoutLightMotionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_schedule, "field 'layoutLightSchedule' and method 'onViewClicked'");
    target.layoutLightSchedule = Utils.castView(view, R.id.layout_light_schedule, "field 'layoutLightSchedule'", RelativeLayout.class);
    layoutLightScheduleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_setting, "field 'layoutLightSetting' and method 'onViewClicked'");
    target.layoutLightSetting = Utils.castView(view, R.id.layout_light_setting, "field 'layoutLightSetting'", RelativeLayout.class);
    layoutLightSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_host_message, "field 'layoutHostMessage' and method 'onViewClicked'");
    target.layoutHostMessage = Utils.castView(view, R.id.layout_host_message, "field 'layoutHostMessage'", RelativeLayout.class);
    layoutHostMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // group_base and group_check are bound as LinearLayout containers with no click handling.
    // Their children are rows that were bound on their own above.
    target.group_base = Utils.findRequiredViewAsType(source, R.id.group_base, "field 'group_base'", LinearLayout.class);
    target.group_check = Utils.findRequiredViewAsType(source, R.id.group_check, "field 'group_check'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_message_setting, "field 'layoutMessageSetting' and method 'onViewClicked'");
    target.layoutMessageSetting = Utils.castView(view, R.id.layout_message_setting, "field 'layoutMessageSetting'", RelativeLayout.class);
    layoutMessageSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ring, "field 'layout_ring' and method 'onViewClicked'");
    target.layout_ring = Utils.castView(view, R.id.layout_ring, "field 'layout_ring'", RelativeLayout.class);
    layoutRingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sleep, "field 'layoutSleep' and method 'onViewClicked'");
    target.layoutSleep = Utils.castView(view, R.id.layout_sleep, "field 'layoutSleep'", RelativeLayout.class);
    layoutSleepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_experience = Utils.findRequiredViewAsType(source, R.id.rl_experience, "field 'rl_experience'", RelativeLayout.class);
    target.rl_ai = Utils.findRequiredViewAsType(source, R.id.rl_ai, "field 'rl_ai'", RelativeLayout.class);
    target.switchLed = Utils.findRequiredViewAsType(source, R.id.switch_led, "field 'switchLed'", SwitchButton.class);
    // layoutEmptyDevice, ivEmpty and sv_setting are looked up like any other view. Showing or
    // hiding the empty state versus the scroll view is left to the activity.
    target.layoutEmptyDevice = Utils.findRequiredViewAsType(source, R.id.layoutEmptyDevice, "field 'layoutEmptyDevice'", ConstraintLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.sv_setting = Utils.findRequiredViewAsType(source, R.id.sv_setting, "field 'sv_setting'", ScrollView.class);
    target.layoutHumanTrack = Utils.findRequiredViewAsType(source, R.id.layout_human_track, "field 'layoutHumanTrack'", RelativeLayout.class);
    target.layoutHumanFrame = Utils.findRequiredViewAsType(source, R.id.layout_human_frame, "field 'layoutHumanFrame'", RelativeLayout.class);
    target.switchHumanTrack = Utils.findRequiredViewAsType(source, R.id.switch_human_track, "field 'switchHumanTrack'", SwitchButton.class);
    target.switchHumanFrame = Utils.findRequiredViewAsType(source, R.id.switch_human_frame, "field 'switchHumanFrame'", SwitchButton.class);
    // The AI row gets a click listener, while the rl_ai row bound above does not. They are
    // separate ids and must not be mixed up when editing onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_ai, "field 'layout_ai' and method 'onViewClicked'");
    target.layout_ai = Utils.castView(view, R.id.layout_ai, "field 'layout_ai'", RelativeLayout.class);
    layoutAiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_custom = Utils.findRequiredViewAsType(source, R.id.layout_custom, "field 'layout_custom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_pwd, "field 'layout_pwd' and method 'onViewClicked'");
    target.layout_pwd = Utils.castView(view, R.id.layout_pwd, "field 'layout_pwd'", RelativeLayout.class);
    layoutPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_allow_discover, "field 'layout_allow_discover' and method 'onViewClicked'");
    // Kept uncast as a View, the same as layoutSdCard, so only generic View operations are
    // available to the activity.
    target.layout_allow_discover = view;
    layoutAllowDiscoverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity field unbindV is bound to the id cv_unbind_device. The field name and the
    // resource id differ, so rename one only together with the other.
    target.unbindV = Utils.findRequiredView(source, R.id.cv_unbind_device, "field 'unbindV'");
    // The field name deviceBindV differs from the id layout_iot_device_bind. The description
    // quotes the field name, so an error message shows deviceBindV, not the id.
    view = Utils.findRequiredView(source, R.id.layout_iot_device_bind, "field 'deviceBindV' and method 'onViewClicked'");
    target.deviceBindV = view;
    layoutIotDeviceBindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header views for camera icon, name, Wi-Fi, time zone and battery are display-only
    // lookups with no listeners.
    target.ivCameraIcon = Utils.findRequiredViewAsType(source, R.id.ivCameraIcon, "field 'ivCameraIcon'", ImageView.class);
    target.tv_device_name_info = Utils.findRequiredViewAsType(source, R.id.tv_device_name_info, "field 'tv_device_name_info'", TextView.class);
    target.tv_wifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
    target.tv_time_zone = Utils.findRequiredViewAsType(source, R.id.tv_time_zone, "field 'tv_time_zone'", TextView.class);
    target.iv_battery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'iv_battery'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_loop_task, "field 'layout_loop_task' and method 'onViewClicked'");
    target.layout_loop_task = Utils.castView(view, R.id.layout_loop_task, "field 'layout_loop_task'", RelativeLayout.class);
    layoutLoopTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_power_protection, "field 'layout_power_protection' and method 'onViewClicked'");
    target.layout_power_protection = Utils.castView(view, R.id.layout_power_protection, "field 'layout_power_protection'", RelativeLayout.class);
    layoutPowerProtectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Has no activity field, so the description mentions only the method. A missing id fails with
    // a message about onViewClicked alone.
    view = Utils.findRequiredView(source, R.id.layout_device_info, "method 'onViewClicked'");
    layoutDeviceInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also listener-only. The matching text view tvDetectionAlarm was bound earlier as a separate
    // field.
    view = Utils.findRequiredView(source, R.id.layout_detection_alarm, "method 'onViewClicked'");
    layoutDetectionAlarmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener-only row. onViewClicked must handle R.id.layout_firmware_version, because no
    // activity field refers to this view.
    view = Utils.findRequiredView(source, R.id.layout_firmware_version, "method 'onViewClicked'");
    layoutFirmwareVersionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last listener-only row. Its listener reference is the last one detached in unbind().
    view = Utils.findRequiredView(source, R.id.layout_night_light, "method 'onViewClicked'");
    layoutNightLightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once, and only after the constructor completed. If construction threw
   * partway, some listener references here would still be null.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the field can be cleared at once while the local is still used to
    // clear the activity's fields.
    CameraSettingActivity target = this.target;
    // Guards against a double unbind. The second call finds null here and throws instead of
    // clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later step throws, a retry still hits the guard above
    // rather than running half the cleanup again.
    this.target = null;

    // Clearing the activity's fields lets the activity drop its hold on the view tree. Any later
    // use of these fields in the activity must check for null.
    target.tvShareHost = null;
    target.tvShareSn = null;
    target.layoutTamperAlarm = null;
    // For the 27 rows that have both a field and a listener, only the field is cleared here. The
    // same view is also reached through its listener reference below.
    target.layoutSdCard = null;
    target.layoutCloud = null;
    target.layout_receive_alarm = null;
    target.switchAlarmPush = null;
    target.switchTamperAlarm = null;
    target.ivUpdateRedDot = null;
    target.btnDelete = null;
    target.btn_reset = null;
    target.cv_reset = null;
    target.cv_delete = null;
    target.layoutEchoShow = null;
    target.layoutChromeCast = null;
    target.layoutInstallGuide = null;
    target.layoutFaceDetection = null;
    target.tvDetectionAlarm = null;
    target.layoutShare = null;
    target.layoutLocationManager = null;
    target.layoutBatteryManager = null;
    target.switchEncodeMode = null;
    target.layoutEncodeMode = null;
    target.layoutOnvifSettings = null;
    target.layoutLed = null;
    target.layoutTemperatureUnitSetting = null;
    target.layout_time_settings = null;
    target.layout_setting_image = null;
    target.layout_sound_settings = null;
    target.layoutLightMotion = null;
    target.layoutLightSchedule = null;
    target.layoutLightSetting = null;
    target.layoutHostMessage = null;
    target.group_base = null;
    target.group_check = null;
    target.layoutMessageSetting = null;
    target.layout_ring = null;
    target.layoutSleep = null;
    target.rl_experience = null;
    target.rl_ai = null;
    target.switchLed = null;
    target.layoutEmptyDevice = null;
    target.ivEmpty = null;
    target.sv_setting = null;
    target.layoutHumanTrack = null;
    target.layoutHumanFrame = null;
    target.switchHumanTrack = null;
    target.switchHumanFrame = null;
    target.layout_ai = null;
    target.layout_custom = null;
    target.layout_pwd = null;
    target.layout_allow_discover = null;
    // unbindV and deviceBindV are cleared under their field names, matching the names used during
    // binding.
    target.unbindV = null;
    target.deviceBindV = null;
    target.ivCameraIcon = null;
    target.tv_device_name_info = null;
    target.tv_wifi = null;
    target.tv_time_zone = null;
    target.iv_battery = null;
    target.layout_loop_task = null;
    // All activity fields are cleared at this point. The 4 listener-only rows never had one, so
    // nothing is missing from this list.
    target.layout_power_protection = null;

    // Detaching the listener matters because the listener holds the constructor's target
    // parameter. Without this step, a later tap after unbind would still call onViewClicked on the
    // old activity.
    layoutSdCardClickView.setOnClickListener(null);
    layoutSdCardClickView = null;
    // Each pair first detaches and then drops the reference. The reverse order would throw a
    // NullPointerException on the setOnClickListener call.
    layoutCloudClickView.setOnClickListener(null);
    layoutCloudClickView = null;
    layoutEchoShowClickView.setOnClickListener(null);
    layoutEchoShowClickView = null;
    layoutChromeCastClickView.setOnClickListener(null);
    layoutChromeCastClickView = null;
    layoutInstallGuideClickView.setOnClickListener(null);
    layoutInstallGuideClickView = null;
    layoutFaceDetectionClickView.setOnClickListener(null);
    layoutFaceDetectionClickView = null;
    layoutShareClickView.setOnClickListener(null);
    layoutShareClickView = null;
    layoutLocationManagerClickView.setOnClickListener(null);
    layoutLocationManagerClickView = null;
    layoutBatteryManagerClickView.setOnClickListener(null);
    layoutBatteryManagerClickView = null;
    layoutOnvifSettingsClickView.setOnClickListener(null);
    layoutOnvifSettingsClickView = null;
    layoutTemperatureUnitSettingClickView.setOnClickListener(null);
    layoutTemperatureUnitSettingClickView = null;
    layoutTimeSettingsClickView.setOnClickListener(null);
    layoutTimeSettingsClickView = null;
    layoutSettingImageClickView.setOnClickListener(null);
    layoutSettingImageClickView = null;
    layoutSoundSettingsClickView.setOnClickListener(null);
    layoutSoundSettingsClickView = null;
    layoutLightMotionClickView.setOnClickListener(null);
    layoutLightMotionClickView = null;
    layoutLightScheduleClickView.setOnClickListener(null);
    layoutLightScheduleClickView = null;
    layoutLightSettingClickView.setOnClickListener(null);
    layoutLightSettingClickView = null;
    layoutHostMessageClickView.setOnClickListener(null);
    layoutHostMessageClickView = null;
    layoutMessageSettingClickView.setOnClickListener(null);
    layoutMessageSettingClickView = null;
    layoutRingClickView.setOnClickListener(null);
    layoutRingClickView = null;
    layoutSleepClickView.setOnClickListener(null);
    layoutSleepClickView = null;
    layoutAiClickView.setOnClickListener(null);
    layoutAiClickView = null;
    layoutPwdClickView.setOnClickListener(null);
    layoutPwdClickView = null;
    layoutAllowDiscoverClickView.setOnClickListener(null);
    layoutAllowDiscoverClickView = null;
    layoutIotDeviceBindClickView.setOnClickListener(null);
    layoutIotDeviceBindClickView = null;
    layoutLoopTaskClickView.setOnClickListener(null);
    layoutLoopTaskClickView = null;
    layoutPowerProtectionClickView.setOnClickListener(null);
    layoutPowerProtectionClickView = null;
    // The four listener-only rows are detached the same way. Apart from the view itself, this
    // binding held the only reference to their listeners.
    layoutDeviceInfoClickView.setOnClickListener(null);
    layoutDeviceInfoClickView = null;
    layoutDetectionAlarmClickView.setOnClickListener(null);
    layoutDetectionAlarmClickView = null;
    layoutFirmwareVersionClickView.setOnClickListener(null);
    layoutFirmwareVersionClickView = null;
    // After this line, none of the 31 listeners installed by the constructor remain attached.
    layoutNightLightClickView.setOnClickListener(null);
    layoutNightLightClickView = null;

    // Runs last so the base class cleans up its own bindings only after every subclass field and
    // listener has been released.
    super.unbind();
  }
}
