/*
 * Assigns NewMsgSquareFragment's bound view fields by looking each id up in the source view; Utils
 * fails the lookup if a required view is missing or has the wrong type. unbind sets those fields
 * back to null and may be called only once.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewMsgSquareFragment_ViewBinding implements Unbinder {
  private NewMsgSquareFragment target;

  public NewMsgSquareFragment_ViewBinding(NewMsgSquareFragment target, View source) {
    this.target = target;

    // Fields typed as plain View use findRequiredView; the others are cast to their field type.
    target.announcementLayout = Utils.findRequiredView(source, R.id.layout_announcement, "field 'announcementLayout'");
    target.announcementTv = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'announcementTv'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.editV = Utils.findRequiredView(source, R.id.iv_edit, "field 'editV'");
    target.completeV = Utils.findRequiredView(source, R.id.tv_complete, "field 'completeV'");
  }

  @Override
  public void unbind() {
    NewMsgSquareFragment target = this.target;
    // A second unbind throws, because the first one clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.announcementLayout = null;
    target.announcementTv = null;
    target.magicIndicator = null;
    target.viewPager2 = null;
    target.titleTv = null;
    target.editV = null;
    target.completeV = null;
  }
}
