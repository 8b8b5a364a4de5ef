package com.dormelin.weeye.di.components.user;

import com.dormelin.weeye.di.modules.user.PasswordModule;
import com.dormelin.weeye.view.activity.user.PasswordActivity;

import dagger.Component;

/**
 * Injects PasswordActivity's presenter; Dagger generates DaggerPasswordComponent from it.
 */
@Component(modules = PasswordModule.class)
public interface PasswordComponent {
    void inject(PasswordActivity activity);
}
