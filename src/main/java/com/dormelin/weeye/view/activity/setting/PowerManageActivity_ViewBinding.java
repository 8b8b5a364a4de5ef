/*
 * Binds four views of PowerManageActivity: the power type text, the battery percentage text, the
 * battery percentage row and the remaining-time text. unbind nulls them again. The binding only
 * looks views up; all visibility and text decisions stay in the activity. Every id is required, so
 * a layout lacking one fails at construction, and a second unbind throws.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class PowerManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PowerManageActivity target;

  @UiThread
  public PowerManageActivity_ViewBinding(PowerManageActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerManageActivity_ViewBinding(PowerManageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvPowerType = Utils.findRequiredViewAsType(source, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
    target.tvPowerPercent = Utils.findRequiredViewAsType(source, R.id.tv_battery_percent, "field 'tvPowerPercent'", TextView.class);
    target.layoutBatteryPercent = Utils.findRequiredView(source, R.id.layout_battery_percent, "field 'layoutBatteryPercent'");
    target.tvRemainingDay = Utils.findRequiredViewAsType(source, R.id.tv_remaining_day, "field 'tvRemainingDay'", TextView.class);
  }

  @Override
  public void unbind() {
    PowerManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPowerType = null;
    target.tvPowerPercent = null;
    target.layoutBatteryPercent = null;
    target.tvRemainingDay = null;

    super.unbind();
  }
}
