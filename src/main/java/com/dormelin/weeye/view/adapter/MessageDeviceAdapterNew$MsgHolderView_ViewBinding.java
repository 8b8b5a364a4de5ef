/*
 * Connects the view fields of a message-list row holder to the views in its inflated layout, and
 * later releases them. The constructor looks up each view by resource id inside the row's root
 * view and stores it on the holder. unbind clears those same fields, and each binding may be
 * unbound only once.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

public class MessageDeviceAdapterNew$MsgHolderView_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null so that a second unbind can be
   * detected.
   */
  private MessageDeviceAdapterNew.MsgHolderView target;

  /**
   * Each required lookup throws if the id is missing from source or the view has another type; the
   * quoted field name appears in that error.
   */
  public MessageDeviceAdapterNew$MsgHolderView_ViewBinding(MessageDeviceAdapterNew.MsgHolderView target,
      View source) {
    this.target = target;

    target.select_img = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'select_img'", ImageView.class);
    // The field name and the layout id differ here: btn_paly is the view with id iv_message_type.
    target.btn_paly = Utils.findRequiredViewAsType(source, R.id.iv_message_type, "field 'btn_paly'", ImageView.class);
    target.layout_play = Utils.findRequiredView(source, R.id.layout_play, "field 'layout_play'");
    target.img_pre = Utils.findRequiredViewAsType(source, R.id.img_pre, "field 'img_pre'", SimpleDraweeView.class);
    target.info_h = Utils.findRequiredView(source, R.id.time_info_h, "field 'info_h'");
    target.text_type_v = Utils.findRequiredViewAsType(source, R.id.text_type_v, "field 'text_type_v'", TextView.class);
    target.txt_time_v = Utils.findRequiredViewAsType(source, R.id.txt_time_v, "field 'txt_time_v'", TextView.class);
    target.tv_type_extra = Utils.findRequiredViewAsType(source, R.id.tv_type_extra, "field 'tv_type_extra'", TextView.class);
    target.layoutGuide = Utils.findRequiredView(source, R.id.layoutGuide, "field 'layoutGuide'");
    target.ivAiPerson = Utils.findRequiredViewAsType(source, R.id.ivAiPerson, "field 'ivAiPerson'", ImageView.class);
    target.ivAiCar = Utils.findRequiredViewAsType(source, R.id.ivAiCar, "field 'ivAiCar'", ImageView.class);
    target.ivAiPet = Utils.findRequiredViewAsType(source, R.id.ivAiPet, "field 'ivAiPet'", ImageView.class);
    target.ivAiPackage = Utils.findRequiredViewAsType(source, R.id.ivAiPackage, "field 'ivAiPackage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageDeviceAdapterNew.MsgHolderView target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_img = null;
    target.btn_paly = null;
    target.layout_play = null;
    target.img_pre = null;
    target.info_h = null;
    target.text_type_v = null;
    target.txt_time_v = null;
    target.tv_type_extra = null;
    target.layoutGuide = null;
    target.ivAiPerson = null;
    target.ivAiCar = null;
    target.ivAiPet = null;
    target.ivAiPackage = null;
  }
}
