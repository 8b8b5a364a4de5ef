/*
 * Connects PowerOnActivity's fields to views found under a root view using ButterKnife helpers. It
 * sends clicks on the sound icon, the play row, the next button and the back button to
 * onViewClicked through DebouncingOnClickListener. unbind reverses this by clearing the fields and
 * detaching the four listeners before calling the base class; calling it twice throws.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class PowerOnActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PowerOnActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View viewPlaySound;

  private View viewLayoutPlay;

  private View viewNext;

  private View viewBack;

  public PowerOnActivity_ViewBinding(PowerOnActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PowerOnActivity_ViewBinding(final PowerOnActivity target, View source) {
    // The base binding handles BaseActivity's own fields before this class sets the activity's
    // fields.
    super(target, source);

    this.target = target;

    // Throws if the ID is missing or the view has the wrong type, using the quoted text in the
    // message.
    target.sdv_sketch = Utils.findRequiredViewAsType(source, R.id.sdv_sketch, "field 'sdv_sketch'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_play_sound, "field 'iv_play_sound' and method 'onViewClicked'");
    target.iv_play_sound = Utils.castView(view, R.id.iv_play_sound, "field 'iv_play_sound'", ImageView.class);
    viewPlaySound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_play, "field 'layout_play' and method 'onViewClicked'");
    target.layout_play = Utils.castView(view, R.id.layout_play, "field 'layout_play'", RelativeLayout.class);
    viewLayoutPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cb_confirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'cb_confirm'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_power_on_title = Utils.findRequiredViewAsType(source, R.id.tv_power_on_title, "field 'tv_power_on_title'", TextView.class);
    target.tv_power_on_des = Utils.findRequiredViewAsType(source, R.id.tv_power_on_des, "field 'tv_power_on_des'", TextView.class);

    // Back has no field; the view is stored only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PowerOnActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_sketch = null;
    target.iv_play_sound = null;
    target.layout_play = null;
    target.cb_confirm = null;
    target.tv_next = null;
    target.tv_power_on_title = null;
    target.tv_power_on_des = null;

    // Removes each listener so the views no longer reference the activity through it.
    viewPlaySound.setOnClickListener(null);
    viewPlaySound = null;
    viewLayoutPlay.setOnClickListener(null);
    viewLayoutPlay = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
