/*
 * Dagger component whose one method fills the regularly patrol activity's injectable fields from
 * RegularlyPatrolModule bindings.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.RegularlyPatrolModule;
import com.dormelin.weeye.view.activity.setting.RegularlyPatrolActivity;

import dagger.Component;

/**
 * Injects RegularlyPatrolActivity's presenter; Dagger generates DaggerRegularlyPatrolComponent from it.
 */
@Component(modules = RegularlyPatrolModule.class)
public interface RegularlyPatrolComponent {
    /**
     * Call before any injected field is read.
     */
    void inject(RegularlyPatrolActivity activity);
}
