/*
 * Dagger component with a single method that fills the device setting share activity's injectable
 * fields from DeviceSettingShareModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.DeviceSettingShareModule;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;

import dagger.Component;

/**
 * Injects DeviceSettingShareActivity's presenter; Dagger generates DaggerDeviceSettingShareComponent.
 */
@Component(modules = DeviceSettingShareModule.class)
public interface DeviceSettingShareComponent {
    /**
     * Run before any injected field is read.
     */
    void inject(DeviceSettingShareActivity activity);
}
