/*
 * Dagger component linking AddNvrResultModule's View provider to AddNvrResultActivity, the one
 * type it injects.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.AddNvrResultModule;
import com.elvifen.module_add_device.view.AddNvrResultActivity;

import dagger.Component;

/**
 * Injects AddNvrResultActivity's presenter; Dagger generates DaggerAddNvrResultComponent from it.
 */
@Component(modules = AddNvrResultModule.class)
public interface AddNvrResultComponent {
    void inject(AddNvrResultActivity activity);
}
