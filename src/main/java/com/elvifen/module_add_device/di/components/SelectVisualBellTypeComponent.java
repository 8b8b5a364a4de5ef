/*
 * Dagger component linking SelectVisualBellTypeModule's View provider to
 * SelectVisualBellTypeActivity, the one type it injects.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.SelectVisualBellTypeModule;
import com.elvifen.module_add_device.view.SelectVisualBellTypeActivity;

import dagger.Component;

/**
 * Injects SelectVisualBellTypeActivity's presenter; Dagger generates DaggerSelectVisualBellTypeComponent from it.
 */
@Component(modules = SelectVisualBellTypeModule.class)
public interface SelectVisualBellTypeComponent {
    void inject(SelectVisualBellTypeActivity activity);
}
