/*
 * Dagger component that fills the leave message activity's injectable fields from the bindings in
 * LeaveMessageModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.LeaveMessageModule;
import com.dormelin.weeye.view.activity.setting.LeaveMessageActivity;

import dagger.Component;

/**
 * Injects LeaveMessageActivity's presenter; Dagger generates DaggerLeaveMessageComponent from it.
 */
@Component(modules = LeaveMessageModule.class)
public interface LeaveMessageComponent {
    /**
     * Injected fields remain null until called.
     */
    void inject(LeaveMessageActivity activity);
}
