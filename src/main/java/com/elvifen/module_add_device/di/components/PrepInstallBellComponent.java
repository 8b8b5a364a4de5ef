/*
 * Dagger component linking PrepInstallBellModule's View provider to PrepInstallBellActivity, the
 * one type it injects.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.PrepInstallBellModule;
import com.elvifen.module_add_device.view.PrepInstallBellActivity;

import dagger.Component;

/**
 * Injects PrepInstallBellActivity's presenter; Dagger generates DaggerPrepInstallBellComponent from it.
 */
@Component(modules = PrepInstallBellModule.class)
public interface PrepInstallBellComponent {
    void inject(PrepInstallBellActivity activity);
}
