/*
 * Binds the switch, description text and wattage text of PowerProtectionActivity. Clicks on the
 * power-protection settings row are forwarded to onPowerProtectionSettingClick. The row is kept
 * only here, not in the activity, so that unbind can remove its listener. Construction needs the
 * layout inflated and every id present; unbind works once and throws on a second call.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class PowerProtectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PowerProtectionActivity target;

  private View layoutPowerProtectionSettingView;

  @UiThread
  public PowerProtectionActivity_ViewBinding(PowerProtectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerProtectionActivity_ViewBinding(final PowerProtectionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_power_protection, "field 'switchButton'", SwitchButton.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'desTv'", TextView.class);
    target.powerTv = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'powerTv'", TextView.class);
    // Looked up only for its click. The description names the method, so a missing id reports
    // which handler lost its view.
    view = Utils.findRequiredView(source, R.id.layout_power_protection_setting, "method 'onPowerProtectionSettingClick'");
    layoutPowerProtectionSettingView = view;
    // Debouncing ignores rapid repeat taps, so one burst of taps opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPowerProtectionSettingClick();
      }
    });
  }

  @Override
  public void unbind() {
    PowerProtectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
    target.desTv = null;
    target.powerTv = null;

    // Detaching the listener drops the reference to the activity held by the anonymous class.
    layoutPowerProtectionSettingView.setOnClickListener(null);
    layoutPowerProtectionSettingView = null;

    super.unbind();
  }
}
