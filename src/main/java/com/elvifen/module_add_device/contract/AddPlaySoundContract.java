package com.elvifen.module_add_device.contract;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/**
 * Base of the add-device steps that speak a voice prompt: the presenter reads the step's state
 * from a bundle and plays, mutes and releases the prompt; the view shows the sound icon.
 */
public interface AddPlaySoundContract {

    interface Presenter extends BasePresenter {
        void initData(Context context, Bundle bundle);

        void initSoundPlay();

        void initSoundIcon();

        void clickSoundIcon();

        void releasePool();
    }

    interface View extends BaseView {
        void switchSoundIcon(boolean isOn);
    }
}
