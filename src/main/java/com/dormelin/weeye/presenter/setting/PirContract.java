/*
 * Declares the PIR page. The View adds six outcome calls to SettingPresenter's shared
 * DetectionView. The Presenter sets the PIR switch, sensitivity and level, the dual sensors, and
 * the linked light and siren, and it also has the alarm frequency, human detection and removal
 * alert calls that MotionContract declares.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

/** Contract of PIR (body heat) detection and what it sets off. */
public class PirContract {
    public interface View extends SettingPresenter.DetectionView {
        void showSetPirEnable(boolean isSuccess);

        void showSetPirSensitivity(boolean isSuccess);

        void showSetPirLevel(boolean isSuccess);

        void showSetDoublePir(boolean isSuccess);

        void showSetLinkLightOn(boolean isSuccess);

        void showSetLinkSiren(boolean isSuccess);
    }

    interface Presenter extends BasePresenter {
        void setPirEnable(int enable);

        void setPirSensitivity(SettingItemInfo info);

        void setPirLevel(int level);

        void setAlarmFrequency(SettingItemInfo info);

        void switchHumanDet(int enable);

        void switchHumanDetDay(int enable);

        void switchHumanDetNight(int enable);

        void setDoublePir(int status);

        void setLinkLightOn(int enable);

        void setLinkSiren(int enable);

        void switchRemoveProtectAlert(int enable);
    }
}
