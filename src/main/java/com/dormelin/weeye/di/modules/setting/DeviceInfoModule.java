/*
 * Dagger module that stores the View given at construction and provides it as
 * DeviceInfoContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.DeviceInfoContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the DeviceInfo screen's View to its presenter.
 */
@Module
public class DeviceInfoModule {
    private final DeviceInfoContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public DeviceInfoModule(DeviceInfoContract.View view) {
        this.view = view;
    }

    @Provides
    DeviceInfoContract.View provideDeviceInfoView() {
        return view;
    }
}
