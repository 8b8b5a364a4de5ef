/*
 * Binds the activity_login_new layout, whose root is a ConstraintLayout, to twenty-three typed,
 * non-null view fields. Control always enters bind, either directly or through one of the two
 * inflate overloads. bind fetches each view by id in a fixed sequence, stops at the first one
 * missing and reports that id by resource name, so no partially filled instance can exist. After
 * construction the object only hands out the stored references and holds no other state.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * Instances are immutable: every field is final, and the constructor is private, so all state
 * comes from one successful run of bind.
 */
public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnChangeServer;

  @NonNull
  public final CheckBox cbxUserPolicy;

  @NonNull
  public final CheckBox checkboxPwd;

  @NonNull
  public final ClearAutoCompleteEditText etAccount;

  /**
   * A plain EditText, unlike etAccount's ClearAutoCompleteEditText. The two input fields therefore
   * expose different APIs to callers.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivSkype;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWechart;

  @NonNull
  public final TextInputLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutOr;

  @NonNull
  public final TextInputLayout layoutPwd;

  /**
   * Here layoutRegion is a RelativeLayout, while the same field name in
   * ActivityInputAccountNewBinding is a ConstraintLayout. Code shared between the two bindings
   * cannot treat the field as one type.
   */
  @NonNull
  public final RelativeLayout layoutRegion;

  @NonNull
  public final LinearLayout layoutUserPolicy;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRegionCode;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUserPolicy;

  /**
   * The parameter order must match the argument order used in bind exactly. Several parameters
   * share a type, such as the four ImageViews after ivArrow, so a swap would still compile but
   * store the wrong view in a field.
   */
  private ActivityLoginNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnChangeServer, @NonNull CheckBox cbxUserPolicy,
      @NonNull CheckBox checkboxPwd, @NonNull ClearAutoCompleteEditText etAccount,
      @NonNull EditText etPassword, @NonNull ImageView ivArrow, @NonNull ImageView ivGoogle,
      @NonNull ImageView ivSkype, @NonNull ImageView ivTwitter, @NonNull ImageView ivWechart,
      @NonNull TextInputLayout layoutAccount, @NonNull LinearLayout layoutOr,
      @NonNull TextInputLayout layoutPwd, @NonNull RelativeLayout layoutRegion,
      @NonNull LinearLayout layoutUserPolicy, @NonNull ScrollView scrollView,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin, @NonNull TextView tvOr,
      @NonNull TextView tvRegion, @NonNull TextView tvRegionCode, @NonNull TextView tvRegister,
      @NonNull TextView tvUserPolicy) {
    this.rootView = rootView;
    this.btnChangeServer = btnChangeServer;
    this.cbxUserPolicy = cbxUserPolicy;
    this.checkboxPwd = checkboxPwd;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivArrow = ivArrow;
    this.ivGoogle = ivGoogle;
    this.ivSkype = ivSkype;
    this.ivTwitter = ivTwitter;
    this.ivWechart = ivWechart;
    this.layoutAccount = layoutAccount;
    this.layoutOr = layoutOr;
    this.layoutPwd = layoutPwd;
    this.layoutRegion = layoutRegion;
    this.layoutUserPolicy = layoutUserPolicy;
    this.scrollView = scrollView;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvOr = tvOr;
    this.tvRegion = tvRegion;
    this.tvRegionCode = tvRegionCode;
    this.tvRegister = tvRegister;
    this.tvUserPolicy = tvUserPolicy;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant ConstraintLayout return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The resulting root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater build layout params from
    // the parent but leaves the root detached. The return value is then the inflated root, which
    // bind expects.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup sits inside this labelled block. Leaving it by break skips the constructor and
    // falls through to the error path, which means a return happens only when all twenty-three
    // lookups succeed.
    missingId: {
      id = R.id.btn_change_server;
      // The search covers only the views under rootView, so btn_change_server must be a child or
      // deeper descendant of the root.
      LinearLayout btnChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeServer == null) {
        break missingId;
      }

      id = R.id.cbx_user_policy;
      CheckBox cbxUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbxUserPolicy == null) {
        break missingId;
      }

      id = R.id.checkbox_pwd;
      CheckBox checkboxPwd = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPwd == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearAutoCompleteEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_skype;
      ImageView ivSkype = ViewBindings.findChildViewById(rootView, id);
      if (ivSkype == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.iv_wechart;
      ImageView ivWechart = ViewBindings.findChildViewById(rootView, id);
      if (ivWechart == null) {
        break missingId;
      }

      id = R.id.layout_account;
      TextInputLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_or;
      LinearLayout layoutOr = ViewBindings.findChildViewById(rootView, id);
      if (layoutOr == null) {
        break missingId;
      }

      id = R.id.layout_pwd;
      TextInputLayout layoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwd == null) {
        break missingId;
      }

      id = R.id.layout_region;
      RelativeLayout layoutRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegion == null) {
        break missingId;
      }

      id = R.id.layout_user_policy;
      LinearLayout layoutUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPolicy == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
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

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_user_policy;
      TextView tvUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPolicy == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, which holds when it came from inflating
      // activity_login_new. A caller binding some other view gets a ClassCastException at this
      // point.
      return new ActivityLoginNewBinding((ConstraintLayout) rootView, btnChangeServer, cbxUserPolicy,
          checkboxPwd, etAccount, etPassword, ivArrow, ivGoogle, ivSkype, ivTwitter, ivWechart,
          layoutAccount, layoutOr, layoutPwd, layoutRegion, layoutUserPolicy, scrollView,
          tvForgetPassword, tvLogin, tvOr, tvRegion, tvRegionCode, tvRegister, tvUserPolicy);
    }
    // id still holds the value of the lookup that broke out. The lookups run in field order, so
    // with btn_change_server present but cbx_user_policy missing, the message names
    // cbx_user_policy. The local String named missingId is distinct from the label of the same
    // name, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view as a NullPointerException carrying the full
    // resource name, rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
