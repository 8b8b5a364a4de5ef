/*
 * Dagger component linking ResetDeviceModule's View provider to ResetDeviceActivity, the one type
 * it injects.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.ResetDeviceModule;
import com.elvifen.module_add_device.view.ResetDeviceActivity;

import dagger.Component;

/**
 * Injects ResetDeviceActivity's presenter; Dagger generates DaggerResetDeviceComponent from it.
 */
@Component(modules = ResetDeviceModule.class)
public interface ResetDeviceComponent {
    void inject(ResetDeviceActivity activity);
}
