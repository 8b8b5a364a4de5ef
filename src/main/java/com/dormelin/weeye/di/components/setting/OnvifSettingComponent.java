/*
 * Dagger component with one method that fills the ONVIF setting activity's injectable fields from
 * OnvifSettingModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.OnvifSettingModule;
import com.dormelin.weeye.view.activity.setting.OnvifSettingActivity;

import dagger.Component;

/**
 * Injects OnvifSettingActivity's presenter; Dagger generates DaggerOnvifSettingComponent from it.
 */
@Component(modules = OnvifSettingModule.class)
public interface OnvifSettingComponent {
    /**
     * Call before the activity touches injected fields.
     */
    void inject(OnvifSettingActivity activity);
}
