/*
 * Binds a BabyPlaybackToolFragment's nine clickable controls plus ll_tool, and sends clicks on
 * those nine to its OnClickView. The constructor finds each view in the inflated source by id,
 * casts image controls to ImageView and stores them in the fragment's fields. Each of the nine
 * also gets a debounced listener, and the binding keeps its own reference to it. unbind clears the
 * fragment's fields, detaches the listeners and drops those references; calling it a second time
 * throws.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class BabyPlaybackToolFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks the binding as cleared.
   */
  private BabyPlaybackToolFragment target;

  /**
   * One reference per view that got a listener, used only by unbind; ll_tool has none because it
   * takes no clicks.
   */
  private View ivRecordLClickView;
  private View ivSnapLClickView;
  private View ivVoiceLClickView;
  private View ivFullScreenClickView;
  private View llToolLClickView;
  private View ivCalendarClickView;
  private View ivVoiceClickView;
  private View speedIvClickView;
  private View speedIvLandClickView;

  public BabyPlaybackToolFragment_ViewBinding(BabyPlaybackToolFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw an error that names the field and method given in
    // this string, so the layout must contain all ten ids.
    view = Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
    target.iv_record_l = Utils.castView(view, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
    ivRecordLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
    target.iv_snap_l = Utils.castView(view, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
    ivSnapLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
    target.iv_voice_l = Utils.castView(view, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
    ivVoiceLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'OnClickView'");
    target.iv_full_screen = Utils.castView(view, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
    ivFullScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l' and method 'OnClickView'");
    // ll_tool_l and iv_calendar are declared as plain View in the fragment, so they are assigned
    // without a cast.
    target.ll_tool_l = view;
    llToolLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.ll_tool = Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
    view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'iv_calendar' and method 'OnClickView'");
    target.iv_calendar = view;
    ivCalendarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    ivVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The id iv_speed binds to the field speedIv, and iv_speed_l to speedIvLand; the string names
    // the field, not the id.
    view = Utils.findRequiredView(source, R.id.iv_speed, "field 'speedIv' and method 'OnClickView'");
    target.speedIv = Utils.castView(view, R.id.iv_speed, "field 'speedIv'", ImageView.class);
    speedIvClickView = view;
    // Each listener only forwards to OnClickView, whose switch on the view id decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed_l, "field 'speedIvLand' and method 'OnClickView'");
    target.speedIvLand = Utils.castView(view, R.id.iv_speed_l, "field 'speedIvLand'", ImageView.class);
    speedIvLandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BabyPlaybackToolFragment target = this.target;
    // Because target is cleared first, a repeated unbind fails here instead of nulling the fields
    // a second time.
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

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable after unbind.
    ivRecordLClickView.setOnClickListener(null);
    ivRecordLClickView = null;
    ivSnapLClickView.setOnClickListener(null);
    ivSnapLClickView = null;
    ivVoiceLClickView.setOnClickListener(null);
    ivVoiceLClickView = null;
    ivFullScreenClickView.setOnClickListener(null);
    ivFullScreenClickView = null;
    llToolLClickView.setOnClickListener(null);
    llToolLClickView = null;
    ivCalendarClickView.setOnClickListener(null);
    ivCalendarClickView = null;
    ivVoiceClickView.setOnClickListener(null);
    ivVoiceClickView = null;
    speedIvClickView.setOnClickListener(null);
    speedIvClickView = null;
    speedIvLandClickView.setOnClickListener(null);
    speedIvLandClickView = null;
  }
}
