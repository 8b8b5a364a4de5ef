/*
 * Binds AppAccountLinkCallbackActivity's title and description text views and its two buttons from
 * a view tree, and routes debounced clicks on the buttons to onCancelClick and onLinkClick. The
 * one-argument constructor uses the activity window's decor view as the source. unbind may run
 * only once, and it reverses each binding before calling the base binding's unbind.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class AppAccountLinkCallbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppAccountLinkCallbackActivity target;

  private View view7f0900eb;

  private View view7f090189;

  public AppAccountLinkCallbackActivity_ViewBinding(AppAccountLinkCallbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppAccountLinkCallbackActivity_ViewBinding(final AppAccountLinkCallbackActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'desTv'", TextView.class);
    View view;
    // Each required lookup throws if the id is missing from the source tree, and the message
    // string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'cancelBtn' and method 'onCancelClick'");
    target.cancelBtn = Utils.castView(view, R.id.btn_cancel, "field 'cancelBtn'", Button.class);
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmBtn' and method 'onLinkClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_button, "field 'confirmBtn'", Button.class);
    view7f090189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkClick();
      }
    });
  }

  @Override
  public void unbind() {
    AppAccountLinkCallbackActivity target = this.target;
    // A second call finds target already null and throws, so unbind is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.desTv = null;
    target.cancelBtn = null;
    target.confirmBtn = null;

    // The button views are kept in fields only so that their listeners can be removed here.
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;

    super.unbind();
  }
}
