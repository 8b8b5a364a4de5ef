/*
 * Shows one switch for the device's wireless chime and sends changes to it through an injected
 * presenter. onCreate must inject the presenter before initData and initView, since both use it. A
 * toggle shows a loading state and asks the presenter to apply the new value. The presenter
 * answers through showSwitchRadioCharmEnable, which clears the loading state, re-syncs the switch
 * from the cache and reports the outcome.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerRadioSignalComponent;
import com.dormelin.weeye.di.modules.setting.RadioSignalModule;
import com.dormelin.weeye.presenter.setting.RadioSignalContract;
import com.dormelin.weeye.presenter.setting.RadioSignalPresenter;

import javax.inject.Inject;

public class RadioSignalActivity extends BaseActivity implements RadioSignalContract.View {

    @BindView(R.id.switch_radio_signal)
    SwitchButton switch_radio_signal;

    @Inject
    RadioSignalPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_signal);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        DaggerRadioSignalComponent.builder()
                .radioSignalModule(new RadioSignalModule(this))
                .build().inject(this);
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
        super.initView();
        setTitle(getString(R.string.device_setting_bell_radio));
        initStatus();
        switch_radio_signal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only an enabled switch starts a request; turning it on sends 1 and turning it off
            // sends 0.
            if (buttonView.isEnabled()) {
                showLoading();
                presenter.switchRadioCharmEnable(isChecked ? 1 : 0);
            }
        });
    }

    private void initStatus(){
        DeviceParams cacheDeviceParams = presenter.getCacheDeviceParams();
        // With no cached parameters the switch keeps whatever state it already has.
        if(cacheDeviceParams == null){
            return;
        }
        setSwitch(switch_radio_signal,cacheDeviceParams.getWirelessChimeEnable() == 1);
    }

    @Override
    public void showSwitchRadioCharmEnable(boolean result) {
        dismissLoading();
        // Re-reads the cache rather than trusting the toggled position, so the switch shows what
        // the cache holds after the request.
        initStatus();
        if(result){
            showToast(getString(R.string.toast_set_success));
        }else{
            showToast(getString(R.string.toast_setting_fail));
        }
    }


    @Override
    public void finish() {
        // Always reports RESULT_OK to the caller, whether or not the setting changed.
        setResult(RESULT_OK);
        super.finish();
    }
}
