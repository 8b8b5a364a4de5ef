/*
 * Holds the views of the smart task type screen (layout activity_add_scene_select_smart_type): run a tap scene, switch an automatic one.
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
 * Gives typed access to four views of activity_add_scene_select_smart_type. inflate and bind are
 * the only ways to get one.
 */
public final class ActivityAddSceneSelectSmartTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRunImmediateExecution;

  @NonNull
  public final TextView tvRunImmediateExecution;

  @NonNull
  public final ImageView ivRightRunImmediateExecution;

  @NonNull
  public final LinearLayout layoutSwitchAutoExecution;

  /**
   * Only bind calls this, after finding every view, so the fields are never null.
   */
  private ActivityAddSceneSelectSmartTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRunImmediateExecution, @NonNull TextView tvRunImmediateExecution, @NonNull ImageView ivRightRunImmediateExecution, @NonNull LinearLayout layoutSwitchAutoExecution) {
    this.rootView = rootView;
    this.layoutRunImmediateExecution = layoutRunImmediateExecution;
    this.tvRunImmediateExecution = tvRunImmediateExecution;
    this.ivRightRunImmediateExecution = ivRightRunImmediateExecution;
    this.layoutSwitchAutoExecution = layoutSwitchAutoExecution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is returned as LinearLayout, narrower than View.
    return rootView;
  }

  @NonNull
  public static ActivityAddSceneSelectSmartTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSceneSelectSmartTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards lets bind run on the same root in both cases. A
    // true attachToParent with a null parent would throw.
    View root = inflater.inflate(R.layout.activity_add_scene_select_smart_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSceneSelectSmartTypeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw below can name it.
    int id;
    missingId: {
      // Views are searched in this order, run row first, and the first missing view stops the
      // search.
      id = R.id.layout_run_immediate_execution;
      LinearLayout layoutRunImmediateExecution = ViewBindings.findChildViewById(rootView, id);
      // A miss jumps past the return to the throw.
      if (layoutRunImmediateExecution == null) {
        break missingId;
      }

      id = R.id.tv_run_immediate_execution;
      TextView tvRunImmediateExecution = ViewBindings.findChildViewById(rootView, id);
      if (tvRunImmediateExecution == null) {
        break missingId;
      }

      id = R.id.iv_right_run_immediate_execution;
      ImageView ivRightRunImmediateExecution = ViewBindings.findChildViewById(rootView, id);
      if (ivRightRunImmediateExecution == null) {
        break missingId;
      }

      id = R.id.layout_switch_auto_execution;
      LinearLayout layoutSwitchAutoExecution = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchAutoExecution == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root must be one.
      return new ActivityAddSceneSelectSmartTypeBinding((LinearLayout) rootView, layoutRunImmediateExecution, tvRunImmediateExecution, ivRightRunImmediateExecution, layoutSwitchAutoExecution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is a hard failure that carries its resource name, never a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
