/*
 * Assigns ShareDeviceHolder's avatar, nickname, check image and account fields by looking up their
 * ids in source. Any missing view or wrong type fails at construction. unbind nulls the four
 * fields and the target. Calling unbind again throws IllegalStateException.
 */
package com.dormelin.weeye.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

public class ShareDeviceHolder_ViewBinding implements Unbinder {
  private ShareDeviceHolder target;

  public ShareDeviceHolder_ViewBinding(ShareDeviceHolder target, View source) {
    this.target = target;

    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headIcon'", SimpleDraweeView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'userNickname'", TextView.class);
    // The field shareCheck is bound to the view with id rightArrowsImgId.
    target.shareCheck = Utils.findRequiredViewAsType(source, R.id.rightArrowsImgId, "field 'shareCheck'", ImageView.class);
    target.account_text = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'account_text'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDeviceHolder target = this.target;
    // The target reference is the only state, so null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIcon = null;
    target.userNickname = null;
    target.shareCheck = null;
    target.account_text = null;
  }
}
