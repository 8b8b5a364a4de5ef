/*
 * Displays a chime's device details through data binding, with a Dagger-injected presenter.
 * onCreate sets the bound layout, injects the presenter, then calls initData, which hands the
 * intent extras to the presenter. bindData and setDeviceStatus are the View-contract callbacks,
 * and both write straight into the binding.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.databinding.ActivityChimesettingDevicehealthBinding;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.chime.DaggerChimeDeviceHealthComponent;
import com.dormelin.weeye.di.modules.setting.chime.ChimeDeviceHealthModule;
import com.dormelin.weeye.presenter.setting.chime.ChimeDeviceHealthContract;
import com.dormelin.weeye.presenter.setting.chime.ChimeDeviceHealthPresenter;

import javax.inject.Inject;

/**
 * 门铃 设备健康度
 *
 */
 
public class ChimeDeviceHealthActivity extends BaseActivity implements ChimeDeviceHealthContract.View {

    @Inject
    ChimeDeviceHealthPresenter presenter;

    private ActivityChimesettingDevicehealthBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any callback arrives, since bindData and setDeviceStatus
        // write into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chimesetting_devicehealth);
        CustomUiManager.initStatusBar(this, toolbarLayout);

        // Injection must run before initData, because initData dereferences presenter. The module
        // receives this activity as its view.
        DaggerChimeDeviceHealthComponent.builder().chimeDeviceHealthModule(new ChimeDeviceHealthModule(this)).build().inject(this);

        initData(savedInstanceState);
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Passes the activity and the raw extras, which may be null. Reading them is left to the
        // presenter.
        presenter.initData(this, getIntent().getExtras());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.com_base_infomation));
    }

    @Override
    public void bindData(DeviceParams params, CameraInfo cameraInfo, String status) {
        // All three values are pushed into the layout's binding variables, and the bound views
        // update from them.
        binding.setParams(params);
        binding.setCameraInfo(cameraInfo);
        binding.setStatus(status);
    }

    @Override
    public void setDeviceStatus(int color) {
        // Takes a resolved ARGB colour value, not a resource ID, because setTextColor(int) expects
        // a colour.
        binding.lineStatus.setTextColor(color);
    }

}
