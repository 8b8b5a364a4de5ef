/*
 * Dagger module that stores the View given at construction and provides it as
 * BatteryLockContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.BatteryLockContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the BatteryLock screen's View to its presenter.
 */
@Module
public class BatteryLockModule {
    private final BatteryLockContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public BatteryLockModule(BatteryLockContract.View view) {
        this.view = view;
    }

    @Provides
    BatteryLockContract.View provideBatteryLockView() {
        return view;
    }
}
