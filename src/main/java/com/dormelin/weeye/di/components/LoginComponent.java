package com.dormelin.weeye.di.components;

import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.di.modules.LoginModule;

import dagger.Component;

/**
 * Injects LoginActivity's presenter; Dagger generates DaggerLoginComponent from it.
 */
@Component(modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
