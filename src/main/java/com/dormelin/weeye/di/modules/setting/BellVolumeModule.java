/*
 * Dagger module that stores the View given at construction and provides it as
 * BellVolumeContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.BellVolumeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the BellVolume screen's View to its presenter.
 */
@Module
public class BellVolumeModule {
    private final BellVolumeContract.View view;

    public BellVolumeModule(BellVolumeContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    BellVolumeContract.View provideBellVolumeView() {
        return view;
    }
}
