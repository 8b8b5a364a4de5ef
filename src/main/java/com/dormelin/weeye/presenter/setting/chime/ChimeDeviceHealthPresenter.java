/*
 * Works out the online label and color once from the camera record, then fetches the device
 * parameters and passes both to the view through show. A failed fetch still reaches the view, with
 * an empty DeviceParams, so the status is shown either way.
 */
package com.dormelin.weeye.presenter.setting.chime;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.setting.SettingPresenter;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;

import javax.inject.Inject;

/**
 * Presenter of the chime's health page: the chime's state (1 online) and what it last reported
 * (read afresh from the device; nothing when it can't be reached).
 */
public class ChimeDeviceHealthPresenter extends SettingPresenter implements ChimeDeviceHealthContract.Presenter {
    private final ChimeDeviceHealthContract.View view;

    @Inject
    public ChimeDeviceHealthPresenter(ChimeDeviceHealthContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        // Only status 1 counts as online; any other value shows offline in the gray font color.
        boolean online = cameraInfo.getStatus() == 1;
        String status = context.getString(online ? R.string.com_online : R.string.com_offline);
        int color = ContextCompat.getColor(context, online ? R.color.color_main : R.color.font_gray);
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams params) {
                show(params, status, color);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // An empty object rather than null is passed, so bindData always gets a non-null
                // params.
                show(new DeviceParams(), status, color);
            }
        });
    }

    /**
     * Both callbacks end here, so the view-closed check covers a reply that arrives after the page
     * has gone.
     */
    private void show(DeviceParams params, String status, int color) {
        if (view.isViewClose()) return;
        view.bindData(params, cameraInfo, status);
        view.setDeviceStatus(color);
    }
}
