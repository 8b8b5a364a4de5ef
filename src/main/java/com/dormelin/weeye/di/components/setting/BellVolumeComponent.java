package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.BellVolumeModule;
import com.dormelin.weeye.view.activity.setting.BellVolumeActivity;

import dagger.Component;

/**
 * Injects BellVolumeActivity's presenter; Dagger generates DaggerBellVolumeComponent from it.
 */
@Component(modules = BellVolumeModule.class)
public interface BellVolumeComponent {
    void inject(BellVolumeActivity activity);
}
