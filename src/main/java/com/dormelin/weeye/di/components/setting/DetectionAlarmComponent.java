/*
 * Dagger component whose one method fills the detection alarm activity's injectable fields from
 * DetectionAlarmModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.DetectionAlarmModule;
import com.dormelin.weeye.view.activity.setting.DetectionAlarmActivity;

import dagger.Component;

/**
 * Injects DetectionAlarmActivity's presenter; Dagger generates DaggerDetectionAlarmComponent from it.
 */
@Component(modules = DetectionAlarmModule.class)
public interface DetectionAlarmComponent {
    /**
     * Must precede any use of injected fields.
     */
    void inject(DetectionAlarmActivity activity);
}
