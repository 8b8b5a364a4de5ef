package com.elvifen.module_add_device.contract;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/**
 * Device-type picker contract.
 */
public interface AddSeriesTypeContract {

    interface Presenter extends BasePresenter {
        /** Keeps the add-device state the screen was opened with. */
        void initData(Context context, Bundle bundle);
    }

    interface View extends BaseView {
    }
}
