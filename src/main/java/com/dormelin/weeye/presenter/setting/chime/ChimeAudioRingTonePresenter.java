package com.dormelin.weeye.presenter.setting.chime;

import com.dormelin.weeye.presenter.setting.SettingPresenter;
import com.fenrofen.base.entity.app_bean.ChimeRingsResult;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.GsonUtil;

import javax.inject.Inject;

/**
 * Presenter of the chime's ringtone pages (press of the button, motion): the ringtones the cloud
 * offers, and the chosen one and its volume, each sent to the chime.
 */
public class ChimeAudioRingTonePresenter extends SettingPresenter implements ChimeAudioContract.Ringtone.Presenter {
    private final ChimeAudioContract.Ringtone.View view;

    @Inject
    public ChimeAudioRingTonePresenter(ChimeAudioContract.Ringtone.View view) {
        this.view = view;
    }

    public void getRingSetting() {
        FenrofenUser.getInstance().getChimeRings(new IStringResultCallback() {
            @Override
            public void onSuccess(String reply) {
                view.showRings(GsonUtil.fromJson(reply, ChimeRingsResult.class).getResult());
            }

            @Override
            public void onError(int code, String msg) {
                // The list stays empty; the chime keeps the ringtone it has.
            }
        });
    }

    public void saveRingVolume(int volume) {
        FenrofenUser.getInstance().setDeviceParam("chimeRingVolume", volume, saved);
    }

    public void saveMotionVolume(int volume) {
        FenrofenUser.getInstance().setDeviceParam("chimeMotionVolume", volume, saved);
    }

    @Override
    public void saveRingsUri(String uri) {
        FenrofenUser.getInstance().setDeviceParam("chimeRingUri", uri, saved);
    }

    @Override
    public void saveMotionUri(String uri) {
        FenrofenUser.getInstance().setDeviceParam("chimeMotionUri", uri, saved);
    }

    /** Tells the page whether the chime took a ringtone or volume. */
    private final ISetDeviceParamsCallback saved = new ISetDeviceParamsCallback() {
        @Override
        public void onSuccess() {
            view.saveRingtoneSuccess();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            view.saveRingtoneFailed();
        }
    };
}
