/*
 * Binds a PairPlayBackToolFragment to its layout. The constructor finds the portrait and landscape
 * tool containers and thirteen controls in the source view, and stores all but three of them in
 * the fragment's fields. Every control's click goes to the one target.OnClickView handler through
 * a debouncing listener. Each clickable view is also kept in a private field so that unbind can
 * detach its listener later. unbind may run only once per binding, and after it the fragment's
 * bound fields are null.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class PairPlayBackToolFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views and clicks. unbind clears it and checks it for null to
   * catch a second call.
   */
  private PairPlayBackToolFragment target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners.
   */
  private View view7f090196;

  private View view7f0901df;

  private View view7f09039b;

  private View view7f090150;

  private View view7f09018d;

  private View view7f090263;

  private View view7f0902f7;

  private View view7f0902f9;

  private View view7f09038d;

  private View view7f0902f8;

  private View view7f0901c5;

  private View view7f090265;

  private View view7f090297;

  public PairPlayBackToolFragment_ViewBinding(final PairPlayBackToolFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the field, if the id is missing or the
    // view has the wrong type. A layout without one of these views therefore fails at binding
    // instead of later with a null.
    target.mToolPortrait = Utils.findRequiredViewAsType(source, R.id.ll_tool_portrait, "field 'mToolPortrait'", LinearLayout.class);
    target.mToolLand = Utils.findRequiredViewAsType(source, R.id.ll_tool_land, "field 'mToolLand'", ConstraintLayout.class);
    // The description names both the field and the method, so a missing-view error shows which
    // binding needed the view. The local view is reused for every control below.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    view7f090196 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the reset posted by
    // the previous click. Rapid taps across any of these listeners therefore reach OnClickView
    // once, and OnClickView must tell the controls apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
    target.iv_voice_l = Utils.castView(view, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_turn, "field 'mVideoRefresh' and method 'OnClickView'");
    target.mVideoRefresh = Utils.castView(view, R.id.iv_play_turn, "field 'mVideoRefresh'", ImageView.class);
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snap, "field 'iv_snap' and method 'OnClickView'");
    target.iv_snap = Utils.castView(view, R.id.iv_snap, "field 'iv_snap'", ImageView.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
    target.iv_snap_l = Utils.castView(view, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
    view7f09018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
    target.iv_record_l = Utils.castView(view, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
    view7f090263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'iv_record' and method 'OnClickView'");
    target.iv_record = Utils.castView(view, R.id.iv_record, "field 'iv_record'", ImageView.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar_l, "field 'tv_calendar_l' and method 'OnClickView'");
    target.tv_calendar_l = Utils.castView(view, R.id.tv_calendar_l, "field 'tv_calendar_l'", TextView.class);
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // castView checks against ImageView, so the layout element with this id must be an ImageView
    // even though the field name starts with tv_.
    view = Utils.findRequiredView(source, R.id.tv_pip_switch, "field 'tv_pip_switch' and method 'OnClickView'");
    target.tv_pip_switch = Utils.castView(view, R.id.tv_pip_switch, "field 'tv_pip_switch'", ImageView.class);
    view7f09038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed_l, "field 'iv_speed_l' and method 'OnClickView'");
    target.iv_speed_l = Utils.castView(view, R.id.iv_speed_l, "field 'iv_speed_l'", ImageView.class);
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Only the click is bound here. No fragment field receives iv_full_screen, iv_split_l or
    // iv_alarm_l, so the fragment sees these views only as the p0 passed to OnClickView.
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "method 'OnClickView'");
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_split_l, "method 'OnClickView'");
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alarm_l, "method 'OnClickView'");
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PairPlayBackToolFragment target = this.target;
    // target is nulled just below, so a second unbind throws instead of passing silently. Callers
    // must call it at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy. Fragment code that
    // runs after unbind will find null in these fields.
    target.mToolPortrait = null;
    target.mToolLand = null;
    target.iv_voice = null;
    target.iv_voice_l = null;
    target.mVideoRefresh = null;
    target.iv_snap = null;
    target.iv_snap_l = null;
    target.iv_record_l = null;
    target.iv_record = null;
    target.tv_calendar_l = null;
    target.tv_pip_switch = null;
    target.iv_speed_l = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so a view that outlives the binding would otherwise keep the fragment reachable.
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    // These three views have no fragment field to clear, so removing their listeners here is the
    // only cleanup they get.
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
  }
}
