/*
 * Holds the views of the scene log (layout activity_scene_log): the refreshable, pageable list and its empty view.
 */
package com.fenrofen.scene.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrofen.scene.R;
import com.fenrofen.scene.view.widget.SceneLogFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the root and five views found under it. SmartRefreshLayout and MaterialHeader come from
 * the SmartRefreshLayout library and SceneLogFooter from this module; the binding sets none of
 * their state.
 */
public final class ActivitySceneLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final MaterialHeader materialHeader;

  @NonNull
  public final RecyclerView recyclerViewSceneManage;

  /**
   * bind assigns the found view to SceneLogFooter, so a view of another class under this id throws
   * ClassCastException.
   */
  @NonNull
  public final SceneLogFooter footer;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Private; bind is its only caller and passes the views in the order it searches them.
   */
  private ActivitySceneLogBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout smartRefresh, @NonNull MaterialHeader materialHeader, @NonNull RecyclerView recyclerViewSceneManage, @NonNull SceneLogFooter footer, @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
    this.materialHeader = materialHeader;
    this.recyclerViewSceneManage = recyclerViewSceneManage;
    this.footer = footer;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root is returned detached, with no parent from which to build
    // layout params for its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that only the branch below adds the root; with attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_scene_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The steps run top to bottom and stop at the first view not found under the root. If
      // material_header were missing, smart_refresh would already have been found, id would hold
      // R.id.material_header, and the message would name it.
      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.material_header;
      MaterialHeader materialHeader = ViewBindings.findChildViewById(rootView, id);
      if (materialHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view_scene_manage;
      RecyclerView recyclerViewSceneManage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSceneManage == null) {
        break missingId;
      }

      id = R.id.footer;
      SceneLogFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // Reached only when all five views are found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivitySceneLogBinding((LinearLayout) rootView, smartRefresh, materialHeader, recyclerViewSceneManage, footer, layoutEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
