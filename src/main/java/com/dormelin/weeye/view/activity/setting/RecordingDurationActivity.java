/*
 * Lists the SD-card recording durations the current camera supports and writes the chosen one to
 * the device through the SDK singleton. initData must run before initView, which hands the option
 * list and the selected entry to the adapter. A click shows loading and sends the new duration.
 * The SDK callback records the clicked item as selected only on success, then on the UI thread
 * clears loading, updates the adapter and shows a toast.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecordingDurationActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<SettingItemInfo> settingItemInfoList;
    /**
     * The entry the adapter marks as selected; its value is the current duration and its enable
     * field carries the recording type.
     */
    private SettingItemInfo settingItemInfo;
    private ItemSelectAdapter itemSelectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording_duration);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        DeviceParams deviceParams = FenrofenUser.getInstance().getCachedDeviceParams();
        if (settingItemInfoList == null) {
            settingItemInfoList = new ArrayList<>();
        }
        if (cameraInfo != null) {
            // Replaces the empty list created above, so that empty list is kept only when no
            // camera info is cached.
            settingItemInfoList = CommonUtils.getSdRecordDurationList(this, cameraInfo);
        }
        if (settingItemInfo == null) {
            settingItemInfo = new SettingItemInfo();
        }

        // Without cached params the selected entry keeps the values of a freshly made
        // SettingItemInfo.
        if (deviceParams != null) {
            settingItemInfo.setEnable(deviceParams.getSdRecordType());
            settingItemInfo.setValue(deviceParams.getSdRecordDuration());
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.device_setting_maximum_shooting_time);
        itemSelectAdapter = new ItemSelectAdapter(this, settingItemInfo);
        recyclerView.setAdapter(itemSelectAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemSelectAdapter.setNewData(settingItemInfoList);
        itemSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            showLoading();
            setRecordingDuration(adapter.getItem(position));
        });
    }

    private void setRecordingDuration(SettingItemInfo settingItemInfo) {
        DeviceParams deviceParams = FenrofenUser.getInstance().getCachedDeviceParams();
        // With no cached params the method dismisses the loading shown by the click handler and
        // returns without calling the SDK.
        if (deviceParams == null) {
            dismissLoading();
            return;
        }
        // Sends the cached recording type unchanged alongside the clicked duration, so only the
        // duration changes.
        FenrofenUser.getInstance().setPlaybackRecordVideo(deviceParams.getSdRecordType(), settingItemInfo.getValue(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                // Once the screen is closed no UI work is done, and the loading state is left as
                // it was.
                if (isViewClose()) {
                    return;
                }
                // The selection field changes only here, so after a failure the adapter keeps the
                // previous selection.
                RecordingDurationActivity.this.settingItemInfo = settingItemInfo;
                showSetRecordingDuration(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (isViewClose()) {
                    return;
                }
                showSetRecordingDuration(false);
            }
        });
    }

    private void showSetRecordingDuration(boolean success) {
        // Posts the view updates to the UI thread, since they are reached from the SDK callback.
        runOnUiThread(() -> {
            dismissLoading();
            if (success) {
                itemSelectAdapter.setItem(settingItemInfo);
                itemSelectAdapter.notifyDataSetChanged();
                showToast(getString(R.string.toast_set_success));
            } else {
                showToast(getString(R.string.toast_setting_fail));
            }
        });
    }

    @Override
    public void finish() {
        // Always returns RESULT_OK, even if no duration was changed.
        setResult(RESULT_OK);
        super.finish();
    }
}
