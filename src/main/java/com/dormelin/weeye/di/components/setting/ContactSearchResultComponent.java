/*
 * Dagger component with one method that fills the contact search result activity's injectable
 * fields from ContactSearchResultModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.ContactSearchResultModule;
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity;

import dagger.Component;

/**
 * Injects ContactSearchResultActivity's presenter; Dagger generates DaggerContactSearchResultComponent from it.
 */
@Component(modules = ContactSearchResultModule.class)
public interface ContactSearchResultComponent {
    /**
     * Injected fields hold null until this method runs.
     */
    void inject(ContactSearchResultActivity activity);
}
