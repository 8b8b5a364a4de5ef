package com.dormelin.weeye.di.components;

import com.dormelin.weeye.view.activity.user.RegionActivity;
import com.dormelin.weeye.di.modules.RegionModule;

import dagger.Component;

/**
 * Injects RegionActivity's presenter; Dagger generates DaggerRegionComponent from it.
 */
@Component(modules = RegionModule.class)
public interface RegionComponent {
    void inject(RegionActivity activity);
}
