/*
 * Binds PlaybackSdFragment's alarm list and alarm time views and routes rl_alarm clicks to
 * onClickView. unbind clears them all and throws if called a second time.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class PlaybackSdFragment_ViewBinding extends PlaybackFragment_ViewBinding {
  private PlaybackSdFragment target;

  private View rlAlarmView;

  public PlaybackSdFragment_ViewBinding(final PlaybackSdFragment target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups: the fields become null when the layout lacks these ids.
    target.rv_alarm_list = Utils.findOptionalViewAsType(source, R.id.rv_alarm_list, "field 'rv_alarm_list'", RecyclerView.class);
    target.tv_alarm_time = Utils.findOptionalViewAsType(source, R.id.tv_alarm_time, "field 'tv_alarm_time'", TextView.class);
    View view;
    view = source.findViewById(R.id.rl_alarm);
    if (view != null) {
      rlAlarmView = view;
      // Debounced listener; the view is kept in rlAlarmView so unbind can remove the listener.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PlaybackSdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_alarm_list = null;
    target.tv_alarm_time = null;

    if (rlAlarmView != null) {
      rlAlarmView.setOnClickListener(null);
      rlAlarmView = null;
    }

    // The parent's bindings are cleared after this class's own.
    super.unbind();
  }
}
