package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the page that picks where a new face comes from: the camera or the album. */
public class FaceAddChooseContract {
    public interface View extends BaseView {
        void finishActivity();
    }

    interface Presenter extends BasePresenter {
    }
}
