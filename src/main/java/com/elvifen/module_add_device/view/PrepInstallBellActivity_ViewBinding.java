/*
 * Binds the views of PrepInstallBellActivity and routes clicks on the sound icon and the next-step
 * view to its onViewClicked. It keeps both views so unbind can detach their listeners.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class PrepInstallBellActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrepInstallBellActivity target;

  private View view159e;

  private View view1750;

  public PrepInstallBellActivity_ViewBinding(PrepInstallBellActivity target) {
    // With no root given, views are looked up from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PrepInstallBellActivity_ViewBinding(final PrepInstallBellActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails here
    // rather than later.
    view = Utils.findRequiredView(source, R.id.iv_sound_img, "field 'iv_sound_img' and method 'onViewClicked'");
    target.iv_sound_img = Utils.castView(view, R.id.iv_sound_img, "field 'iv_sound_img'", ImageView.class);
    view159e = view;
    // The debouncing listener drops a click that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onViewClicked'");
    view1750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrepInstallBellActivity target = this.target;
    // A second unbind fails fast; target is cleared first so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field and the listeners lets the activity be collected once its views are gone.
    target.iv_sound_img = null;

    view159e.setOnClickListener(null);
    view159e = null;
    view1750.setOnClickListener(null);
    view1750 = null;

    super.unbind();
  }
}
