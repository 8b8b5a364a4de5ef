/*
 * Dagger component with one method that fills the input account activity's injectable fields from
 * InputAccountModule.
 */
package com.dormelin.weeye.di.components.user;

import com.dormelin.weeye.di.modules.user.InputAccountModule;
import com.dormelin.weeye.view.activity.user.InputAccountActivity;

import dagger.Component;

/**
 * Injects InputAccountActivity's presenter; Dagger generates DaggerInputAccountComponent from it.
 */
@Component(modules = InputAccountModule.class)
public interface InputAccountComponent {
    /**
     * Call before reading any injected field.
     */
    void inject(InputAccountActivity activity);
}
