package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeAudioContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands a chime ringtone page's View (press of the button, or motion) to its presenter.
 */
@Module
public class ChimeAudioRingModule {
    private final ChimeAudioContract.Ringtone.View view;

    public ChimeAudioRingModule(ChimeAudioContract.Ringtone.View view) {
        this.view = view;
    }

    @Provides
    ChimeAudioContract.Ringtone.View provideChimeAudioRingView() {
        return view;
    }
}
