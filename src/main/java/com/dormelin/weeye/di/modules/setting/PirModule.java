/*
 * Dagger module that stores the View given at construction and provides it as PirContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.PirContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the Pir screen's View to its presenter.
 */
@Module
public class PirModule {
    private final PirContract.View view;

    public PirModule(PirContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    PirContract.View providePirView() {
        return view;
    }
}
