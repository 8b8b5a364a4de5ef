/*
 * Dagger module that stores the View given at construction and provides it as
 * LeaveMessageContract.View.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.LeaveMessageContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the LeaveMessage screen's View to its presenter.
 */
@Module
public class LeaveMessageModule {
    private final LeaveMessageContract.View view;

    public LeaveMessageModule(LeaveMessageContract.View view) {
        this.view = view;
    }

    /**
     * The method is unscoped, yet every request gets the one stored View.
     */
    @Provides
    LeaveMessageContract.View provideLeaveMessageView() {
        return view;
    }
}
