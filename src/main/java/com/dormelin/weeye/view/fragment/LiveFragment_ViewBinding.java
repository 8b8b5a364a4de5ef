/*
 * Looks up seven views in a LiveFragment's root view by id and stores them in the fragment's
 * fields, then clears those same fields on unbind. The constructor needs the inflated layout as
 * source, and Utils.findRequiredView and findRequiredViewAsType fail when an id is missing or the
 * view has the wrong type. Each binding can be unbound once.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.base.view.CircleProgressView;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.ScaleHumidityView;
import com.fenrofen.base.view.ScaleTemperatureView;
import com.dormelin.weeye.R;

public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind, and null afterwards marks the binding as cleared.
   */
  private LiveFragment target;

  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    target.rl_cloud_control = Utils.findRequiredView(source, R.id.rl_cloud_control, "field 'rl_cloud_control'");
    target.rv_cloud = Utils.findRequiredViewAsType(source, R.id.rv_cloud, "field 'rv_cloud'", PTZRoundView.class);
    target.layoutLightBrightness = Utils.findRequiredView(source, R.id.layout_light_brightness, "field 'layoutLightBrightness'");
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'circleProgressView'", CircleProgressView.class);
    target.layoutTempHum = Utils.findRequiredView(source, R.id.layout_tempHum, "field 'layoutTempHum'");
    target.mScaleTemperatureView = Utils.findRequiredViewAsType(source, R.id.scale_thermometer, "field 'mScaleTemperatureView'", ScaleTemperatureView.class);
    target.mScaleHumidityView = Utils.findRequiredViewAsType(source, R.id.scale_humidity, "field 'mScaleHumidityView'", ScaleHumidityView.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // The reference is nulled before the fields, so a second unbind call throws here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_cloud_control = null;
    target.rv_cloud = null;
    target.layoutLightBrightness = null;
    target.circleProgressView = null;
    target.layoutTempHum = null;
    target.mScaleTemperatureView = null;
    target.mScaleHumidityView = null;
  }
}
