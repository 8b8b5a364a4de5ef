/*
 * Holds the views of the new-scene screen (layout activity_add_scene_main): tap-to-run, timer and device-status rows.
 */
package com.fenrofen.scene.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrofen.scene.R;

/**
 * Gives typed access to the three rows of activity_add_scene_main. Instances come only from
 * inflate or bind, because the constructor is private.
 */
public final class ActivityAddSceneMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutImmediateExecution;

  @NonNull
  public final LinearLayout layoutAutoExecuteTiming;

  @NonNull
  public final LinearLayout layoutAutoExecuteStatus;

  /**
   * Called only after every view was found, so no field ends up null.
   */
  private ActivityAddSceneMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutImmediateExecution, @NonNull LinearLayout layoutAutoExecuteTiming, @NonNull LinearLayout layoutAutoExecuteStatus) {
    this.rootView = rootView;
    this.layoutImmediateExecution = layoutImmediateExecution;
    this.layoutAutoExecuteTiming = layoutAutoExecuteTiming;
    this.layoutAutoExecuteStatus = layoutAutoExecuteStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSceneMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSceneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the root gets layout params from parent, then adds it by hand
    // when attachToParent is true. parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_add_scene_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSceneMainBinding bind(@NonNull View rootView) {
    // id tracks the last lookup, so the code after the block can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.layout_immediate_execution;
      LinearLayout layoutImmediateExecution = ViewBindings.findChildViewById(rootView, id);
      if (layoutImmediateExecution == null) {
        // Leaving the labelled block skips the return and falls through to the throw.
        break missingId;
      }

      id = R.id.layout_auto_execute_timing;
      LinearLayout layoutAutoExecuteTiming = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoExecuteTiming == null) {
        break missingId;
      }

      id = R.id.layout_auto_execute_status;
      LinearLayout layoutAutoExecuteStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoExecuteStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityAddSceneMainBinding((LinearLayout) rootView, layoutImmediateExecution, layoutAutoExecuteTiming, layoutAutoExecuteStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view as package:id/entry, so the failing id is plain to see.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
