/*
 * Holds the views of the night light screen (layout activity_night_light_setting): the title bar, the light switch,
 * the colour wheel, the lighting modes and the timed lighting with its start and end.
 */
package com.fenrofen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrofen.base.R;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.LightHsvView;

/**
 * Each view is found once, in the private constructor, so a layout that lacks any listed id fails
 * when the binding is made, not when that view is first used.
 */
public final class ActivityNightLightSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ActivityActionbarBinding actionbar;

  @NonNull
  public final SwitchButton switchLightOpen;

  @NonNull
  public final LightHsvView hsvView;

  @NonNull
  public final RadioGroup rgLightingMode;

  @NonNull
  public final RadioButton rbAlways;

  @NonNull
  public final RadioButton rbFlow;

  @NonNull
  public final RadioButton rbBreath;

  @NonNull
  public final SwitchButton switchTimingOpen;

  @NonNull
  public final View layoutTimingStart;

  @NonNull
  public final TextView tvTimingStart;

  @NonNull
  public final View layoutTimingEnd;

  @NonNull
  public final TextView tvTimingEnd;

  private ActivityNightLightSettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // parentLayout and rootView hold the same LinearLayout, so either one reaches the screen's
    // root.
    this.parentLayout = rootView;
    // The title bar is an included layout with its own binding; find must locate the include's
    // root before ActivityActionbarBinding.bind looks up that layout's children.
    this.actionbar = ActivityActionbarBinding.bind(find(rootView, R.id.actionbar));
    // The lookups run in field order and the first missing id throws, so views listed after it are
    // never looked up.
    this.switchLightOpen = find(rootView, R.id.switch_light_open);
    this.hsvView = find(rootView, R.id.hsv_view);
    this.rgLightingMode = find(rootView, R.id.rg_lighting_mode);
    this.rbAlways = find(rootView, R.id.rb_always);
    this.rbFlow = find(rootView, R.id.rb_flow);
    this.rbBreath = find(rootView, R.id.rb_breath);
    this.switchTimingOpen = find(rootView, R.id.switch_timing_open);
    this.layoutTimingStart = find(rootView, R.id.layout_timing_start);
    this.tvTimingStart = find(rootView, R.id.tv_timing_start);
    this.layoutTimingEnd = find(rootView, R.id.layout_timing_end);
    this.tvTimingEnd = find(rootView, R.id.tv_timing_end);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNightLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightLightSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only lets it build matching layout
    // parameters, and the view is added by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_night_light_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNightLightSettingBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the view is a LinearLayout, so bind needs the root
    // inflated from this layout.
    return new ActivityNightLightSettingBinding((LinearLayout) rootView);
  }

  /** The child with the id; throws, naming the id, when the layout lacks it. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the id as package:id/name, so the message shows which view the
      // layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
