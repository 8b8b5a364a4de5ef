/*
 * Finds the chime switch in a RadioSignalActivity's view tree and assigns it to the activity's
 * field. unbind clears that field and may run only once, throwing IllegalStateException on a
 * second call.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class RadioSignalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RadioSignalActivity target;

  public RadioSignalActivity_ViewBinding(RadioSignalActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RadioSignalActivity_ViewBinding(RadioSignalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.switch_radio_signal = Utils.findRequiredViewAsType(source, R.id.switch_radio_signal, "field 'switch_radio_signal'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    RadioSignalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_radio_signal = null;

    super.unbind();
  }
}
