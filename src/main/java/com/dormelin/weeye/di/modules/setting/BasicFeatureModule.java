/*
 * Dagger module that stores the View given at construction and provides it as
 * BasicFeatureContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.BasicFeatureContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the BasicFeature screen's View to its presenter.
 */
@Module
public class BasicFeatureModule {
    private final BasicFeatureContract.View view;

    public BasicFeatureModule(BasicFeatureContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    BasicFeatureContract.View provideBasicFeatureView() {
        return view;
    }
}
