package com.dormelin.weeye.presenter.setting.chime;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

/** Contract of the chime's health page: the chime, its reported parameters and its online state. */
public class ChimeDeviceHealthContract {
    public interface View extends BaseView {
        void bindData(DeviceParams params, CameraInfo cameraInfo, String status);

        void setDeviceStatus(int color);
    }

    interface Presenter extends BasePresenter {
    }
}
