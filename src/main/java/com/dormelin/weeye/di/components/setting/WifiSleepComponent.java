package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.WifiSleepModule;
import com.dormelin.weeye.view.activity.setting.WifiSleepActivity;

import dagger.Component;

/**
 * Injects WifiSleepActivity's presenter; Dagger generates DaggerWifiSleepComponent from it.
 */
@Component(modules = WifiSleepModule.class)
public interface WifiSleepComponent {
    void inject(WifiSleepActivity activity);
}
