/*
 * The presenter loads its state from a Context and Bundle, owns the ScanningNVRResultAdapter,
 * searches for NVRs, and adds or handles them. The view is told when a refresh ends, and when to
 * go home or close.
 */
package com.elvifen.module_add_device.contract;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/**
 * The NVR kit found on the LAN after set-up, added to the account.
 */
public interface AddNvrResultContract {

    interface Presenter extends BasePresenter {
        void initData(android.content.Context context, android.os.Bundle bundle);

        com.elvifen.module_add_device.adapter.ScanningNVRResultAdapter getAdapter();

        void addNVRInfo();

        void searchDevice();

        void dealDevice(com.fenrofen.sdk.bean.NVRInfo nvrInfo);

        void finish();
    }

    interface View extends BaseView {
        void onRefreshComplete();

        void goBackHome();

        void finish();
    }
}
