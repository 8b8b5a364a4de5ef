/*
 * Dagger module that stores the View given at construction and provides it as MotionContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.MotionContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the Motion screen's View to its presenter.
 */
@Module
public class MotionModule {
    private final MotionContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public MotionModule(MotionContract.View view) {
        this.view = view;
    }

    @Provides
    MotionContract.View provideMotionView() {
        return view;
    }
}
