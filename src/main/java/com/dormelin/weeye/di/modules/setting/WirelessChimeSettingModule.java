/*
 * Dagger module that stores the View given at construction and provides it wherever
 * WirelessChimeSettingContract.View is injected.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.WirelessChimeSettingContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the WirelessChimeSetting screen's View to its presenter.
 */
@Module
public class WirelessChimeSettingModule {
    private final WirelessChimeSettingContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public WirelessChimeSettingModule(WirelessChimeSettingContract.View view) {
        this.view = view;
    }

    @Provides
    WirelessChimeSettingContract.View provideWirelessChimeSettingView() {
        return view;
    }
}
