/*
 * Dagger module that stores the View given at construction and provides it as
 * CameraSettingContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.CameraSettingContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the settings hub's View to its presenter.
 */
@Module
public class CameraSettingModule {
    private final CameraSettingContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public CameraSettingModule(CameraSettingContract.View view) {
        this.view = view;
    }

    @Provides
    CameraSettingContract.View provideCameraSettingView() {
        return view;
    }
}
