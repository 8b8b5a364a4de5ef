/*
 * Dagger component whose single method fills the injectable fields of the bell call activity from
 * BellCallModule's bindings.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.BellCallModule;
import com.dormelin.weeye.view.activity.device.BellCallActivity;

import dagger.Component;

/**
 * Injects BellCallActivity's presenter; Dagger generates DaggerBellCallComponent.
 */
@Component(modules = BellCallModule.class)
public interface BellCallComponent {
    /**
     * Those fields stay null until this runs.
     */
    void inject(BellCallActivity activity);
}
