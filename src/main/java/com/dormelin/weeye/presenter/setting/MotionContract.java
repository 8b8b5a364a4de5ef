/*
 * Declares the motion detection page. Its View adds two outcome calls to SettingPresenter's shared
 * DetectionView. Its Presenter sets the motion switch and sensitivity, along with alarm frequency,
 * the human detection switches and the removal alert.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

/** Contract of motion detection: the switch, sensitivity, alarm frequency, human detection. */
public class MotionContract {
    public interface View extends SettingPresenter.DetectionView {
        void showSwitchMotionEnable(boolean isSuccess);

        void showSetMotionSensitivity(boolean isSuccess);
    }

    interface Presenter extends BasePresenter {
        void switchMotionEnable(int enable);

        void setMotionSensitivity(SettingItemInfo info);

        void setAlarmFrequency(SettingItemInfo info);

        void switchHumanDet(int enable);

        void switchHumanDetDay(int enable);

        void switchHumanDetNight(int enable);

        void switchRemoveProtectAlert(int enable);
    }
}
