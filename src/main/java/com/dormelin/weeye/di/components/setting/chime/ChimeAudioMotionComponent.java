/*
 * Dagger component using ChimeAudioRingModule, the same module as ChimeAudioRingComponent, to fill
 * this fragment's injectable fields.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeAudioRingModule;
import com.dormelin.weeye.view.fragment.ChimeAudioMotionFragment;

import dagger.Component;

/**
 * Injects the motion ringtone page's presenter (DaggerChimeAudioMotionComponent).
 */
@Component(modules = ChimeAudioRingModule.class)
public interface ChimeAudioMotionComponent {
    /**
     * Injected fields are null before this call.
     */
    void inject(ChimeAudioMotionFragment fragment);
}
