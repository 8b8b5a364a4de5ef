/*
 * Dagger module that stores the View given at construction and provides it as
 * DecibelAlarmContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.DecibelAlarmContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the DecibelAlarm screen's View to its presenter.
 */
@Module
public class DecibelAlarmModule {
    private final DecibelAlarmContract.View view;

    public DecibelAlarmModule(DecibelAlarmContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    DecibelAlarmContract.View provideDecibelAlarmView() {
        return view;
    }
}
