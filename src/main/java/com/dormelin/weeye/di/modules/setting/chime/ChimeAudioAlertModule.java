/*
 * Dagger module that stores the View given at construction and provides it as
 * ChimeAudioContract.Alert.View, the nested Alert contract.
 */
package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeAudioContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the chime alert screen's View to its presenter.
 */
@Module
public class ChimeAudioAlertModule {
    private final ChimeAudioContract.Alert.View view;

    public ChimeAudioAlertModule(ChimeAudioContract.Alert.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    ChimeAudioContract.Alert.View provideChimeAudioAlertView() {
        return view;
    }
}
