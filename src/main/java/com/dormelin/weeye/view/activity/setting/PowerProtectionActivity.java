/*
 * Shows and changes a device's power-protection wattage. It reads the cached device parameters
 * once and finishes immediately if none exist. Otherwise it fills the description and wattage
 * labels and opens a selection dialog on a tap. A chosen value that differs from the cache is sent
 * to the device through FenrofenUser, and the cache and labels are updated only on success.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IResultCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.pop.PowerProtectionDialog;

public class PowerProtectionActivity extends BaseActivity {

    @BindView(R.id.switch_power_protection)
    SwitchButton switchButton;

    @BindView(R.id.tv_des)
    TextView desTv;

    @BindView(R.id.tv_power)
    TextView powerTv;

    private DeviceParams cachedDeviceParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_protection);
        cachedDeviceParams = FenrofenUser.getInstance().getCachedDeviceParams();
        if (cachedDeviceParams == null) {
            // Returning after finish stops initView, which would dereference the null parameters.
            finish();
            return;
        }
        initView();

    }

    @Override
    public void initView() {
        super.initView();
        updatePowerUi(cachedDeviceParams.getPowerProtection());
    }

    private void updatePowerUi(int protection) {
        // The protection value fills the %d slot of the description template.
        String des = String.format("“功率保护”开启后，当功率大于2200W-%d", protection);
        desTv.setText(des);
        powerTv.setText(protection + "W");
    }

    @OnClick(R.id.layout_power_protection_setting)
    public void onPowerProtectionSettingClick() {
        PowerProtectionDialog dialog = new PowerProtectionDialog(this, 0, new PowerProtectionDialog.OnSelectedListener() {
            @Override
            public void onSelected(int value) {
                // Picking the current value sends nothing.
                if (cachedDeviceParams.getPowerProtection() != value) {
                    setPowerProtection(value);

                }
            }
        });
        dialog.show();
    }

    private void setPowerProtection(final int value) {
        showLoading();
        FenrofenUser.getInstance().setPowerProtection(cachedDeviceParams.getSnNum(), value, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                // The cached object is updated in place, so later comparisons use the new value.
                cachedDeviceParams.setPowerProtection(value);
                updatePowerUi(value);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissLoading();
                // On error the labels keep the old value and the callback's message is shown.
                showToast(errorMsg);
            }
        });
    }
}
