/*
 * Dagger component whose single method fills the wireless chime setting activity's injectable
 * fields using bindings from WirelessChimeSettingModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.WirelessChimeSettingModule;
import com.dormelin.weeye.view.activity.setting.WirelessChimeSettingActivity;

import dagger.Component;

/**
 * Injects WirelessChimeSettingActivity's presenter; Dagger generates DaggerWirelessChimeSettingComponent from it.
 */
@Component(modules = WirelessChimeSettingModule.class)
public interface WirelessChimeSettingComponent {
    /**
     * Those fields remain null until this method runs.
     */
    void inject(WirelessChimeSettingActivity activity);
}
