/*
 * Dagger module that stores the View given at construction and provides it as
 * DetectionAlarmContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.DetectionAlarmContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the DetectionAlarm screen's View to its presenter.
 */
@Module
public class DetectionAlarmModule {
    private final DetectionAlarmContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public DetectionAlarmModule(DetectionAlarmContract.View view) {
        this.view = view;
    }

    @Provides
    DetectionAlarmContract.View provideDetectionAlarmView() {
        return view;
    }
}
