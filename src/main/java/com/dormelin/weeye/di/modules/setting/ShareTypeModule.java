/*
 * Dagger module that stores the View given at construction and provides it as
 * ShareTypeContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.ShareTypeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the ShareType screen's View to its presenter.
 */
@Module
public class ShareTypeModule {
    private final ShareTypeContract.View view;

    public ShareTypeModule(ShareTypeContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    ShareTypeContract.View provideShareTypeView() {
        return view;
    }
}
