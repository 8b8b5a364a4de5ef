/*
 * Routes clicks on the three chime options of the visual-bell screen to the activity's
 * onViewClicked(View). The activity gets no fields. The view references are kept only so unbind
 * can remove the listeners. unbind may run once; a second call throws.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class SelectVisualBellTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectVisualBellTypeActivity target;

  private View tvWirelessBellView;

  private View tvMechanicalBellView;

  private View tvNoBellView;

  @UiThread
  public SelectVisualBellTypeActivity_ViewBinding(SelectVisualBellTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVisualBellTypeActivity_ViewBinding(final SelectVisualBellTypeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the message names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_wireless_bell, "method 'onViewClicked'");
    tvWirelessBellView = view;
    // The clicked view is passed on, and onViewClicked branches on its id. Debouncing drops a
    // second tap that comes too soon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mechanical_bell, "method 'onViewClicked'");
    tvMechanicalBellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_bell, "method 'onViewClicked'");
    tvNoBellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVisualBellTypeActivity target = this.target;
    // A cleared target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops its reference to the activity before the parent unbind runs.
    tvWirelessBellView.setOnClickListener(null);
    tvWirelessBellView = null;
    tvMechanicalBellView.setOnClickListener(null);
    tvMechanicalBellView = null;
    tvNoBellView.setOnClickListener(null);
    tvNoBellView = null;

    super.unbind();
  }
}
