/*
 * Dagger module that stores the View given at construction and provides it as
 * DeviceUpgradeContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.DeviceUpgradeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the DeviceUpgrade screen's View to its presenter.
 */
@Module
public class DeviceUpgradeModule {
    private final DeviceUpgradeContract.View view;

    public DeviceUpgradeModule(DeviceUpgradeContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets back the one stored View.
     */
    @Provides
    DeviceUpgradeContract.View provideDeviceUpgradeView() {
        return view;
    }
}
