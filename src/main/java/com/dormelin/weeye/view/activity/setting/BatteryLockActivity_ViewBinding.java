/*
 * Binds the battery-lock screen's lock image and status text into the activity's fields and clears
 * them in unbind. No click listeners are attached here, because the activity sets its own on the
 * image.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class BatteryLockActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BatteryLockActivity target;

  public BatteryLockActivity_ViewBinding(BatteryLockActivity target) {
    // Uses the decor view, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BatteryLockActivity_ViewBinding(BatteryLockActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_bellLock = Utils.findRequiredViewAsType(source, R.id.iv_bellLock, "field 'iv_bellLock'", ImageView.class);
    target.tv_bellLock = Utils.findRequiredViewAsType(source, R.id.tv_bellLock, "field 'tv_bellLock'", TextView.class);
  }

  @Override
  public void unbind() {
    BatteryLockActivity target = this.target;
    // Throws on a second unbind, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bellLock = null;
    target.tv_bellLock = null;

    super.unbind();
  }
}
