/*
 * Shows the fill-light settings screen for the current camera. It reads the camera info and cached
 * device parameters from the FenrofenUser singleton, uses capability fields to decide which
 * sections are visible, and mirrors the cached brightness in a seek bar and a percent label.
 * Dragging the bar updates the label live, and releasing it sends the new level to the device; a
 * loading view stays up until the callback posts a success or failure toast. Row clicks open
 * sub-screens for a result, and the motion row picks its screen by the flight camera model.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;

/**
 * 补光相关设置界面
 */
public class LightSettingActivity extends BaseActivity {
    private CameraInfo cameraInfo;
    private DeviceParams deviceParams;
    /**
     * Camera model used by the motion row. It starts at 1 and is replaced in initData, and only
     * the value 2 selects the double PIR screen.
     */
    private int flightCameraModel = 1;
    @BindView(R.id.layout_flight)
    View layoutFlight;
    @BindView(R.id.layout_flight_3t)
    View layoutFlight3T;
    @BindView(R.id.layout_light_schedule)
    View layout_light_schedule;
    @BindView(R.id.layout_light_adjust)
    View layoutLightAdjust;
    @BindView(R.id.seek_bar_brightness)
    SeekBar seekBarBrightness;
    @BindView(R.id.tv_brightness)
    TextView tvBrightness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_setting);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // initData runs before initView because initView reads cameraInfo and deviceParams, which
        // are filled here.
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        flightCameraModel = FenrofenDeviceUtil.getFlightCameraModel(cameraInfo);
        deviceParams = FenrofenUser.getInstance().getCachedDeviceParams();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_light));

        // A positive lot value always shows the 3T layout. The schedule row is then shown only
        // when flt is 2, and for version 67 or later only when fls is also positive.
        if (cameraInfo.getLot() > 0) {
            layoutFlight.setVisibility(View.GONE);
            layoutFlight3T.setVisibility(View.VISIBLE);
            if (!FenrofenDeviceUtil.isSupportLightBrightness(cameraInfo)) {
                layoutLightAdjust.setVisibility(View.GONE);
            }
            if (cameraInfo.getFlt() == 2) {
                if (cameraInfo.getVer() >= 67) {
                    if (cameraInfo.getFls() > 0) {// 支持计划补光功能
                        layout_light_schedule.setVisibility(View.VISIBLE);
                    } else {
                        layout_light_schedule.setVisibility(View.GONE);
                    }
                } else {
                    layout_light_schedule.setVisibility(View.VISIBLE);
                }
            } else {
                layout_light_schedule.setVisibility(View.GONE);
            }
        } else {
            // Without lot, flt 2 also picks the 3T layout, but here the schedule row is only ever
            // hidden, when the version is 67 or later and fls is 0. Otherwise its visibility is
            // left as the layout sets it.
            if (cameraInfo.getFlt() == 2) {
                layoutFlight.setVisibility(View.GONE);
                layoutFlight3T.setVisibility(View.VISIBLE);
                if (cameraInfo.getVer() >= 67) {
                    if (cameraInfo.getFls() == 0) {// 不支持计划补光
                        layout_light_schedule.setVisibility(View.GONE);
                    }
                }
                if (!FenrofenDeviceUtil.isSupportLightBrightness(cameraInfo)) {
                    layoutLightAdjust.setVisibility(View.GONE);
                }
            } else {
                layoutFlight.setVisibility(View.VISIBLE);
                layoutFlight3T.setVisibility(View.GONE);
            }
        }

        // With no cached parameters, the seek bar and label keep their layout defaults and the
        // low-power tip is not touched.
        if (deviceParams != null) {
            int brightness = deviceParams.flightParams.getBrightness();
            // For example, a cached brightness of 40 sets the bar to 40 and the label to "40%".
            String brightness_percent = brightness + "%";
            seekBarBrightness.setProgress(brightness);
            tvBrightness.setText(brightness_percent);
            if (FenrofenDeviceUtil.isLowPowerDevice(cameraInfo)) {// 低功耗设备
                findViewById(R.id.tv_light_on_tip).setVisibility(View.VISIBLE);

            } else {
                findViewById(R.id.tv_light_on_tip).setVisibility(View.GONE);
            }
        }

        seekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String brightness = progress + "%";
                tvBrightness.setText(brightness);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The level is sent only when the drag ends, so one request goes out per gesture
                // rather than one per progress step.
                showLoading();
                setFlightBrightness(seekBar.getProgress());
            }
        });
    }

    private void setFlightBrightness(int level) {
        FenrofenUser.getInstance().setFlightBrightness(level, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                showSetFlightBrightness(true);
            }

            @Override
            public void onFailed(int error, String msg) {
                showSetFlightBrightness(false);
            }
        });
    }

    private void showSetFlightBrightness(boolean success) {
        // The callback result is posted to the UI thread, so the loading view and toast are
        // handled there whichever thread calls the callback.
        runOnUiThread(() -> {
            dismissLoading();
            if (success) {
                showToast(getString(R.string.toast_set_success));
            } else {
                showToast(getString(R.string.toast_setting_fail));
            }
        });
    }

    @OnClick({R.id.rl_motion, R.id.rl_schedule, R.id.layout_light_duration, R.id.layout_light_schedule})
    public void onViewClicked(View view) {
        // Only the duration and light schedule rows put data in the bundle; the other rows start
        // their screens with an empty one.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_schedule:// 计划补光
                start2ActivityForResult(LightScheduleActivity.class, bundle, 61);
                break;
            case R.id.rl_motion:// 移动侦测  人体检测
                // A flight camera model of 2 opens PirDoubleActivity and any other value opens
                // LightPirActivity, both under request code 62.
                if (flightCameraModel == 2) {
                    start2ActivityForResult(PirDoubleActivity.class, bundle, 62);
                } else {
                    start2ActivityForResult(LightPirActivity.class, bundle, 62);
                }
                break;
            case R.id.layout_light_duration:// 手动补光时间设置
                bundle.putSerializable("cameraInfo", cameraInfo);
                bundle.putSerializable("deviceParams", deviceParams);
                start2ActivityForResult(LightManualLightingTimeActivity.class, bundle, 61);
                break;
            case R.id.layout_light_schedule:// 计划补光
                bundle.putBoolean("isLightingPlan", true);
                start2ActivityForResult(SleepTimeListActivity.class, bundle, 61);
                break;
        }
    }
}
