/*
 * Declares the bell-volume screen: the Presenter sends a volume and the View hears whether the
 * device took it.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the doorbell's speaker volume. */
public class BellVolumeContract {
    public interface View extends BaseView {
        void showSetBellVolume(boolean result);
    }

    interface Presenter extends BasePresenter {
        void setBellVolume(int volume);
    }
}
