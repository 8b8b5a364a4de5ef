/*
 * Dagger module that stores the View given at construction and provides it as
 * SleepTimeListContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.SleepTimeListContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the SleepTimeList screen's View to its presenter.
 */
@Module
public class SleepTimeListModule {
    private final SleepTimeListContract.View view;

    public SleepTimeListModule(SleepTimeListContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets back the one stored View.
     */
    @Provides
    SleepTimeListContract.View provideSleepTimeListView() {
        return view;
    }
}
