/*
 * Connects WifiSleepActivity's three annotated TextView fields to their views in the layout and
 * clears them again on unbind.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class WifiSleepActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WifiSleepActivity target;

  @UiThread
  public WifiSleepActivity_ViewBinding(WifiSleepActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiSleepActivity_ViewBinding(WifiSleepActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception if the id is absent or its view is not a TextView.
    target.tvWifiBind = Utils.findRequiredViewAsType(source, R.id.tv_wifi_bind, "field 'tvWifiBind'", TextView.class);
    target.tvWifiDevice = Utils.findRequiredViewAsType(source, R.id.tv_wifi_device, "field 'tvWifiDevice'", TextView.class);
    target.btnBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btnBind'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiSleepActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWifiBind = null;
    target.tvWifiDevice = null;
    target.btnBind = null;

    super.unbind();
  }
}
