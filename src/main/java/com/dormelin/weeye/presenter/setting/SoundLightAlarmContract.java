/*
 * Declares the sound-and-light alarm screen's view callbacks and the presenter's three requests,
 * one callback per request, each given whether the device accepted the change.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

/** Contract of the sound-and-light alarm: its switch, type and volume. */
public class SoundLightAlarmContract {
    public interface View extends BaseView {
        void showSetSoundLightEnable(boolean isSuccess);

        void showSetSoundLightType(boolean isSuccess);

        void showSetSoundLightVolume(boolean isSuccess);
    }

    interface Presenter extends BasePresenter {
        void setSoundLightEnable(int enable);

        /**
         * The type is passed as the chosen list item, not as a raw value.
         */
        void setSoundLightType(SettingItemInfo info);

        void setSoundLightVolume(int volume);
    }
}
