/*
 * Holds typed references to the views of the activity_nvr_main_setting layout so that callers do
 * not need their own lookups. Either inflate overload inflates that layout and passes its root to
 * bind. bind finds each required id under the root, wraps the included tool bar in an
 * ActivityActionbarBinding, and hands all of them to the private constructor. When bind returns,
 * every field holds a non-null view; if any id is absent, it throws and names the first missing
 * id. The object keeps no other state, so each inflated layout gets its own instance.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

/**
 * The constructor is private, so instances come only from bind. The fields are final, so a binding
 * always points at the views of the one layout it was built from.
 */
public final class ActivityNvrMainSettingBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot. layoutActivityParent refers to the same
   * object, because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final LinearLayout group3;

  @NonNull
  public final LinearLayout group4;

  @NonNull
  public final LinearLayout groupPwd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCameraIcon;

  @NonNull
  public final ImageView ivUpdateRedDot;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same RelativeLayout as
   * rootView.
   */
  @NonNull
  public final RelativeLayout layoutActivityParent;

  @NonNull
  public final RelativeLayout layoutAllAlarm;

  @NonNull
  public final RelativeLayout layoutAntiJamming;

  @NonNull
  public final CardView layoutDelete;

  @NonNull
  public final RelativeLayout layoutDeviceInfo;

  @NonNull
  public final RelativeLayout layoutDeviceQrcode;

  @NonNull
  public final RelativeLayout layoutFirmwareVersion;

  @NonNull
  public final RelativeLayout layoutLed;

  @NonNull
  public final RelativeLayout layoutLocationManager;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutPwd;

  @NonNull
  public final RelativeLayout layoutReceiveAlarm;

  @NonNull
  public final CardView layoutReset;

  @NonNull
  public final RelativeLayout layoutShare;

  @NonNull
  public final RelativeLayout layoutShareHost;

  @NonNull
  public final LinearLayout layoutShareInfo;

  @NonNull
  public final RelativeLayout layoutShareSn;

  @NonNull
  public final RelativeLayout layoutStorageManagement;

  @NonNull
  public final TextView locationManagerLine;

  @NonNull
  public final ScrollView svSetting;

  @NonNull
  public final SwitchButton switchAlarmPush;

  @NonNull
  public final SwitchButton switchAllAlarm;

  @NonNull
  public final SwitchButton switchAntiJamming;

  @NonNull
  public final SwitchButton switchLed;

  @NonNull
  public final TextView textSharerTitle;

  @NonNull
  public final TextView textSnTitle;

  /**
   * Holds the binding object built from the included tool bar view, not that View itself.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvDeviceNameInfo;

  @NonNull
  public final TextView tvLocationManager;

  @NonNull
  public final TextView tvShareHost;

  @NonNull
  public final TextView tvShareSn;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView updateDeviceText;

  private ActivityNvrMainSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnReset, @NonNull LinearLayout group1, @NonNull LinearLayout group2,
      @NonNull LinearLayout group3, @NonNull LinearLayout group4, @NonNull LinearLayout groupPwd,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2, @NonNull ImageView ivBattery,
      @NonNull ImageView ivCameraIcon, @NonNull ImageView ivUpdateRedDot,
      @NonNull RelativeLayout layoutActivityParent, @NonNull RelativeLayout layoutAllAlarm,
      @NonNull RelativeLayout layoutAntiJamming, @NonNull CardView layoutDelete,
      @NonNull RelativeLayout layoutDeviceInfo, @NonNull RelativeLayout layoutDeviceQrcode,
      @NonNull RelativeLayout layoutFirmwareVersion, @NonNull RelativeLayout layoutLed,
      @NonNull RelativeLayout layoutLocationManager, @NonNull LinearLayout layoutParent,
      @NonNull RelativeLayout layoutPwd, @NonNull RelativeLayout layoutReceiveAlarm,
      @NonNull CardView layoutReset, @NonNull RelativeLayout layoutShare,
      @NonNull RelativeLayout layoutShareHost, @NonNull LinearLayout layoutShareInfo,
      @NonNull RelativeLayout layoutShareSn, @NonNull RelativeLayout layoutStorageManagement,
      @NonNull TextView locationManagerLine, @NonNull ScrollView svSetting,
      @NonNull SwitchButton switchAlarmPush, @NonNull SwitchButton switchAllAlarm,
      @NonNull SwitchButton switchAntiJamming, @NonNull SwitchButton switchLed,
      @NonNull TextView textSharerTitle, @NonNull TextView textSnTitle,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvDeviceNameInfo,
      @NonNull TextView tvLocationManager, @NonNull TextView tvShareHost,
      @NonNull TextView tvShareSn, @NonNull TextView tvTimeZone, @NonNull TextView tvWifi,
      @NonNull TextView updateDeviceText) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnReset = btnReset;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.groupPwd = groupPwd;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.ivBattery = ivBattery;
    this.ivCameraIcon = ivCameraIcon;
    this.ivUpdateRedDot = ivUpdateRedDot;
    this.layoutActivityParent = layoutActivityParent;
    this.layoutAllAlarm = layoutAllAlarm;
    this.layoutAntiJamming = layoutAntiJamming;
    this.layoutDelete = layoutDelete;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutDeviceQrcode = layoutDeviceQrcode;
    this.layoutFirmwareVersion = layoutFirmwareVersion;
    this.layoutLed = layoutLed;
    this.layoutLocationManager = layoutLocationManager;
    this.layoutParent = layoutParent;
    this.layoutPwd = layoutPwd;
    this.layoutReceiveAlarm = layoutReceiveAlarm;
    this.layoutReset = layoutReset;
    this.layoutShare = layoutShare;
    this.layoutShareHost = layoutShareHost;
    this.layoutShareInfo = layoutShareInfo;
    this.layoutShareSn = layoutShareSn;
    this.layoutStorageManagement = layoutStorageManagement;
    this.locationManagerLine = locationManagerLine;
    this.svSetting = svSetting;
    this.switchAlarmPush = switchAlarmPush;
    this.switchAllAlarm = switchAllAlarm;
    this.switchAntiJamming = switchAntiJamming;
    this.switchLed = switchLed;
    this.textSharerTitle = textSharerTitle;
    this.textSnTitle = textSnTitle;
    this.toolBar = toolBar;
    this.tvDeviceNameInfo = tvDeviceNameInfo;
    this.tvLocationManager = tvLocationManager;
    this.tvShareHost = tvShareHost;
    this.tvShareSn = tvShareSn;
    this.tvTimeZone = tvTimeZone;
    this.tvWifi = tvWifi;
    this.updateDeviceText = updateDeviceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrMainSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent;
    // use the three-argument form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. A non-null parent still supplies layout params for that root, and any attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_nvr_main_setting, parent, false);
    // Passing true with a null parent reaches parent.addView and throws NullPointerException, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so bind receives the same root either way.
    return bind(root);
  }

  /**
   * Takes the root of an already inflated activity_nvr_main_setting layout. rootView must be a
   * RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityNvrMainSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a check fails and breaks out of this block, id
    // still holds the id that was not found. Lookups run in field order and stop at the first
    // miss, so only one missing view is ever reported. For example, a root that has btn_delete but
    // lacks btn_reset leaves this block with id equal to R.id.btn_reset.
    missingId: {
      id = R.id.btn_delete;
      // findViewById searches the root and all its descendants, so a view nested at any depth
      // matches. If two views share an id, the first one met in the tree walk is the one bound.
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.group1;
      LinearLayout group1 = rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      LinearLayout group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      LinearLayout group3 = rootView.findViewById(id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group4;
      LinearLayout group4 = rootView.findViewById(id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.group_pwd;
      LinearLayout groupPwd = rootView.findViewById(id);
      if (groupPwd == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = rootView.findViewById(id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivCameraIcon;
      ImageView ivCameraIcon = rootView.findViewById(id);
      if (ivCameraIcon == null) {
        break missingId;
      }

      id = R.id.iv_update_red_dot;
      ImageView ivUpdateRedDot = rootView.findViewById(id);
      if (ivUpdateRedDot == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast instead of looked up. No null check is needed
      // because rootView is @NonNull.
      RelativeLayout layoutActivityParent = (RelativeLayout) rootView;

      id = R.id.layoutAllAlarm;
      RelativeLayout layoutAllAlarm = rootView.findViewById(id);
      if (layoutAllAlarm == null) {
        break missingId;
      }

      id = R.id.layout_anti_jamming;
      RelativeLayout layoutAntiJamming = rootView.findViewById(id);
      if (layoutAntiJamming == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      CardView layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_device_info;
      RelativeLayout layoutDeviceInfo = rootView.findViewById(id);
      if (layoutDeviceInfo == null) {
        break missingId;
      }

      id = R.id.layout_device_qrcode;
      RelativeLayout layoutDeviceQrcode = rootView.findViewById(id);
      if (layoutDeviceQrcode == null) {
        break missingId;
      }

      id = R.id.layout_firmware_version;
      RelativeLayout layoutFirmwareVersion = rootView.findViewById(id);
      if (layoutFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.layout_led;
      RelativeLayout layoutLed = rootView.findViewById(id);
      if (layoutLed == null) {
        break missingId;
      }

      id = R.id.layout_location_manager;
      RelativeLayout layoutLocationManager = rootView.findViewById(id);
      if (layoutLocationManager == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      LinearLayout layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layout_pwd;
      RelativeLayout layoutPwd = rootView.findViewById(id);
      if (layoutPwd == null) {
        break missingId;
      }

      id = R.id.layout_receive_alarm;
      RelativeLayout layoutReceiveAlarm = rootView.findViewById(id);
      if (layoutReceiveAlarm == null) {
        break missingId;
      }

      id = R.id.layoutReset;
      CardView layoutReset = rootView.findViewById(id);
      if (layoutReset == null) {
        break missingId;
      }

      id = R.id.layout_share;
      RelativeLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_share_host;
      RelativeLayout layoutShareHost = rootView.findViewById(id);
      if (layoutShareHost == null) {
        break missingId;
      }

      id = R.id.layout_share_info;
      LinearLayout layoutShareInfo = rootView.findViewById(id);
      if (layoutShareInfo == null) {
        break missingId;
      }

      id = R.id.layout_share_sn;
      RelativeLayout layoutShareSn = rootView.findViewById(id);
      if (layoutShareSn == null) {
        break missingId;
      }

      id = R.id.layout_storage_management;
      RelativeLayout layoutStorageManagement = rootView.findViewById(id);
      if (layoutStorageManagement == null) {
        break missingId;
      }

      id = R.id.location_manager_line;
      TextView locationManagerLine = rootView.findViewById(id);
      if (locationManagerLine == null) {
        break missingId;
      }

      id = R.id.sv_setting;
      ScrollView svSetting = rootView.findViewById(id);
      if (svSetting == null) {
        break missingId;
      }

      id = R.id.switch_alarm_push;
      SwitchButton switchAlarmPush = rootView.findViewById(id);
      if (switchAlarmPush == null) {
        break missingId;
      }

      id = R.id.switchAllAlarm;
      SwitchButton switchAllAlarm = rootView.findViewById(id);
      if (switchAllAlarm == null) {
        break missingId;
      }

      id = R.id.switch_anti_jamming;
      SwitchButton switchAntiJamming = rootView.findViewById(id);
      if (switchAntiJamming == null) {
        break missingId;
      }

      id = R.id.switch_led;
      SwitchButton switchLed = rootView.findViewById(id);
      if (switchLed == null) {
        break missingId;
      }

      id = R.id.text_sharer_title;
      TextView textSharerTitle = rootView.findViewById(id);
      if (textSharerTitle == null) {
        break missingId;
      }

      id = R.id.text_sn_title;
      TextView textSnTitle = rootView.findViewById(id);
      if (textSnTitle == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The tool bar is an included layout, so it is fetched as a plain View and its presence is
      // checked before the nested binding is built.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Only this nested binding goes to the constructor; the plain View is not kept.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_device_name_info;
      TextView tvDeviceNameInfo = rootView.findViewById(id);
      if (tvDeviceNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_location_manager;
      TextView tvLocationManager = rootView.findViewById(id);
      if (tvLocationManager == null) {
        break missingId;
      }

      id = R.id.tv_share_host;
      TextView tvShareHost = rootView.findViewById(id);
      if (tvShareHost == null) {
        break missingId;
      }

      id = R.id.tv_share_sn;
      TextView tvShareSn = rootView.findViewById(id);
      if (tvShareSn == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      TextView tvTimeZone = rootView.findViewById(id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.update_device_text;
      TextView updateDeviceText = rootView.findViewById(id);
      if (updateDeviceText == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so every argument is non-null.
      // rootView is cast again to fill the rootView field.
      return new ActivityNvrMainSettingBinding((RelativeLayout) rootView, btnDelete, btnReset,
          group1, group2, group3, group4, groupPwd, ivArrow, ivArrow2, ivBattery, ivCameraIcon,
          ivUpdateRedDot, layoutActivityParent, layoutAllAlarm, layoutAntiJamming, layoutDelete,
          layoutDeviceInfo, layoutDeviceQrcode, layoutFirmwareVersion, layoutLed,
          layoutLocationManager, layoutParent, layoutPwd, layoutReceiveAlarm, layoutReset,
          layoutShare, layoutShareHost, layoutShareInfo, layoutShareSn, layoutStorageManagement,
          locationManagerLine, svSetting, switchAlarmPush, switchAllAlarm, switchAntiJamming,
          switchLed, textSharerTitle, textSnTitle, binding_toolBar, tvDeviceNameInfo,
          tvLocationManager, tvShareHost, tvShareSn, tvTimeZone, tvWifi, updateDeviceText);
    }
    // Only reached through a break, so id is the first required id that was missing.
    // getResourceName turns it into a readable name in package:type/entry form, for example one
    // ending in id/btn_reset.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind or inflate never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
