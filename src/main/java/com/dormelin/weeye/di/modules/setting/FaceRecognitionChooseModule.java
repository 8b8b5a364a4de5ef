/*
 * Dagger module that stores the View given at construction and provides it wherever
 * FaceRecognitionChooseContract.View is injected.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.FaceRecognitionChooseContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the FaceRecognitionChoose screen's View to its presenter.
 */
@Module
public class FaceRecognitionChooseModule {
    private final FaceRecognitionChooseContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public FaceRecognitionChooseModule(FaceRecognitionChooseContract.View view) {
        this.view = view;
    }

    @Provides
    FaceRecognitionChooseContract.View provideFaceRecognitionChooseView() {
        return view;
    }
}
