/*
 * Dagger component that fills the device version activity's injectable fields with objects from
 * DeviceVersionModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.DeviceVersionModule;
import com.dormelin.weeye.view.activity.setting.DeviceVersionActivity;

import dagger.Component;

/**
 * Injects DeviceVersionActivity's presenter; Dagger generates DaggerDeviceVersionComponent from it.
 */
@Component(modules = DeviceVersionModule.class)
public interface DeviceVersionComponent {
    /**
     * Call before using any injected field.
     */
    void inject(DeviceVersionActivity activity);
}
