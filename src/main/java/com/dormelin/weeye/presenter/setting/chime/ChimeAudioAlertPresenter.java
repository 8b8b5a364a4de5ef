/*
 * Asks the cloud for the chime's sub-devices by the chime's serial number. The reply is parsed
 * with Gson into ChimeSubDeviceResult and its result list goes to the view, or a load-failed toast
 * is shown on error.
 */
package com.dormelin.weeye.presenter.setting.chime;

import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.setting.SettingPresenter;
import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.GsonUtil;

import javax.inject.Inject;

/** Presenter of the chime's alerts: the cameras that ring it, each with what it rings for. */
public class ChimeAudioAlertPresenter extends SettingPresenter implements ChimeAudioContract.Alert.Presenter {
    private final ChimeAudioContract.Alert.View view;

    @Inject
    public ChimeAudioAlertPresenter(ChimeAudioContract.Alert.View view) {
        this.view = view;
    }

    @Override
    public void getAlerts() {
        FenrofenUser.getInstance().getChimeSubDevices(getCameraInfo().getSnNum(), new IStringResultCallback() {
            @Override
            public void onSuccess(String reply) {
                // Both callbacks first check isViewClose, since the reply can arrive after the
                // page has gone; parsing happens only while it is open.
                if (!view.isViewClose()) view.showAlerts(GsonUtil.fromJson(reply, ChimeSubDeviceResult.class).getResult());
            }

            @Override
            public void onError(int code, String msg) {
                if (!view.isViewClose()) view.showToast(R.string.device_get_data_failed);
            }
        });
    }
}
