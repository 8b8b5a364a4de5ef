package com.dormelin.weeye.presenter.setting.chime;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

/** Contract of the chime's main screen: the cameras that ring it, removing one, the settings dot. */
public class ChimeMainContract {
    public interface View extends BaseView {
        void showDot();

        void showNoDot();

        void showRemoveSuccess();

        void showRemoveFailed();

        void showNoDevices();

        void showDevices(List<CameraInfo> cameraInfos);

        void showGetListFailed();

        void showRemoveDialog(CameraInfo cameraInfo);

        void goChimeSetting();
    }

    interface Presenter extends BasePresenter {
        void getDeviceList();

        void removeDevice(CameraInfo cameraInfo);
    }
}
