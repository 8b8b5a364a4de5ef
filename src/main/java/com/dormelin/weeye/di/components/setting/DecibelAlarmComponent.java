/*
 * Dagger component filling the decibel alarm activity's injectable fields with objects bound in
 * DecibelAlarmModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.DecibelAlarmModule;
import com.dormelin.weeye.view.activity.setting.DecibelAlarmActivity;

import dagger.Component;

/**
 * Injects DecibelAlarmActivity's presenter; Dagger generates DaggerDecibelAlarmComponent from it.
 */
@Component(modules = DecibelAlarmModule.class)
public interface DecibelAlarmComponent {
    /**
     * Injected fields remain null before this call.
     */
    void inject(DecibelAlarmActivity activity);
}
