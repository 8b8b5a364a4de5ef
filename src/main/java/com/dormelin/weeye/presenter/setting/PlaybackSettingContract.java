/*
 * Pairs the event-recording screen with its presenter: the presenter fetches, switches or times
 * event recording, and each show method gets whether that request succeeded.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

/** Contract of the playback (event recording) settings. */
public class PlaybackSettingContract {
    public interface View extends BaseView {
        void showGetEventRecordingData(boolean state);

        void showSwitchEventRecording(boolean state);

        void showSetEventRecordingTime(boolean state);
    }

    interface Presenter extends BasePresenter {
        void getEventRecordingData();

        /**
         * enable 1 turns event recording on; any other value turns it off.
         */
        void switchEventRecording(int enable);

        void setEventRecordingTime(SettingItemInfo info);
    }
}
