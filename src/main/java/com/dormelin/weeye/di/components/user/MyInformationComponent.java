/*
 * Dagger component whose only job is to fill the activity's injected fields, using the View held
 * by MyInformationModule.
 */
package com.dormelin.weeye.di.components.user;

import com.dormelin.weeye.di.modules.user.MyInformationModule;
import com.dormelin.weeye.view.activity.user.MyInformationActivity;

import dagger.Component;

/**
 * Injects MyInformationActivity's presenter; Dagger generates DaggerMyInformationComponent from it.
 */
@Component(modules = MyInformationModule.class)
public interface MyInformationComponent {
    /**
     * Call this once with the activity, after the component is built with a MyInformationModule
     * instance.
     */
    void inject(MyInformationActivity activity);
}
