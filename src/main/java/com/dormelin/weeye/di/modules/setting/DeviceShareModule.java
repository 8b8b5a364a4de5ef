/*
 * Dagger module that stores the View given at construction and provides it as
 * DeviceShareContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.DeviceShareContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the DeviceShare list's View to its presenter.
 */
@Module
public class DeviceShareModule {
    private final DeviceShareContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public DeviceShareModule(DeviceShareContract.View view) {
        this.view = view;
    }

    @Provides
    DeviceShareContract.View provideDeviceShareView() {
        return view;
    }
}
