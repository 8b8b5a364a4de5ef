package com.dormelin.weeye.di.components.user;

import com.dormelin.weeye.di.modules.user.AccountModule;
import com.dormelin.weeye.view.fragment.AccountFragment;

import dagger.Component;

/**
 * Injects AccountFragment's presenter; Dagger generates DaggerAccountComponent from it.
 */
@Component(modules = AccountModule.class)
public interface AccountComponent {
    void inject(AccountFragment fragment);
}
