/*
 * Connects DeviceAcceptFragment's four @BindView fields to views in its inflated layout. The
 * constructor looks up each view by id and throws if one is missing or has the wrong type. unbind
 * sets the fields back to null and works only once.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class DeviceAcceptFragment_ViewBinding implements Unbinder {
  private DeviceAcceptFragment target;

  public DeviceAcceptFragment_ViewBinding(DeviceAcceptFragment target, View source) {
    this.target = target;

    target.rvAccept = Utils.findRequiredViewAsType(source, R.id.rv_accept, "field 'rvAccept'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
    target.layoutLoadFailed = Utils.findRequiredViewAsType(source, R.id.layout_load_failed, "field 'layoutLoadFailed'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DeviceAcceptFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAccept = null;
    target.swipeRefreshLayout = null;
    target.tvErrorText = null;
    target.layoutLoadFailed = null;
  }
}
