/*
 * Holds the views of one scene tab (layout fragment_scene_type): the refreshable list and its empty view.
 */
package com.fenrofen.scene.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrofen.scene.R;

/**
 * The root of this layout is a FrameLayout, so rootView and getRoot use that type, unlike the
 * LinearLayout roots of the other bindings.
 */
public final class FragmentSceneTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutEmpty;

  private FragmentSceneTypeBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.layoutEmpty = layoutEmpty;
  }

  /**
   * This returns the FrameLayout root that bind cast, so callers get the concrete type without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation with parent and false gives the root layout params from parent. It is attached by
   * addView only when attachToParent is true, and parent must then not be null.
   */
  @NonNull
  public static FragmentSceneTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scene_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The refresh layout, the list and the empty view are looked up in that order. The first one not
   * found ends the labelled block with id set to it.
   */
  @NonNull
  public static FragmentSceneTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipe_refresh_layout;
      // The lookup searches all descendants of the root, so a list nested inside the refresh
      // layout is still found from the root.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // The cast to FrameLayout runs after all three children are found, so a root of another type
      // fails only at this point.
      return new FragmentSceneTypeBinding((FrameLayout) rootView, swipeRefreshLayout, recyclerView, layoutEmpty);
    }
    // This is reached only through a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
