/*
 * Binds the activity_password layout, with a LinearLayout root, to thirteen typed, non-null
 * fields, including two ClearEditText inputs and a VerifyEditText. Both inflate overloads end in
 * bind, which looks each view up by id in declaration order. It either passes them all to the
 * private constructor or throws with the name of the first id not found. The object keeps only
 * those final references plus the root.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.view.ClearEditText;
import com.fenrofen.base.view.VerifyEditText;
import com.dormelin.weeye.R;

public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clearEcPwd and clearEcPwd1 come from different ids, clear_ec_pwd and clear_ec_pwd_1, so the
   * two are always separate views, and so are layoutInputAccount and layoutInputAccount1.
   */
  @NonNull
  public final ClearEditText clearEcPwd;

  @NonNull
  public final ClearEditText clearEcPwd1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout layoutInputAccount;

  @NonNull
  public final TextInputLayout layoutInputAccount1;

  @NonNull
  public final TextView tipsNoReceive;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvPwdTipContent;

  @NonNull
  public final TextView tvSendVerification;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTimeLeft;

  /**
   * Typed as VerifyEditText, so the element with id verify_edit_text must be that class or a
   * subclass.
   */
  @NonNull
  public final VerifyEditText verifyEditText;

  /**
   * bind calls this only after every argument has passed a null check, so each field below is
   * guaranteed non-null.
   */
  private ActivityPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText clearEcPwd, @NonNull ClearEditText clearEcPwd1,
      @NonNull ImageView ivBack, @NonNull TextInputLayout layoutInputAccount,
      @NonNull TextInputLayout layoutInputAccount1, @NonNull TextView tipsNoReceive,
      @NonNull TextView tvAccount, @NonNull TextView tvBigTitle, @NonNull TextView tvPwdTipContent,
      @NonNull TextView tvSendVerification, @NonNull TextView tvSubmit,
      @NonNull TextView tvTimeLeft, @NonNull VerifyEditText verifyEditText) {
    this.rootView = rootView;
    this.clearEcPwd = clearEcPwd;
    this.clearEcPwd1 = clearEcPwd1;
    this.ivBack = ivBack;
    this.layoutInputAccount = layoutInputAccount;
    this.layoutInputAccount1 = layoutInputAccount1;
    this.tipsNoReceive = tipsNoReceive;
    this.tvAccount = tvAccount;
    this.tvBigTitle = tvBigTitle;
    this.tvPwdTipContent = tvPwdTipContent;
    this.tvSendVerification = tvSendVerification;
    this.tvSubmit = tvSubmit;
    this.tvTimeLeft = tvTimeLeft;
    this.verifyEditText = verifyEditText;
  }

  /**
   * Returns the LinearLayout root without any further lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the inflater returns the layout's own root.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any null check below exits this block before the constructor call, so the only
    // exit with a result is the return at its end.
    missingId: {
      id = R.id.clear_ec_pwd;
      // The search covers the descendants of rootView, so the binding works only on a root that
      // contains all thirteen ids.
      ClearEditText clearEcPwd = ViewBindings.findChildViewById(rootView, id);
      if (clearEcPwd == null) {
        break missingId;
      }

      id = R.id.clear_ec_pwd_1;
      ClearEditText clearEcPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (clearEcPwd1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_input_account;
      TextInputLayout layoutInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputAccount == null) {
        break missingId;
      }

      id = R.id.layout_input_account_1;
      TextInputLayout layoutInputAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputAccount1 == null) {
        break missingId;
      }

      id = R.id.tips_no_receive;
      TextView tipsNoReceive = ViewBindings.findChildViewById(rootView, id);
      if (tipsNoReceive == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_pwd_tip_content;
      TextView tvPwdTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTipContent == null) {
        break missingId;
      }

      id = R.id.tv_send_verification;
      TextView tvSendVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerification == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.verify_edit_text;
      VerifyEditText verifyEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyEditText == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the view came from activity_password or has the
      // same root type. Otherwise ClassCastException is thrown.
      return new ActivityPasswordBinding((LinearLayout) rootView, clearEcPwd, clearEcPwd1, ivBack,
          layoutInputAccount, layoutInputAccount1, tipsNoReceive, tvAccount, tvBigTitle,
          tvPwdTipContent, tvSendVerification, tvSubmit, tvTimeLeft, verifyEditText);
    }
    // Runs only after a break, with id set to the failed lookup. If tv_submit is the first missing
    // id, the exception names tv_submit, even if verify_edit_text is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
