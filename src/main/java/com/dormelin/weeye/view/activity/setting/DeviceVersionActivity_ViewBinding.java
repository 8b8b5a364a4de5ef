/*
 * Connects DeviceVersionActivity's public view fields to views found by id under a root view, and
 * routes clicks on btn_upgrade to onViewClicked through a debouncing listener. The constructor
 * does the binding and unbind() undoes it by nulling every field and detaching the listener.
 * unbind() may run only once per instance.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class DeviceVersionActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind(); null means the bindings are already cleared.
     */
    private DeviceVersionActivity target;
    /**
     * Kept so unbind() can detach the click listener after the target's fields are nulled.
     */
    private View btnUpgradeView;

    public DeviceVersionActivity_ViewBinding(DeviceVersionActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceVersionActivity_ViewBinding(final DeviceVersionActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws when the id is missing or has the wrong type, and the message names
        // the field.
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
        target.tvLatestVersion = Utils.findRequiredViewAsType(source, R.id.tv_latest_version, "field 'tvLatestVersion'", TextView.class);
        target.layoutUpgradeDes = Utils.findRequiredView(source, R.id.layoutUpgradeDes, "field 'layoutUpgradeDes'");
        target.tvUpgradeDes = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_des, "field 'tvUpgradeDes'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onViewClicked'");
        target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", TextView.class);
        btnUpgradeView = view;
        // Ignores repeat clicks that come in quick succession, so one tap opens the progress page
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layout_auto_update = Utils.findRequiredViewAsType(source, R.id.layout_auto_update, "field 'layout_auto_update'", RelativeLayout.class);
        target.ll_update = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'll_update'", LinearLayout.class);
        target.switch_auto_update = Utils.findRequiredViewAsType(source, R.id.switch_auto_update, "field 'switch_auto_update'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        DeviceVersionActivity target = this.target;
        // A second call fails here instead of unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeviceName = null;
        target.tvCurrentVersion = null;
        target.tvLatestVersion = null;
        target.layoutUpgradeDes = null;
        target.tvUpgradeDes = null;
        target.tvTips = null;
        target.btnUpgrade = null;
        target.layout_auto_update = null;
        target.ll_update = null;
        target.switch_auto_update = null;

        // Removing the listener drops the view's reference to the activity.
        btnUpgradeView.setOnClickListener(null);
        btnUpgradeView = null;

        // The base class clears its own bindings last.
        super.unbind();
    }
}
