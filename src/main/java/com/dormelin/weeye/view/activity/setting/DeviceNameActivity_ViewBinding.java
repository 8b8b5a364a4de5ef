/*
 * Binds and releases DeviceNameActivity's name field and clear button. The constructor does typed
 * lookups under the source view, and unbind nulls both fields, throwing if called a second time.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class DeviceNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceNameActivity target;

  public DeviceNameActivity_ViewBinding(DeviceNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceNameActivity_ViewBinding(DeviceNameActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are typed, so a view of another class under these ids fails here rather than
    // later.
    target.edtDeviceName = Utils.findRequiredViewAsType(source, R.id.edt_device_name, "field 'edtDeviceName'", EditText.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtDeviceName = null;
    target.imgDelete = null;

    super.unbind();
  }
}
