package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of a device's list of time periods (sleep, lighting, chime, alarm or jingle plan). */
public class SleepTimeListContract {
    public interface View extends BaseView {
        void refreshList();

        void showSetTimeList(boolean success);
    }

    interface Presenter extends BasePresenter {
        void setSleepModeTimes(String times);

        void setAlarmPlanTimes(String times);

        void setChimelanTimes(String times);

        void setLightingPlanTimes(String times);

        void setJinglePlan(String times);
    }
}
