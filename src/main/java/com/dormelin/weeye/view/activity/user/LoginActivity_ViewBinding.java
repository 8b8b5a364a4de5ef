/*
 * Binds the login screen's input widgets onto the activity's fields and routes taps on eight views
 * to the activity's single onClick. The constructor looks up every view by id under a root view,
 * first letting the base binding handle the base class's own views. The clickable views are kept
 * in this object so unbind can detach their listeners later. unbind clears the activity fields and
 * listeners, then calls the base unbind, and it may run only once for each binding.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects that it has
   * already run.
   */
  private LoginActivity target;

  /**
   * References to the clickable views are kept only so unbind can remove their listeners. The
   * activity does not receive these views as fields.
   */
  private View tvLoginView;

  private View layoutRegionView;

  private View tvForgetPasswordView;

  private View tvRegisterView;

  private View ivFacebookView;

  private View ivWechartView;

  private View ivTwitterView;

  private View ivSkypeView;

  /**
   * Uses the window's decor view as the root, so every id below must exist somewhere in the
   * activity's content.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding runs first, so base-class views are bound before this class's own fields
    // and listeners.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", AutoCompleteTextView.class);
    target.tvRegionCode = Utils.findRequiredViewAsType(source, R.id.tv_region_code, "field 'tvRegionCode'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.cbxRememberPwd = Utils.findRequiredViewAsType(source, R.id.checkbox_pwd, "field 'cbxRememberPwd'", CheckBox.class);
    // One local variable is reused for each clickable view. Each view is stored in its own field
    // before the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps. The clicked view is passed to
    // onClick unchanged, so one handler serves all eight views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_region, "method 'onClick'");
    layoutRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'onClick'");
    ivFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechart, "method 'onClick'");
    ivWechartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_twitter, "method 'onClick'");
    ivTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_skype, "method 'onClick'");
    ivSkypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails fast here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so a call that fails partway still counts as
    // unbound.
    this.target = null;
    target.etPassword = null;
    target.etAccount = null;
    target.tvRegionCode = null;
    target.tvRegion = null;
    target.cbxRememberPwd = null;
    // Each listener is removed before its reference is dropped. Otherwise the view would keep the
    // listener, and through it the activity.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    layoutRegionView.setOnClickListener(null);
    layoutRegionView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivFacebookView.setOnClickListener(null);
    ivFacebookView = null;
    ivWechartView.setOnClickListener(null);
    ivWechartView = null;
    ivTwitterView.setOnClickListener(null);
    ivTwitterView = null;
    ivSkypeView.setOnClickListener(null);
    ivSkypeView = null;

    // The base unbind runs last, which reverses the order used in the constructor.
    super.unbind();
  }
}
