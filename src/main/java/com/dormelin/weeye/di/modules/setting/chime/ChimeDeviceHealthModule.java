/*
 * Dagger module that stores the View given at construction and provides it wherever
 * ChimeDeviceHealthContract.View is injected.
 */
package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeDeviceHealthContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the chime health screen's View to its presenter.
 */
@Module
public class ChimeDeviceHealthModule {
    private final ChimeDeviceHealthContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public ChimeDeviceHealthModule(ChimeDeviceHealthContract.View view) {
        this.view = view;
    }

    @Provides
    ChimeDeviceHealthContract.View provideChimeDeviceHealthView() {
        return view;
    }
}
