package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of face recognition: its switch and the device's face library. */
public class FaceRecognitionChooseContract {
    public interface View extends BaseView {
        /** The switch was set (true) or refused (false). */
        void switchFaceRecognition(boolean isSuccess);

        void finishActivity();
    }

    interface Presenter extends BasePresenter {
        void getFaceList();

        void switchFaceRecognition(boolean isOn);

        void destroy();
    }
}
