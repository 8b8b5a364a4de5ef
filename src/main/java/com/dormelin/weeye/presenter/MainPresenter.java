package com.dormelin.weeye.presenter;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.FenrofenUser;

import javax.inject.Inject;

/**
 * Presenter for the main screen: sets the screen up once it is built (exit broadcast, add-device
 * button, pending data migration) and logs the user in to IoT for pushed device messages.
 */
public class MainPresenter implements MainContract.Presenter {
    private final MainContract.View view;
    private Context context;

    @Inject
    public MainPresenter(MainContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        view.registerExitAppReceiver();
        view.showAddDeviceView();
        if (FenrofenUser.getInstance().isLogin()) {
            FenrofenIotController.getInstance().loginFenrofenIot(false);
        }
        view.migrateData();
    }

    @Override
    public void onDestroy() {
        view.unRegisterTokenReceiver();
    }
}
