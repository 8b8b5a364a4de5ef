/*
 * Holds the views of the scene valid-time screen (layout activity_scene_valid_time): all day, day, night, custom and repeat.
 */
package com.fenrofen.scene.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrofen.scene.R;

/**
 * The public fields are filled only by bind, which checks that each one exists in the inflated
 * layout before the private constructor stores it.
 */
public final class ActivitySceneValidTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a separate child, so it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView next;

  /**
   * The radio group and its four buttons are separate fields, so callers can read the checked
   * button from the group or test each button directly.
   */
  @NonNull
  public final RadioGroup rgEffectivePeriod;

  @NonNull
  public final RadioButton rbAllDay;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbNight;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final LinearLayout layoutRepeat;

  @NonNull
  public final TextView repeatContent;

  private ActivitySceneValidTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentLayout, @NonNull RelativeLayout actionbar, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView next, @NonNull RadioGroup rgEffectivePeriod, @NonNull RadioButton rbAllDay, @NonNull RadioButton rbDay, @NonNull RadioButton rbNight, @NonNull RadioButton rbCustom, @NonNull LinearLayout layoutRepeat, @NonNull TextView repeatContent) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.actionbar = actionbar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.next = next;
    this.rgEffectivePeriod = rgEffectivePeriod;
    this.rbAllDay = rbAllDay;
    this.rbDay = rbDay;
    this.rbNight = rbNight;
    this.rbCustom = rbCustom;
    this.layoutRepeat = layoutRepeat;
    this.repeatContent = repeatContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneValidTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching, so it gets parent-derived layout
   * params. It is added to parent only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivitySceneValidTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.activity_scene_valid_time is the only layout this class binds. Feeding bind a root
    // from another layout ends in the missing-view error or a ClassCastException.
    View root = inflater.inflate(R.layout.activity_scene_valid_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order: action bar, back, title, next, the group, the four buttons,
   * then the repeat row. When several views are missing, only the first in that order is reported.
   * For example, if both rb_night and repeat_content are gone, the error names rb_night.
   */
  @NonNull
  public static ActivitySceneValidTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the cast so it matches the view being handled, but the cast cannot
      // produce a null, and so cannot break out with this id.
      id = R.id.parent_layout;
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.actionbar;
      // findChildViewById is generic, and the cast to RelativeLayout happens on this assignment. A
      // view of another class with this id throws ClassCastException instead of reaching the null
      // check.
      RelativeLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rg_effective_period;
      // Each button is looked up from the root, not from inside the group. This only checks that
      // the id exists somewhere under the root, not that the button sits in rgEffectivePeriod.
      RadioGroup rgEffectivePeriod = ViewBindings.findChildViewById(rootView, id);
      if (rgEffectivePeriod == null) {
        break missingId;
      }

      id = R.id.rb_all_day;
      RadioButton rbAllDay = ViewBindings.findChildViewById(rootView, id);
      if (rbAllDay == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_night;
      RadioButton rbNight = ViewBindings.findChildViewById(rootView, id);
      if (rbNight == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      RadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.layout_repeat;
      LinearLayout layoutRepeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeat == null) {
        break missingId;
      }

      id = R.id.repeat_content;
      TextView repeatContent = ViewBindings.findChildViewById(rootView, id);
      if (repeatContent == null) {
        break missingId;
      }

      // This return is reached only after all twelve lookups succeed, so no field of the new
      // binding is null.
      return new ActivitySceneValidTimeBinding((LinearLayout) rootView, parentLayout, actionbar, ivBack, tvTitle, next, rgEffectivePeriod, rbAllDay, rbDay, rbNight, rbCustom, layoutRepeat, repeatContent);
    }
    // At this point id is the last value assigned before the break, which is the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
