package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.PowerOnModule;
import com.elvifen.module_add_device.view.PowerOnActivity;

import dagger.Component;

/**
 * Injects PowerOnActivity's presenter; Dagger generates DaggerPowerOnComponent from it.
 */
@Component(modules = PowerOnModule.class)
public interface PowerOnComponent {
    void inject(PowerOnActivity activity);
}
