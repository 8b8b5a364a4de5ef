/*
 * Dagger component linking DeviceOperationModule's View provider to DeviceOperationActivity, the
 * one type it injects.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.DeviceOperationModule;
import com.elvifen.module_add_device.view.DeviceOperationActivity;

import dagger.Component;

/**
 * Injects DeviceOperationActivity's presenter; Dagger generates DaggerDeviceOperationComponent from it.
 */
@Component(modules = DeviceOperationModule.class)
public interface DeviceOperationComponent {
    void inject(DeviceOperationActivity activity);
}
