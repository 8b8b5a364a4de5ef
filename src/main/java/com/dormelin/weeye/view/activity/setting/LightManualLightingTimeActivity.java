/*
 * Lets the user set the device's manual lighting duration: either automatic, sent as 0, or one of
 * up to twelve fixed durations chosen in a bottom picker. initData reads the cached camera info
 * and device params, derives the mode from the stored duration, and builds timeList from the
 * camera's lot bitmask; initView then shows the mode. Choosing the auto row or a picker entry
 * shows loading and sends the new duration through FenrofenUser. On success the callback updates
 * the cached params and redraws on the UI thread. Picker positions and seconds are converted
 * through the labels in times.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.dormelin.weeye.R;
import com.fenrofen.base.view.pop.TimeSetPop;

import java.util.ArrayList;

public class LightManualLightingTimeActivity extends BaseActivity {

    @BindView(R.id.iv_check_auto)
    ImageView ivCheckAuto;
    @BindView(R.id.layout_auto)
    RelativeLayout layoutAuto;
    @BindView(R.id.iv_check_custom)
    ImageView ivCheckCustom;
    @BindView(R.id.layout_custom)
    RelativeLayout layoutCustom;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private CameraInfo cameraInfo;
    private DeviceParams deviceParams;

    /**
     * Derived from the stored duration rather than stored itself: any non-zero duration counts as
     * custom.
     */
    private int currentMode = 0;   //0自动 1自定义

    private ArrayList<String> timeList;
    /**
     * Label i belongs to bit 1<<i of lot and to a fixed number of seconds in the two conversion
     * methods; for example, index 6, "5min", is 300.
     */
    private String[] times = {"10s", "20s", "30s", "40s", "50s", "60s", "5min", "10min", "15min", "20min", "25min","30min"};
    /**
     * Created on first use and then reused, so its options stay the timeList it was first given.
     */
    private TimeSetPop popLightingTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_manual_lighting_time);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // initData must run before initView because showCurrentMode reads currentMode,
        // deviceParams and timeList.
        initData();
        initView();
    }


    @Override
    public void initData() {
        super.initData();
        cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        deviceParams = FenrofenUser.getInstance().getCachedDeviceParams();
        if (deviceParams != null) {
            // A stored 0 gives mode 0 and any other value, for example 300, gives mode 1; without
            // cached params the mode stays 0.
            currentMode = deviceParams.flightParams.getManualLightingDuration();
            currentMode = currentMode == 0 ? 0 : 1;
        }

        timeList = new ArrayList<>();
        // When getVer() is at least 69 and lot is positive, only the durations whose bits are set
        // are offered, in ascending order; for example, lot 5 (bits 0 and 2) gives [10s, 30s].
        // Otherwise all twelve are offered.
        if (cameraInfo.getVer() >= 69
                && cameraInfo.getLot() > 0) {
            int lot = cameraInfo.getLot();
            if (1 == (lot & 1)) {
                timeList.add(times[0]);
            }
            if (2 == (lot & 2)) {
                timeList.add(times[1]);
            }
            if (4 == (lot & 4)) {
                timeList.add(times[2]);
            }
            if (8 == (lot & 8)) {
                timeList.add(times[3]);
            }
            if (16 == (lot & 16)) {
                timeList.add(times[4]);
            }
            if (32 == (lot & 32)) {
                timeList.add(times[5]);
            }
            if (64 == (lot & 64)) {
                timeList.add(times[6]);
            }
            if (128 == (lot & 128)) {
                timeList.add(times[7]);
            }
            if (256 == (lot & 256)) {
                timeList.add(times[8]);
            }
            if (512 == (lot & 512)) {
                timeList.add(times[9]);
            }
            if (1024 == (lot & 1024)) {
                timeList.add(times[10]);
            }
            if (2048 == (lot & 2048)) {
                timeList.add(times[11]);
            }
        } else {
            timeList.add(times[0]);
            timeList.add(times[1]);
            timeList.add(times[2]);
            timeList.add(times[3]);
            timeList.add(times[4]);
            timeList.add(times[5]);
            timeList.add(times[6]);
            timeList.add(times[7]);
            timeList.add(times[8]);
            timeList.add(times[9]);
            timeList.add(times[10]);
            timeList.add(times[11]);
        }

    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_manual_lighting_time));
        showCurrentMode();
    }

    /**
     * Only custom mode shows the duration text; without cached params the text is left as it was.
     */
    private void showCurrentMode() {
        if (currentMode == 0) {
            ivCheckAuto.setVisibility(View.VISIBLE);
            ivCheckCustom.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        } else {
            ivCheckAuto.setVisibility(View.GONE);
            ivCheckCustom.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);

            if (deviceParams != null) {
                int duration = deviceParams.flightParams.getManualLightingDuration();
                // A duration whose label is not offered maps to position 0, so the first offered
                // label is shown.
                int position = lightingDurationToPosition(duration);
                tvTime.setText(timeList.get(position));
            }
        }
    }

    /**
     * Re-registers the selection listener on every open because the listener captures the current
     * position and duration.
     */
    public void showTimePop() {
        if (popLightingTime == null) {
            popLightingTime = new TimeSetPop(this);
            popLightingTime.setPicker(timeList);
        }
        if (!popLightingTime.isShowing()) {
            popLightingTime.showAtLocation(layoutCustom, Gravity.BOTTOM, 0, 0);
        }

        int duration = 0;
        int lightingLong = 0;
        if (deviceParams != null) {
            duration = deviceParams.flightParams.getManualLightingDuration();
            lightingLong = lightingDurationToPosition(duration);
        }
        popLightingTime.setSelectOptions(lightingLong);

        int finalLightingLong = lightingLong;
        int finalDuration = duration;
        popLightingTime.setOnoptionsSelectListener((options1, options2) -> {
            // Picking the stored position while a non-zero duration is set sends nothing; in
            // automatic mode (duration 0) any pick, even position 0, is sent.
            if (options1 == finalLightingLong && finalDuration != 0) {
                dismissLoading();
            } else {
                showLoading();
                // The mode changes before the request so the success path redraws as custom; a
                // failure only shows a toast and does not redraw.
                currentMode = 1;
                setFlightLightOnDuration(PositionToLightingDuration(options1));
            }
        });
    }

    /**
     * Sends the duration in seconds; 0 is what the auto row sends.
     */
    private void setFlightLightOnDuration(int duration) {
        FenrofenUser.getInstance().setFlightManualLightingDuration(duration, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (deviceParams != null) {
                    // The cached params change only on success, so the following showCurrentMode
                    // shows the new duration.
                    deviceParams.flightParams.setManualLightingDuration(duration);
                }
                showSetFlightLightingDuration(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                showSetFlightLightingDuration(false);
            }
        });

    }

    private void showSetFlightLightingDuration(boolean result) {
        // Runs on the UI thread because it touches views and may be called from the callback's
        // thread.
        runOnUiThread(() -> {
            dismissLoading();
            if (result) {
                showToast(getString(R.string.toast_set_success));
                showCurrentMode();
            } else {
                showToast(getString(R.string.toast_setting_fail));
            }
        });

    }

    @OnClick({R.id.layout_auto, R.id.layout_custom})
    public void onViewClicked(View view) {
        // The auto row sends 0 at once; the custom row only opens the picker and sends on
        // selection.
        switch (view.getId()) {
            case R.id.layout_auto:
                showLoading();
                currentMode = 0;
                setFlightLightOnDuration(0);
                break;
            case R.id.layout_custom:
                showTimePop();
                break;
        }
    }

    /**
     * Maps seconds to the index of its label in timeList, not in times. For example, 300 gives 6
     * when all twelve are offered, but 0 with lot 5 because "5min" is absent. Durations not
     * listed, including 0, are looked up as "10s".
     */
    public int lightingDurationToPosition(int duration) {

        String time = times[0];
        switch (duration) {
            case 10:
                time = times[0];
                break;
            case 20:
                time = times[1];
                break;
            case 30:
                time = times[2];
                break;
            case 40:
                time = times[3];
                break;
            case 50:
                time = times[4];
                break;
            case 60:
                time = times[5];
                break;
            case 300:
                time = times[6];
                break;
            case 600:
                time = times[7];
                break;
            case 900:
                time = times[8];
                break;
            case 1200:
                time = times[9];
                break;
            case 1500:
                time = times[10];
                break;
            case 1800:
                time = times[11];
                break;
        }

        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i).equals(time)) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Inverse of the method above: position indexes timeList and must be within it; with lot 5,
     * position 1 is "30s" and gives 30.
     */
    public int PositionToLightingDuration(int position) {
        int duration = 10;
        String time = timeList.get(position);
        if (time.equals(times[0])) {
            duration = 10;
        } else if (time.equals(times[1])) {
            duration = 20;
        } else if (time.equals(times[2])) {
            duration = 30;
        } else if (time.equals(times[3])) {
            duration = 40;
        } else if (time.equals(times[4])) {
            duration = 50;
        } else if (time.equals(times[5])) {
            duration = 60;
        } else if (time.equals(times[6])) {
            duration = 300;
        } else if (time.equals(times[7])) {
            duration = 600;
        } else if (time.equals(times[8])) {
            duration = 900;
        } else if (time.equals(times[9])) {
            duration = 1200;
        } else if (time.equals(times[10])) {
            duration = 1500;
        } else if (time.equals(times[11])) {
            duration = 1800;
        }
        return duration;
    }
}
