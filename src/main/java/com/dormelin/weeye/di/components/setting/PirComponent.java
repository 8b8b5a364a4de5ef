package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.PirModule;
import com.dormelin.weeye.view.activity.setting.PirActivity;

import dagger.Component;

/**
 * Injects PirActivity's presenter; Dagger generates DaggerPirComponent from it.
 */
@Component(modules = PirModule.class)
public interface PirComponent {
    void inject(PirActivity activity);
}
