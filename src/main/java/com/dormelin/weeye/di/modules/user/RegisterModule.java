/*
 * Dagger module that stores the View given at construction and provides it as
 * RegisterContract.View.
 */
package com.dormelin.weeye.di.modules.user;

import com.dormelin.weeye.presenter.user.RegisterContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the Register screen's View to its presenter.
 */
@Module
public class RegisterModule {
    private final RegisterContract.View view;

    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    RegisterContract.View provideRegisterView() {
        return view;
    }
}
