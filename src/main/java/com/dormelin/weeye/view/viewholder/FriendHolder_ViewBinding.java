/*
 * Binds the views of a friend row into FriendHolder's fields and later clears them. The
 * constructor looks up each view by id in source; any missing view or wrong type fails right away.
 * unbind nulls every field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.dormelin.weeye.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

public class FriendHolder_ViewBinding implements Unbinder {
  private FriendHolder target;

  public FriendHolder_ViewBinding(FriendHolder target, View source) {
    this.target = target;

    target.nickNameFriend = Utils.findRequiredViewAsType(source, R.id.nickNameFriend, "field 'nickNameFriend'", TextView.class);
    target.accountNumFriend = Utils.findRequiredViewAsType(source, R.id.accountNumFriend, "field 'accountNumFriend'", TextView.class);
    target.ivIsStar = Utils.findRequiredViewAsType(source, R.id.ivIsStar, "field 'ivIsStar'", TextView.class);
    // Only this view is looked up without a type check; it is stored as a plain View.
    target.friends_layout = Utils.findRequiredView(source, R.id.friends_layout, "field 'friends_layout'");
    // The field selectImg is bound to the view with id selectAllImgId.
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.selectAllImgId, "field 'selectImg'", ImageView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    FriendHolder target = this.target;
    // Clearing the target first marks the binder as used, which is what makes a repeat unbind
    // detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameFriend = null;
    target.accountNumFriend = null;
    target.ivIsStar = null;
    target.friends_layout = null;
    target.selectImg = null;
    target.headIcon = null;
  }
}
