/*
 * Dagger component linking GuideInstallBellModule's View provider to GuideInstallBellActivity, the
 * one type it injects.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.GuideInstallBellModule;
import com.elvifen.module_add_device.view.GuideInstallBellActivity;

import dagger.Component;

/**
 * Injects GuideInstallBellActivity's presenter; Dagger generates DaggerGuideInstallBellComponent from it.
 */
@Component(modules = GuideInstallBellModule.class)
public interface GuideInstallBellComponent {
    void inject(GuideInstallBellActivity activity);
}
