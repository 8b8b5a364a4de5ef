package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the battery lock: the battery is released from the device on request. */
public class BatteryLockContract {
    public interface View extends BaseView {
        void showUnlockDialog();

        void showUnlockAnimation();

        void showUnlockBattery(boolean result);
    }

    interface Presenter extends BasePresenter {
        void unlockBattery();

        void onDestroy();
    }
}
