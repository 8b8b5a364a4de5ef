/*
 * Dagger component whose only method fills the playback setting activity's injectable fields from
 * PlaybackSettingModule's bindings.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.PlaybackSettingModule;
import com.dormelin.weeye.view.activity.setting.PlaybackSettingActivity;

import dagger.Component;

/**
 * Injects PlaybackSettingActivity's presenter; Dagger generates DaggerPlaybackSettingComponent from it.
 */
@Component(modules = PlaybackSettingModule.class)
public interface PlaybackSettingComponent {
    /**
     * Until this runs, injected fields are null.
     */
    void inject(PlaybackSettingActivity activity);
}
