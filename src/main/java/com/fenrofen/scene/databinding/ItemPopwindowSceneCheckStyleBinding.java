/*
 * Holds the views of the scene style pop-up (layout item_popwindow_scene_check_style): colour and picture tabs and their pager.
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
import androidx.viewpager.widget.ViewPager;
import com.fenrofen.scene.R;

/**
 * The colour row and the background row each get a container, an icon, a label and an image,
 * followed by the shared pager. All of them are checked before the private constructor runs.
 */
public final class ItemPopwindowSceneCheckStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSelectColor;

  @NonNull
  public final ImageView iconStyleColor;

  @NonNull
  public final TextView selectColor;

  /**
   * The names ivBlue and ivBg follow the layout ids. Nothing here ties them to what they show.
   */
  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final LinearLayout layoutSelectBg;

  @NonNull
  public final ImageView iconStylePic;

  @NonNull
  public final TextView selectBg;

  @NonNull
  public final ImageView ivBg;

  /**
   * The same view_pager id is used by the scene page binding. R.id values are shared across
   * layouts, and each bind searches only its own root, so the two do not clash.
   */
  @NonNull
  public final ViewPager viewPager;

  private ItemPopwindowSceneCheckStyleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSelectColor, @NonNull ImageView iconStyleColor, @NonNull TextView selectColor, @NonNull ImageView ivBlue, @NonNull LinearLayout layoutSelectBg, @NonNull ImageView iconStylePic, @NonNull TextView selectBg, @NonNull ImageView ivBg, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutSelectColor = layoutSelectColor;
    this.iconStyleColor = iconStyleColor;
    this.selectColor = selectColor;
    this.ivBlue = ivBlue;
    this.layoutSelectBg = layoutSelectBg;
    this.iconStylePic = iconStylePic;
    this.selectBg = selectBg;
    this.ivBg = ivBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopwindowSceneCheckStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with layout params from parent, then added by hand only when
   * attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static ItemPopwindowSceneCheckStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popwindow_scene_check_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are nine lookups, colour row first, then background row, then the pager. A missing view
   * ends the block, and because id was just set to it, the exception names that view. If both
   * select_color and iv_bg are absent, select_color is reported.
   */
  @NonNull
  public static ItemPopwindowSceneCheckStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_select_color;
      LinearLayout layoutSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectColor == null) {
        break missingId;
      }

      id = R.id.icon_style_color;
      ImageView iconStyleColor = ViewBindings.findChildViewById(rootView, id);
      if (iconStyleColor == null) {
        break missingId;
      }

      id = R.id.select_color;
      TextView selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }

      id = R.id.iv_blue;
      // Each result is cast on assignment, so a view of a different class under this id throws
      // ClassCastException rather than the missing-view error.
      ImageView ivBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.layout_select_bg;
      LinearLayout layoutSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectBg == null) {
        break missingId;
      }

      id = R.id.icon_style_pic;
      ImageView iconStylePic = ViewBindings.findChildViewById(rootView, id);
      if (iconStylePic == null) {
        break missingId;
      }

      id = R.id.select_bg;
      TextView selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine children are found. A root of another
      // type fails here.
      return new ItemPopwindowSceneCheckStyleBinding((LinearLayout) rootView, layoutSelectColor, iconStyleColor, selectColor, ivBlue, layoutSelectBg, iconStylePic, selectBg, ivBg, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
