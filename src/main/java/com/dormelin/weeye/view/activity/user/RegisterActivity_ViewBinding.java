/*
 * Binds RegisterActivity's input fields and countdown text by id, and routes clicks on the
 * countdown, submit and back views to onViewClick through debounced listeners. The three clickable
 * views are kept in fields so unbind can detach their listeners. Unbind then nulls every bound
 * field and the stored views, and a second unbind throws.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.VerifyEditText;
import com.dormelin.weeye.R;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  private View tvTimeLeftView;

  private View tvSubmitView;

  private View ivBackArrowView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root to search for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.clearEtPwd = Utils.findRequiredViewAsType(source, R.id.clear_et_pwd, "field 'clearEtPwd'", EditText.class);
    target.clearEtPwd1 = Utils.findRequiredViewAsType(source, R.id.clear_et_pwd1, "field 'clearEtPwd1'", EditText.class);
    target.verifyEditText = Utils.findRequiredViewAsType(source, R.id.verify_edit_text, "field 'verifyEditText'", VerifyEditText.class);
    // The countdown view is both a bound field and a click target, so it is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_time_left, "field 'tvTimeLeft' and method 'onViewClick'");
    target.tvTimeLeft = Utils.castView(view, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
    tvTimeLeftView = view;
    // Passes the click on through doClick while ignoring further clicks until the listener enables
    // itself again, which keeps rapid taps from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.accountLayout = Utils.findRequiredView(source, R.id.layout_input_account, "field 'accountLayout'");
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // Submit and back have no field on the activity, only a click handler, so their views are kept
    // solely in this binding.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_arrow, "method 'onViewClick'");
    ivBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearEtPwd = null;
    target.clearEtPwd1 = null;
    target.verifyEditText = null;
    target.tvTimeLeft = null;
    target.accountLayout = null;
    target.etNickname = null;

    // Listeners are removed before the references are dropped, so a tap after unbind no longer
    // reaches the activity.
    tvTimeLeftView.setOnClickListener(null);
    tvTimeLeftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackArrowView.setOnClickListener(null);
    ivBackArrowView = null;

    super.unbind();
  }
}
