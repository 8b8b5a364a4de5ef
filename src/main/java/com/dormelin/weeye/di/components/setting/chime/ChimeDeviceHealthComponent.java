/*
 * Dagger component whose one method fills the chime device health activity's injectable fields
 * from ChimeDeviceHealthModule bindings.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeDeviceHealthModule;
import com.dormelin.weeye.view.activity.setting.chime.ChimeDeviceHealthActivity;

import dagger.Component;

/**
 * Injects ChimeDeviceHealthActivity's presenter; Dagger generates DaggerChimeDeviceHealthComponent from it.
 */
@Component(modules = ChimeDeviceHealthModule.class)
public interface ChimeDeviceHealthComponent {
    /**
     * Until this is called, injected fields hold null.
     */
    void inject(ChimeDeviceHealthActivity activity);
}
