package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.SdCardModule;
import com.dormelin.weeye.view.activity.setting.SdCardActivity;

import dagger.Component;

/**
 * Injects SdCardActivity's presenter; Dagger generates DaggerSdCardComponent from it.
 */
@Component(modules = SdCardModule.class)
public interface SdCardComponent {
    void inject(SdCardActivity activity);
}
