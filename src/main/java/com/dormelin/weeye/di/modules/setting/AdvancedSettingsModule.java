/*
 * Dagger module that stores the View given at construction and provides it wherever
 * AdvancedSettingsContract.View is injected.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.AdvancedSettingsContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the AdvancedSettings screen's View to its presenter.
 */
@Module
public class AdvancedSettingsModule {
    private final AdvancedSettingsContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public AdvancedSettingsModule(AdvancedSettingsContract.View view) {
        this.view = view;
    }

    @Provides
    AdvancedSettingsContract.View provideAdvancedSettingsView() {
        return view;
    }
}
