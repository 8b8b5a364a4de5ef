/*
 * Dagger component that fills this fragment's injectable fields from ChimeAudioRingModule, which
 * ChimeAudioMotionComponent also uses.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeAudioRingModule;
import com.dormelin.weeye.view.fragment.ChimeAudioRingsFragment;

import dagger.Component;

/**
 * Injects the press-of-the-button ringtone page's presenter (DaggerChimeAudioRingComponent).
 */
@Component(modules = ChimeAudioRingModule.class)
public interface ChimeAudioRingComponent {
    /**
     * Must run before injected fields are read.
     */
    void inject(ChimeAudioRingsFragment fragment);
}
