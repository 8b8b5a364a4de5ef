/*
 * Declares the paired view and presenter for a call screen. The presenter loads device parameters
 * and the voice-mail list. The view shows the loading, prepare, voice, talking, accept and refresh
 * states and hands back the video surface. Some view methods return values (the talk and sound
 * checks, the surface), so the presenter can read from the screen as well as drive it.
 */
package com.dormelin.weeye.presenter.device;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;

public interface BellCallContract {

    interface View extends BaseView {
        /**
         * show loading video
         */
        @Override
        void showLoading();

        /**
         * hide loading view
         */
        void hideLoadingView();

        /**
         * set video pwd dialog
         *
         * @param listener
         */
        void setVideoPwdDialog(FenrofenSetPwdDeviceListener listener);

        /**
         * finish activity
         */
        void closeActivity();

        /**
         * middle talking button
         */
        void setVoiceIcon();

        void hideVideoLoadingView();

        void goVoiceBellTalk();

        /**
         * hide call call view
         */
        void hideCallCallView();

        void updateSpeakTime(String time);

        void resetCallView();

        void showPrepareView(boolean eventsBellTalk, String path);

        void showVoiceView(boolean eventsBellTalk);

        void showImageContent(String path);

        /**
         * settingTalk and isStart are separate flags, so one call can both pick the talking layout
         * and say whether talking is starting.
         */
        void showTalkingView(boolean settingTalk,boolean isStart);

        boolean isTalkCheck();

        boolean isSoundCheck();

        void showAcceptView();

        void showReceiveAgain(BaseJSONObject mBaseJSONObject);

        PPSGLSurfaceView getVideoView();

        void showRefreshView();
    }

    interface Presenter extends BasePresenter {

        void getDeviceparams();

        void getVoiceMailList();

        /**
         * Default no-op, so presenters without a sound effect need not override it;
         * SingleVideoPlayContract.Presenter has the same default.
         */
        default void setSoundTouch(int type) {
        }
    }
}
