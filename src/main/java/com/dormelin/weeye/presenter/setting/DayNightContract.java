/*
 * Declares the day/night mode list's view callback and presenter operations: the presenter reports
 * the selected index and sends a chosen item, and the view is told whether setting it succeeded.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

/** Contract of the day/night (or full-color) mode list. */
public class DayNightContract {
    public interface View extends BaseView {
        void showSetDayNightMode(boolean isSuccess);
    }

    interface Presenter extends BasePresenter {
        int getSelectIndex();

        void setDayNightMode(SettingItemInfo info);
    }
}
