/*
 * Connects ResetDeviceActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view under the given root, casts it into the matching field, and routes
 * clicks on the speaker, next and back views to onViewClicked. unbind undoes all of this and may
 * run only once.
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

public class ResetDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResetDeviceActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the back view has no field of its own.
   */
  private View view1569;

  private View view1ad9;

  private View view1505;

  public ResetDeviceActivity_ViewBinding(ResetDeviceActivity target) {
    // Without an explicit root, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResetDeviceActivity_ViewBinding(final ResetDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and names the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.iv_play_sound, "field 'iv_play_sound' and method 'onViewClicked'");
    target.iv_play_sound = Utils.castView(view, R.id.iv_play_sound, "field 'iv_play_sound'", ImageView.class);
    view1569 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // cannot open a next step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_des_title = Utils.findRequiredViewAsType(source, R.id.tv_des_title, "field 'tv_des_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.cb_confirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'cb_confirm'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view1ad9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view1505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetDeviceActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_play_sound = null;
    target.tv_des_title = null;
    target.tv_des = null;
    target.cb_confirm = null;
    target.tv_next = null;
    target.viewPager = null;
    target.indicator = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view1569.setOnClickListener(null);
    view1569 = null;
    view1ad9.setOnClickListener(null);
    view1ad9 = null;
    view1505.setOnClickListener(null);
    view1505 = null;

    // The base bindings are cleared last.
    super.unbind();
  }
}
