package com.elvifen.module_add_device.contract;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/**
 * Choice of the chime a video doorbell rings.
 */
public interface SelectVisualBellTypeContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        void showDialog();
    }
}
