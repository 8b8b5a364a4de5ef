/*
 * Wires the share-type screen's views into ShareTypeActivity: the empty view, the history list and
 * the refresh layout are looked up by id in the source view. The QR-code and account share buttons
 * get debouncing click listeners that both call onViewClicked. unbind reverses this, clearing the
 * fields and listeners, and refuses a second call.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class ShareTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareTypeActivity target;

  /**
   * Kept so that unbind can detach the listener from the QR-code share view; the next field does
   * the same for the account share view.
   */
  private View view2131299213;

  private View view2131298826;

  @UiThread
  public ShareTypeActivity_ViewBinding(ShareTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareTypeActivity_ViewBinding(final ShareTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout, so a layout change fails at bind
    // time rather than later.
    target.emptyView = Utils.findRequiredView(source, R.id.ll_empty, "field 'emptyView'");
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_qr_code_share, "method 'onViewClicked'");
    view2131299213 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_share, "method 'onViewClicked'");
    view2131298826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareTypeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rvHistory = null;
    target.swipeRefreshLayout = null;

    view2131299213.setOnClickListener(null);
    view2131299213 = null;
    view2131298826.setOnClickListener(null);
    view2131298826 = null;

    super.unbind();
  }
}
