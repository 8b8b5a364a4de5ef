/*
 * Binds LightManualLightingTimeActivity's check icons, duration text and auto and custom rows to
 * views under a root view, and undoes that on unbind. Both rows are stored as RelativeLayout
 * fields and get debounced listeners that forward clicks to onViewClicked, which tells them apart
 * by id. Unbind clears the fields, then removes the two listeners held in this object, and throws
 * if run a second time.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class LightManualLightingTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LightManualLightingTimeActivity target;

  private View view7f090483;

  private View view7f0904a6;

  public LightManualLightingTimeActivity_ViewBinding(
      LightManualLightingTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LightManualLightingTimeActivity_ViewBinding(
      final LightManualLightingTimeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivCheckAuto = Utils.findRequiredViewAsType(source, R.id.iv_check_auto, "field 'ivCheckAuto'", ImageView.class);
    View view;
    // One lookup serves both the field and the click listener; castView throws if the view is not
    // a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_auto, "field 'layoutAuto' and method 'onViewClicked'");
    target.layoutAuto = Utils.castView(view, R.id.layout_auto, "field 'layoutAuto'", RelativeLayout.class);
    view7f090483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheckCustom = Utils.findRequiredViewAsType(source, R.id.iv_check_custom, "field 'ivCheckCustom'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_custom, "field 'layoutCustom' and method 'onViewClicked'");
    target.layoutCustom = Utils.castView(view, R.id.layout_custom, "field 'layoutCustom'", RelativeLayout.class);
    view7f0904a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LightManualLightingTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckAuto = null;
    target.layoutAuto = null;
    target.ivCheckCustom = null;
    target.tvTime = null;
    target.layoutCustom = null;

    // The listeners are removed so the rows stop forwarding clicks to the unbound activity.
    view7f090483.setOnClickListener(null);
    view7f090483 = null;
    view7f0904a6.setOnClickListener(null);
    view7f0904a6 = null;

    super.unbind();
  }
}
