package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the upgrade progress page (it follows the firmware page's UpgradeEvents). */
public class DeviceUpgradeContract {
    public interface View extends BaseView {
        void showDeviceDownloadPercent(int progress);

        void showDeviceUpgradePercent(int progress);

        void showDeviceRebootProgress(int progress);

        void showUpgradeFinished();
    }

    interface Presenter extends BasePresenter {
    }
}
