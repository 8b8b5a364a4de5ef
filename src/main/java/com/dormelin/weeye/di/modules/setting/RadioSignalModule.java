/*
 * Dagger module that stores the View given at construction and provides it as
 * RadioSignalContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.RadioSignalContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the RadioSignal screen's View to its presenter.
 */
@Module
public class RadioSignalModule {
    private final RadioSignalContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public RadioSignalModule(RadioSignalContract.View view) {
        this.view = view;
    }

    @Provides
    RadioSignalContract.View provideRadioSignalView() {
        return view;
    }
}
