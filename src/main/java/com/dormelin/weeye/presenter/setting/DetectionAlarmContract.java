package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the alarm management list (detections, cry detection, removal alert). */
public class DetectionAlarmContract {
    public interface View extends BaseView {
        void showSwitchCryDet(boolean isSuccess);

        void showSwitchRemoveProtectAlert(boolean isSuccess);
    }

    interface Presenter extends BasePresenter {
        void switchCryDet(int enable);

        void switchRemoveProtectAlert(int enable);
    }
}
