package com.elvifen.module_add_device.contract;

import com.fenrofen.base.base.BaseView;

/**
 * Choice of the doorbell type.
 */
public interface SelectBellTypeContract {

    interface View extends BaseView {
    }
}
