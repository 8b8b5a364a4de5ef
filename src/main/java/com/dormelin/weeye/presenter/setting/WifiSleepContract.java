package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the sleep-by-Wi-Fi page: binds the camera to the Wi-Fi it is on. */
public class WifiSleepContract {
    public interface View extends BaseView {
        void showBindWifi(boolean isSuccess);
    }

    interface Presenter extends BasePresenter {
        void bindWifi();
    }
}
