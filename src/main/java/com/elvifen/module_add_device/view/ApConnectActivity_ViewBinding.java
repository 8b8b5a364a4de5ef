/*
 * Connects ApConnectActivity's annotated fields to views under a root view and routes taps on the
 * sound icon, next button and help text to playSound, goWifiSettingActivity and goHelp. The
 * constructor looks up each view by id. It fails with the quoted field description if a view is
 * absent or of the wrong type. It keeps the three clickable views so unbind can detach their
 * listeners. unbind clears the activity's view fields and listeners, then lets the base binding
 * clear its own.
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

public class ApConnectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApConnectActivity target;

  private View view7f0b013a;

  private View view7f0b03e1;

  private View view7f0b0221;

  public ApConnectActivity_ViewBinding(ApConnectActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApConnectActivity_ViewBinding(final ApConnectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.sdvSketch = Utils.findRequiredViewAsType(source, R.id.sdv_sketch, "field 'sdvSketch'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_sound, "field 'ivPlaySound' and method 'playSound'");
    target.ivPlaySound = Utils.castView(view, R.id.iv_play_sound, "field 'ivPlaySound'", ImageView.class);
    view7f0b013a = view;
    // The debounced listener drops rapid repeat taps, so a quick double tap does not run playSound
    // twice.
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
    target.tv_secret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'tv_secret'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'goHelp'");
    view7f0b0221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHelp();
      }
    });
  }

  @Override
  public void unbind() {
    ApConnectActivity target = this.target;
    // A second unbind is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvSketch = null;
    target.ivPlaySound = null;
    target.tvDes = null;
    target.loadingDialogImg = null;
    target.loadingOkImg = null;
    target.loadingFailedImg = null;
    target.ppsNext = null;
    target.tv_secret = null;

    // Detaching the listeners drops the views' references back to the activity.
    view7f0b013a.setOnClickListener(null);
    view7f0b013a = null;
    view7f0b03e1.setOnClickListener(null);
    view7f0b03e1 = null;
    view7f0b0221.setOnClickListener(null);
    view7f0b0221 = null;

    super.unbind();
  }
}
