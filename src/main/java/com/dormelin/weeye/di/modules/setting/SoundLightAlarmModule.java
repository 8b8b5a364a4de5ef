/*
 * Dagger module that stores the View given at construction and provides it as
 * SoundLightAlarmContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.SoundLightAlarmContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the SoundLightAlarm screen's View to its presenter.
 */
@Module
public class SoundLightAlarmModule {
    private final SoundLightAlarmContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public SoundLightAlarmModule(SoundLightAlarmContract.View view) {
        this.view = view;
    }

    @Provides
    SoundLightAlarmContract.View provideSoundLightAlarmView() {
        return view;
    }
}
