/*
 * Dagger module that stores the View given at construction and provides it as
 * PirDoubleContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.PirDoubleContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the PirDouble screen's View to its presenter.
 */
@Module
public class PirDoubleModule {
    private final PirDoubleContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public PirDoubleModule(PirDoubleContract.View view) {
        this.view = view;
    }

    @Provides
    PirDoubleContract.View providePirDoubleView() {
        return view;
    }
}
