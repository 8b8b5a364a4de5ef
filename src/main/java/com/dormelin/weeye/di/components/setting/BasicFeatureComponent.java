/*
 * Dagger component with one method, filling the basic feature activity's injectable fields from
 * BasicFeatureModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.BasicFeatureModule;
import com.dormelin.weeye.view.activity.setting.BasicFeatureActivity;

import dagger.Component;

/**
 * Injects BasicFeatureActivity's presenter; Dagger generates DaggerBasicFeatureComponent from it.
 */
@Component(modules = BasicFeatureModule.class)
public interface BasicFeatureComponent {
    /**
     * Until this call, injected fields are null.
     */
    void inject(BasicFeatureActivity activity);
}
