/*
 * Lists the devices found after distribution and fills in their add status from the cloud. The
 * list comes from "searchInfos" or from a single "cameraInfo" in the extras. startSearchDevice
 * shows the list at once, then merges the cloud's answer into it by serial number. It also records
 * the first device now bound to the user, posts a device refresh and enables Next. The adapter
 * calls back into dealDevice and onEditDeviceClick. finish sets a flag that makes a late status
 * answer do nothing.
 */
package com.elvifen.module_add_device.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.adapter.SearchResultAdapter;
import com.elvifen.module_add_device.contract.SearchDeviceContract;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IDeviceStatusCallback;
import com.fenrofen.sdk.callback.IRequestDeviceShareCallback;
import com.fenrofen.sdk.callback.IResultCallback;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The devices that came online after distribution, with their add status read from the cloud:
 * one that is now the user's moves the flow on; one of another account can be asked for a share.
 */
public class SearchDevicePresenter implements SearchDeviceContract.Presenter, SearchResultAdapter.DealImpl {
    private final SearchDeviceContract.View view;
    private Context context;
    private Bundle bundle;
    private SearchResultAdapter adapter;
    /**
     * Empty by default, so a start without device extras shows an empty list and sends no request.
     */
    private ArrayList<CameraInfo> devices = new ArrayList<>();
    /** The device added to the account. */
    private CameraInfo cameraInfo;
    /**
     * Set by finish, and checked by both status callbacks before they touch the view.
     */
    private boolean finished;

    @Inject
    public SearchDevicePresenter(SearchDeviceContract.View view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        // Kept as given, without a copy; deviceTypeID is read from it later.
        this.bundle = bundle == null ? new Bundle() : bundle;
        // The cast is unchecked, so the extra is assumed to hold CameraInfo items only.
        ArrayList<CameraInfo> found = (ArrayList<CameraInfo>) this.bundle.getSerializable("searchInfos");
        if (found != null) {
            devices = found;
        } else if (this.bundle.getSerializable("cameraInfo") != null) {
            // a device added by its serial (4G) or its cable comes alone
            devices.add((CameraInfo) this.bundle.getSerializable("cameraInfo"));
        }
        // The adapter gets this presenter as its DealImpl, so taps on a row come back here.
        adapter = new SearchResultAdapter(context, this);
    }

    public SearchResultAdapter getAdapter() {
        return adapter;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void startSearchDevice() {
        // The rows show at once, before their status is known. With no devices there is nothing to
        // ask the cloud.
        adapter.setNewData(devices);
        if (devices.isEmpty()) return;
        FenrofenUser.getInstance().checkDeviceStatus(devices, bundle.getInt("deviceTypeID", 2), new IDeviceStatusCallback() {
            @Override
            public void onSuccess(ArrayList<CameraInfo> list) {
                // After finish the answer is ignored, so a closed screen is neither refreshed nor
                // navigated from.
                if (finished) return;
                view.onRefreshComplete();
                for (CameraInfo info : list) {
                    for (CameraInfo device : devices) {
                        // Matched by serial number. Every local entry with that serial takes the
                        // cloud's status and account.
                        if (device.getSnNum().equals(info.getSnNum())) {
                            device.setAddStatus(info.getAddStatus());
                            device.setUserAccount(info.getUserAccount());
                            // Keeps the local device ID when the cloud sends none.
                            if (info.getDeviceID() != null) device.setDeviceID(info.getDeviceID());
                            // Only the first status-1 match is kept. With statuses [2, 1, 1], the
                            // second device becomes cameraInfo and the third does not replace it.
                            if (info.getAddStatus() == 1 && cameraInfo == null) cameraInfo = device;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                if (cameraInfo != null) {
                    // Posted on every answer that has a bound device, so other screens reload
                    // their device lists.
                    RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
                    view.setBottomNameNext(true);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (finished) return;
                view.onRefreshComplete();
                view.showToast(CommonUtils.getRequestDesc(context, errorCode));
            }
        });
    }

    @Override
    public void dealDevice(CameraInfo info) {
        // Other statuses do nothing on tap.
        if (info.getAddStatus() != 2) return;
        view.showLoading();
        FenrofenUser.getInstance().requestDeviceShare(info, new IRequestDeviceShareCallback() {
            @Override
            public void onSuccess(String deviceUUID) {
                view.dismissLoading();
                view.showToast(context.getString(R.string.toast_friend_wait_deal));
                // The row is marked with status 5 to show that a share request is waiting.
                adapter.setStatusBySn(info.getSnNum(), 5);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.dismissLoading();
                view.showToast(CommonUtils.getRequestDesc(context, errorCode));
            }
        });
    }

    @Override
    public void onEditDeviceClick(CameraInfo info) {
        view.editDevice(info);
    }

    public void renameDeviceNickname(CameraInfo info, String name) {
        // The local name and row change only after the cloud accepts the rename.
        FenrofenUser.getInstance().renameDevice(info.getDeviceID(), bundle.getInt("deviceTypeID", 2), name,
                new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        view.dismissLoading();
                        info.setDeviceName(name);
                        adapter.changeDeviceName(info);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        view.dismissLoading();
                        view.showToast(CommonUtils.getRequestDesc(context, errorCode));
                    }
                });
    }

    /** Ends the flow: every add-device step closes back to the screen that started it. */
    public void goBackHome() {
        Intent data = new Intent();
        // The caller reads back_home = 1 to tell that the flow ended on purpose.
        data.putExtra("back_home", 1);
        ((Activity) context).setResult(Activity.RESULT_OK, data);
    }

    public void finish() {
        // No request is cancelled here; the status callbacks check this flag and stop.
        finished = true;
    }
}
