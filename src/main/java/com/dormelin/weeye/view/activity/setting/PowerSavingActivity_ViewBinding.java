/*
 * Looks up the two clickable rows and two text labels of a PowerSavingActivity in its view tree
 * and assigns them to the activity's fields. It also routes clicks on both rows to the activity's
 * onViewClicked. The row views are kept in this binding as well, so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class PowerSavingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PowerSavingActivity target;

  private View viewLayoutInterval;

  private View viewLayoutDuration;

  public PowerSavingActivity_ViewBinding(PowerSavingActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PowerSavingActivity_ViewBinding(final PowerSavingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing row fails at bind time
    // rather than on first click.
    view = Utils.findRequiredView(source, R.id.layout_interval, "field 'layoutInterval' and method 'onViewClicked'");
    target.layoutInterval = view;
    viewLayoutInterval = view;
    // Both rows call the same onViewClicked, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_duration, "field 'layoutDuration' and method 'onViewClicked'");
    target.layoutDuration = view;
    viewLayoutDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInterval = Utils.findRequiredViewAsType(source, R.id.tv_interval, "field 'tvInterval'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    PowerSavingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutInterval = null;
    target.layoutDuration = null;
    target.tvInterval = null;
    target.tvDuration = null;

    // The listeners are detached through the views kept here, because the activity's own fields
    // were already nulled above.
    viewLayoutInterval.setOnClickListener(null);
    viewLayoutInterval = null;
    viewLayoutDuration.setOnClickListener(null);
    viewLayoutDuration = null;

    super.unbind();
  }
}
