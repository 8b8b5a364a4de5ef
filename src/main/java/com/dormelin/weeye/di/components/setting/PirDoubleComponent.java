package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.PirDoubleModule;
import com.dormelin.weeye.view.activity.setting.PirDoubleActivity;

import dagger.Component;

/**
 * Injects PirDoubleActivity's presenter; Dagger generates DaggerPirDoubleComponent from it.
 */
@Component(modules = PirDoubleModule.class)
public interface PirDoubleComponent {
    void inject(PirDoubleActivity activity);
}
