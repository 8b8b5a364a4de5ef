/*
 * Binds views from a cloud-status layout into a CloudStatus2Activity's fields and sends clicks on
 * four of them to the activity's single onViewClicked handler. The constructor looks up each view
 * by id under the given root, casts it to the field's type and stores it on the target. Views that
 * also take clicks are kept in private fields so unbind can detach their listeners later. unbind
 * must follow construction exactly once: it nulls every field it set, removes the listeners and
 * then lets the base binding clear its own views.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class CloudStatus2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private CloudStatus2Activity target;

  /**
   * Click-bound views are held here, apart from the activity's fields, so unbind can still reach
   * them to remove listeners after the activity's references are nulled.
   */
  private View tvActivationCodeView;

  private View tvCloudOperationView;

  private View loadingUploadVideoView;

  private View tvRightTextView;

  @UiThread
  public CloudStatus2Activity_ViewBinding(CloudStatus2Activity target) {
    // The window's decor view is the root, so any id in the activity's window can be found; the
    // content must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudStatus2Activity_ViewBinding(final CloudStatus2Activity target, View source) {
    // The base binding runs first and binds whatever BaseActivity declares before this class binds
    // its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing;
    // castView checks the type in a second step, so one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_activation_code, "field 'tv_activation_code' and method 'onViewClicked'");
    target.tv_activation_code = Utils.castView(view, R.id.tv_activation_code, "field 'tv_activation_code'", TextView.class);
    tvActivationCodeView = view;
    // All four listeners call the same onViewClicked, so the activity must tell clicks apart by
    // the view's id; DebouncingOnClickListener drops any click that arrives, across all bound
    // views, before the main thread has run again after the last accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // call.
    target.iv_cloud_status = Utils.findRequiredViewAsType(source, R.id.iv_cloud_status, "field 'iv_cloud_status'", ImageView.class);
    target.tv_cloud_status = Utils.findRequiredViewAsType(source, R.id.tv_cloud_status, "field 'tv_cloud_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cloud_operation, "field 'tv_cloud_operation' and method 'onViewClicked'");
    target.tv_cloud_operation = Utils.castView(view, R.id.tv_cloud_operation, "field 'tv_cloud_operation'", TextView.class);
    tvCloudOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.status_img = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'status_img'", ImageView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    target.validity_tv = Utils.findRequiredViewAsType(source, R.id.validity_tv, "field 'validity_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.tv_buy_cloud = Utils.findRequiredViewAsType(source, R.id.tv_buy_cloud, "field 'tv_buy_cloud'", TextView.class);
    target.tv_or = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tv_or'", TextView.class);
    target.tv_activation = Utils.findRequiredViewAsType(source, R.id.tv_activation, "field 'tv_activation'", TextView.class);
    // ll_cloud_upload, and later cloudView and ll_cloud_ex_tip, are bound as plain View, so no
    // cast is done for them.
    target.ll_cloud_upload = Utils.findRequiredView(source, R.id.ll_cloud_upload, "field 'll_cloud_upload'");
    target.sb_upload_cloud = Utils.findRequiredViewAsType(source, R.id.sb_upload_cloud, "field 'sb_upload_cloud'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.loading_upload_video, "field 'loading_upload_video' and method 'onViewClicked'");
    target.loading_upload_video = Utils.castView(view, R.id.loading_upload_video, "field 'loading_upload_video'", ImageView.class);
    loadingUploadVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTryDay = Utils.findRequiredViewAsType(source, R.id.iv_try_day, "field 'ivTryDay'", ImageView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    // The field name cloudView differs from its layout id layout_cloud, so a rename must update
    // both sides.
    target.cloudView = Utils.findRequiredView(source, R.id.layout_cloud, "field 'cloudView'");
    target.ll_cloud_ex_tip = Utils.findRequiredView(source, R.id.ll_cloud_ex_tip, "field 'll_cloud_ex_tip'");
    // tv_right_text gets a click handler but no activity field, so tvRightTextView is its only
    // reference here; a layout without this id makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onViewClicked'");
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloudStatus2Activity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree; any code that
    // reads them after unbind gets null.
    target.tv_activation_code = null;
    target.iv_cloud_status = null;
    target.tv_cloud_status = null;
    target.tv_cloud_operation = null;
    target.status_img = null;
    target.nickname_tv = null;
    target.validity_tv = null;
    target.status_tv = null;
    target.tv_buy_cloud = null;
    target.tv_or = null;
    target.tv_activation = null;
    target.ll_cloud_upload = null;
    target.sb_upload_cloud = null;
    target.loading_upload_video = null;
    target.ivTryDay = null;
    target.ivChange = null;
    target.cloudView = null;
    target.ll_cloud_ex_tip = null;

    // Each anonymous listener captures the target activity, so listeners are removed before the
    // stored views are dropped; left attached, they would keep the activity reachable from these
    // views.
    tvActivationCodeView.setOnClickListener(null);
    tvActivationCodeView = null;
    tvCloudOperationView.setOnClickListener(null);
    tvCloudOperationView = null;
    loadingUploadVideoView.setOnClickListener(null);
    loadingUploadVideoView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;

    // The base class clears its own bindings last, after this class's.
    super.unbind();
  }
}
