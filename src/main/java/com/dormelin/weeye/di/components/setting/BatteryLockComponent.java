/*
 * Dagger component that fills the battery lock activity's injectable fields with objects from
 * BatteryLockModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.BatteryLockModule;
import com.dormelin.weeye.view.activity.setting.BatteryLockActivity;

import dagger.Component;

/**
 * Injects BatteryLockActivity's presenter; Dagger generates DaggerBatteryLockComponent from it.
 */
@Component(modules = BatteryLockModule.class)
public interface BatteryLockComponent {
    /**
     * Injected fields stay null until called.
     */
    void inject(BatteryLockActivity activity);
}
