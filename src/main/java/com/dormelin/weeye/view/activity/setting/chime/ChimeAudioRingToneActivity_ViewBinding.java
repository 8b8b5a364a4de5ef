/*
 * Fills ChimeAudioRingToneActivity's tab layout and view pager fields on top of the base binding,
 * and clears them again on unbind.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

/**
 * 选择门铃按钮活动
 *
 */
public class ChimeAudioRingToneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChimeAudioRingToneActivity target;

  @UiThread
  public ChimeAudioRingToneActivity_ViewBinding(ChimeAudioRingToneActivity target) {
    // When no view is given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChimeAudioRingToneActivity_ViewBinding(ChimeAudioRingToneActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type. The quoted field
    // name appears in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChimeAudioRingToneActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind call throw instead of clearing the fields twice.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
