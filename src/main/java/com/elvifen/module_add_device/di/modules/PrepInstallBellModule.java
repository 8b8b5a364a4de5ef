/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor, such as PrepInstallBellPresenter's, asks for it.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.PrepInstallBellContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the PrepInstallBell screen's View to its presenter.
 */
@Module
public class PrepInstallBellModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final PrepInstallBellContract.View view;

    public PrepInstallBellModule(PrepInstallBellContract.View view) {
        this.view = view;
    }

    @Provides
    PrepInstallBellContract.View providePrepInstallBellView() {
        return view;
    }
}
