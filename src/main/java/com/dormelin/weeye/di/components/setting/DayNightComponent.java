package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.DayNightModule;
import com.dormelin.weeye.view.activity.setting.DayNightActivity;

import dagger.Component;

/**
 * Injects DayNightActivity's presenter; Dagger generates DaggerDayNightComponent from it.
 */
@Component(modules = DayNightModule.class)
public interface DayNightComponent {
    void inject(DayNightActivity activity);
}
