/*
 * Builds the adapter over its own device list and loads the account's shareable devices from the
 * cloud into it. A click chooses the next page from the device's share users: a device with none
 * leads to choosing how to share it, and any other leads to its share list. Unlike the other share
 * presenters, initData does not load anything, so getShareDeviceList must be called after it.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.DeviceShareAdapter;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.ShareDeviceInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** Presenter of the account's devices to share, from the cloud. */
public class DeviceSharePresenter implements DeviceShareContract.Presenter {
    private final DeviceShareContract.View view;
    private final ArrayList<ShareDeviceInfo> devices = new ArrayList<>();
    private DeviceShareAdapter adapter;
    private Context context;

    @Inject
    public DeviceSharePresenter(DeviceShareContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context) {
        this.context = context;
        adapter = new DeviceShareAdapter(R.layout.item_device_share, devices);
        adapter.setOnItemClickListener((a, v, position) -> {
            ShareDeviceInfo info = devices.get(position);
            // Example: a device with an empty share user list opens with only its ID and name,
            // while one shared with two users passes its whole info.
            if (info.getShareUserList().isEmpty()) {
                view.goDeviceShareTypeActivity(info.getDeviceID(), info.getDeviceName());
            } else {
                view.goDeviceShareTypeActivity(info);
            }
        });
        view.setAdapter(adapter);
    }

    @Override
    public void getShareDeviceList() {
        // Shown on every call, before the cloud request.
        view.showLoading();
        FenrofenUser.getInstance().getShareDeviceList(new IBaseModelCallback<List<ShareDeviceInfo>>() {
            @Override
            public void onSuccess(List<ShareDeviceInfo> list) {
                // The list is cleared and refilled in place, so a repeated load replaces its
                // contents.
                devices.clear();
                devices.addAll(list);
                adapter.notifyDataSetChanged();
                if (devices.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.loadSuccess();
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // The error text is mapped from the code via the context stored in initData;
                // errorMsg is ignored.
                view.showError(CommonUtils.getRequestDesc(context, code));
            }
        });
    }
}
