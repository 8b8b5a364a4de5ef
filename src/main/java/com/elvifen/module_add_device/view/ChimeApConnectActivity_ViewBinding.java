/*
 * Wires ChimeApConnectActivity's annotated fields to views under a root view and routes taps on
 * the sound icon and next button to playSound and goWifiSettingActivity. Each required lookup
 * fails with the quoted field description when the view is absent or of the wrong type. The two
 * clickable views are kept so unbind can detach their listeners after clearing the activity's
 * fields, before the base binding unbinds.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class ChimeApConnectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChimeApConnectActivity target;

  private View view7f0b013a;

  private View view7f0b03e1;

  public ChimeApConnectActivity_ViewBinding(ChimeApConnectActivity target) {
    // The default root is the window's decor view, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChimeApConnectActivity_ViewBinding(final ChimeApConnectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.sdvSketch = Utils.findRequiredViewAsType(source, R.id.sdv_sketch, "field 'sdvSketch'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_sound, "field 'ivPlaySound' and method 'playSound'");
    target.ivPlaySound = Utils.castView(view, R.id.iv_play_sound, "field 'ivPlaySound'", ImageView.class);
    view7f0b013a = view;
    // Debounced so a quick double tap runs playSound only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playSound();
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.loadingDialogImg = Utils.findRequiredViewAsType(source, R.id.loading_dialog_img, "field 'loadingDialogImg'", ProgressBar.class);
    target.loadingOkImg = Utils.findRequiredViewAsType(source, R.id.loading_ok_img, "field 'loadingOkImg'", ImageView.class);
    target.loadingFailedImg = Utils.findRequiredViewAsType(source, R.id.loading_failed_img, "field 'loadingFailedImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pps_next, "field 'ppsNext' and method 'goWifiSettingActivity'");
    target.ppsNext = Utils.castView(view, R.id.pps_next, "field 'ppsNext'", TextView.class);
    view7f0b03e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWifiSettingActivity();
      }
    });
  }

  @Override
  public void unbind() {
    ChimeApConnectActivity target = this.target;
    // Unbinding twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvSketch = null;
    target.ivPlaySound = null;
    target.tvDes = null;
    target.loadingDialogImg = null;
    target.loadingOkImg = null;
    target.loadingFailedImg = null;
    target.ppsNext = null;

    // Detaching the listeners drops the views' references back to the activity.
    view7f0b013a.setOnClickListener(null);
    view7f0b013a = null;
    view7f0b03e1.setOnClickListener(null);
    view7f0b03e1 = null;

    super.unbind();
  }
}
