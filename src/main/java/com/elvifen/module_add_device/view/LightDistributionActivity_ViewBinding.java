/*
 * Connects a LightDistributionActivity to its layout. The two image views are stored in the
 * activity's fields. The AP and QR buttons get debouncing listeners that both call onViewClicked,
 * which tells them apart by view id. The buttons are kept only so unbind can detach their
 * listeners. unbind may run once and ends by clearing the superclass bindings.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class LightDistributionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LightDistributionActivity target;

  private View view6676;

  private View view6677;

  public LightDistributionActivity_ViewBinding(LightDistributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LightDistributionActivity_ViewBinding(final LightDistributionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.simple_draweeview_qr = Utils.findRequiredViewAsType(source, R.id.simple_draweeview_qr, "field 'simple_draweeview_qr'", SimpleDraweeView.class);
    target.simple_draweeview_ap = Utils.findRequiredViewAsType(source, R.id.simple_draweeview_ap, "field 'simple_draweeview_ap'", SimpleDraweeView.class);
    // Only a click handler is bound for this id, with no field. If the view is missing, the
    // required lookup throws.
    view6676 = Utils.findRequiredView(source, R.id.tv_add_ap, "method 'onViewClicked'");
    view6676.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view6677 = Utils.findRequiredView(source, R.id.tv_add_qr, "method 'onViewClicked'");
    view6677.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LightDistributionActivity target = this.target;
    // A second unbind fails here rather than on the views already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simple_draweeview_qr = null;
    target.simple_draweeview_ap = null;

    view6676.setOnClickListener(null);
    view6676 = null;
    view6677.setOnClickListener(null);
    view6677 = null;

    super.unbind();
  }
}
