/*
 * Dagger module that stores the View given at construction and provides it as
 * AccountContract.View.
 */
package com.dormelin.weeye.di.modules.user;

import com.dormelin.weeye.presenter.user.AccountContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the "Me" tab's View to its presenter.
 */
@Module
public class AccountModule {
    private final AccountContract.View view;

    public AccountModule(AccountContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    AccountContract.View provideAccountView() {
        return view;
    }
}
