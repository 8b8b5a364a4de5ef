/*
 * Pairs three presenter requests with three view callbacks, one to one: each switch or sensitivity
 * change the presenter sends is answered by the matching show method, which is told whether it
 * succeeded.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

/** Contract of sound (decibel) detection: its switch, sensitivity and abnormal-noise alarm. */
public class DecibelAlarmContract {
    public interface View extends BaseView {
        void showSwitchSoundEnable(boolean isSuccess);

        void showSetSoundSensitivity(boolean isSuccess);

        void showSetAbnormalNoiseEnable(boolean isSuccess);
    }

    interface Presenter extends BasePresenter {
        /**
         * enable is passed on as an int flag, not a boolean.
         */
        void switchSoundEnable(int enable);

        void setSoundSensitivity(SettingItemInfo info);

        void setAbnormalNoiseEnable(int enable);
    }
}
