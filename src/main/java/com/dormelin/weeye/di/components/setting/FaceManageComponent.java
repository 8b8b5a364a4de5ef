package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.FaceManageModule;
import com.dormelin.weeye.view.activity.setting.FaceManageActivity;

import dagger.Component;

/**
 * Injects FaceManageActivity's presenter; Dagger generates DaggerFaceManageComponent from it.
 */
@Component(modules = FaceManageModule.class)
public interface FaceManageComponent {
    void inject(FaceManageActivity activity);
}
