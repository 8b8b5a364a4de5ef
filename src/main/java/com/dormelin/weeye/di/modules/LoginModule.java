/*
 * Dagger module that keeps the View it is built with and supplies it as LoginContract.View.
 */
package com.dormelin.weeye.di.modules;

import com.dormelin.weeye.presenter.LoginContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the Login screen's View to its presenter.
 */
@Module
public class LoginModule {
    private final LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    /**
     * Every request gets back the same stored View.
     */
    @Provides
    LoginContract.View provideLoginView() {
        return view;
    }
}
