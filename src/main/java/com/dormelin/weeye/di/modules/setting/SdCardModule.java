/*
 * Dagger module that stores the View given at construction and provides it as SdCardContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.SdCardContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the SdCard screen's View to its presenter.
 */
@Module
public class SdCardModule {
    private final SdCardContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public SdCardModule(SdCardContract.View view) {
        this.view = view;
    }

    @Provides
    SdCardContract.View provideSdCardView() {
        return view;
    }
}
