/*
 * Looks up the encode switch and the two settings rows by id inside a root view and assigns them
 * to the activity's fields. unbind clears those fields again.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

/**
 * <p>
 * 描述：高级设置
 */
public class AdvancedSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
	private AdvancedSettingsActivity target;

	public AdvancedSettingsActivity_ViewBinding(AdvancedSettingsActivity target) {
		// With no source given, the activity window's decor view is the root searched.
		this(target, target.getWindow().getDecorView());
	}

	public AdvancedSettingsActivity_ViewBinding(AdvancedSettingsActivity target, View source) {
		super(target, source);

		this.target = target;

		// Butter Knife's findRequired lookups throw when an id is missing from the layout, and the
		// error names the field described here.
		target.switchEncodeMode = Utils.findRequiredViewAsType(source, R.id.switch_encode_mode, "field 'switchEncodeMode'", SwitchButton.class);
		target.layoutEncodeMode = Utils.findRequiredView(source, R.id.layout_encode_mode, "field 'layoutEncodeMode'");
		target.layoutOnvifSettings = Utils.findRequiredView(source, R.id.layout_onvif_settings, "field 'layoutOnvifSettings'");
	}

	@Override
	public void unbind() {
		AdvancedSettingsActivity target = this.target;
		// target is nulled on the first unbind, so a second call throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.switchEncodeMode = null;
		target.layoutEncodeMode = null;
		target.layoutOnvifSettings = null;

		// The activity's fields are cleared first, then the base binding releases what it bound.
		super.unbind();
	}
}
