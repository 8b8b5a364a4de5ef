package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.ShareTypeModule;
import com.dormelin.weeye.view.activity.setting.share.ShareTypeActivity;

import dagger.Component;

/**
 * Injects ShareTypeActivity's presenter; Dagger generates DaggerShareTypeComponent from it.
 */
@Component(modules = ShareTypeModule.class)
public interface ShareTypeComponent {
    void inject(ShareTypeActivity activity);
}
