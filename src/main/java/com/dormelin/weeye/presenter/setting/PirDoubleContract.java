/*
 * Declares the dual-PIR page on a plain BaseView rather than DetectionView. Its four outcome calls
 * answer the Presenter's four setters for the sensors, sensitivity, linked light and siren.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

/** Contract of the dual-PIR floodlight camera: sensors, sensitivity, linked light and siren. */
public class PirDoubleContract {
    public interface View extends BaseView {
        void showSetDoublePir(boolean isSuccess);

        void showSetPirSensitivity(boolean isSuccess);

        void showSetLinkLightOn(boolean isSuccess);

        void showSetLinkSiren(boolean isSuccess);
    }

    interface Presenter extends BasePresenter {
        /**
         * status packs both sensors, bit 0 for the left one and bit 1 for the right, as
         * PirDoublePresenter reads it.
         */
        void setDoublePir(int status);

        void setPirSensitivity(SettingItemInfo info);

        void setLinkLightOn(int enable);

        void setLinkSiren(int enable);
    }
}
