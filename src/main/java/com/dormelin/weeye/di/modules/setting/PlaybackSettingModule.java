/*
 * Dagger module that stores the View given at construction and provides it as
 * PlaybackSettingContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.PlaybackSettingContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the PlaybackSetting screen's View to its presenter.
 */
@Module
public class PlaybackSettingModule {
    private final PlaybackSettingContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public PlaybackSettingModule(PlaybackSettingContract.View view) {
        this.view = view;
    }

    @Provides
    PlaybackSettingContract.View providePlaybackSettingView() {
        return view;
    }
}
