/*
 * Dagger module that stores the View given at construction and provides it wherever
 * DeviceSettingShareContract.View is injected.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.DeviceSettingShareContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands one device's share list View to its presenter.
 */
@Module
public class DeviceSettingShareModule {
    private final DeviceSettingShareContract.View view;

    public DeviceSettingShareModule(DeviceSettingShareContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    DeviceSettingShareContract.View provideDeviceSettingShareView() {
        return view;
    }
}
