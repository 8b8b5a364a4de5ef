package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the face capture page: upload the picture, name the face, refresh the device's library. */
public class FaceAddContract {
    public interface View extends BaseView {
        void uploadFaceSuccess(String faceUrl);

        void uploadFaceFailed();

        void notifyDeviceRefreshFaceSuccess();

        void notifyDeviceRefreshFaceFailed();

        void finishActivity();
    }

    interface Presenter extends BasePresenter {
        void getOssToken(byte[] nv21);

        void getS3Token(byte[] nv21);

        void postFaceInfoToServer(String faceName, String faceUrl);
    }
}
