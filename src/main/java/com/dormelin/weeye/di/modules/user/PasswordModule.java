/*
 * Dagger module that stores the View given at construction and provides it as
 * PasswordContract.View.
 */
package com.dormelin.weeye.di.modules.user;

import com.dormelin.weeye.presenter.user.PasswordContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the Password screen's View to its presenter.
 */
@Module
public class PasswordModule {
    private final PasswordContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public PasswordModule(PasswordContract.View view) {
        this.view = view;
    }

    @Provides
    PasswordContract.View providePasswordView() {
        return view;
    }
}
