/*
 * Binds MessageNotifySettingActivity through Butter Knife. The constructor finds the switch under
 * the given root view, which is the decor view by default, and assigns it to the activity's field;
 * unbind clears that field again.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class MessageNotifySettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageNotifySettingActivity target;

  @UiThread
  public MessageNotifySettingActivity_ViewBinding(MessageNotifySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotifySettingActivity_ViewBinding(MessageNotifySettingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type. The description
    // string names the field in that error.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_msg_notify, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    MessageNotifySettingActivity target = this.target;
    // unbind may run only once, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;

    super.unbind();
  }
}
