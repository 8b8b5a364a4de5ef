/*
 * Dagger component whose single method fills the face recognition choose activity's injectable
 * fields from FaceRecognitionChooseModule bindings.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.FaceRecognitionChooseModule;
import com.dormelin.weeye.view.activity.setting.FaceRecognitionChooseActivity;

import dagger.Component;

/**
 * Injects FaceRecognitionChooseActivity's presenter; Dagger generates DaggerFaceRecognitionChooseComponent from it.
 */
@Component(modules = FaceRecognitionChooseModule.class)
public interface FaceRecognitionChooseComponent {
    /**
     * Must be called before injected fields are read.
     */
    void inject(FaceRecognitionChooseActivity activity);
}
