/*
 * Dagger module that stores the View given at construction and provides it as
 * FaceManageContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.FaceManageContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the FaceManage screen's View to its presenter.
 */
@Module
public class FaceManageModule {
    private final FaceManageContract.View view;

    public FaceManageModule(FaceManageContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    FaceManageContract.View provideFaceManageView() {
        return view;
    }
}
