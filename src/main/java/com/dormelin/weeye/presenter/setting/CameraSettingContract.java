/*
 * Declares the settings hub of one device: the Presenter reads parameters, flips push, LED, H.265
 * and tracking, and deletes, resets or unbinds the device, while the View gets a success flag per
 * action and controls for content, empty state and the unbind button.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;

/** Contract of the settings hub of one device. */
public class CameraSettingContract {
    /**
     * Extends SettingPresenter.HubView so the shared presenter can also report to this view.
     */
    public interface View extends SettingPresenter.HubView {
        void showScrollView();

        void showEmpty();

        /** -1 before any fetch, 0 while one runs, 1 after success, 2 after failure. */
        int getParamsStatus();

        void ShowGetDeviceParams(boolean result);

        void switchAlarmPush(boolean result);

        void showSetNickname(boolean result);

        void showDeleteDevice(boolean result);

        void showSwitchH265Enable(boolean result);

        void showSwitchResetDevice(boolean result);

        void hideUnbindBtn();
    }

    interface Presenter extends BasePresenter {
        void getDeviceParams();

        void switchAlarmPush(int closePush);

        void switchLed(int enable);

        void switchH265Enable(int enable);

        void switchHumanTrack(int enable);

        void switchHumanFrame(int enable);

        void deleteDevice();

        void resetDevice();

        void unbindDevice();
    }
}
