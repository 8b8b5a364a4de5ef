/*
 * Holds the views of the plug's timer screen (layout activity_receptacle_timer): the container the
 * timer list fragment goes in.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrofen.device.R;

/**
 * Has only the parentless inflate, so the caller must attach the returned root itself.
 */
public final class ActivityReceptacleTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityReceptacleTimerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceptacleTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped until the caller attaches it.
    return bind(inflater.inflate(R.layout.activity_receptacle_timer, null, false));
  }

  @NonNull
  public static ActivityReceptacleTimerBinding bind(@NonNull View rootView) {
    // The one required child, searched among rootView's descendants but not rootView itself.
    FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) {
      // E.g. a layout with no container fails with a message ending in :id/container.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.container)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityReceptacleTimerBinding((LinearLayout) rootView, container);
  }
}
