package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.DeviceShareModule;
import com.dormelin.weeye.view.fragment.DeviceShareFragment;

import dagger.Component;

/**
 * Injects DeviceShareFragment's presenter; Dagger generates DaggerDeviceShareComponent from it.
 */
@Component(modules = DeviceShareModule.class)
public interface DeviceShareComponent {
    void inject(DeviceShareFragment fragment);
}
