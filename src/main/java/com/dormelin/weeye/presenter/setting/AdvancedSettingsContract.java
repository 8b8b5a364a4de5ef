package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the older advanced-settings hub: the H.265 switch. */
public class AdvancedSettingsContract {
    public interface View extends BaseView {
        void showSwitchH265Enable(boolean isSuccess);
    }

    interface Presenter extends BasePresenter {
        void switchH265Enable(int enable);
    }
}
