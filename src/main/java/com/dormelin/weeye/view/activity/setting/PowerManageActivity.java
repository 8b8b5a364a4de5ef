/*
 * Displays a device's power source, battery level and estimated remaining time from cached device
 * parameters held by the presenter. The cached values are rendered immediately and a fresh fetch
 * is requested. ShowGetDeviceParams then redraws with the same routine once the fetch succeeds.
 * Finishing always reports RESULT_OK to the caller.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerPowerManagerComponent;
import com.dormelin.weeye.di.modules.setting.PowerManagerModule;
import com.dormelin.weeye.presenter.setting.PowerManagerContract;
import com.dormelin.weeye.presenter.setting.PowerManagerPresenter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.inject.Inject;

public class PowerManageActivity extends BaseActivity implements PowerManagerContract.View {

    @Inject
    PowerManagerPresenter presenter;

    @BindView(R.id.tv_power_type)
    TextView tvPowerType;

    @BindView(R.id.tv_battery_percent)
    TextView tvPowerPercent;

    @BindView(R.id.layout_battery_percent)
    View layoutBatteryPercent;

    @BindView(R.id.tv_remaining_day)
    TextView tvRemainingDay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_manage);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        DaggerPowerManagerComponent.builder().powerManagerModule(new PowerManagerModule(this)).build().inject(this);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter must receive the extras before initView asks it for cached parameters.
        presenter.initData(this, getIntent().getExtras());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_power_manager));
        initStatus();
        // Rendering the cached data first fills the screen before the fetch returns.
        presenter.getDeviceParams();
    }

    private void initStatus(){
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        // With no cached parameters the views keep their layout defaults.
        if (deviceParams == null) {
            return;
        }

        String powerTypeStr = "";
        String percentStr = "";

        int powerType = deviceParams.getPowerType();
        int percent = deviceParams.getBatteryPercent();
        percentStr = percent + "%";
        // Type 1 hides both the battery percentage and the remaining time. Type 2 hides only the
        // remaining time and shows charge text. Every other type keeps all rows and shows the raw
        // percentage.
        switch (powerType) {
            case 1:
                powerTypeStr = getString(R.string.device_setting_wire_power);
                layoutBatteryPercent.setVisibility(View.GONE);
                tvRemainingDay.setVisibility(View.GONE);
                break;
            case 2:
                powerTypeStr = getString(R.string.device_setting_battery_powered);
                tvRemainingDay.setVisibility(View.GONE);
                // Under type 2 the raw percentage is never shown: charge status 2 gives a fixed
                // "100%", and any other status gives the charge string.
                if (deviceParams.getChargeStatus() == 2) {
                    percentStr = "100%";
                } else {
                    percentStr = getString(R.string.device_charge);
                }
                break;
            default:
                powerTypeStr = getString(R.string.device_setting_battery_powered);
                break;
        }

        tvPowerType.setText(powerTypeStr);
        tvPowerPercent.setText(percentStr);
        int minute = deviceParams.getBatteryRemaining();
        // The fixed CHINA symbols make the decimal separator a dot regardless of the device
        // locale.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.CHINA);
        String pattern = "0.0";
        DecimalFormat format = new DecimalFormat(pattern, symbols);
        String src = getString(R.string.device_setting_power_remain);
        // Minutes become days with one decimal place: 2880 gives "2.0" and 3600 gives "2.5". The
        // "0.0" pattern keeps at least one integer digit, so 720 gives "0.5".
        String dayAll = format.format(minute / 1440f);
        // Zero or negative minutes print "0" instead of the formatted value.
        if (minute > 0) {
            src = String.format(Locale.CHINA, src, dayAll);
        } else {
            src = String.format(Locale.CHINA, src, "0");
        }
        tvRemainingDay.setText(src);
    }

    @Override
    public void ShowGetDeviceParams(boolean success) {
        dismissLoading();
        if (success) {
            initStatus();
        }
    }

    @Override
    public void finish() {
        // Callers waiting for a result always see RESULT_OK, even when nothing changed here.
        setResult(RESULT_OK);
        super.finish();
    }
}
