/*
 * Binds the activity_jingle_bind layout, whose root is a ConstraintLayout with no child views
 * exposed. Callers inflate or bind it, then use getRoot() as the content view.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

public final class ActivityJingleBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityJingleBindBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJingleBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJingleBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters. Attaching
    // happens below, which needs a non-null parent when attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_jingle_bind, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJingleBindBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the given view is not a ConstraintLayout.
    return new ActivityJingleBindBinding((ConstraintLayout) rootView);
  }
}
