package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the ONVIF settings: the service switch and its password. */
public class OnvifSettingContact {
    public interface View extends BaseView {
        void showPwdDialog();

        void showSwitchOnvifEnable(boolean isSuccess);

        void showChangeOnvifPwd(boolean isSuccess);
    }

    interface Presenter extends BasePresenter {
        void switchOnvifEnable(int enable);

        void changeOnvifPwd(String password);
    }
}
