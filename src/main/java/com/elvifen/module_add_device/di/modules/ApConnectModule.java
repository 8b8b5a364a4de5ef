/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor, such as ApConnectPresenter's, asks for it.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.ApConnectContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the ApConnect screen's View to its presenter.
 */
@Module
public class ApConnectModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final ApConnectContract.View view;

    public ApConnectModule(ApConnectContract.View view) {
        this.view = view;
    }

    @Provides
    ApConnectContract.View provideApConnectView() {
        return view;
    }
}
