/*
 * Connects the views of a PlaybackToolFragment layout to the fragment's fields and sends their
 * clicks to the fragment's OnClickView method. The constructor finds each view by id in the source
 * view and stores it on the target. For nine of those views it also keeps its own reference and
 * installs a debouncing click listener. unbind may be called only once; it nulls the target's
 * fields and removes each listener it installed, so those listeners no longer hold the fragment.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class PlaybackToolFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PlaybackToolFragment target;

  /**
   * Kept only so unbind can remove the listener from this same view; each view that gets a
   * listener has one such field.
   */
  private View boundRecordLView;

  private View boundSnapLView;

  private View boundVoiceLView;

  private View boundFullScreenView;

  private View boundLlToolLView;

  private View boundCalendarView;

  private View boundVoiceView;

  private View boundSpeedView;

  private View boundSpeedLandView;

  public PlaybackToolFragment_ViewBinding(final PlaybackToolFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, citing the quoted description, when the id is absent from the
    // source, so a layout missing any of these views fails here at bind time.
    view = Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
    // castView checks that the found view is an ImageView before the assignment; a different
    // widget type raises an error naming the field.
    target.iv_record_l = Utils.castView(view, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
    boundRecordLView = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a fast double tap reaches OnClickView once; that single method receives the
    // tapped view and must tell the buttons apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
    target.iv_snap_l = Utils.castView(view, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
    boundSnapLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
    target.iv_voice_l = Utils.castView(view, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
    boundVoiceLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'OnClickView'");
    target.iv_full_screen = Utils.castView(view, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
    boundFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // ll_tool_l and iv_calendar are stored as plain View with no cast, so any widget type with
    // these ids is accepted.
    view = Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l' and method 'OnClickView'");
    target.ll_tool_l = view;
    boundLlToolLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // ll_tool is bound as a field only, with no listener and no kept reference, so unbind just
    // clears the field.
    target.ll_tool = Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
    view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'iv_calendar' and method 'OnClickView'");
    target.iv_calendar = view;
    boundCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    boundVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The field name differs from the id here, so any error cites speedIv rather than iv_speed;
    // the same holds for speedIvLand and iv_speed_l.
    view = Utils.findRequiredView(source, R.id.iv_speed, "field 'speedIv' and method 'OnClickView'");
    target.speedIv = Utils.castView(view, R.id.iv_speed, "field 'speedIv'", ImageView.class);
    boundSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed_l, "field 'speedIvLand' and method 'OnClickView'");
    target.speedIvLand = Utils.castView(view, R.id.iv_speed_l, "field 'speedIvLand'", ImageView.class);
    boundSpeedLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlaybackToolFragment target = this.target;
    // A second call throws here rather than failing on the view references below, which the first
    // call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_record_l = null;
    target.iv_snap_l = null;
    target.iv_voice_l = null;
    target.iv_full_screen = null;
    target.ll_tool_l = null;
    target.ll_tool = null;
    target.iv_calendar = null;
    target.iv_voice = null;
    target.speedIv = null;
    target.speedIvLand = null;

    // Removing each listener cuts the link from view to fragment that the anonymous listener
    // created; each reference is nulled right after, so this work must stay behind the target
    // check.
    boundRecordLView.setOnClickListener(null);
    boundRecordLView = null;
    boundSnapLView.setOnClickListener(null);
    boundSnapLView = null;
    boundVoiceLView.setOnClickListener(null);
    boundVoiceLView = null;
    boundFullScreenView.setOnClickListener(null);
    boundFullScreenView = null;
    boundLlToolLView.setOnClickListener(null);
    boundLlToolLView = null;
    boundCalendarView.setOnClickListener(null);
    boundCalendarView = null;
    boundVoiceView.setOnClickListener(null);
    boundVoiceView = null;
    boundSpeedView.setOnClickListener(null);
    boundSpeedView = null;
    boundSpeedLandView.setOnClickListener(null);
    boundSpeedLandView = null;
  }
}
