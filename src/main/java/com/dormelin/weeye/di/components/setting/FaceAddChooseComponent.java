/*
 * Dagger component with one method, filling the face add choose activity's injectable fields from
 * FaceAddChooseModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.FaceAddChooseModule;
import com.dormelin.weeye.view.activity.setting.FaceAddChooseActivity;

import dagger.Component;

/**
 * Injects FaceAddChooseActivity's presenter; Dagger generates DaggerFaceAddChooseComponent from it.
 */
@Component(modules = FaceAddChooseModule.class)
public interface FaceAddChooseComponent {
    /**
     * Injected fields are null before this runs.
     */
    void inject(FaceAddChooseActivity activity);
}
