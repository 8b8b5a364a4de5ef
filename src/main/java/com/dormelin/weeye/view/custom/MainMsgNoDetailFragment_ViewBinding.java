/*
 * Looks up the fragment's announcement layout and text view in the source view, which fails if
 * either id is missing, and nulls both fields again in unbind.
 */
package com.dormelin.weeye.view.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class MainMsgNoDetailFragment_ViewBinding implements Unbinder {
  private MainMsgNoDetailFragment target;

  public MainMsgNoDetailFragment_ViewBinding(MainMsgNoDetailFragment target, View source) {
    this.target = target;

    target.announcementLayout = Utils.findRequiredView(source, R.id.layout_announcement, "field 'announcementLayout'");
    target.announcementTv = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'announcementTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MainMsgNoDetailFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.announcementLayout = null;
    target.announcementTv = null;
  }
}
