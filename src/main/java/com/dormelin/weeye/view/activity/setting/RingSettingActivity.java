/*
 * Shows which chime options the current camera supports and lets the user turn the mechanical
 * chime on or off. initView sets the visibility of three rows from the camera's version and device
 * type, SDK support checks and app-level flags, then shows the cached switch state. Switching on
 * first shows an install notice and sends value 2 only from one of its buttons; switching off
 * sends 1 at once. The SDK result is posted to handler, which shows a toast and sets the switch
 * again from the cached params.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;

public class RingSettingActivity extends BaseActivity {

    private RelativeLayout mLayoutRadioSignal;
    private RelativeLayout mLayoutMechanicalBell;
    private SwitchButton switchMechanicalBell;
    private RelativeLayout mLayoutWirelessBell;

    /**
     * Message codes that the SDK callback posts to handler; they only need to differ from each
     * other.
     */
    private final int MSG_SWITCH_MECHANICAL_BELL_SUCCESS = 2005;

    private final int MSG_SWITCH_MECHANICAL_BELL_FAILED = 2006;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_setting);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        setTitle(getResources().getString(R.string.device_setting_chime_setting));
        //铃声
        mLayoutRadioSignal = (RelativeLayout) findViewById(R.id.layout_radio_signal);
        //机械铃声
        mLayoutMechanicalBell = (RelativeLayout) findViewById(R.id.layout_mechanical_bell);
        switchMechanicalBell = (SwitchButton) findViewById(R.id.switch_mechanical_bell);

        mLayoutWirelessBell = (RelativeLayout) findViewById(R.id.layout_wireless_bell);
        // App-level flags; a value of exactly 1 lets the matching row appear.
        boolean mechanicalBellEnabled = CustomUiManager.getMechanicalBellEnable(this) == 1;
        boolean wirelessBellEnabled = CustomUiManager.getWirelessBellEnable(this) == 1;

        // For version 8 and up, each row appears only when its SDK support check passes, and the
        // two bell rows also need their app flag. Below 8 the radio signal and mechanical rows are
        // hidden, and the wireless row is hidden unless the device type is 4 or 6, in which case
        // it keeps its layout visibility.
        if (cameraInfo.getVer() >= 8) {
            if (!mechanicalBellEnabled || !FenrofenDeviceUtil.isSupportMechanicalBell(cameraInfo)) {
                mLayoutMechanicalBell.setVisibility(View.GONE);
            } else {
                mLayoutMechanicalBell.setVisibility(View.VISIBLE);
            }
            if (!wirelessBellEnabled || !FenrofenDeviceUtil.isSupportWirelessBell(cameraInfo)) {
                mLayoutWirelessBell.setVisibility(View.GONE);
            } else {
                mLayoutWirelessBell.setVisibility(View.VISIBLE);
            }
            if (!FenrofenDeviceUtil.isSupportRadioSignal(cameraInfo)) {
                mLayoutRadioSignal.setVisibility(View.GONE);
            } else {
                mLayoutRadioSignal.setVisibility(View.VISIBLE);
            }
        } else {
            if (cameraInfo.getDevTypeID() != 4 && cameraInfo.getDevTypeID() != 6) {
                //无线门铃
                mLayoutWirelessBell.setVisibility(View.GONE);
            }
            //铃声
            mLayoutRadioSignal.setVisibility(View.GONE);
            //机械铃声
            mLayoutMechanicalBell.setVisibility(View.GONE);
        }

        initStatus();
        onClicked();
        // Changes are acted on only while the switch is enabled; turning on waits for the dialog,
        // turning off sends 1 right away.
        switchMechanicalBell.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                if (isChecked) {
                    showMechanicalChimeDialog();
                } else {
                    showLoading();
                    setMechanicalChimeEnable(1);
                }
            }
        });
    }

    /**
     * The first listener dismisses the dialog and sets the switch back to off without sending
     * anything; the second dismisses it, shows loading and sends 2.
     */
    private void showMechanicalChimeDialog() {
        CommonUtils.showCharmDialog(this, getString(R.string.device_setting_mechanical_install_title),
                getString(R.string.device_setting_mechanical_install_desc),
                getString(R.string.alert_know), (dialog, which) -> {
                    dialog.dismiss();
                    setSwitch(switchMechanicalBell, false);
                }, (dialog, which) -> {
                    dialog.dismiss();
                    showLoading();
                    setMechanicalChimeEnable(2);
                });
    }

    /**
     * The result goes through handler instead of touching views here, and is dropped when the
     * screen is closing.
     */
    public void setMechanicalChimeEnable(int enable) {
        FenrofenUser.getInstance().setMechanicalChimeEnable(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_MECHANICAL_BELL_SUCCESS);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (handler != null && !isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_MECHANICAL_BELL_FAILED);
                }
            }
        });
    }

    public void showSetMechanicalChimeEnable(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        initStatus();
    }

    /**
     * Bound to the looper of the thread that constructs the activity. It ignores messages once the
     * view is closing and returns false in every case.
     */
    private Handler handler = new Handler(message -> {
        if (isViewClose()) {
            return false;
        }
        switch (message.what) {
            case MSG_SWITCH_MECHANICAL_BELL_SUCCESS:
                showSetMechanicalChimeEnable(true);
                break;
            case MSG_SWITCH_MECHANICAL_BELL_FAILED:
                showSetMechanicalChimeEnable(false);
                break;
            default:
                break;
        }
        return false;
    });

    /**
     * The switch is on only when the cached value is 2; 1 or any other value shows it off. With no
     * cached params the switch is left as it is.
     */
    private void initStatus() {
        DeviceParams deviceParams = getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }
        int mechanicalBellEnable = deviceParams.getMechanicalChimeEnable();
        setSwitch(switchMechanicalBell, mechanicalBellEnable == 2);
    }

    public DeviceParams getCacheDeviceParams() {
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }

    public void onClicked() {
        Bundle mBundle = new Bundle();
        mLayoutWirelessBell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WirelessChimeSettingActivity with request code 48 and the empty bundle
                // created above.
                start2ActivityForResult(WirelessChimeSettingActivity.class, mBundle, 48);
            }
        });
    }
}
