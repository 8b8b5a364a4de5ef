/*
 * Pairs the wireless-chime screen's view and presenter: each presenter request has one view
 * callback, which gets whether the doorbell took the change.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

/** Contract of a doorbell's wireless chime: reminder, song, volume, pairing. */
public class WirelessChimeSettingContract {
    public interface View extends BaseView {
        void showSetWirelessChimeEnable(boolean success);

        void showSetWirelessChimeSelectSong(boolean success);

        void showSetWirelessChimeVolume(boolean success);

        void showBindWirelessChime(boolean success);

        void showUnbindWirelessChime(boolean success);
    }

    interface Presenter extends BasePresenter {
        void setWirelessChimeEnable(int enable);

        void setWirelessChimeSelectSong(SettingItemInfo info);

        void setWirelessChimeVolume(int volume);

        /**
         * Pairing and unpairing take no argument and report through separate callbacks, so the
         * screen can tell which one finished.
         */
        void bindWirelessChime();

        void unbindWirelessChime();
    }
}
