/*
 * Connects a GuideInstallBellActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's field. Clicks on the sound image, next, previous-step and
 * next-step views all go through debouncing listeners to the activity's single onViewClicked
 * handler, which must tell them apart by view id. The four clickable views are also kept here so
 * unbind can detach their listeners. unbind may run only once, and afterwards the activity's bound
 * fields are null.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

public class GuideInstallBellActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuideInstallBellActivity target;

  private View view6344;

  private View view6061;

  private View view6062;

  private View view6063;

  public GuideInstallBellActivity_ViewBinding(GuideInstallBellActivity target) {
    // Uses the window's decor view as the lookup root, so every id below is searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public GuideInstallBellActivity_ViewBinding(final GuideInstallBellActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vp_install_guide = Utils.findRequiredViewAsType(source, R.id.vp_install_guide, "field 'vp_install_guide'", ViewPager.class);
    target.tv_des_title = Utils.findRequiredViewAsType(source, R.id.tv_des_title, "field 'tv_des_title'", TextView.class);
    target.tv_des_content = Utils.findRequiredViewAsType(source, R.id.tv_des_content, "field 'tv_des_content'", TextView.class);
    target.step_view = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'step_view'", LinearLayout.class);
    // The view is looked up once and reused for both the field cast and the click listener.
    // ButterKnife's required lookup throws IllegalStateException, naming this description, when
    // the id is absent.
    view6344 = Utils.findRequiredView(source, R.id.iv_sound_img, "field 'iv_sound_img' and method 'onViewClicked'");
    target.iv_sound_img = Utils.castView(view6344, R.id.iv_sound_img, "field 'iv_sound_img'", ImageView.class);
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view6344.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    view6061 = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view6061, R.id.next, "field 'next'", TextView.class);
    view6061.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound for the previous and next step views; the activity keeps no field
    // for them.
    view6062 = Utils.findRequiredView(source, R.id.previous_step, "method 'onViewClicked'");
    view6062.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view6063 = Utils.findRequiredView(source, R.id.next_step, "method 'onViewClicked'");
    view6063.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideInstallBellActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the view fields already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_install_guide = null;
    target.tv_des_title = null;
    target.tv_des_content = null;
    target.step_view = null;
    target.iv_sound_img = null;
    target.indicator = null;
    target.next = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    view6344.setOnClickListener(null);
    view6344 = null;
    view6061.setOnClickListener(null);
    view6061 = null;
    view6062.setOnClickListener(null);
    view6062 = null;
    view6063.setOnClickListener(null);
    view6063 = null;

    // The superclass clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
