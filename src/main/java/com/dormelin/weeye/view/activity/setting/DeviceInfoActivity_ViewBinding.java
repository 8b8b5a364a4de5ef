/*
 * Connects DeviceInfoActivity's bound fields to the views in its layout and disconnects them
 * again. The constructor looks up each id under the source view and stores it on the target. A
 * lookup throws if a required view is absent or, for typed lookups, of the wrong class. unbind
 * nulls the same fields and then lets the base binding clear its own.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class DeviceInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set, as
   * onCreate does before ButterKnife.bind.
   */
  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target, View source) {
    // The base binding runs first with the same target and source.
    super(target, source);

    this.target = target;

    // The four container rows are stored as plain View, so no class check applies to them; the
    // remaining fields must each be a TextView.
    target.layoutWifiName = Utils.findRequiredView(source, R.id.layout_wifi_name, "field 'layoutWifiName'");
    target.rl_ip = Utils.findRequiredView(source, R.id.rl_ip, "field 'rl_ip'");
    target.rl_mac = Utils.findRequiredView(source, R.id.rl_mac, "field 'rl_mac'");
    target.layoutSignalStrength = Utils.findRequiredView(source, R.id.layout_signal_strength, "field 'layoutSignalStrength'");
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvSignalStrength = Utils.findRequiredViewAsType(source, R.id.tv_signal_strength, "field 'tvSignalStrength'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    target.tvTimeZone = Utils.findRequiredViewAsType(source, R.id.tv_time_zone, "field 'tvTimeZone'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tv_platform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tv_platform'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_title_ip = Utils.findRequiredViewAsType(source, R.id.tv_title_ip, "field 'tv_title_ip'", TextView.class);
    target.tv_title_mac = Utils.findRequiredViewAsType(source, R.id.tv_title_mac, "field 'tv_title_mac'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceInfoActivity target = this.target;
    // A second unbind throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWifiName = null;
    target.rl_ip = null;
    target.rl_mac = null;
    target.layoutSignalStrength = null;
    target.tvWifiName = null;
    target.tvSignalStrength = null;
    target.tvSn = null;
    target.tvIp = null;
    target.tvMac = null;
    target.tvTimeZone = null;
    target.tvDeviceName = null;
    target.tv_platform = null;
    target.tv_version = null;
    target.tv_title_ip = null;
    target.tv_title_mac = null;

    // Base fields are released last, after this class's own.
    super.unbind();
  }
}
