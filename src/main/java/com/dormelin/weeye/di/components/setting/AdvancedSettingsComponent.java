/*
 * Dagger component whose only method fills the advanced settings activity's injectable fields
 * using AdvancedSettingsModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.AdvancedSettingsModule;
import com.dormelin.weeye.view.activity.setting.AdvancedSettingsActivity;

import dagger.Component;

/**
 * Injects AdvancedSettingsActivity's presenter; Dagger generates DaggerAdvancedSettingsComponent from it.
 */
@Component(modules = AdvancedSettingsModule.class)
public interface AdvancedSettingsComponent {
    /**
     * Must run before those fields are used.
     */
    void inject(AdvancedSettingsActivity activity);
}
