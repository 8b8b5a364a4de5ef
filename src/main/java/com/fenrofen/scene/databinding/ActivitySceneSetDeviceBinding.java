/*
 * Holds the views of a device task screen (layout activity_scene_set_device): the device functions to set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrofen.scene.R;

/**
 * Holds the root, exposed twice as rootView and as parentLayout, plus five views found under it;
 * instances come only from bind.
 */
public final class ActivitySceneSetDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind passes its cast root for both.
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
  public final TextView rightText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private. tvTitle and rightText are both TextView, so only keeping the parameter, assignment
   * and bind argument orders aligned stops them from being swapped silently.
   */
  private ActivitySceneSetDeviceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentLayout, @NonNull RelativeLayout actionbar, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView rightText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.actionbar = actionbar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.rightText = rightText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneSetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, with no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneSetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the branch below adds the root only once; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_scene_set_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneSetDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // parentLayout takes the root directly with no search, since findChildViewById looks only
      // below the root. This cast runs first and throws ClassCastException for a root that is not
      // a LinearLayout, and id is overwritten before any break can read it.
      id = R.id.parent_layout;
      LinearLayout parentLayout = (LinearLayout) rootView;

      // Each later step sets id, searches and breaks on null; with no right_text, the first three
      // views are found, the exception names right_text, and recycler_view is not searched.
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

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySceneSetDeviceBinding((LinearLayout) rootView, parentLayout, actionbar, ivBack, tvTitle, rightText, recyclerView);
    }
    // By here id names the first missing view, which is turned into its resource name for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
