/*
 * Dagger module that stores the View given at construction and provides it as
 * PowerManagerContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.PowerManagerContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the PowerManager screen's View to its presenter.
 */
@Module
public class PowerManagerModule {
    private final PowerManagerContract.View view;

    public PowerManagerModule(PowerManagerContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    PowerManagerContract.View providePowerManagerView() {
        return view;
    }
}
