/*
 * Assigns ShareFriendDeviceHoler's image, account and share-icon fields from source, failing if
 * any view is missing or of the wrong type. unbind nulls the three fields and drops the target.
 */
package com.dormelin.weeye.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

public class ShareFriendDeviceHoler_ViewBinding implements Unbinder {
  private ShareFriendDeviceHoler target;

  public ShareFriendDeviceHoler_ViewBinding(ShareFriendDeviceHoler target, View source) {
    this.target = target;

    target.sdvHeadIcon = Utils.findRequiredViewAsType(source, R.id.sdv_head_icon, "field 'sdvHeadIcon'", SimpleDraweeView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareFriendDeviceHoler target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvHeadIcon = null;
    target.tvUserAccount = null;
    target.ivShare = null;
  }
}
