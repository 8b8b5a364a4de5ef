/*
 * Holds the views of the new-scene task picker (layout activity_add_scene_main_next): device, smart, push message and delay rows.
 */
package com.fenrofen.scene.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrofen.scene.R;

/**
 * Gives typed access to six views of activity_add_scene_main_next, checked in field order from the
 * device row to the delay row. Only inflate or bind create it.
 */
public final class ActivityAddSceneMainNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSelectDevice;

  @NonNull
  public final LinearLayout layoutSelectSmart;

  @NonNull
  public final LinearLayout layoutMessageCenter;

  @NonNull
  public final TextView tvMessageCenter;

  @NonNull
  public final ImageView ivRightMessageCenter;

  @NonNull
  public final LinearLayout layoutTimeDelay;

  /**
   * Stores views that bind has already found, so each field holds a non-null view.
   */
  private ActivityAddSceneMainNextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSelectDevice, @NonNull LinearLayout layoutSelectSmart, @NonNull LinearLayout layoutMessageCenter, @NonNull TextView tvMessageCenter, @NonNull ImageView ivRightMessageCenter, @NonNull LinearLayout layoutTimeDelay) {
    this.rootView = rootView;
    this.layoutSelectDevice = layoutSelectDevice;
    this.layoutSelectSmart = layoutSelectSmart;
    this.layoutMessageCenter = layoutMessageCenter;
    this.tvMessageCenter = tvMessageCenter;
    this.ivRightMessageCenter = ivRightMessageCenter;
    this.layoutTimeDelay = layoutTimeDelay;
  }

  /**
   * Returns the root as LinearLayout, narrower than the View the interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSceneMainNextBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches and passes a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSceneMainNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false first, then added to parent by hand, so binding works the
    // same either way. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_scene_main_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSceneMainNextBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw after the block reports the view that failed.
    int id;
    missingId: {
      // Lookups run in order and stop at the first miss. If both the device and delay rows are
      // absent, only the device row is reported.
      id = R.id.layout_select_device;
      LinearLayout layoutSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDevice == null) {
        break missingId;
      }

      id = R.id.layout_select_smart;
      LinearLayout layoutSelectSmart = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectSmart == null) {
        break missingId;
      }

      id = R.id.layout_message_center;
      LinearLayout layoutMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageCenter == null) {
        break missingId;
      }

      id = R.id.tv_message_center;
      TextView tvMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCenter == null) {
        break missingId;
      }

      id = R.id.iv_right_message_center;
      ImageView ivRightMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMessageCenter == null) {
        break missingId;
      }

      id = R.id.layout_time_delay;
      LinearLayout layoutTimeDelay = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeDelay == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The root must be a LinearLayout for the
      // cast.
      return new ActivityAddSceneMainNextBinding((LinearLayout) rootView, layoutSelectDevice, layoutSelectSmart, layoutMessageCenter, tvMessageCenter, ivRightMessageCenter, layoutTimeDelay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, such as package:id/layout_time_delay, goes into the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
