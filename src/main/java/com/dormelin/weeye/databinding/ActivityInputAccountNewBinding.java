/*
 * Binds the views of the activity_input_account_new layout to typed, non-null fields, so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which always pass the new root to bind, or calls bind directly on a root
 * inflated elsewhere. bind resolves fifteen child views in a fixed order and builds an instance
 * only when every one is found; otherwise it throws, naming the first absent id. An instance holds
 * nothing but these final references and never changes after construction.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.view.ClearAutoCompleteEditText;
import com.dormelin.weeye.R;

/**
 * Each public field below is final and is set once from a view that bind has already checked for
 * null. Reading one never triggers a lookup and cannot return null.
 */
public final class ActivityInputAccountNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbxAgreePromotion;

  @NonNull
  public final CheckBox cbxUserPolicy;

  @NonNull
  public final ClearAutoCompleteEditText etAccount;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAgreePromotion;

  @NonNull
  public final TextInputLayout layoutInputAccount;

  /**
   * Typed as ConstraintLayout here, so the layout element with id layout_region must be that class
   * or a subclass for the generic lookup in bind to assign without a cast failure.
   */
  @NonNull
  public final ConstraintLayout layoutRegion;

  @NonNull
  public final LinearLayout layoutUserPolicy;

  @NonNull
  public final TextView tvAgreePromotion;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRegionCode;

  @NonNull
  public final TextView tvUserPolicy;

  private ActivityInputAccountNewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbxAgreePromotion, @NonNull CheckBox cbxUserPolicy,
      @NonNull ClearAutoCompleteEditText etAccount, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutAgreePromotion,
      @NonNull TextInputLayout layoutInputAccount, @NonNull ConstraintLayout layoutRegion,
      @NonNull LinearLayout layoutUserPolicy, @NonNull TextView tvAgreePromotion,
      @NonNull TextView tvBigTitle, @NonNull TextView tvNext, @NonNull TextView tvRegion,
      @NonNull TextView tvRegionCode, @NonNull TextView tvUserPolicy) {
    this.rootView = rootView;
    this.cbxAgreePromotion = cbxAgreePromotion;
    this.cbxUserPolicy = cbxUserPolicy;
    this.etAccount = etAccount;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.layoutAgreePromotion = layoutAgreePromotion;
    this.layoutInputAccount = layoutInputAccount;
    this.layoutRegion = layoutRegion;
    this.layoutUserPolicy = layoutUserPolicy;
    this.tvAgreePromotion = tvAgreePromotion;
    this.tvBigTitle = tvBigTitle;
    this.tvNext = tvNext;
    this.tvRegion = tvRegion;
    this.tvRegionCode = tvRegionCode;
    this.tvUserPolicy = tvUserPolicy;
  }

  /**
   * Returns the narrower LinearLayout type rather than plain View, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. The inflated root therefore gets no layout params from a container and is
    // attached nowhere, as suits a view handed straight to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given. The parent is still used to
    // build layout params for the root, and attaching is done separately below so that the root
    // handed to bind is always the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_input_account_new, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputAccountNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labelled block is used so that any failed lookup can jump straight to the shared error
    // path after the block with a single break.
    missingId: {
      id = R.id.cbx_agree_promotion;
      // The search covers the views below rootView, so the ids must belong to descendants of the
      // root.
      CheckBox cbxAgreePromotion = ViewBindings.findChildViewById(rootView, id);
      if (cbxAgreePromotion == null) {
        break missingId;
      }

      id = R.id.cbx_user_policy;
      CheckBox cbxUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbxUserPolicy == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearAutoCompleteEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_agree_promotion;
      LinearLayout layoutAgreePromotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreePromotion == null) {
        break missingId;
      }

      id = R.id.layout_input_account;
      TextInputLayout layoutInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputAccount == null) {
        break missingId;
      }

      id = R.id.layout_region;
      ConstraintLayout layoutRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegion == null) {
        break missingId;
      }

      id = R.id.layout_user_policy;
      LinearLayout layoutUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPolicy == null) {
        break missingId;
      }

      id = R.id.tv_agree_promotion;
      TextView tvAgreePromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreePromotion == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_region_code;
      TextView tvRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionCode == null) {
        break missingId;
      }

      id = R.id.tv_user_policy;
      TextView tvUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPolicy == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Binding some other root that
      // happens to contain all fifteen ids would throw ClassCastException here.
      return new ActivityInputAccountNewBinding((LinearLayout) rootView, cbxAgreePromotion,
          cbxUserPolicy, etAccount, ivArrow, ivBack, layoutAgreePromotion, layoutInputAccount,
          layoutRegion, layoutUserPolicy, tvAgreePromotion, tvBigTitle, tvNext, tvRegion,
          tvRegionCode, tvUserPolicy);
    }
    // Reached only through a break, and id still holds the value that failed. For example, if
    // et_account and tv_next are both missing, the break at etAccount fires first, and only
    // et_account is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
