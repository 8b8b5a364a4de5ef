package com.dormelin.weeye.di.components;

import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.di.modules.SplashModule;

import dagger.Component;

/**
 * Injects SplashActivity's presenter; Dagger generates DaggerSplashComponent from it.
 */
@Component(modules = SplashModule.class)
public interface SplashComponent {
    void inject(SplashActivity activity);
}
