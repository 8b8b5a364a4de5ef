/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor asks for ResetDeviceContract.View.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.ResetDeviceContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the ResetDevice screen's View to its presenter.
 */
@Module
public class ResetDeviceModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final ResetDeviceContract.View view;

    public ResetDeviceModule(ResetDeviceContract.View view) {
        this.view = view;
    }

    @Provides
    ResetDeviceContract.View provideResetDeviceView() {
        return view;
    }
}
