/*
 * Dagger module that stores the View given at construction and provides it as
 * DayNightContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.DayNightContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the DayNight screen's View to its presenter.
 */
@Module
public class DayNightModule {
    private final DayNightContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public DayNightModule(DayNightContract.View view) {
        this.view = view;
    }

    @Provides
    DayNightContract.View provideDayNightView() {
        return view;
    }
}
