/*
 * Shows the battery management screen for one camera, filling its rows from the device parameters
 * cached by FenrofenUser. onCreate inflates the layout and calls initView, which looks up the rows
 * and then calls initData. initData picks the camera, reads the cached DeviceParams, and decides
 * which rows are visible and what the percent and power-style labels say. Each row's click opens
 * another battery screen, with repeated taps ignored, and only the usage row forwards the chosen
 * camera.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;

public class BatteryManagerTotalActivity extends BaseActivity {
    private LinearLayout mGroup1;
    private RelativeLayout mLayoutBatteryPercent;
    private RelativeLayout mLayoutBatteryUseTotal;
    private TextView mTvBatteryPercent;
    private RelativeLayout mLayoutBatteryStyle;
    private TextView mTvBatteryStyle;
    private RelativeLayout mLayoutBatteryLock;
    private RelativeLayout mRlBatteryGuide;
    /**
     * Set in initData, from the intent extra or else from FenrofenUser, and passed on by the usage
     * row's click handler.
     */
    public CameraInfo cameraInfo;
    private DeviceParams deviceParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_manager_total);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.com_camera_setting_battery_management));
        mGroup1 = findViewById(R.id.group1);
        mLayoutBatteryPercent = findViewById(R.id.layout_battery_percent);
        mTvBatteryPercent = findViewById(R.id.tv_battery_percent);
        mLayoutBatteryStyle = findViewById(R.id.layout_battery_style);
        mTvBatteryStyle = findViewById(R.id.tv_battery_style);
        mLayoutBatteryUseTotal = findViewById(R.id.layout_battery_use_total);
        mRlBatteryGuide = findViewById(R.id.rl_battery_guide);
        mLayoutBatteryLock = findViewById(R.id.layout_battery_lock);
        // initData is called only after every view field above is assigned, because it reads and
        // changes those views.
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // The camera passed in the intent wins; the current camera from FenrofenUser is only a
        // fallback when no extra was sent.
        if (getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }
        if (cameraInfo == null) {
            cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        }
        boolean support = FenrofenDeviceUtil.isSupportPowerManagement(cameraInfo);
        deviceParams = getCachedDeviceParams();
        // Without cached parameters none of the rows below can be filled in, so the screen closes
        // and shows a wait toast instead.
        if (deviceParams == null) {
            finish();
            showToast(getString(R.string.toast_wait));
            return;
        }
        int powerType = deviceParams.getPowerType();
        if (support) {
            mLayoutBatteryPercent.setVisibility(View.VISIBLE);
            int batteryPercent = deviceParams.getBatteryPercent();
            // Power type 1 hides the percent row even when power management is supported.
            // Otherwise chargeStatus picks the text: 1 shows the charging string, 2 shows "100%",
            // and any other status shows the raw percent, so 57 becomes "57%".
            if (powerType == 1) {
                mLayoutBatteryPercent.setVisibility(View.GONE);
            } else {
                if (deviceParams.getChargeStatus() == 1) {
                    mTvBatteryPercent.setText(getString(R.string.device_charge));
                } else if (deviceParams.getChargeStatus() == 2) {
                    mTvBatteryPercent.setText("100%");
                } else {
                    mTvBatteryPercent.setText(batteryPercent + "%");
                }
            }
        } else {
            mLayoutBatteryPercent.setVisibility(View.GONE);
        }
        // Only power type 1 shows the power string; 0 and any other value, such as 2 or -1, fall
        // back to the battery string.
        if (powerType == 0) {
            mTvBatteryStyle.setText(getResources().getString(R.string.com_device_battery_style_battery));
        } else if (powerType == 1) {
            mTvBatteryStyle.setText(getResources().getString(R.string.com_device_battery_style_power));
        } else {
            mTvBatteryStyle.setText(getResources().getString(R.string.com_device_battery_style_battery));
        }
        // The usage row needs a positive getSti value; zero or a negative value hides it.
        if (cameraInfo.getSti() > 0) {
            mLayoutBatteryUseTotal.setVisibility(View.VISIBLE);
        } else {
            mLayoutBatteryUseTotal.setVisibility(View.GONE);
        }
        // This only hides the lock row. With a positive getBtl, the row keeps the visibility it
        // was inflated with.
        if (cameraInfo.getBtl() <= 0) {
            mLayoutBatteryLock.setVisibility(View.GONE);
        }

        mLayoutBatteryLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click reported as a double click is dropped, so the lock screen is not opened
                // twice.
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                start2Activity(BatteryLockActivity.class);
            }
        });
        mRlBatteryGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                start2Activity(BatteryGuideActivity.class);
            }
        });
        mLayoutBatteryUseTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // Unlike the other two rows, this one passes the resolved camera under the same
                // "cameraInfo" key that initData reads.
                Intent intent = new Intent(BatteryManagerTotalActivity.this, BatteryManagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", cameraInfo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * May return null, which initData answers by closing the screen.
     */
    public DeviceParams getCachedDeviceParams() {
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }
}
