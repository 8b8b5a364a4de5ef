/*
 * Binds a CloudStatusActivity's status, purchase and upload-control views from its window and
 * sends clicks on four of them to the one onViewClicked handler. Each required view is looked up
 * by id and cast to its field's type; the four click targets are also held privately so unbind can
 * detach their listeners. unbind undoes the binding once: it nulls each field it set, removes the
 * listeners and then hands over to the base binding.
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

public class CloudStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CloudStatusActivity target;

  private View tvBuyCloudView;

  private View tvActivationView;

  private View loadingUploadVideoView;

  private View tvRightTextView;

  @UiThread
  public CloudStatusActivity_ViewBinding(CloudStatusActivity target) {
    // The decor view root lets any id in the activity's window be found; setContentView must
    // already have run, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudStatusActivity_ViewBinding(final CloudStatusActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.status_img = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'status_img'", ImageView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    target.validity_tv = Utils.findRequiredViewAsType(source, R.id.validity_tv, "field 'validity_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    // Unlike the CloudStatus2Activity binding, tv_buy_cloud and tv_activation take clicks here,
    // while the activation-code and cloud-operation views are not bound at all.
    view = Utils.findRequiredView(source, R.id.tv_buy_cloud, "field 'tv_buy_cloud' and method 'onViewClicked'");
    target.tv_buy_cloud = Utils.castView(view, R.id.tv_buy_cloud, "field 'tv_buy_cloud'", TextView.class);
    tvBuyCloudView = view;
    // Every listener forwards to the same onViewClicked, so the handler must branch on the clicked
    // view's id; the debouncing listener drops extra clicks until the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_or = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tv_or'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activation, "field 'tv_activation' and method 'onViewClicked'");
    target.tv_activation = Utils.castView(view, R.id.tv_activation, "field 'tv_activation'", TextView.class);
    tvActivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_cloud_upload is bound as a plain View, so no type check is made on it.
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
    // tv_right_text is bound for clicks only, with no matching activity field, so tvRightTextView
    // is its sole reference.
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
    CloudStatusActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null and must not be used.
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

    // Each listener captures the activity, so it is detached before the view reference is dropped;
    // otherwise these views would keep the activity reachable.
    tvBuyCloudView.setOnClickListener(null);
    tvBuyCloudView = null;
    tvActivationView.setOnClickListener(null);
    tvActivationView = null;
    loadingUploadVideoView.setOnClickListener(null);
    loadingUploadVideoView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;

    // The base binding is cleared last, after this class's fields.
    super.unbind();
  }
}
