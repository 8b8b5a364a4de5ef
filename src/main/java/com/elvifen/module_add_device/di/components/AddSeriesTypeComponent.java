/*
 * Dagger component linking AddSeriesTypeModule's View provider to AddSeriesTypeActivity, the one
 * type it injects.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.AddSeriesTypeModule;
import com.elvifen.module_add_device.view.AddSeriesTypeActivity;

import dagger.Component;

/**
 * Injects AddSeriesTypeActivity's presenter; Dagger generates DaggerAddSeriesTypeComponent.
 */
@Component(modules = AddSeriesTypeModule.class)
public interface AddSeriesTypeComponent {
    void inject(AddSeriesTypeActivity activity);
}
