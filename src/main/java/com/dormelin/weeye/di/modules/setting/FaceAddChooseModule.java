/*
 * Dagger module that stores the View given at construction and provides it as
 * FaceAddChooseContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.FaceAddChooseContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the FaceAddChoose screen's View to its presenter.
 */
@Module
public class FaceAddChooseModule {
    private final FaceAddChooseContract.View view;

    public FaceAddChooseModule(FaceAddChooseContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets back the one stored View.
     */
    @Provides
    FaceAddChooseContract.View provideFaceAddChooseView() {
        return view;
    }
}
