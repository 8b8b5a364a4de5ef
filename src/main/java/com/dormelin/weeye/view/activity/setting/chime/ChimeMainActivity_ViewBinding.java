/*
 * Binds ChimeMainActivity's list, refresh layout, empty-state layout and add-device text to its
 * fields. Clicks on the add text and the back button are routed to onClick and onBackClick. Each
 * clickable view is kept in a field so that unbind can detach its listener.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

/**
 * 主界面
 *
 */

public class ChimeMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChimeMainActivity target;

  /**
   * Held only so unbind can remove the back button's click listener.
   */
  private View view7f0a00f6;

  /**
   * Held only so unbind can remove the add-device text's click listener.
   */
  private View view7f0a0278;

  @UiThread
  public ChimeMainActivity_ViewBinding(ChimeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChimeMainActivity_ViewBinding(final ChimeMainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noDeviceLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_devices, "field 'noDeviceLayout'", LinearLayout.class);
    // A single lookup serves both the addDeviceText field and its click handler. castView then
    // checks that the view is a TextView for the field.
    view = Utils.findRequiredView(source, R.id.addNoSuit, "field 'addDeviceText' and method 'onClick'");
    target.addDeviceText = Utils.castView(view, R.id.addNoSuit, "field 'addDeviceText'", TextView.class);
    view7f0a0278 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back backs no field in the activity; it is looked up only to attach onBackClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChimeMainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.noDeviceLayout = null;
    target.addDeviceText = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity after unbind.
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;

    super.unbind();
  }
}
