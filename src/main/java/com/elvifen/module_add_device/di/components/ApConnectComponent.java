package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.ApConnectModule;
import com.elvifen.module_add_device.view.ApConnectActivity;

import dagger.Component;

/**
 * Injects ApConnectActivity's presenter; Dagger generates DaggerApConnectComponent from it.
 */
@Component(modules = ApConnectModule.class)
public interface ApConnectComponent {
    void inject(ApConnectActivity activity);
}
