package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.DeviceInfoModule;
import com.dormelin.weeye.view.activity.setting.DeviceInfoActivity;

import dagger.Component;

/**
 * Injects DeviceInfoActivity's presenter; Dagger generates DaggerDeviceInfoComponent from it.
 */
@Component(modules = DeviceInfoModule.class)
public interface DeviceInfoComponent {
    void inject(DeviceInfoActivity activity);
}
