/*
 * Holds the views of the IoT information screen (layout activity_view_iot): the title bar, the cloud configuration, the IoT server and the IoT user configuration.
 */
package com.fenrofen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrofen.base.R;

/**
 * All three child views and the included title bar are found once, in the constructor, so a layout
 * missing any of them fails at bind time.
 */
public final class ActivityViewIotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityActionbarBinding titleBar;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvIotUrl;

  @NonNull
  public final TextView tvIot;

  private ActivityViewIotBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // titleBar wraps an included layout; its own binding reads that layout's children only after
    // find has located the include's root here.
    this.titleBar = ActivityActionbarBinding.bind(find(rootView, R.id.title_bar));
    this.tvCloud = find(rootView, R.id.tv_cloud);
    this.tvIotUrl = find(rootView, R.id.tv_iot_url);
    this.tvIot = find(rootView, R.id.tv_iot);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewIotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent: the view is neither attached nor given parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewIotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_iot, parent, false);
    // The inflate call above never attaches, so the root is added here instead; a null parent with
    // attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewIotBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless rootView is a LinearLayout.
    return new ActivityViewIotBinding((LinearLayout) rootView);
  }

  /** The child with the id; throws, naming the id, when the layout lacks it. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
