/*
 * Pairs the SD card screen with its presenter: reads of the card, recording switches, formatting
 * and the polling of its progress, each reported back as a success flag or a percent.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

/** Contract of SD card and recording management. */
public class SdCardContract {
    public interface View extends BaseView {
        void showSetSdRecordVideoEnable(boolean isSuccess);

        void showSwitchSdRecordType(boolean isSuccess);

        void showSetEventRecordingTime(boolean isSuccess);

        void showGetSdCardData(boolean isSuccess);

        void showFormatSdCard(boolean isSuccess);

        /** 0-99 while formatting, 100 or -1 when done. */
        void showFormatPercent(int percent);

        void showFormatTimeout();
    }

    interface Presenter extends BasePresenter {
        void getSdCardData();

        /**
         * The same read, run after delay milliseconds and cancelled by removeMsg.
         */
        void getSdCardDataDelay(long delay);

        void setSdRecordVideoEnable(int enable);

        void switchSdRecordType(int type);

        void setEventRecordingTime(SettingItemInfo info);

        void formatSdCard();

        /**
         * Polls formatting progress once; after too many polls the view is told of a timeout
         * instead.
         */
        void getFormatPercent();

        void getFormatPercentDelay(long delay);

        void removeMsg();
    }
}
