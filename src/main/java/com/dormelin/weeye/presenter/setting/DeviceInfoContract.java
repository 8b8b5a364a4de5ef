/*
 * Declares a single view callback to show device details; the presenter adds nothing to the base
 * presenter type.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the device information page. */
public class DeviceInfoContract {
    public interface View extends BaseView {
        void showDeviceInfo();
    }

    interface Presenter extends BasePresenter {
    }
}
