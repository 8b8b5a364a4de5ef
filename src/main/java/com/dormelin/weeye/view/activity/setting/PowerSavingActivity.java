/*
 * Shows a device's alarm interval and SD recording duration and opens the screens that edit them.
 * Rows the camera does not support are hidden, and the labels are filled from FenrofenUser's cached
 * device parameters. After either edit screen returns RESULT_OK, the labels are re-read from the
 * same cache. The layout is set through CustomUiManager rather than a direct setContentView call.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;

public class PowerSavingActivity extends BaseActivity {
    @BindView(R.id.layout_interval)
    View layoutInterval;

    @BindView(R.id.tv_interval)
    TextView tvInterval;

    @BindView(R.id.tv_duration)
    TextView tvDuration;

    @BindView(R.id.layout_duration)
    View layoutDuration;

    private CameraInfo cameraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUiManager.setPowerSavingView(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // initData must run before initView, because the support checks read cameraInfo.
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        cameraInfo = FenrofenUser.getInstance().getCameraInfo();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_power_saving_settings));
        // The support checks only hide rows; labels for hidden rows are still filled.
        if (!FenrofenDeviceUtil.isSupportAlarmFrequency(cameraInfo)) {
            layoutInterval.setVisibility(View.GONE);
        }
        if (!FenrofenDeviceUtil.isSupportSdRecordingDuration(cameraInfo)) {
            layoutDuration.setVisibility(View.GONE);
        }

        initStatus();
    }

    private void initStatus(){
        DeviceParams deviceParams = FenrofenUser.getInstance().getCachedDeviceParams();
        // Without cached parameters the labels keep their layout text.
        if (deviceParams == null) {
            return;
        }
        int alarmFrequency = deviceParams.getAlarmFrequency();
        int recordingDuration = deviceParams.getSdRecordDuration();
        // Both raw values are converted to display text by CommonUtils together with cameraInfo.
        String alarmStr = CommonUtils.getAlarmFrequencyTime(this, cameraInfo, alarmFrequency);
        String recordingDurationStr = CommonUtils.getSdRecordDurationTime(this, cameraInfo, recordingDuration);
        tvInterval.setText(alarmStr);
        tvDuration.setText(recordingDurationStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted, so RESULT_OK from either screen refreshes both labels.
        if (resultCode != RESULT_OK) {
            return;
        }
        initStatus();
    }

    @OnClick({R.id.layout_interval, R.id.layout_duration})
    public void onViewClicked(View view) {
        // An empty bundle is passed, so the target screens get no extra data from here.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_interval:
                // Request codes 88 and 89 are not checked in onActivityResult.
                start2ActivityForResult(RecordingIntervalActivity.class, bundle, 88);
                break;
            case R.id.layout_duration:
                start2ActivityForResult(RecordingDurationActivity.class, bundle, 89);
                break;
        }
    }
}
