/*
 * Dagger module that keeps the View passed to its constructor and provides it as
 * SingleVideoPlayContract.View.
 */
package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the player screen's View to its presenter.
 */
@Module
public class SingleVideoPlayModule {
    private final SingleVideoPlayContract.View view;

    public SingleVideoPlayModule(SingleVideoPlayContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, but each injection receives the same stored View instance.
     */
    @Provides
    SingleVideoPlayContract.View provideSingleVideoPlayView() {
        return view;
    }
}
