/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor, such as DoneInstallBellPresenter's, asks for it.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.DoneInstallBellContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the DoneInstallBell screen's View to its presenter.
 */
@Module
public class DoneInstallBellModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final DoneInstallBellContract.View view;

    public DoneInstallBellModule(DoneInstallBellContract.View view) {
        this.view = view;
    }

    @Provides
    DoneInstallBellContract.View provideDoneInstallBellView() {
        return view;
    }
}
