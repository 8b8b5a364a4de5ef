package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/**
 * Contract for the app settings screen: the switches kept at the cloud (the doorbell call ring).
 */
public class SettingContract {
    public interface View extends BaseView {
        void showSwitchTimeFormat(boolean result);

        /** isOpen: the cloud took the change. */
        void showSwitchCallRing(boolean isOpen);
    }

    interface Presenter extends BasePresenter {
        void initData(Context context, Bundle bundle);

        void switchCallRing(boolean open);
    }
}
