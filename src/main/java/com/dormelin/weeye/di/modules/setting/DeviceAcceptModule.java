/*
 * Dagger module that stores the View given at construction and provides it as
 * DeviceAcceptContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.DeviceAcceptContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the DeviceAccept list's View to its presenter.
 */
@Module
public class DeviceAcceptModule {
    private final DeviceAcceptContract.View view;

    public DeviceAcceptModule(DeviceAcceptContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    DeviceAcceptContract.View provideDeviceAcceptView() {
        return view;
    }
}
