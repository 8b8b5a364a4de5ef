/*
 * Binds the optional alarm panel and, if the layout has a close icon, sends its debounced clicks
 * to closeAlarmList. unbind clears the field and that listener.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class PlaybackFragment_ViewBinding implements Unbinder {
  private PlaybackFragment target;

  private View view1847;

  @UiThread
  public PlaybackFragment_ViewBinding(final PlaybackFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookup: rl_alarm is set to null when the layout lacks the id, instead of throwing.
    target.rl_alarm = Utils.findOptionalViewAsType(source, R.id.rl_alarm, "field 'rl_alarm'", RelativeLayout.class);
    view = source.findViewById(R.id.iv_close);
    // A listener is attached and remembered only when iv_close exists, so unbind checks for null
    // before detaching it.
    if (view != null) {
      view1847 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.closeAlarmList();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PlaybackFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_alarm = null;

    if (view1847 != null) {
      view1847.setOnClickListener(null);
      view1847 = null;
    }
  }
}
