/*
 * Wires a PreviewToolFragment's view fields to its inflated layout. The constructor looks up each
 * id in source, casts the typed ones, and gives the eight clickable views a debouncing listener
 * that forwards to the fragment's OnClickView. unbind undoes this: it clears the fragment's
 * fields, then removes the listeners through views kept here, because the fragment's fields are
 * already null by then. Each binding can be unbound only once.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

/**
 * Binds the views of a PreviewToolFragment layout to its fields and routes the clickable ones to
 * OnClickView, as the other tool fragments' bindings do.
 */
public class PreviewToolFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a second unbind is detected.
   */
  private PreviewToolFragment target;

  /**
   * References to the clickable views are kept here so their listeners can still be removed after
   * the fragment's own fields are cleared.
   */
  private View tvModeClickView;
  private View tvModeLClickView;
  private View ivRecordLClickView;
  private View ivSnapLClickView;
  private View ivFullScreenClickView;
  private View ivCloudLClickView;
  private View ivVoiceLClickView;
  private View ivVoiceClickView;

  public PreviewToolFragment_ViewBinding(PreviewToolFragment target, View source) {
    this.target = target;

    View view;
    // The two tool containers are bound as plain Views, with no cast and no click handling.
    target.ll_tool = Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
    target.ll_tool_l = Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l'");
    // findRequiredView throws if the id is missing from the layout, and the description names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode' and method 'OnClickView'");
    // castView throws if the view at this id is not a TextView.
    target.tv_mode = Utils.castView(view, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    tvModeClickView = view;
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap reaches OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight views go to the same method, so OnClickView has to tell them apart by the id
        // of p0.
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode_l, "field 'tv_mode_l' and method 'OnClickView'");
    target.tv_mode_l = Utils.castView(view, R.id.tv_mode_l, "field 'tv_mode_l'", TextView.class);
    tvModeLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'OnClickView'");
    target.iv_full_screen = Utils.castView(view, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
    ivFullScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Bound with its type but given no listener, so it needs no click-view field.
    target.iv_pronunciation_l = Utils.findRequiredViewAsType(source, R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cloud_l, "field 'iv_cloud_l' and method 'OnClickView'");
    target.iv_cloud_l = Utils.castView(view, R.id.iv_cloud_l, "field 'iv_cloud_l'", ImageView.class);
    ivCloudLClickView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    ivVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewToolFragment target = this.target;
    // A second unbind, or an unbind after the target is gone, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs after unbind must
    // not use them.
    target.ll_tool = null;
    target.ll_tool_l = null;
    target.tv_mode = null;
    target.tv_mode_l = null;
    target.iv_record_l = null;
    target.iv_snap_l = null;
    target.iv_full_screen = null;
    target.iv_pronunciation_l = null;
    target.iv_cloud_l = null;
    target.iv_voice_l = null;
    target.iv_voice = null;

    // Removing each listener drops the anonymous class that holds the fragment, so the views no
    // longer reach it.
    tvModeClickView.setOnClickListener(null);
    tvModeClickView = null;
    tvModeLClickView.setOnClickListener(null);
    tvModeLClickView = null;
    ivRecordLClickView.setOnClickListener(null);
    ivRecordLClickView = null;
    ivSnapLClickView.setOnClickListener(null);
    ivSnapLClickView = null;
    ivFullScreenClickView.setOnClickListener(null);
    ivFullScreenClickView = null;
    ivCloudLClickView.setOnClickListener(null);
    ivCloudLClickView = null;
    ivVoiceLClickView.setOnClickListener(null);
    ivVoiceLClickView = null;
    ivVoiceClickView.setOnClickListener(null);
    ivVoiceClickView = null;
  }
}
