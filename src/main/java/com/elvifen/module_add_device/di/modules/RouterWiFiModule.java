/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor asks for RouterWiFiContract.View.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.RouterWiFiContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the RouterWiFi screen's View to its presenter.
 */
@Module
public class RouterWiFiModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final RouterWiFiContract.View view;

    public RouterWiFiModule(RouterWiFiContract.View view) {
        this.view = view;
    }

    @Provides
    RouterWiFiContract.View provideRouterWiFiView() {
        return view;
    }
}
