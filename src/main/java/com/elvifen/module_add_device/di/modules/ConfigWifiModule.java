/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor, such as ConfigWifiPresenter's, asks for it.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.ConfigWifiContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the ConfigWifi screen's View to its presenter.
 */
@Module
public class ConfigWifiModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final ConfigWifiContract.View view;

    public ConfigWifiModule(ConfigWifiContract.View view) {
        this.view = view;
    }

    @Provides
    ConfigWifiContract.View provideConfigWifiView() {
        return view;
    }
}
