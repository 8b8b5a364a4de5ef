/*
 * Dagger module that stores the View given at construction and provides it as
 * MyInformationContract.View.
 */
package com.dormelin.weeye.di.modules.user;

import com.dormelin.weeye.presenter.user.MyInformationContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the MyInformation screen's View to its presenter.
 */
@Module
public class MyInformationModule {
    private final MyInformationContract.View view;

    public MyInformationModule(MyInformationContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    MyInformationContract.View provideMyInformationView() {
        return view;
    }
}
