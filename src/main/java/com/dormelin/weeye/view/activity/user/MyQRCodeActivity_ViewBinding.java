/*
 * Binds the four display views of MyQRCodeActivity by id onto its fields and clears them on
 * unbind. No click listeners are attached, so only the fields need releasing.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class MyQRCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyQRCodeActivity target;

  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
    // The decor view serves as the root for all four id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.simpleDraweeViewHead = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view_head, "field 'simpleDraweeViewHead'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.ivMyQrCode = Utils.findRequiredViewAsType(source, R.id.iv_my_qr_code, "field 'ivMyQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyQRCodeActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.simpleDraweeViewHead = null;
    target.tvNickname = null;
    target.tvAccount = null;
    target.ivMyQrCode = null;

    // Base-class bindings are released after this class's fields.
    super.unbind();
  }
}
