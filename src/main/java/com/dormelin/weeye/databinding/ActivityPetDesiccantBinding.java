/*
 * Holds the views of the desiccant screen (layout activity_pet_desiccant), rooted in a LinearLayout: days left, last change, reset, guide and the test input. bind names the first missing view and throws.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormelin.weeye.R;

public final class ActivityPetDesiccantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTest;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vGuide;

  /**
   * Receives views that bind has already found and null-checked, so unlike the bindings that look
   * up views in their constructor, each field here holds a view.
   */
  private ActivityPetDesiccantBinding(@NonNull LinearLayout rootView, @NonNull EditText etTest, @NonNull TextView tvDay, @NonNull TextView tvReset, @NonNull TextView tvTime, @NonNull View vGuide) {
    this.rootView = rootView;
    this.etTest = etTest;
    this.tvDay = tvDay;
    this.tvReset = tvReset;
    this.tvTime = tvTime;
    this.vGuide = vGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetDesiccantBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetDesiccantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back rather than the parent. A non-null
    // parent still shapes that root's layout params.
    View root = inflater.inflate(R.layout.activity_pet_desiccant, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetDesiccantBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // Labeled block: any failed lookup breaks out past the return. Only when all five lookups
    // succeed is the binding returned from inside the block.
    missingId: {
      id = R.id.et_test;
      // ViewBindings.findChildViewById searches below the root, not the root itself, and returns
      // null when no child has the id.
      EditText etTest = ViewBindings.findChildViewById(rootView, id);
      if (etTest == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_guide;
      View vGuide = ViewBindings.findChildViewById(rootView, id);
      if (vGuide == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // children were found.
      return new ActivityPetDesiccantBinding((LinearLayout) rootView, etTest, tvDay, tvReset, tvTime, vGuide);
    }
    // getResourceName gives the name in package:type/entry form. For example, a layout without
    // tv_day would produce a message ending in com.dormelin.weeye:id/tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in the order et_test, tv_day, tv_reset, tv_time, v_guide, so when several ids
    // are absent only the earliest is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
