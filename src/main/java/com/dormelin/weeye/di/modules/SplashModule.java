/*
 * Dagger module that supplies the View it was built with as SplashContract.View.
 */
package com.dormelin.weeye.di.modules;

import com.dormelin.weeye.presenter.SplashContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the Splash screen's View to its presenter.
 */
@Module
public class SplashModule {
    private final SplashContract.View view;

    public SplashModule(SplashContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, but it always returns the one stored View.
     */
    @Provides
    SplashContract.View provideSplashView() {
        return view;
    }
}
