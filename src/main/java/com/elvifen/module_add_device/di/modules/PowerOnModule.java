/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor, such as PowerOnPresenter's, asks for it.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.PowerOnContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the PowerOn screen's View to its presenter.
 */
@Module
public class PowerOnModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final PowerOnContract.View view;

    public PowerOnModule(PowerOnContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored View; Dagger rejects a null here.
     */
    @Provides
    PowerOnContract.View providePowerOnView() {
        return view;
    }
}
