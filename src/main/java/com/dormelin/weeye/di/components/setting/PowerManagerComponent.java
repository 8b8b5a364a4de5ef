/*
 * Dagger component that fills the power manage activity's injectable fields with objects from
 * PowerManagerModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.PowerManagerModule;
import com.dormelin.weeye.view.activity.setting.PowerManageActivity;

import dagger.Component;

/**
 * Injects PowerManageActivity's presenter; Dagger generates DaggerPowerManagerComponent from it.
 */
@Component(modules = PowerManagerModule.class)
public interface PowerManagerComponent {
    /**
     * Must run before injected fields are used.
     */
    void inject(PowerManageActivity activity);
}
