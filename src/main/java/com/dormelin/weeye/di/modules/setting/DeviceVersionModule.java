/*
 * Dagger module that stores the View given at construction and provides it as
 * DeviceVersionContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.DeviceVersionContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the DeviceVersion screen's View to its presenter.
 */
@Module
public class DeviceVersionModule {
    private final DeviceVersionContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public DeviceVersionModule(DeviceVersionContract.View view) {
        this.view = view;
    }

    @Provides
    DeviceVersionContract.View provideDeviceVersionView() {
        return view;
    }
}
