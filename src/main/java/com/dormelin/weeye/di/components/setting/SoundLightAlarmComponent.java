/*
 * Dagger component with one method that fills the sound and light alarm activity's injectable
 * fields from SoundLightAlarmModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.SoundLightAlarmModule;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmActivity;

import dagger.Component;

/**
 * Injects SoundLightAlarmActivity's presenter; Dagger generates DaggerSoundLightAlarmComponent from it.
 */
@Component(modules = SoundLightAlarmModule.class)
public interface SoundLightAlarmComponent {
    /**
     * Must precede any read of injected fields.
     */
    void inject(SoundLightAlarmActivity activity);
}
