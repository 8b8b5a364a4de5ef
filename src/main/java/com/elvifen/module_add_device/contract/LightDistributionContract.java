package com.elvifen.module_add_device.contract;

import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/**
 * The device's light tells which set-up mode it waits in.
 */
public interface LightDistributionContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        void goApConnectActivity(Bundle bundle);
    }
}
