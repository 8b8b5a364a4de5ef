package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the doorbell's radio signal to a wireless chime. */
public class RadioSignalContract {
    public interface View extends BaseView {
        void showSwitchRadioCharmEnable(boolean result);
    }

    interface Presenter extends BasePresenter {
        void switchRadioCharmEnable(int enable);
    }
}
