/*
 * Dagger component with a single method filling the radio signal activity's injectable fields from
 * RadioSignalModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.RadioSignalModule;
import com.dormelin.weeye.view.activity.setting.RadioSignalActivity;

import dagger.Component;

/**
 * Injects RadioSignalActivity's presenter; Dagger generates DaggerRadioSignalComponent from it.
 */
@Component(modules = RadioSignalModule.class)
public interface RadioSignalComponent {
    /**
     * Injected fields hold null before this.
     */
    void inject(RadioSignalActivity activity);
}
