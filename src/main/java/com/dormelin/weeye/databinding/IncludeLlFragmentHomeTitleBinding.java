/*
 * Holds typed references to the views of a layout rooted in a LinearLayout: eight ImageViews, two
 * TextViews and four nested layouts. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated root to bind. Both routes end in bind, which looks
 * up each required child by id and hands them all to the private constructor. Every field is final
 * and set once there, so a binding is a fixed snapshot of one view tree. If any required id is
 * missing from the layout, bind throws rather than returning a partly filled binding.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormelin.weeye.R;

public final class IncludeLlFragmentHomeTitleBinding implements ViewBinding {
  /**
   * The inflated root, also returned by getRoot; bind casts it to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddArenti;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivFamilyArenti;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMenuArenti;

  @NonNull
  public final ImageView ivMultiPreview;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTitleArenti;

  @NonNull
  public final LinearLayout rlCustomer;

  @NonNull
  public final RelativeLayout rlFamilyName;

  @NonNull
  public final TextView tvCustomerMsgRedDot;

  @NonNull
  public final TextView tvFamilyName;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself instead of looking
   * up a child, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout vHomeTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private IncludeLlFragmentHomeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddArenti, @NonNull ImageView ivAddDevice, @NonNull ImageView ivCloud,
      @NonNull ImageView ivCustomer, @NonNull ImageView ivFamilyArenti, @NonNull ImageView ivMenu,
      @NonNull ImageView ivMenuArenti, @NonNull ImageView ivMultiPreview,
      @NonNull LinearLayout layoutTitle, @NonNull RelativeLayout layoutTitleArenti,
      @NonNull LinearLayout rlCustomer, @NonNull RelativeLayout rlFamilyName,
      @NonNull TextView tvCustomerMsgRedDot, @NonNull TextView tvFamilyName,
      @NonNull LinearLayout vHomeTitle) {
    this.rootView = rootView;
    this.ivAddArenti = ivAddArenti;
    this.ivAddDevice = ivAddDevice;
    this.ivCloud = ivCloud;
    this.ivCustomer = ivCustomer;
    this.ivFamilyArenti = ivFamilyArenti;
    this.ivMenu = ivMenu;
    this.ivMenuArenti = ivMenuArenti;
    this.ivMultiPreview = ivMultiPreview;
    this.layoutTitle = layoutTitle;
    this.layoutTitleArenti = layoutTitleArenti;
    this.rlCustomer = rlCustomer;
    this.rlFamilyName = rlFamilyName;
    this.tvCustomerMsgRedDot = tvCustomerMsgRedDot;
    this.tvFamilyName = tvFamilyName;
    this.vHomeTitle = vHomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLlFragmentHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLlFragmentHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it;
    // attaching is done separately below, so the returned view is always the layout root and never
    // the parent.
    View root = inflater.inflate(R.layout.include_ll_fragment_home_title, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLlFragmentHomeTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and the lookups run in a fixed order that
    // stops at the first miss; if ivAddArenti and ivAddDevice are found but ivCloud is not, the
    // break leaves id equal to R.id.ivCloud.
    missingId: {
      id = R.id.iv_add_arenti;
      ImageView ivAddArenti = ViewBindings.findChildViewById(rootView, id);
      if (ivAddArenti == null) {
        break missingId;
      }

      id = R.id.ivAddDevice;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.ivCloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_family_arenti;
      ImageView ivFamilyArenti = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyArenti == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_menu_arenti;
      ImageView ivMenuArenti = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuArenti == null) {
        break missingId;
      }

      id = R.id.ivMultiPreview;
      ImageView ivMultiPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiPreview == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_title_arenti;
      RelativeLayout layoutTitleArenti = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleArenti == null) {
        break missingId;
      }

      id = R.id.rl_customer;
      LinearLayout rlCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomer == null) {
        break missingId;
      }

      id = R.id.rlFamilyName;
      RelativeLayout rlFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (rlFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_customer_msg_red_dot;
      TextView tvCustomerMsgRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMsgRedDot == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      LinearLayout vHomeTitle = (LinearLayout) rootView;

      return new IncludeLlFragmentHomeTitleBinding((LinearLayout) rootView, ivAddArenti, ivAddDevice,
          ivCloud, ivCustomer, ivFamilyArenti, ivMenu, ivMenuArenti, ivMultiPreview, layoutTitle,
          layoutTitleArenti, rlCustomer, rlFamilyName, tvCustomerMsgRedDot, tvFamilyName,
          vHomeTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message, and throwing instead of returning null means callers never receive a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
