/*
 * Binds the JzvdStd with id videoplayer to videoplayer and fails, citing the quoted field, if that
 * view is missing or has another type; unbind clears the field and throws if called a second time.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.dormelin.weeye.R;

public class PreViewVideoFragment_ViewBinding implements Unbinder {
  private PreViewVideoFragment target;

  public PreViewVideoFragment_ViewBinding(PreViewVideoFragment target, View source) {
    this.target = target;

    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    PreViewVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
  }
}
