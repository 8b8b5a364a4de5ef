/*
 * The presenter adds nothing to BasePresenter. The view switches its bottom button's label to
 * next, ends a refresh, opens editing for a CameraInfo, and starts single-video playback from a
 * bundle.
 */
package com.elvifen.module_add_device.contract;

import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.sdk.bean.CameraInfo;

/**
 * The devices found after distribution, each added to the account.
 */
public interface SearchDeviceContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        void setBottomNameNext(boolean isNext);

        void onRefreshComplete();

        void editDevice(CameraInfo cameraInfo);

        void goSingleVideoPlayActivity(Bundle bundle);
    }
}
