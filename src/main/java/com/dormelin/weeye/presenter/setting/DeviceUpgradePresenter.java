/*
 * Keeps the upgrade info passed in the bundle under "upgrade_info", after the base setup, for the
 * page to read through its getter. It sends nothing to the device.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.sdk.bean.DeviceUpgradeInfo;

import javax.inject.Inject;

/** Presenter of the upgrade progress page: the upgrade it shows ("upgrade_info"). */
public class DeviceUpgradePresenter extends SettingPresenter implements DeviceUpgradeContract.Presenter {
    private final DeviceUpgradeContract.View view;
    private DeviceUpgradeInfo deviceUpgradeInfo;

    @Inject
    public DeviceUpgradePresenter(DeviceUpgradeContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        // Without a bundle the info stays null, so callers of the getter must handle null.
        if (bundle != null) deviceUpgradeInfo = (DeviceUpgradeInfo) bundle.getSerializable("upgrade_info");
    }

    public DeviceUpgradeInfo getDeviceUpgradeInfo() {
        return deviceUpgradeInfo;
    }
}
