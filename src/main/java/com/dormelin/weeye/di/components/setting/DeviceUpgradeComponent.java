/*
 * Dagger component whose only method fills the device upgrade activity's injectable fields from
 * DeviceUpgradeModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.DeviceUpgradeModule;
import com.dormelin.weeye.view.activity.setting.DeviceUpgradeActivity;

import dagger.Component;

/**
 * Injects DeviceUpgradeActivity's presenter; Dagger generates DaggerDeviceUpgradeComponent from it.
 */
@Component(modules = DeviceUpgradeModule.class)
public interface DeviceUpgradeComponent {
    /**
     * Those fields stay null until this call.
     */
    void inject(DeviceUpgradeActivity activity);
}
