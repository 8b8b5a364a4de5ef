/*
 * Connects the guide activity's fields and click handlers to its layout views with ButterKnife.
 * The constructor looks each view up by id under a source view, casts it to the field's type and
 * stores it straight into the activity, so those fields cannot be private. The play-sound, next
 * and help views get debouncing click listeners that all call onViewClicked, which tells them
 * apart by view id. unbind reverses this once, clearing the fields and listeners.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

public class ConfigWifiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfigWifiActivity target;

  private View playSoundView;

  private View nextView;

  private View helpView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ConfigWifiActivity_ViewBinding(ConfigWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfigWifiActivity_ViewBinding(final ConfigWifiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and its message names the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_play_sound, "field 'iv_play_sound' and method 'onViewClicked'");
    target.iv_play_sound = Utils.castView(view, R.id.iv_play_sound, "field 'iv_play_sound'", ImageView.class);
    // The raw views are kept so that unbind can detach their listeners later.
    playSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_des_title = Utils.findRequiredViewAsType(source, R.id.tv_des_title, "field 'tv_des_title'", TextView.class);
    target.cb_confirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'cb_confirm'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // tv_help has no field here, only a click listener.
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfigWifiActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled right after the check so
    // that this guard works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_play_sound = null;
    target.viewPager = null;
    target.tv_des = null;
    target.tv_des_title = null;
    target.cb_confirm = null;
    target.tv_next = null;
    target.indicator = null;

    playSoundView.setOnClickListener(null);
    playSoundView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    helpView.setOnClickListener(null);
    helpView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
