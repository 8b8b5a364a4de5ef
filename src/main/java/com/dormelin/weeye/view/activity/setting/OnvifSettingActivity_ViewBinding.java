/*
 * Binds seven views of OnvifSettingActivity to its annotated fields by id, checking that each has
 * the expected type, and releases them on unbind. The base binding runs first in the constructor
 * and last in unbind.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class OnvifSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnvifSettingActivity target;

  public OnvifSettingActivity_ViewBinding(OnvifSettingActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public OnvifSettingActivity_ViewBinding(OnvifSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view is not of the given class;
    // the string names the field in that error.
    target.switchOnvif = Utils.findRequiredViewAsType(source, R.id.switch_onvif, "field 'switchOnvif'", SwitchButton.class);
    target.layoutOnvifInfo = Utils.findRequiredViewAsType(source, R.id.layout_onvif_info, "field 'layoutOnvifInfo'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.cbShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_pwd, "field 'cbShowPwd'", CheckBox.class);
    // iv_send_pwd is bound as a TextView, matching the declared field type.
    target.ivSendPwd = Utils.findRequiredViewAsType(source, R.id.iv_send_pwd, "field 'ivSendPwd'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local so its fields can still be nulled after this.target is cleared; a
    // second unbind throws.
    OnvifSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchOnvif = null;
    target.layoutOnvifInfo = null;
    target.tvAddress = null;
    target.edtPwd = null;
    target.cbShowPwd = null;
    target.ivSendPwd = null;
    target.tvDeviceName = null;

    super.unbind();
  }
}
