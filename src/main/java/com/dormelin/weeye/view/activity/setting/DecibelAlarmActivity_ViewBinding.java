/*
 * Connects DecibelAlarmActivity's view fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup throws an exception naming the field if the id is missing or the view has the
 * wrong type.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class DecibelAlarmActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DecibelAlarmActivity target;

  public DecibelAlarmActivity_ViewBinding(DecibelAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecibelAlarmActivity_ViewBinding(DecibelAlarmActivity target, View source) {
    super(target, source);

    this.target = target;

    target.switchSound = Utils.findRequiredViewAsType(source, R.id.switch_sound, "field 'switchSound'", SwitchButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutSensitivity = Utils.findRequiredView(source, R.id.layout_sensitivity, "field 'layoutSensitivity'");
    target.layoutAbnormalNoise = Utils.findRequiredView(source, R.id.layoutAbnormalNoise, "field 'layoutAbnormalNoise'");
    target.switchAbnormalNoise = Utils.findRequiredViewAsType(source, R.id.switchAbnormalNoise, "field 'switchAbnormalNoise'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    DecibelAlarmActivity target = this.target;
    // A binding can be unbound only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchSound = null;
    target.recyclerView = null;
    target.layoutSensitivity = null;
    target.layoutAbnormalNoise = null;
    target.switchAbnormalNoise = null;

    // The activity's own fields are cleared before the base class unbinds the views it holds.
    super.unbind();
  }
}
