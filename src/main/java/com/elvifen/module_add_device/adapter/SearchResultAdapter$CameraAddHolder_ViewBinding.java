/*
 * Looks up the five views of one search-result row by resource id and stores them in the public
 * fields of a SearchResultAdapter.CameraAddHolder, so the adapter can use them directly. The
 * constructor does all the lookups at once, and unbind later sets the fields back to null.
 */
package com.elvifen.module_add_device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.R;

public class SearchResultAdapter$CameraAddHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.CameraAddHolder target;

  public SearchResultAdapter$CameraAddHolder_ViewBinding(SearchResultAdapter.CameraAddHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type,
    // so a layout change fails here rather than at first use.
    target.name_text = Utils.findRequiredViewAsType(source, R.id.scan_camera_name, "field 'name_text'", TextView.class);
    target.account_txt = Utils.findRequiredViewAsType(source, R.id.scan_camera_type, "field 'account_txt'", TextView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.add_cameraclick, "field 'btn_add'", TextView.class);
    target.device_img = Utils.findRequiredViewAsType(source, R.id.device_img, "field 'device_img'", SimpleDraweeView.class);
    target.iv_edit_device_name = Utils.findRequiredViewAsType(source, R.id.iv_edit_device_name, "field 'iv_edit_device_name'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultAdapter.CameraAddHolder target = this.target;
    // Unbind works once per binding: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_text = null;
    target.account_txt = null;
    target.btn_add = null;
    target.device_img = null;
    target.iv_edit_device_name = null;
  }
}
