/*
 * Dagger component linking SearchDeviceModule's View provider to SearchDeviceActivity, the one
 * type it injects.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.SearchDeviceModule;
import com.elvifen.module_add_device.view.SearchDeviceActivity;

import dagger.Component;

/**
 * Injects SearchDeviceActivity's presenter; Dagger generates DaggerSearchDeviceComponent from it.
 */
@Component(modules = SearchDeviceModule.class)
public interface SearchDeviceComponent {
    void inject(SearchDeviceActivity activity);
}
