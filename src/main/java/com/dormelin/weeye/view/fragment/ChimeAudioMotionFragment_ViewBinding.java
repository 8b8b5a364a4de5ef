/*
 * Connects a ChimeAudioMotionFragment to its inflated layout and sends taps on the minimum and
 * maximum volume buttons to its onClick. The constructor looks up each required view in source and
 * writes the list, seek bar and percent label straight into the target's fields. It keeps the two
 * button views so that unbind can later detach their listeners. unbind undoes all of this and may
 * run only once.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class ChimeAudioMotionFragment_ViewBinding implements Unbinder {
  private ChimeAudioMotionFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the minimum-volume button.
   */
  private View view7f090ca6;

  private View view7f090ca5;

  public ChimeAudioMotionFragment_ViewBinding(final ChimeAudioMotionFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'seekBar'", SeekBar.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.percent, "field 'volume'", TextView.class);
    // If the layout lacks this id, ButterKnife throws an error that names "method 'onClick'"
    // rather than returning null.
    view = Utils.findRequiredView(source, R.id.voice_min, "method 'onClick'");
    view7f090ca6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_max, "method 'onClick'");
    view7f090ca5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChimeAudioMotionFragment target = this.target;
    // The target is cleared before the fields below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.seekBar = null;
    target.volume = null;

    view7f090ca6.setOnClickListener(null);
    view7f090ca6 = null;
    view7f090ca5.setOnClickListener(null);
    view7f090ca5 = null;
  }
}
