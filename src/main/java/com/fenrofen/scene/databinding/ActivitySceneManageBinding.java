/*
 * Holds the views of the scene manage screen (layout activity_scene_manage): title, complete, the list and its empty view.
 */
package com.fenrofen.scene.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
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
 * Holds the root and five views found under it; the binding only stores them, and leaves text,
 * adapter and visibility to its users.
 */
public final class ActivitySceneManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final RecyclerView recyclerViewSceneManage;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Private and reached only from bind, which checks each argument for null first. tvTitle and
   * tvComplete share a type, so keep the parameter order and bind's argument order the same.
   */
  private ActivitySceneManageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionbar, @NonNull TextView tvTitle, @NonNull TextView tvComplete, @NonNull RecyclerView recyclerViewSceneManage, @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.tvTitle = tvTitle;
    this.tvComplete = tvComplete;
    this.recyclerViewSceneManage = recyclerViewSceneManage;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, so the branch below adds the root exactly once;
    // that branch needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_scene_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneManageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing view. For example,
    // with no tv_complete, actionbar and tv_title are found, the break comes at tv_complete, and
    // recycler_view_scene_manage and layout_empty are never searched.
    missingId: {
      id = R.id.actionbar;
      RelativeLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.recycler_view_scene_manage;
      RecyclerView recyclerViewSceneManage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSceneManage == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySceneManageBinding((LinearLayout) rootView, actionbar, tvTitle, tvComplete, recyclerViewSceneManage, layoutEmpty);
    }
    // getResourceName gives the missing id's full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
