/*
 * Declares the host message page. The Presenter fetches the list, records, converts and uploads
 * the recording, and deletes messages. The View hears each outcome, and requestPermission asks for
 * what recording needs.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the doorbell's host messages: recording one, naming and uploading it, the list, playing and deleting. */
public class LeaveMessageContract {
    public interface View extends BaseView {
        void showGetVoiceMailList(boolean isSuccess);

        void showPlayRecord(int type);

        void showDeleteRecord(boolean isSuccess);

        void showDeleteVoiceMail(boolean isSuccess);

        void showRecordProgress(int progress);

        /**
         * type is 0 for a kept recording and 1 for one that was too short, as
         * LeaveMessagePresenter passes it.
         */
        void showCompleteRecord(boolean isSuccess, int type);

        void showUploadRecord(boolean isSuccess);

        void requestPermission();
    }

    interface Presenter extends BasePresenter {
        void getVoiceMailList();

        void startRecord();

        void completeRecord();

        void changeG711u2WAV();

        void deleteVoiceMail(String voiceId);
    }
}
