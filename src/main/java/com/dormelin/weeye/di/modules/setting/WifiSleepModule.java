/*
 * Dagger module that stores the View given at construction and provides it as
 * WifiSleepContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.WifiSleepContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the WifiSleep screen's View to its presenter.
 */
@Module
public class WifiSleepModule {
    private final WifiSleepContract.View view;

    public WifiSleepModule(WifiSleepContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    WifiSleepContract.View provideWifiSleepView() {
        return view;
    }
}
