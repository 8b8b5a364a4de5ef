/*
 * Holds the views of the delay task screen (layout activity_add_scene_time_delay): hour, minute and second pickers.
 */
package com.fenrofen.scene.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrofen.base.view.widget.NumberPickerView;
import com.fenrofen.scene.R;

/**
 * Gives typed access to the action bar views and the three NumberPickerView wheels of
 * activity_add_scene_time_delay. Create it through inflate or bind.
 */
public final class ActivityAddSceneTimeDelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final NumberPickerView pickerHour;

  @NonNull
  public final NumberPickerView pickerMinute;

  @NonNull
  public final NumberPickerView pickerSecond;

  /**
   * bind supplies every view after finding it, so the constructor never sees null.
   */
  private ActivityAddSceneTimeDelayBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionbar, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvNext, @NonNull NumberPickerView pickerHour, @NonNull NumberPickerView pickerMinute, @NonNull NumberPickerView pickerSecond) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvNext = tvNext;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.pickerSecond = pickerSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout rather than as a plain View.
    return rootView;
  }

  @NonNull
  public static ActivityAddSceneTimeDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSceneTimeDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation comes first so parent can supply layout params. The view is added by hand
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_add_scene_time_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSceneTimeDelayBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so a miss can be reported after the block.
    int id;
    missingId: {
      // Seven views are checked in order, from the action bar to the seconds picker, and the first
      // absent one ends the search.
      id = R.id.actionbar;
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // A missing picker is reported only once all four action bar views have been found.
      id = R.id.picker_hour;
      NumberPickerView pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      NumberPickerView pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }

      id = R.id.picker_second;
      NumberPickerView pickerSecond = ViewBindings.findChildViewById(rootView, id);
      if (pickerSecond == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root must be a LinearLayout for this cast.
      return new ActivityAddSceneTimeDelayBinding((LinearLayout) rootView, actionbar, ivBack, tvTitle, tvNext, pickerHour, pickerMinute, pickerSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing view as package:id/entry, so an absent second picker shows
    // id/picker_second.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
