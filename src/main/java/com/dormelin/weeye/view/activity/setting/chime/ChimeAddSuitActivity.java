/*
 * Waits, while the screen is visible, for a successful pairing event whose relay license ID equals
 * the current camera's serial number. When one arrives, it opens the main chime screen for that
 * chime and closes itself. The RxBus subscription is created in onResume and disposed in onStop.
 * The ID is looked up in the user's cached chime list, or in a freshly fetched device list when
 * there is no cached list; if no chime has that serial number, nothing happens.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.dormelin.weeye.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChimeAddSuitActivity extends BaseActivity {

    /**
     * Holds the subscription made in onResume so that onStop can end it.
     */
    private Disposable pairDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chime_add_suit);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        setTitle(getString(R.string.device_add_gateway_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is read once per resume, and the filter below compares each event with that
        // value.
        CameraInfo info = FenrofenUser.getInstance().getCameraInfo();
        // The subscription and every stage below, including goChimeMainActivity, run on the io
        // scheduler rather than the main thread.
        pairDisposable = RxBus.getInstance().toObservable(RxEvent.Distribution.class)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(distributionInfo ->
                        distributionInfo.isSuccess
                )
                .map(distributionInfo ->
                        distributionInfo.distributionInfo.getData().getRelayLicenseID()
                )
                .filter(id -> id != null && id.equals(info.getSnNum()))
                .subscribe(id ->
                        goChimeMainActivity(id)
                );
    }

    /**
     * The cached list is used only when it is not null; an empty list is searched as it is and
     * does not trigger a fetch.
     */
    private void goChimeMainActivity(String relayLicenseID) {
        List<CameraInfo> chimes =
                FenrofenUser.getInstance().getFenrofenDevice().getChimes();
        if (chimes != null) {
            start(chimes, relayLicenseID);
        } else {
            getDeviceList(relayLicenseID);
        }
    }

    private void start(List<CameraInfo> chimes, String relayLicenseID) {
        // Stops at the first chime whose serial number matches, opens its screen and finishes this
        // one.
        for (CameraInfo info : chimes) {
            if (info.getSnNum().equals(relayLicenseID)) {
                ChimeMainActivity.start(this, info);
                finish();
                break;
            }
        }
    }

    /**
     * Fetches the device list and searches the chimes it returns.
     */
    private void getDeviceList(String relayLicenseID) {
        FenrofenUser.getInstance().getDeviceList(new IDevListCallback() {
            @Override
            public void onSuccess(FenrofenDevice fenrofenDevice) {
                start(fenrofenDevice.getChimes(), relayLicenseID);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null until onResume has subscribed for the first time.
        if (null != pairDisposable) {
            pairDisposable.dispose();
        }
    }
}
