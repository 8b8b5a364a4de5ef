package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.MotionModule;
import com.dormelin.weeye.view.activity.setting.MotionActivity;

import dagger.Component;

/**
 * Injects MotionActivity's presenter; Dagger generates DaggerMotionComponent from it.
 */
@Component(modules = MotionModule.class)
public interface MotionComponent {
    void inject(MotionActivity activity);
}
