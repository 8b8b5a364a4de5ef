/*
 * Dagger component linking DoneInstallBellModule's View provider to DoneInstallBellActivity, the
 * one type it injects.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.DoneInstallBellModule;
import com.elvifen.module_add_device.view.DoneInstallBellActivity;

import dagger.Component;

/**
 * Injects DoneInstallBellActivity's presenter; Dagger generates DaggerDoneInstallBellComponent from it.
 */
@Component(modules = DoneInstallBellModule.class)
public interface DoneInstallBellComponent {
    void inject(DoneInstallBellActivity activity);
}
