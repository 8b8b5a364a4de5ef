package com.dormelin.weeye.presenter.setting;

import com.fenrofen.sdk.FenrofenUser;

import javax.inject.Inject;

/** Presenter of the older advanced-settings hub: H.265 is set on the device. */
public class AdvancedSettingsPresenter extends SettingPresenter implements AdvancedSettingsContract.Presenter {
    private final AdvancedSettingsContract.View view;

    @Inject
    public AdvancedSettingsPresenter(AdvancedSettingsContract.View view) {
        this.view = view;
    }

    @Override
    public void switchH265Enable(int enable) {
        FenrofenUser.getInstance().setH265Enable(enable, reportTo(view, view::showSwitchH265Enable));
    }
}
