/*
 * Dagger module that stores the View given at construction and provides it wherever
 * ContactSearchResultContract.View is injected.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.ContactSearchResultContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the ContactSearchResult screen's View to its presenter.
 */
@Module
public class ContactSearchResultModule {
    private final ContactSearchResultContract.View view;

    public ContactSearchResultModule(ContactSearchResultContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets back the one stored View.
     */
    @Provides
    ContactSearchResultContract.View provideContactSearchResultView() {
        return view;
    }
}
