/*
 * Dagger module that stores the View given at construction and provides it as
 * FaceAddContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.FaceAddContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the FaceAdd screen's View to its presenter.
 */
@Module
public class FaceAddModule {
    private final FaceAddContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public FaceAddModule(FaceAddContract.View view) {
        this.view = view;
    }

    @Provides
    FaceAddContract.View provideFaceAddView() {
        return view;
    }
}
