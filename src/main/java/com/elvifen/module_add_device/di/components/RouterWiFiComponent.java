package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.RouterWiFiModule;
import com.elvifen.module_add_device.view.RouterWiFiActivity;

import dagger.Component;

/**
 * Injects RouterWiFiActivity's presenter; Dagger generates DaggerRouterWiFiComponent from it.
 */
@Component(modules = RouterWiFiModule.class)
public interface RouterWiFiComponent {
    void inject(RouterWiFiActivity activity);
}
