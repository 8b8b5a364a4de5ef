/*
 * Binds MyInformationActivity's views by id and sends taps on six rows to its onViewClicked
 * handler. Two rows, reset password and email, are both fields and click targets, so they are
 * assigned to the activity and also kept here. The region row is only a field, and the other four
 * clickable rows are only listeners. The constructor binds the base class first and unbind undoes
 * everything in reverse, so unbind may run only once.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class MyInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private MyInformationActivity target;

  /**
   * These views are kept only so their click listeners can be removed on unbind.
   */
  private View resetPasswordLayoutView;

  private View emailLayoutView;

  private View profilePhotoLayoutView;

  private View nicknameLayoutView;

  private View qrCodeLayoutView;

  private View logoutLayoutView;

  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    // Uses the decor view as the lookup root for every required id.
    this(target, target.getWindow().getDecorView());
  }

  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.simpleDraweeViewHead = Utils.findRequiredViewAsType(source, R.id.simple_draweeview_head, "field 'simpleDraweeViewHead'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    View view;
    // This view fills the activity field and is stored locally for unbind. The activity uses the
    // same view to hide the row for some login types.
    view = Utils.findRequiredView(source, R.id.reset_password_layout, "field 'resetPasswordLayout' and method 'onViewClicked'");
    target.resetPasswordLayout = view;
    resetPasswordLayoutView = view;
    // Debouncing drops rapid repeat taps. onViewClicked receives the tapped view and switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The region row has no listener. The activity only hides it through hideRegionLayout.
    target.regionLayout = Utils.findRequiredView(source, R.id.region_layout, "field 'regionLayout'");
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    // The activity toggles this view's visibility from the SDK email status, and taps on it are
    // routed below.
    view = Utils.findRequiredView(source, R.id.email_layout, "field 'email_layout' and method 'onViewClicked'");
    target.email_layout = view;
    emailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    // The rows from here to the end are click-only. The activity has no field for them, so only
    // this binding holds them.
    view = Utils.findRequiredView(source, R.id.profile_photo_layout, "method 'onViewClicked'");
    profilePhotoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_layout, "method 'onViewClicked'");
    nicknameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code_layout, "method 'onViewClicked'");
    qrCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_layout, "method 'onViewClicked'");
    logoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInformationActivity target = this.target;
    // A second call throws instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.simpleDraweeViewHead = null;
    target.tvNickname = null;
    target.tvAccount = null;
    // Fields that were also click targets are cleared here on the activity, while their listeners
    // are detached below through the locally kept copies.
    target.resetPasswordLayout = null;
    target.regionLayout = null;
    target.tvRegion = null;
    target.email_layout = null;
    target.tv_email = null;
    resetPasswordLayoutView.setOnClickListener(null);
    resetPasswordLayoutView = null;
    emailLayoutView.setOnClickListener(null);
    emailLayoutView = null;
    profilePhotoLayoutView.setOnClickListener(null);
    profilePhotoLayoutView = null;
    nicknameLayoutView.setOnClickListener(null);
    nicknameLayoutView = null;
    qrCodeLayoutView.setOnClickListener(null);
    qrCodeLayoutView = null;
    logoutLayoutView.setOnClickListener(null);
    logoutLayoutView = null;

    // The base class unbinds last, mirroring the constructor order.
    super.unbind();
  }
}
