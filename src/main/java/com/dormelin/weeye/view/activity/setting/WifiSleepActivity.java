/*
 * Lets the user bind the camera to the phone's Wi-Fi network after obtaining the location
 * permissions that each Android version needs. Dagger injects WifiSleepPresenter, which supplies
 * the camera info and cached device parameters and performs the bind. The presenter reports back
 * through showBindWifi, which updates the button and passes the new camera info and current Wi-Fi
 * to DeviceMangerUtils and GlobalPhoneReceiver.
 */
package com.dormelin.weeye.view.activity.setting;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.receiver.GlobalPhoneReceiver;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DeviceMangerUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerWifiSleepComponent;
import com.dormelin.weeye.di.modules.setting.WifiSleepModule;
import com.dormelin.weeye.presenter.setting.WifiSleepContract;
import com.dormelin.weeye.presenter.setting.WifiSleepPresenter;

import javax.inject.Inject;

public class WifiSleepActivity extends BaseActivity implements WifiSleepContract.View {

    /**
     * Filled in by WifiSleepActivity_ViewBinding: tvWifiBind shows the network the camera is bound
     * to, and tvWifiDevice shows the Wi-Fi name from the cached device parameters.
     */
    @BindView(R.id.tv_wifi_bind)
    TextView tvWifiBind;
    @BindView(R.id.tv_wifi_device)
    TextView tvWifiDevice;
    @BindView(R.id.btn_bind)
    TextView btnBind;

    @Inject
    WifiSleepPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_sleep);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection must come before initData and initView, which both use presenter. initData in
        // turn must precede initView, because initView reads the presenter's camera info.
        DaggerWifiSleepComponent.builder()
                .wifiSleepModule(new WifiSleepModule(this))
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
        setTitle(getString(R.string.device_geo_fencing_off));
        // A non-empty Wi-Fi name on the camera means it is already bound, so the button shows the
        // bound state and is disabled; otherwise the button is enabled for binding.
        if (!TextUtils.isEmpty(presenter.getCameraInfo().getWifiName())){
            tvWifiBind.setText(presenter.getCameraInfo().getWifiName());
            btnBind.setBackgroundResource(R.drawable.img_geofence_binded);
            btnBind.setText(R.string.device_setting_geo_already_bind);
            btnBind.setEnabled(false);
        } else {
            tvWifiBind.setText(R.string.device_not_setting);
            btnBind.setBackgroundResource(R.drawable.img_geofence_bind);
            btnBind.setText(R.string.device_setting_geo_bind);
            btnBind.setEnabled(true);
        }

        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        // Without cached parameters the method returns early, so the bind button never gets a
        // click listener.
        if (deviceParams == null){
            return;
        }
        tvWifiDevice.setText(deviceParams.getWifiName());
        btnBind.setOnClickListener(v -> {
            // On API 30 and later, background location is checked first. If it is missing, an
            // explanatory dialog comes before the request for fine, coarse and background
            // location; if it is already granted, the bind starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.showDlg(this, getString(R.string.alert_tips), "在系统设置中，位置权限需要选择始终允许，否则无法正常使用此功能", getString(R.string.com_ok), (dialog, which) -> {
                        dialog.dismiss();
                        requestPermission(new PermissionCallBack() {
                            @Override
                            public void permissionGranted() {
                                showLoading();
                                presenter.bindWifi();
                            }
                            // A denial leaves the screen unchanged, and no loading indicator is
                            // shown.
                            @Override
                            public void permissionDenied() {
                            }
                        }, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    }, getString(R.string.com_cancel), (dialog, which) -> {
                        dialog.dismiss();
                    }, true);
                } else {
                    showLoading();
                    presenter.bindWifi();
                }
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q){
                requestPermission(new PermissionCallBack() {
                    @Override
                    public void permissionGranted() {
                        showLoading();
                        presenter.bindWifi();
                    }
                    @Override
                    public void permissionDenied() {
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            } else {
                requestPermission(new PermissionCallBack() {
                    @Override
                    public void permissionGranted() {
                        showLoading();
                        presenter.bindWifi();
                    }
                    @Override
                    public void permissionDenied() {
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Presenter callback after bindWifi. Success shows the Wi-Fi name from the cached parameters,
     * locks the button in its bound state, sets the receiver's trigger type to "3", and pushes the
     * camera info and current Wi-Fi to DeviceMangerUtils and GlobalPhoneReceiver. Failure only
     * shows a toast.
     */
    @Override
    public void showBindWifi(boolean isSuccess) {
        dismissLoading();
        if (isSuccess){
            tvWifiBind.setText(presenter.getCacheDeviceParams().getWifiName());
            btnBind.setBackgroundResource(R.drawable.img_geofence_binded);
            btnBind.setText(R.string.device_setting_geo_already_bind);
            btnBind.setEnabled(false);
            GlobalPhoneReceiver.getInstance().setTriggerType("3");
            DeviceMangerUtils.getInstance().changeCameraInfo(presenter.getCameraInfo());
            GlobalPhoneReceiver.getInstance().changeWifi(NetUtil.getConnectWifiInfo(this));
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public void finish() {
        // The result is always RESULT_OK, whether or not a bind happened.
        setResult(Activity.RESULT_OK);
        super.finish();
    }
}
