/*
 * Binds the password screen's six views to its public fields and attaches debounced click
 * listeners to the countdown label, the not-received tip and the submit button. All three
 * listeners call onViewClick. unbind clears the fields and listeners and then defers to the base
 * class. The one-argument constructor looks views up under the window's decor view, and a missing
 * required view throws.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.ClearEditText;
import com.fenrofen.base.view.VerifyEditText;
import com.dormelin.weeye.R;

public class PasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PasswordActivity target;

  /**
   * Countdown label, kept so unbind can detach its listener.
   */
  private View view7f090bef;

  /**
   * Not-received tip, kept so unbind can detach its listener.
   */
  private View view7f090969;

  /**
   * Submit button, kept only for its listener; no field on the activity holds it.
   */
  private View view7f090bdf;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvSendVerification = Utils.findRequiredViewAsType(source, R.id.tv_send_verification, "field 'tvSendVerification'", TextView.class);
    target.clearEcPwd = Utils.findRequiredViewAsType(source, R.id.clear_ec_pwd, "field 'clearEcPwd'", ClearEditText.class);
    target.clearEcPwd_1 = Utils.findRequiredViewAsType(source, R.id.clear_ec_pwd_1, "field 'clearEcPwd_1'", ClearEditText.class);
    target.verifyEditText = Utils.findRequiredViewAsType(source, R.id.verify_edit_text, "field 'verifyEditText'", VerifyEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time_left, "field 'tvTimeLeft' and method 'onViewClick'");
    target.tvTimeLeft = Utils.castView(view, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
    view7f090bef = view;
    // Debouncing ignores a tap that comes too soon after the last one, which keeps repeated code
    // requests from firing together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_no_receive, "field 'noReceiveText' and method 'onViewClick'");
    target.noReceiveText = Utils.castView(view, R.id.tips_no_receive, "field 'noReceiveText'", TextView.class);
    view7f090969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Only the click handler is wanted for this view, so it is not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view7f090bdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // Calling unbind twice throws, because the target is nulled on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendVerification = null;
    target.clearEcPwd = null;
    target.clearEcPwd_1 = null;
    target.verifyEditText = null;
    target.tvTimeLeft = null;
    target.noReceiveText = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    view7f090bef.setOnClickListener(null);
    view7f090bef = null;
    view7f090969.setOnClickListener(null);
    view7f090969 = null;
    view7f090bdf.setOnClickListener(null);
    view7f090bdf = null;

    super.unbind();
  }
}
