/*
 * Dagger module that stores the View given at construction and provides it as
 * SleepModeContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.SleepModeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the SleepMode screen's View to its presenter.
 */
@Module
public class SleepModeModule {
    private final SleepModeContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public SleepModeModule(SleepModeContract.View view) {
        this.view = view;
    }

    @Provides
    SleepModeContract.View provideSleepModeView() {
        return view;
    }
}
