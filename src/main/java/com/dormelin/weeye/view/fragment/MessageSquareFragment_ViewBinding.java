/*
 * Finds the announcement container and its text view in the given root view by ID and assigns them
 * to the fragment's fields. unbind clears both fields and drops the fragment reference.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class MessageSquareFragment_ViewBinding implements Unbinder {
  private MessageSquareFragment target;

  public MessageSquareFragment_ViewBinding(MessageSquareFragment target, View source) {
    this.target = target;

    target.announcementLayout = Utils.findRequiredView(source, R.id.layout_announcement, "field 'announcementLayout'");
    target.announcementTv = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'announcementTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageSquareFragment target = this.target;
    // After the first unbind the target is null, so a second call throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.announcementLayout = null;
    target.announcementTv = null;
  }
}
