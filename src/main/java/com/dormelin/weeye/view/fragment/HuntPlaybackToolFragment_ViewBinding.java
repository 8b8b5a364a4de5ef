/*
 * Binds the playback tool fragment's views from a root view into the fragment's fields, and routes
 * clicks on twelve of them to the fragment's single OnClickView handler. The constructor looks up
 * each view by resource id and casts it where the field needs a concrete widget type. For each
 * clickable view it keeps the view in a private field and attaches a debouncing listener. unbind
 * must run exactly once, after the views are no longer used: it nulls the fragment's fields first,
 * then detaches and drops every listener, so nothing here still points at the fragment or its
 * layout.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class HuntPlaybackToolFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null marks that the bindings were already
   * released, so a second unbind throws.
   */
  private HuntPlaybackToolFragment target;

  /**
   * Each of these private View fields holds one view that received a click listener. unbind uses
   * them to remove exactly the listeners it added, even after the fragment's own fields have been
   * nulled.
   */
  private View view302b;

  private View view3031;

  private View view23e9;

  private View view2430;

  private View view2478;

  private View view2333;

  private View view2852;

  private View view22cd;

  private View view2476;

  private View view243d;

  private View view243e;

  private View view228b;

  /**
   * source is the root that is searched. Every lookup is required: a layout missing one of these
   * ids, or holding a widget of the wrong type for a cast, fails here with an
   * IllegalStateException naming the field, instead of leaving a null field for later.
   */
  public HuntPlaybackToolFragment_ViewBinding(final HuntPlaybackToolFragment target, View source) {
    this.target = target;

    // Reused for each lookup, so that one found view can be both stored in the fragment field and
    // kept here for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode' and method 'OnClickView'");
    target.tv_mode = Utils.castView(view, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    view302b = view;
    // All twelve listeners call the same OnClickView, and the clicked view p0 is all the handler
    // gets to tell the buttons apart. DebouncingOnClickListener ignores a click that arrives
    // before the main thread has handled the previous debounced click, so a fast double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode_l, "field 'tv_mode_l' and method 'OnClickView'");
    target.tv_mode_l = Utils.castView(view, R.id.tv_mode_l, "field 'tv_mode_l'", TextView.class);
    view3031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
    target.iv_record_l = Utils.castView(view, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
    view23e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
    target.iv_snap_l = Utils.castView(view, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
    view2430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
    target.iv_voice_l = Utils.castView(view, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
    view2478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'OnClickView'");
    target.iv_full_screen = Utils.castView(view, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
    view2333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // ll_tool_l and iv_calendar are assigned without a cast, so any widget type under these ids is
    // accepted.
    view = Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l' and method 'OnClickView'");
    target.ll_tool_l = view;
    view2852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // ll_tool is only looked up and stored. It gets no listener, so no private field holds it, and
    // unbind only nulls the fragment's reference.
    target.ll_tool = Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
    view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'iv_calendar' and method 'OnClickView'");
    target.iv_calendar = view;
    view22cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    view2476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Here the field name differs from the resource id (iv_speed goes into speedIv, iv_speed_l
    // into speedIvLand). The description string uses the field name, which is what a lookup
    // failure message shows.
    view = Utils.findRequiredView(source, R.id.iv_speed, "field 'speedIv' and method 'OnClickView'");
    target.speedIv = Utils.castView(view, R.id.iv_speed, "field 'speedIv'", ImageView.class);
    view243d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed_l, "field 'speedIvLand' and method 'OnClickView'");
    target.speedIvLand = Utils.castView(view, R.id.iv_speed_l, "field 'speedIvLand'", ImageView.class);
    view243e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alarm_list, "field 'iv_alarm_list' and method 'OnClickView'");
    target.iv_alarm_list = Utils.castView(view, R.id.iv_alarm_list, "field 'iv_alarm_list'", ImageView.class);
    view228b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's references can still be
    // nulled after this binding is marked released.
    HuntPlaybackToolFragment target = this.target;
    // A second call finds null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mode = null;
    target.tv_mode_l = null;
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
    target.iv_alarm_list = null;

    // Listeners are removed through the views kept here, because the fragment's fields were just
    // nulled. Each anonymous listener captures the fragment, so detaching it keeps a view that
    // outlives the fragment from holding the fragment in memory.
    view302b.setOnClickListener(null);
    view302b = null;
    view3031.setOnClickListener(null);
    view3031 = null;
    view23e9.setOnClickListener(null);
    view23e9 = null;
    view2430.setOnClickListener(null);
    view2430 = null;
    view2478.setOnClickListener(null);
    view2478 = null;
    view2333.setOnClickListener(null);
    view2333 = null;
    view2852.setOnClickListener(null);
    view2852 = null;
    view22cd.setOnClickListener(null);
    view22cd = null;
    view2476.setOnClickListener(null);
    view2476 = null;
    view243d.setOnClickListener(null);
    view243d = null;
    view243e.setOnClickListener(null);
    view243e = null;
    view228b.setOnClickListener(null);
    view228b = null;
  }
}
