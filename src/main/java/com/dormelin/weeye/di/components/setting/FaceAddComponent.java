package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.FaceAddModule;
import com.dormelin.weeye.view.activity.setting.FaceAddActivity;

import dagger.Component;

/**
 * Injects FaceAddActivity's presenter; Dagger generates DaggerFaceAddComponent from it.
 */
@Component(modules = FaceAddModule.class)
public interface FaceAddComponent {
    void inject(FaceAddActivity activity);
}
