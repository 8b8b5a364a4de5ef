/*
 * The data binding of the chime's health page (layout activity_chimesetting_devicehealth): its
 * variables params, cameraInfo and status write the chime's name, SN, online state, firmware and
 * Wi-Fi (name and signal) into the rows.
 */
package com.fenrofen.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrofen.base.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

/**
 * Views are found with plain findViewById, so one absent from the layout stays null here instead
 * of raising an error; the setters then fail with a NullPointerException when they write to it.
 */
public class ActivityChimesettingDevicehealthBinding extends ViewDataBinding {
  public final TextView tvHealthName;
  public final TextView tvHealthSn;
  public final TextView lineStatus;
  public final TextView tvHealthVersion;
  public final TextView tvHealthWifi;

  public ActivityChimesettingDevicehealthBinding(View root) {
    tvHealthName = root.findViewById(R.id.tv_health_name);
    tvHealthSn = root.findViewById(R.id.tv_health_sn);
    lineStatus = root.findViewById(R.id.line_status);
    tvHealthVersion = root.findViewById(R.id.tv_health_version);
    tvHealthWifi = root.findViewById(R.id.tv_health_wifi);
  }

  /**
   * A null Wi-Fi name prints as empty text; for name "Home" and strength 80 the row reads the
   * Wi-Fi label, then ": Home (80%)".
   */
  public void setParams(DeviceParams params) {
    String wifi = text(R.string.com_wifi_name) + ": " + (params.getWifiName() == null ? "" : params.getWifiName());
    tvHealthWifi.setText(wifi + " (" + params.getWifiStrength() + "%)");
  }

  /**
   * Each row is the localized label, then ": ", then the device's value.
   */
  public void setCameraInfo(CameraInfo cameraInfo) {
    tvHealthName.setText(text(R.string.device_setting_device_name) + ": " + cameraInfo.getDeviceName());
    tvHealthSn.setText(text(R.string.com_sn_picture_title) + ": " + cameraInfo.getSnNum());
    tvHealthVersion.setText(text(R.string.device_setting_verison) + ": " + cameraInfo.getDeviceVersionID());
  }

  /**
   * The status text is shown exactly as given, with no label.
   */
  public void setStatus(String status) {
    lineStatus.setText(status);
  }

  /**
   * Strings resolve through lineStatus's context, so this needs lineStatus to have been found.
   */
  private String text(int resId) {
    return lineStatus.getContext().getString(resId);
  }
}
