/*
 * Holds the views of the scene page's drop-down menu (layout item_scene_operation): manage and log.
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
 * This binds the two rows of the drop-down menu. bind confirms both exist before the private
 * constructor stores them.
 */
public final class ItemSceneOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSceneManage;

  @NonNull
  public final LinearLayout layoutSceneLog;

  private ItemSceneOperationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSceneManage, @NonNull LinearLayout layoutSceneLog) {
    this.rootView = rootView;
    this.layoutSceneManage = layoutSceneManage;
    this.layoutSceneLog = layoutSceneLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching, so its layout params come from parent.
   * It is added only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemSceneOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The manage row is checked before the log row. If both are missing, the exception names
   * layout_scene_manage, because the block is left at the first null.
   */
  @NonNull
  public static ItemSceneOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_scene_manage;
      LinearLayout layoutSceneManage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSceneManage == null) {
        break missingId;
      }

      id = R.id.layout_scene_log;
      LinearLayout layoutSceneLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutSceneLog == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both rows are found, so a root of another type
      // fails here.
      return new ItemSceneOperationBinding((LinearLayout) rootView, layoutSceneManage, layoutSceneLog);
    }
    // Only a break reaches this line, so id holds the row that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
