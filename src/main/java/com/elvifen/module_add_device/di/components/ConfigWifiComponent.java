package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.ConfigWifiModule;
import com.elvifen.module_add_device.view.ConfigWifiActivity;

import dagger.Component;

/**
 * Injects ConfigWifiActivity's presenter; Dagger generates DaggerConfigWifiComponent from it.
 */
@Component(modules = ConfigWifiModule.class)
public interface ConfigWifiComponent {
    void inject(ConfigWifiActivity activity);
}
