/*
 * Lists the alarm frequency choices the current camera supports as the shooting interval and sends
 * the chosen one to the device through the SDK singleton. initData must run before initView, which
 * gives the option list and the selected entry to the adapter. A click shows loading and sends the
 * value. On success the clicked item becomes the selection, and either outcome clears loading on
 * the UI thread and shows a toast.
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

public class RecordingIntervalActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ItemSelectAdapter itemSelectAdapter;
    private List<SettingItemInfo> settingItemInfoList;
    /**
     * Selected entry; its enable field holds the motion detection flag and its value the alarm
     * frequency.
     */
    private SettingItemInfo settingItemInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording_interval);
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
            // Overwrites the empty list, which survives only when no camera info is cached.
            settingItemInfoList = CommonUtils.getAlarmFrequencyList(this, cameraInfo);
        }
        if (settingItemInfo == null) {
            settingItemInfo = new SettingItemInfo();
        }

        // Without cached params the selected entry keeps its freshly constructed values.
        if (deviceParams != null) {
            settingItemInfo.setEnable(deviceParams.getMotionDetEnable());
            settingItemInfo.setValue(deviceParams.getAlarmFrequency());
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_shooting_interval));
        itemSelectAdapter = new ItemSelectAdapter(this, settingItemInfo);
        recyclerView.setAdapter(itemSelectAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemSelectAdapter.setNewData(settingItemInfoList);
        itemSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            showLoading();
            setRecordingInterval(adapter.getItem(position));
        });
    }

    private void setRecordingInterval(SettingItemInfo settingItemInfo) {
        // Sends only the clicked value and does not check for cached device parameters, so the
        // request goes out even when none are cached.
        FenrofenUser.getInstance().setAlarmFrequency(settingItemInfo.getValue(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                // Once the screen is closed no UI is touched, leaving the loading state as it was.
                if (isViewClose()) {
                    return;
                }
                // Only a successful write moves the selection, so a failure leaves the previous
                // choice marked.
                RecordingIntervalActivity.this.settingItemInfo = settingItemInfo;
                showSetRecordingInterval(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (isViewClose()) {
                    return;
                }
                showSetRecordingInterval(false);
            }
        });
    }

    private void showSetRecordingInterval(boolean success) {
        // The view updates are posted to the UI thread because this is reached from the SDK
        // callback.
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
        // Always reports RESULT_OK to the caller, whether or not the interval changed.
        setResult(RESULT_OK);
        super.finish();
    }
}
