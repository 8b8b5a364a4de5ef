package com.dormelin.weeye.di.components.user;

import com.dormelin.weeye.di.modules.user.RegisterModule;
import com.dormelin.weeye.view.activity.user.RegisterActivity;

import dagger.Component;

/**
 * Injects RegisterActivity's presenter; Dagger generates DaggerRegisterComponent from it.
 */
@Component(modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
