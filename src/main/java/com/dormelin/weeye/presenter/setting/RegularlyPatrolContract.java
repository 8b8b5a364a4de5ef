/*
 * Pairs the patrol screen with its presenter; the view receives a success flag for setting the
 * time list.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the pan/tilt camera's timed patrols. */
public class RegularlyPatrolContract {
    public interface View extends BaseView {
        void showSetTimeList(boolean success);
    }

    interface Presenter extends BasePresenter {
        void stringToTimeList();
    }
}
