/*
 * Dagger component that fills a fragment's injectable fields from the bindings of
 * DeviceAcceptModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.DeviceAcceptModule;
import com.dormelin.weeye.view.fragment.DeviceAcceptFragment;

import dagger.Component;

/**
 * Injects DeviceAcceptFragment's presenter; Dagger generates DaggerDeviceAcceptComponent from it.
 */
@Component(modules = DeviceAcceptModule.class)
public interface DeviceAcceptComponent {
    /**
     * Injected fields are null until this runs.
     */
    void inject(DeviceAcceptFragment fragment);
}
