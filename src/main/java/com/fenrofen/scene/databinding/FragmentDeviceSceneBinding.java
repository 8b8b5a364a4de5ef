/*
 * Holds the views of the scene page (layout fragment_device_scene): the type tabs, the menu and add buttons, and the pager of scene lists.
 */
package com.fenrofen.scene.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.fenrofen.scene.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The four child views are found once by bind. The root is kept only for getRoot and is not itself
 * one of the looked-up views.
 */
public final class FragmentDeviceSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MagicIndicator comes from an outside library, and the cast to it happens when bind assigns the
   * lookup result.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView ivSceneOperation;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ViewPager viewPager;

  private FragmentDeviceSceneBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator magicIndicator, @NonNull ImageView ivSceneOperation, @NonNull ImageView imgAdd, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.ivSceneOperation = ivSceneOperation;
    this.imgAdd = imgAdd;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent but not attached, so it gets layout params for parent. It is
   * added only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentDeviceSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order: indicator, operation icon, add icon, pager. A null ends the
   * block with id naming that view, so the first missing one in this order is what the exception
   * reports.
   */
  @NonNull
  public static FragmentDeviceSceneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.iv_scene_operation;
      ImageView ivSceneOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneOperation == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findChildViewById searches the whole subtree under the root, so the pager is found even
      // when nested inside other containers.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A root of another type passes every child
      // lookup and then fails with ClassCastException.
      return new FragmentDeviceSceneBinding((LinearLayout) rootView, magicIndicator, ivSceneOperation, imgAdd, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
