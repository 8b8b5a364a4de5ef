/*
 * Dagger component that fills the sleep time list activity's injectable fields from the bindings
 * of SleepTimeListModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.SleepTimeListModule;
import com.dormelin.weeye.view.activity.setting.SleepTimeListActivity;

import dagger.Component;

/**
 * Injects SleepTimeListActivity's presenter; Dagger generates DaggerSleepTimeListComponent from it.
 */
@Component(modules = SleepTimeListModule.class)
public interface SleepTimeListComponent {
    /**
     * Injected fields stay null until this call.
     */
    void inject(SleepTimeListActivity activity);
}
