/*
 * Reads the device from the bundle, builds the adapter over its own user list, and loads that
 * device's share users from the cloud, wrapping each in a multi-select holder. Selection flags
 * live on those holders. The presenter reads them to report whether any row is selected and to
 * cancel every selected account in one call. A successful permission change reloads the list.
 * initData must run before any other call, since every request uses the stored device.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.DeviceShareInfoForMultiSelect;
import com.dormelin.weeye.view.OnSelectListener;
import com.dormelin.weeye.view.adapter.DeviceSettingShareAdapter;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** Presenter of the users one device is shared with, from the cloud: cancelling shares, permissions. */
public class DeviceSettingSharePresenter implements DeviceSettingShareContract.Presenter {
    private final DeviceSettingShareContract.View view;
    private final ArrayList<DeviceShareInfoForMultiSelect> users = new ArrayList<>();
    /**
     * Public so other code can reach the adapter directly; it is null until initData runs.
     */
    public DeviceSettingShareAdapter adapter;
    private Context context;
    private CameraInfo cameraInfo;
    private OnSelectListener selectListener;

    @Inject
    public DeviceSettingSharePresenter(DeviceSettingShareContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        // Expects a CameraInfo under the key "cameraInfo"; with no bundle the field stays null.
        cameraInfo = bundle == null ? null : (CameraInfo) bundle.getSerializable("cameraInfo");
        adapter = new DeviceSettingShareAdapter(R.layout.item_device_setting_share, users);
        view.setAdapter(adapter);
        getShareList();
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /** Edit mode on or off; leaving it drops the selection. */
    public void updateItemState(boolean isDeleteState) {
        // Flags are cleared only when edit mode ends, so entering edit mode keeps any existing
        // selection.
        if (!isDeleteState) {
            for (DeviceShareInfoForMultiSelect user : users) user.isSelected = false;
        }
        adapter.setItemState(isDeleteState);
    }

    /** The row's flag is already changed by the adapter; tells whether any row is selected now. */
    public void selectOrUnselectOne(int position, boolean isSelect) {
        // Both parameters are unused and the whole list is rescanned. For example, with two rows
        // selected and one just unselected, this still reports true.
        if (selectListener != null) selectListener.onExistSelected(!selectedAccounts().isEmpty());
    }

    @Override
    public void getShareList() {
        // Shown on every load, including the reload after a permission change.
        view.showLoading();
        FenrofenUser.getInstance().getDeviceShareUsers(cameraInfo.getDeviceID(), new IBaseModelCallback<List<ShareUserInfo>>() {
            @Override
            public void onSuccess(List<ShareUserInfo> list) {
                // Cleared before the refill, so reloading replaces the rows instead of appending
                // to them.
                users.clear();
                for (ShareUserInfo user : list) users.add(new DeviceShareInfoForMultiSelect(user));
                adapter.notifyDataSetChanged();
                if (users.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.loadSuccess();
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // The error text is mapped from the code via the stored context; errorMsg is
                // ignored.
                view.showError(CommonUtils.getRequestDesc(context, code));
            }
        });
    }

    @Override
    public void cancelShare(String account) {
        // Wrapped in a one-element list so single and batch cancels share one request path.
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        cancel(accounts);
    }

    @Override
    public void cancelShareList() {
        // An empty selection is still sent, as an empty list.
        cancel(selectedAccounts());
    }

    private void cancel(List<String> accounts) {
        // Unlike a permission change, a successful cancel here does not reload the list.
        FenrofenUser.getInstance().cancelDeviceShare(cameraInfo.getDeviceID(), accounts, new IResultCallback() {
            @Override
            public void onSuccess() {
                view.deleteContactSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.deleteContactFail();
            }
        });
    }

    /**
     * Collects the accounts of holders flagged as selected, in list order; both the selection
     * report and the batch cancel use it.
     */
    private List<String> selectedAccounts() {
        List<String> accounts = new ArrayList<>();
        for (DeviceShareInfoForMultiSelect user : users) {
            if (user.isSelected) accounts.add(user.data.getUserAccount());
        }
        return accounts;
    }

    @Override
    public void updateSharePermission(Long userId, int permission) {
        FenrofenUser.getInstance().updateSharePermission(cameraInfo.getDeviceID(), userId, permission, new IResultCallback() {
            @Override
            public void onSuccess() {
                view.showUpdateSharePermission(true);
                // Reloads so the rows show the new permission.
                getShareList();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.showUpdateSharePermission(false);
            }
        });
    }

    /**
     * Drops the listener so later selection changes report nothing; the view reference is kept.
     */
    public void onDestroy() {
        selectListener = null;
    }
}
