/*
 * Shows advanced device settings: an H.265 encode switch and a row that opens ONVIF settings.
 * Dagger injects an AdvancedSettingsPresenter bound to this view, and initData must run before
 * initView because initView reads the presenter's camera info and cached device parameters.
 * Turning the switch sends switchH265Enable through the presenter. The answer comes back in
 * showSwitchH265Enable, which redraws the controls from the cache.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerAdvancedSettingsComponent;
import com.dormelin.weeye.di.modules.setting.AdvancedSettingsModule;
import com.dormelin.weeye.presenter.setting.AdvancedSettingsContract;
import com.dormelin.weeye.presenter.setting.AdvancedSettingsPresenter;

import javax.inject.Inject;

/**
 * <p>
 * 描述：高级设置
 */
public class AdvancedSettingsActivity extends BaseActivity implements AdvancedSettingsContract.View {

    @BindView(R.id.switch_encode_mode)
    SwitchButton switchEncodeMode;

    @BindView(R.id.layout_encode_mode)
    View layoutEncodeMode;
    @BindView(R.id.layout_onvif_settings)
    View layoutOnvifSettings;


    @Inject
    public AdvancedSettingsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUiManager.setAdvancedView(this);
        //把View层注入到Presenter中
        DaggerAdvancedSettingsComponent.builder().advancedSettingsModule(new AdvancedSettingsModule(this)).build().inject(this);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.initData(this, getIntent().getExtras());
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.device_setting_advanced));
        //需要支持H265
        if (presenter.getCameraInfo().getVec() <= 0) {
            layoutEncodeMode.setVisibility(View.GONE);
        }
        //不需要ONVIF设置
        if (presenter.getCameraInfo().getSvc() <= 0) {
            layoutOnvifSettings.setVisibility(View.GONE);
        }
        initStatus();

        // Opens OnvifSettingActivity with request code 67.
        layoutOnvifSettings.setOnClickListener(v -> startActivityForResult(new Intent(AdvancedSettingsActivity.this, OnvifSettingActivity.class), 67));
        switchEncodeMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Reacts only while the switch is enabled. Turning it on first asks for confirmation,
            // while turning it off sends 0 at once.
            if (buttonView.isEnabled()) {
                if (isChecked) {
                    showAlarm();
                } else {
                    showLoading();
                    presenter.switchH265Enable(0);
                }
            }
        });
    }

    /**
     * Syncs the switch and the ONVIF row with the cached DeviceParams and does nothing when there
     * is no cache. With H.265 on (1) and ovf below 1, the ONVIF text turns light, its arrow is
     * hidden and it stops taking clicks. Any other combination restores the dark text, the arrow
     * and clickability.
     */
    private void initStatus() {

        DeviceParams cacheDeviceParams = presenter.getCacheDeviceParams();

        if (cacheDeviceParams == null) {
            return;
        }

        setSwitch(switchEncodeMode, cacheDeviceParams.getH265Enable() == 1);

        if (cacheDeviceParams.getH265Enable() == 1 && presenter.getCameraInfo().getOvf() < 1) {
            ((TextView) findViewById(R.id.tv_onvif)).setTextColor(ContextCompat.getColor(this, R.color.font_light));
            findViewById(R.id.iv_arrow).setVisibility(View.GONE);
            layoutOnvifSettings.setClickable(false);
        } else {
            ((TextView) findViewById(R.id.tv_onvif)).setTextColor(ContextCompat.getColor(this, R.color.font_dark));
            findViewById(R.id.iv_arrow).setVisibility(View.VISIBLE);
            layoutOnvifSettings.setClickable(true);
        }
    }

    /**
     * Confirming sends 1 to the presenter. Cancelling sets the switch back to off, because it
     * already shows as checked when this dialog appears.
     */
    private void showAlarm() {
        CommonUtils.showDlg(this, getString(R.string.alert_tips), getString(R.string.alert_speed_mode),
                getString(R.string.com_ok), (dialog, which) -> {
                    dialog.dismiss();
                    showLoading();
                    presenter.switchH265Enable(1);
                }, getString(R.string.com_cancel), (dialog, which) -> {
                    dialog.dismiss();
                    setSwitch(switchEncodeMode, false);
                }, false);
    }

    @Override
    public void showSwitchH265Enable(boolean enable) {
        dismissLoading();

        initStatus();

        if (enable) {
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }
}
