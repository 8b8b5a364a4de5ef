/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor asks for SmartWiFiContract.View.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.SmartWiFiContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the SmartWiFi screen's View to its presenter.
 */
@Module
public class SmartWiFiModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final SmartWiFiContract.View view;

    public SmartWiFiModule(SmartWiFiContract.View view) {
        this.view = view;
    }

    @Provides
    SmartWiFiContract.View provideSmartWiFiView() {
        return view;
    }
}
