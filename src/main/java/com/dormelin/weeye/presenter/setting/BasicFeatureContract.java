/*
 * Declares the older basic-features hub: the Presenter sends each switch as an int (the time
 * format as a boolean), and the View gets one success flag per switch.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;

/** Contract of the older basic-features hub: its own switches. */
public class BasicFeatureContract {
    /**
     * Extends SettingPresenter.HubView so the shared presenter can report to it as well.
     */
    public interface View extends SettingPresenter.HubView {
        void showSwitchRotate(boolean isSuccess);

        void switchTimeFormat(boolean isSuccess);

        void showSetMechanicalChimeEnable(boolean isSuccess);
    }

    interface Presenter extends BasePresenter {
        void switchLed(int enable);

        void switchRotate(int mirror);

        void switchTimeFormat(boolean twelveHour);

        void setMechanicalChimeEnable(int enable);

        void switchHumanTrack(int enable);

        void switchHumanFrame(int enable);
    }
}
