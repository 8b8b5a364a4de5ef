package com.dormelin.weeye.presenter;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/**
 * Contract for the start screen: the View opens the screen a tapped push message points to.
 */
public class SplashContract {
    public interface View extends BaseView {
        void goMessageDevice(String deviceName, long deviceID, String deviceUuid, String channelStr, String evtStr, Bundle bundle);

        /**
         * notifyMsg tells MainActivity which message tab or dialog to open (13, 8 or 30).
         */
        void goMainActivity(int notifyMsg);

        void goLoginActivity();

        void goBellCallActivity(String dataCtx);
    }

    interface Presenter extends BasePresenter {
        void initData(Context context, Bundle bundle);

        /**
         * Returns false when the push message was handled by opening another screen, so the start
         * screen can close.
         */
        boolean dealPushMessage(Bundle bundle);

        void onDestroy();
    }
}
