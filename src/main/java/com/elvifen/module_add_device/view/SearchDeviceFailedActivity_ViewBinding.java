/*
 * Connects the failed-search screen's layout to its activity: it looks up the required views,
 * stores five of them in the activity's fields, and sends clicks on four views to the activity's
 * onViewClicked(View). The single-argument constructor binds against the whole window, and the
 * two-argument one does the work. unbind must run once, after binding, to clear both the fields
 * and the listeners. The parent binding is set up first and torn down last.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class SearchDeviceFailedActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind. Null means the bindings have already been cleared.
   */
  private SearchDeviceFailedActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. This matters for
   * tv_left_set and layout_retry, which have no field on the activity.
   */
  private View tvOtherMethodView;

  private View tvHelpView;

  private View tvLeftSetView;

  private View layoutRetryView;

  @UiThread
  public SearchDeviceFailedActivity_ViewBinding(SearchDeviceFailedActivity target) {
    // The decor view is used as the root, so the ids are searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDeviceFailedActivity_ViewBinding(final SearchDeviceFailedActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is missing, and the message text names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_other_method, "field 'tvOtherMethod' and method 'onViewClicked'");
    target.tvOtherMethod = Utils.castView(view, R.id.tv_other_method, "field 'tvOtherMethod'", TextView.class);
    tvOtherMethodView = view;
    // Each of the four listeners passes the clicked view, so onViewClicked can tell the sources
    // apart by id. DebouncingOnClickListener ignores a second tap that comes too soon after the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_fail_des = Utils.findRequiredViewAsType(source, R.id.tv_fail_des, "field 'tv_fail_des'", TextView.class);
    target.ivRetry = Utils.findRequiredViewAsType(source, R.id.ivRetry, "field 'ivRetry'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'onViewClicked'");
    target.tv_help = Utils.castView(view, R.id.tv_help, "field 'tv_help'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_feedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
    // Only a click listener is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_left_set, "method 'onViewClicked'");
    tvLeftSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_retry, "method 'onViewClicked'");
    layoutRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDeviceFailedActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOtherMethod = null;
    target.tv_fail_des = null;
    target.ivRetry = null;
    target.tv_help = null;
    target.tv_feedback = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    tvOtherMethodView.setOnClickListener(null);
    tvOtherMethodView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvLeftSetView.setOnClickListener(null);
    tvLeftSetView = null;
    layoutRetryView.setOnClickListener(null);
    layoutRetryView = null;

    super.unbind();
  }
}
