/*
 * Binds the preview tool fragment's views from a root view. Twenty-four views are stored into the
 * fragment's fields, and fourteen views get a debouncing click listener that forwards to the
 * fragment's single OnClickView handler. Most clickable views are also stored in fields, several
 * views are stored only, and iv_snap_l_new is only clickable. All lookups run in the constructor
 * and fail fast on a missing id or a wrong widget type. unbind is called once: it nulls the
 * fragment's fields, then detaches each listener through the private view fields kept here.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class HuntPreviewToolFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null marks that the bindings were already
   * released, so a second unbind throws.
   */
  private HuntPreviewToolFragment target;

  /**
   * One field per view that received a listener, fourteen in all. unbind reads these rather than
   * the fragment's fields to detach listeners, and view2434 is the only reference to
   * iv_snap_l_new, because the fragment has no field for it.
   */
  private View view302b;

  private View view3031;

  private View view23e9;

  private View view23ed;

  private View view2430;

  private View view22e9;

  private View view2478;

  private View view247c;

  private View view2333;

  private View view2852;

  private View view2476;

  private View view2322;

  private View view2324;

  private View view2434;

  /**
   * Lookups run in a fixed order and stop at the first failure. If a later id is missing, the
   * earlier fragment fields are already assigned and earlier listeners already attached, while the
   * thrown exception means this binding is never returned and so can never be unbound.
   */
  public HuntPreviewToolFragment_ViewBinding(final HuntPreviewToolFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode' and method 'OnClickView'");
    target.tv_mode = Utils.castView(view, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    view302b = view;
    // Every listener calls the same OnClickView, so the handler can tell the buttons apart only by
    // the clicked view p0. Debouncing ignores a click that arrives before the main thread has
    // handled the previous debounced click, so a fast double tap runs the handler once.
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
    // The _new ids are separate from their counterparts without the suffix. Both ids must exist in
    // the layout, since each one is a required lookup.
    view = Utils.findRequiredView(source, R.id.iv_record_l_new, "field 'iv_record_l_new' and method 'OnClickView'");
    target.iv_record_l_new = Utils.castView(view, R.id.iv_record_l_new, "field 'iv_record_l_new'", ImageView.class);
    view23ed = view;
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
    // findRequiredViewAsType looks up and casts in one step. It is used for views that need only a
    // fragment field, so nothing is kept here for them and unbind only nulls their fields.
    target.iv_pronunciation_l = Utils.findRequiredViewAsType(source, R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'", ImageView.class);
    target.iv_pronunciation_l_new = Utils.findRequiredViewAsType(source, R.id.iv_pronunciation_l_new, "field 'iv_pronunciation_l_new'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cloud_l, "field 'iv_cloud_l' and method 'OnClickView'");
    target.iv_cloud_l = Utils.castView(view, R.id.iv_cloud_l, "field 'iv_cloud_l'", ImageView.class);
    view22e9 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_voice_l_new, "field 'iv_voice_l_new' and method 'OnClickView'");
    target.iv_voice_l_new = Utils.castView(view, R.id.iv_voice_l_new, "field 'iv_voice_l_new'", ImageView.class);
    view247c = view;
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
    view = Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l' and method 'OnClickView'");
    // ll_tool_l is assigned without a cast, so any widget type under this id is accepted; it still
    // gets a listener.
    target.ll_tool_l = view;
    view2852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // ll_tool_l_new and ll_tool are stored as plain Views, with no type check and no listener.
    target.ll_tool_l_new = Utils.findRequiredView(source, R.id.ll_tool_l_new, "field 'll_tool_l_new'");
    target.ll_tool = Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    view2476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // rl_control and rl_feed must be RelativeLayout instances in the layout, or the cast fails
    // here with an IllegalStateException.
    target.rl_control = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rl_control'", RelativeLayout.class);
    target.rl_feed = Utils.findRequiredViewAsType(source, R.id.rl_feed, "field 'rl_feed'", RelativeLayout.class);
    // iv_feed and iv_feed_call_new are clickable. iv_food, iv_ptz_left and iv_ptz_right are only
    // stored, so any touch handling for them has to be set up by the fragment itself.
    view = Utils.findRequiredView(source, R.id.iv_feed, "field 'iv_feed' and method 'OnClickView'");
    target.iv_feed = Utils.castView(view, R.id.iv_feed, "field 'iv_feed'", ImageView.class);
    view2322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.iv_food = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'iv_food'", ImageView.class);
    target.iv_ptz_left = Utils.findRequiredViewAsType(source, R.id.iv_ptz_left, "field 'iv_ptz_left'", ImageView.class);
    target.iv_ptz_right = Utils.findRequiredViewAsType(source, R.id.iv_ptz_right, "field 'iv_ptz_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_feed_call_new, "field 'iv_feed_call_new' and method 'OnClickView'");
    target.iv_feed_call_new = Utils.castView(view, R.id.iv_feed_call_new, "field 'iv_feed_call_new'", ImageView.class);
    view2324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Stored as plain Views, with no type check and no listener.
    target.v_1 = Utils.findRequiredView(source, R.id.v_1, "field 'v_1'");
    target.v_2 = Utils.findRequiredView(source, R.id.v_2, "field 'v_2'");
    // Only the listener is bound for iv_snap_l_new; its description names just the method. The
    // view therefore stays reachable only through view2434, and the fragment never receives it
    // except as p0 in OnClickView.
    view = Utils.findRequiredView(source, R.id.iv_snap_l_new, "method 'OnClickView'");
    view2434 = view;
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
    HuntPreviewToolFragment target = this.target;
    // A second call finds null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four fragment fields set in the constructor are nulled here, including the
    // stored-only ones. A field added to the constructor needs a matching line here, or the
    // fragment keeps a view after unbind.
    target.tv_mode = null;
    target.tv_mode_l = null;
    target.iv_record_l = null;
    target.iv_record_l_new = null;
    target.iv_snap_l = null;
    target.iv_pronunciation_l = null;
    target.iv_pronunciation_l_new = null;
    target.iv_cloud_l = null;
    target.iv_voice_l = null;
    target.iv_voice_l_new = null;
    target.iv_full_screen = null;
    target.ll_tool_l = null;
    target.ll_tool_l_new = null;
    target.ll_tool = null;
    target.iv_voice = null;
    target.rl_control = null;
    target.rl_feed = null;
    target.iv_feed = null;
    target.iv_food = null;
    target.iv_ptz_left = null;
    target.iv_ptz_right = null;
    target.iv_feed_call_new = null;
    target.v_1 = null;
    target.v_2 = null;

    // Listeners are removed through the views kept here, because the fragment's fields were just
    // nulled. Each anonymous listener captures the fragment, so detaching it keeps a view that
    // outlives the fragment from holding the fragment in memory.
    view302b.setOnClickListener(null);
    view302b = null;
    view3031.setOnClickListener(null);
    view3031 = null;
    view23e9.setOnClickListener(null);
    view23e9 = null;
    view23ed.setOnClickListener(null);
    view23ed = null;
    view2430.setOnClickListener(null);
    view2430 = null;
    view22e9.setOnClickListener(null);
    view22e9 = null;
    view2478.setOnClickListener(null);
    view2478 = null;
    view247c.setOnClickListener(null);
    view247c = null;
    view2333.setOnClickListener(null);
    view2333 = null;
    view2852.setOnClickListener(null);
    view2852 = null;
    view2476.setOnClickListener(null);
    view2476 = null;
    view2322.setOnClickListener(null);
    view2322 = null;
    view2324.setOnClickListener(null);
    view2324 = null;
    // iv_snap_l_new has no fragment field, so this is the only place its listener is removed and
    // its last reference here dropped.
    view2434.setOnClickListener(null);
    view2434 = null;
  }
}
