/*
 * Dagger module that stores the View given at construction and provides it as
 * OnvifSettingContact.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.OnvifSettingContact;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the OnvifSetting screen's View to its presenter.
 */
@Module
public class OnvifSettingModule {
    private final OnvifSettingContact.View view;

    public OnvifSettingModule(OnvifSettingContact.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    OnvifSettingContact.View provideOnvifSettingView() {
        return view;
    }
}
