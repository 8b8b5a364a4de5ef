/*
 * Binds the basic-feature settings screen's views into the fields of a BasicFeatureActivity and
 * wires click handling, then undoes both in unbind. The constructor looks up each required view by
 * id and stores it in the activity. Twelve of the row layouts also get a click listener that
 * forwards to the activity's single onViewClicked(View) handler. Each of those twelve views is
 * also kept in a field here so unbind can detach its listener. Binding must happen once after the
 * layout is set, and unbind may be called only once.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class BasicFeatureActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity, kept so unbind can null its fields; it is set to null on unbind, and that
   * null marks the bindings as already cleared.
   */
  private BasicFeatureActivity target;

  /**
   * Only views that received a click listener are kept, one field per clickable layout, so unbind
   * can remove exactly those listeners.
   */
  private View dayNightClick;
  private View sleepClick;
  private View speakerVolumeClick;
  private View hostMessageClick;
  private View messageSettingClick;
  private View mechanicalBellClick;
  private View wirelessBellClick;
  private View powerManagerClick;
  private View batteryLockClick;
  private View lightMotionClick;
  private View lightScheduleClick;
  private View lightSettingClick;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  public BasicFeatureActivity_ViewBinding(BasicFeatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BasicFeatureActivity_ViewBinding(final BasicFeatureActivity target, View source) {
    // The base binding fills the superclass fields first, and unbind reverses this by calling
    // super last.
    super(target, source);

    this.target = target;

    // Reused as a scratch holder for each clickable layout, because the untyped view is needed
    // both for the cast and for attaching the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.switchLed = Utils.findRequiredViewAsType(source, R.id.switch_led, "field 'switchLed'", SwitchButton.class);
    target.layoutLed = Utils.findRequiredViewAsType(source, R.id.layout_led, "field 'layoutLed'", RelativeLayout.class);
    target.switchRotate = Utils.findRequiredViewAsType(source, R.id.switch_rotate, "field 'switchRotate'", SwitchButton.class);
    target.layoutTimeSetting = Utils.findRequiredViewAsType(source, R.id.layout_time_setting, "field 'layoutTimeSetting'", RelativeLayout.class);
    target.switchTimeFormat = Utils.findRequiredViewAsType(source, R.id.switch_time_format, "field 'switchTimeFormat'", SwitchButton.class);
    target.switchHumanTrack = Utils.findRequiredViewAsType(source, R.id.switch_human_track, "field 'switchHumanTrack'", SwitchButton.class);
    target.switchHumanFrame = Utils.findRequiredViewAsType(source, R.id.switch_human_frame, "field 'switchHumanFrame'", SwitchButton.class);
    target.layoutRotate = Utils.findRequiredViewAsType(source, R.id.layout_rotate, "field 'layoutRotate'", RelativeLayout.class);
    // Looked up untyped first, then cast, so the same View object can be stored for listener
    // removal in unbind.
    view = Utils.findRequiredView(source, R.id.layout_day_night, "field 'layoutDayNight' and method 'onViewClicked'");
    target.layoutDayNight = Utils.castView(view, R.id.layout_day_night, "field 'layoutDayNight'", RelativeLayout.class);
    dayNightClick = view;
    // Every clickable layout routes to the same target.onViewClicked, so the activity has to tell
    // rows apart by v.getId(); the debouncing listener drops a repeat click that arrives before
    // the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sleep, "field 'layoutSleep' and method 'onViewClicked'");
    target.layoutSleep = Utils.castView(view, R.id.layout_sleep, "field 'layoutSleep'", RelativeLayout.class);
    sleepClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutHumanTrack = Utils.findRequiredViewAsType(source, R.id.layout_human_track, "field 'layoutHumanTrack'", RelativeLayout.class);
    target.layoutHumanFrame = Utils.findRequiredViewAsType(source, R.id.layout_human_frame, "field 'layoutHumanFrame'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_speaker_volume, "field 'layoutSpeakerVolume' and method 'onViewClicked'");
    target.layoutSpeakerVolume = Utils.castView(view, R.id.layout_speaker_volume, "field 'layoutSpeakerVolume'", RelativeLayout.class);
    speakerVolumeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_host_message, "field 'layoutHostMessage' and method 'onViewClicked'");
    target.layoutHostMessage = Utils.castView(view, R.id.layout_host_message, "field 'layoutHostMessage'", RelativeLayout.class);
    hostMessageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message_setting, "field 'layoutMessageSetting' and method 'onViewClicked'");
    target.layoutMessageSetting = Utils.castView(view, R.id.layout_message_setting, "field 'layoutMessageSetting'", RelativeLayout.class);
    messageSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The mechanical-bell switch is bound without a listener, while its enclosing layout below is
    // the clickable part.
    target.switchMechanicalBell = Utils.findRequiredViewAsType(source, R.id.switch_mechanical_bell, "field 'switchMechanicalBell'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.layout_mechanical_bell, "field 'layoutMechanicalBell' and method 'onViewClicked'");
    target.layoutMechanicalBell = Utils.castView(view, R.id.layout_mechanical_bell, "field 'layoutMechanicalBell'", RelativeLayout.class);
    mechanicalBellClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wireless_bell, "field 'layoutWirelessBell' and method 'onViewClicked'");
    target.layoutWirelessBell = Utils.castView(view, R.id.layout_wireless_bell, "field 'layoutWirelessBell'", RelativeLayout.class);
    wirelessBellClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Radio-signal, human-track, human-frame and similar rows are bound for display only and get
    // no click forwarding here.
    target.layoutRadioSignal = Utils.findRequiredViewAsType(source, R.id.layout_radio_signal, "field 'layoutRadioSignal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_power_manager, "field 'layoutPowerManager' and method 'onViewClicked'");
    target.layoutPowerManager = Utils.castView(view, R.id.layout_power_manager, "field 'layoutPowerManager'", RelativeLayout.class);
    powerManagerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_battery_lock, "field 'layoutBatteryLock' and method 'onViewClicked'");
    target.layoutBatteryLock = Utils.castView(view, R.id.layout_battery_lock, "field 'layoutBatteryLock'", RelativeLayout.class);
    batteryLockClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_motion, "field 'layoutLightMotion' and method 'onViewClicked'");
    target.layoutLightMotion = Utils.castView(view, R.id.layout_light_motion, "field 'layoutLightMotion'", RelativeLayout.class);
    lightMotionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_schedule, "field 'layoutLightSchedule' and method 'onViewClicked'");
    target.layoutLightSchedule = Utils.castView(view, R.id.layout_light_schedule, "field 'layoutLightSchedule'", RelativeLayout.class);
    lightScheduleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_setting, "field 'layoutLightSetting' and method 'onViewClicked'");
    target.layoutLightSetting = Utils.castView(view, R.id.layout_light_setting, "field 'layoutLightSetting'", RelativeLayout.class);
    lightSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name is used exactly as the activity declares it, since the quoted text and the
    // assignment must match that field.
    target.layout_no_gitter = Utils.findRequiredViewAsType(source, R.id.layout_no_gitter, "field 'layout_no_gitter'", RelativeLayout.class);
    target.dayNightValue = Utils.findRequiredViewAsType(source, R.id.day_night_value, "field 'dayNightValue'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are nulled.
    BasicFeatureActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view references lets the view hierarchy be released, and any later
    // access to them in the activity will throw a NullPointerException.
    target.switchLed = null;
    target.layoutLed = null;
    target.switchRotate = null;
    target.layoutTimeSetting = null;
    target.switchTimeFormat = null;
    target.switchHumanTrack = null;
    target.switchHumanFrame = null;
    target.layoutRotate = null;
    target.layoutDayNight = null;
    target.layoutSleep = null;
    target.layoutHumanTrack = null;
    target.layoutHumanFrame = null;
    target.layoutSpeakerVolume = null;
    target.layoutHostMessage = null;
    target.layoutMessageSetting = null;
    target.switchMechanicalBell = null;
    target.layoutMechanicalBell = null;
    target.layoutWirelessBell = null;
    target.layoutRadioSignal = null;
    target.layoutPowerManager = null;
    target.layoutBatteryLock = null;
    target.layoutLightMotion = null;
    target.layoutLightSchedule = null;
    target.layoutLightSetting = null;
    target.layout_no_gitter = null;
    target.dayNightValue = null;

    // Each listener is an anonymous class that captures the activity, so clearing it breaks the
    // reference from the views back to the activity.
    dayNightClick.setOnClickListener(null);
    dayNightClick = null;
    sleepClick.setOnClickListener(null);
    sleepClick = null;
    speakerVolumeClick.setOnClickListener(null);
    speakerVolumeClick = null;
    hostMessageClick.setOnClickListener(null);
    hostMessageClick = null;
    messageSettingClick.setOnClickListener(null);
    messageSettingClick = null;
    mechanicalBellClick.setOnClickListener(null);
    mechanicalBellClick = null;
    wirelessBellClick.setOnClickListener(null);
    wirelessBellClick = null;
    powerManagerClick.setOnClickListener(null);
    powerManagerClick = null;
    batteryLockClick.setOnClickListener(null);
    batteryLockClick = null;
    lightMotionClick.setOnClickListener(null);
    lightMotionClick = null;
    lightScheduleClick.setOnClickListener(null);
    lightScheduleClick = null;
    lightSettingClick.setOnClickListener(null);
    lightSettingClick = null;

    // The base binding is released last, mirroring the constructor where super ran first.
    super.unbind();
  }
}
