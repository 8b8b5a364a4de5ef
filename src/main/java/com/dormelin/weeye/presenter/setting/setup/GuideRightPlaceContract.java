package com.dormelin.weeye.presenter.setting.setup;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the placement guide: its spoken guide (on or off) and leaving the screen. */
public class GuideRightPlaceContract {
    public interface View extends BaseView {
        void switchSoundIcon(boolean isChecked);

        void finishActivity();
    }

    interface Presenter extends BasePresenter {
        void clickSoundIcon();
    }
}
