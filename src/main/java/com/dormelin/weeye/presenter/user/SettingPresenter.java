package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IResultCallback;

/**
 * Presenter of the app settings screen: the doorbell call ring is a setting of the user's account
 * at the cloud ("callRing"); the screen keeps the switch only once the cloud took it.
 */
public class SettingPresenter implements SettingContract.Presenter {
    private final SettingContract.View view;

    public SettingPresenter(SettingContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
    }

    @Override
    public void switchCallRing(boolean open) {
        FenrofenUser.getInstance().setUserConfig("callRing", open ? "1" : "0", new IResultCallback() {
            @Override
            public void onSuccess() {
                view.showSwitchCallRing(true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.showSwitchCallRing(false);
            }
        });
    }
}
