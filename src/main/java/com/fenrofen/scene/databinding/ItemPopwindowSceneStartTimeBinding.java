/*
 * Holds the views of the start-time pop-up (layout item_popwindow_scene_start_time): hour and minute pickers and OK.
 */
package com.fenrofen.scene.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrofen.base.view.widget.NumberPickerView;
import com.fenrofen.scene.R;

/**
 * This binds the pop-up's hour and minute pickers and its OK label. bind makes sure all three
 * exist before the private constructor stores them.
 */
public final class ItemPopwindowSceneStartTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * NumberPickerView is a custom view class, and the cast to it happens on the assignment in bind.
   */
  @NonNull
  public final NumberPickerView pickerHour;

  @NonNull
  public final NumberPickerView pickerMinute;

  @NonNull
  public final TextView ok;

  private ItemPopwindowSceneStartTimeBinding(@NonNull LinearLayout rootView, @NonNull NumberPickerView pickerHour, @NonNull NumberPickerView pickerMinute, @NonNull TextView ok) {
    this.rootView = rootView;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopwindowSceneStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent for layout params but not attached, then added only when
   * attachToParent is true. That needs a non-null parent.
   */
  @NonNull
  public static ItemPopwindowSceneStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popwindow_scene_start_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The hour picker, minute picker and OK label are checked in that order. The first null breaks
   * out with id naming it, and that id becomes the exception message.
   */
  @NonNull
  public static ItemPopwindowSceneStartTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a wrong root
      // type fails at this point.
      return new ItemPopwindowSceneStartTimeBinding((LinearLayout) rootView, pickerHour, pickerMinute, ok);
    }
    // getResourceName expands the id into package:id/name, for example ending in id/picker_minute
    // when that picker is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
