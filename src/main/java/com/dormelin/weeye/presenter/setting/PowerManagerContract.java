package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the power page: power source, charge and remaining days. */
public class PowerManagerContract {
    public interface View extends BaseView {
        void ShowGetDeviceParams(boolean success);
    }

    interface Presenter extends BasePresenter {
        void getDeviceParams();
    }
}
