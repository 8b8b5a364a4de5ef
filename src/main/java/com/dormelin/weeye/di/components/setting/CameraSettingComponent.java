/*
 * Dagger component whose single method fills the camera setting activity's injectable fields from
 * CameraSettingModule bindings.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.CameraSettingModule;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;

import dagger.Component;

/**
 * Injects CameraSettingActivity's presenter; Dagger generates DaggerCameraSettingComponent from it.
 */
@Component(modules = CameraSettingModule.class)
public interface CameraSettingComponent {
    /**
     * Call before reading any injected field.
     */
    void inject(CameraSettingActivity activity);
}
