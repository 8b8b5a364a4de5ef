/*
 * Dagger component that fills the chime audio alert activity's injectable fields from
 * ChimeAudioAlertModule's bindings.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeAudioAlertModule;
import com.dormelin.weeye.view.activity.setting.chime.ChimeAudioAlertActivity;

import dagger.Component;

/**
 * Injects ChimeAudioAlertActivity's presenter; Dagger generates DaggerChimeAudioAlertComponent from it.
 */
@Component(modules = ChimeAudioAlertModule.class)
public interface ChimeAudioAlertComponent {
    /**
     * Call before the activity reads injected fields.
     */
    void inject(ChimeAudioAlertActivity activity);
}
