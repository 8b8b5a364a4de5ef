/*
 * Dagger component linking LightDistributionModule's View provider to LightDistributionActivity,
 * the one type it injects.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.LightDistributionModule;
import com.elvifen.module_add_device.view.LightDistributionActivity;

import dagger.Component;

/**
 * Injects LightDistributionActivity's presenter; Dagger generates DaggerLightDistributionComponent from it.
 */
@Component(modules = LightDistributionModule.class)
public interface LightDistributionComponent {
    void inject(LightDistributionActivity activity);
}
