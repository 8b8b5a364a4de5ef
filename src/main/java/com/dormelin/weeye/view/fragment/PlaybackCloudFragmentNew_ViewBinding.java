/*
 * Binds the cloud playback fragment's views by id after the parent SD playback binding has bound
 * its own. It routes clicks on the open-cloud text through a debouncing listener to onCloudClick.
 * unbind clears this class's fields and listener, then lets the parent clear its own.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class PlaybackCloudFragmentNew_ViewBinding extends PlaybackSdFragment_ViewBinding {
  private PlaybackCloudFragmentNew target;

  private View view15f6;

  @UiThread
  public PlaybackCloudFragmentNew_ViewBinding(final PlaybackCloudFragmentNew target, View source) {
    // The parent binding runs first, so fields it binds are already set when this constructor
    // continues.
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is absent from the layout, so every view
    // here must exist.
    target.cloudFeaturesLl = Utils.findRequiredViewAsType(source, R.id.ll_cloud_features, "field 'cloudFeaturesLl'", LinearLayout.class);
    target.rlCloudStatus = Utils.findRequiredViewAsType(source, R.id.rl_cloud_status, "field 'rlCloudStatus'", RelativeLayout.class);
    target.tv_cloud_des = Utils.findRequiredViewAsType(source, R.id.tv_cloud_des, "field 'tv_cloud_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_cloud, "field 'tv_open_cloud' and method 'onCloudClick'");
    target.tv_open_cloud = Utils.castView(view, R.id.tv_open_cloud, "field 'tv_open_cloud'", TextView.class);
    // Kept only so unbind can detach the click listener later.
    view15f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloudClick(v);
      }
    });
    target.curAlarmMsgDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'curAlarmMsgDateTv'", TextView.class);
    target.alarmMsgRecyclerView = Utils.findRequiredViewAsType(source, R.id.alarm_msg_recyclerview, "field 'alarmMsgRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rl_cloud_con = Utils.findRequiredViewAsType(source, R.id.rl_cloud_con, "field 'rl_cloud_con'", RelativeLayout.class);
    target.bottomV = Utils.findRequiredView(source, R.id.rl_bottom, "field 'bottomV'");
  }

  @Override
  public void unbind() {
    PlaybackCloudFragmentNew target = this.target;
    // Because target is nulled right after this check, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cloudFeaturesLl = null;
    target.rlCloudStatus = null;
    target.tv_cloud_des = null;
    target.tv_open_cloud = null;
    target.curAlarmMsgDateTv = null;
    target.alarmMsgRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.rl_cloud_con = null;
    target.bottomV = null;

    view15f6.setOnClickListener(null);
    view15f6 = null;

    // The parent is unbound last, after this class has cleared everything it set.
    super.unbind();
  }
}
