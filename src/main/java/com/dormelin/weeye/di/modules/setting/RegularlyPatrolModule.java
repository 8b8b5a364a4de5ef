/*
 * Dagger module that stores the View given at construction and provides it as
 * RegularlyPatrolContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.RegularlyPatrolContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the RegularlyPatrol screen's View to its presenter.
 */
@Module
public class RegularlyPatrolModule {
    private final RegularlyPatrolContract.View view;

    public RegularlyPatrolModule(RegularlyPatrolContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets back the one stored View.
     */
    @Provides
    RegularlyPatrolContract.View provideRegularlyPatrolView() {
        return view;
    }
}
