/*
 * Pairs the sleep mode screen with its presenter: one show method for reading the mode, one for
 * setting it.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the sleep (privacy) mode page. */
public class SleepModeContract {
    public interface View extends BaseView {
        void showGetSleepMode(boolean isSuccess);

        void showSetSleepMode(boolean isSuccess);
    }

    interface Presenter extends BasePresenter {
        /**
         * tag is the mode code sent to the device.
         */
        void setSleepMode(int tag);
    }
}
