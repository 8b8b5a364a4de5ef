/*
 * Shows a read-only summary of one camera's network, serial, time zone, name and firmware details,
 * and lets the owner open the rename screen. onCreate binds the views and injects the presenter.
 * It then asks the presenter to load data from the intent extras. After that, showDeviceInfo reads
 * the presenter's cached DeviceParams and CameraInfo and fills the rows. A successful rename comes
 * back through onActivityResult, which refreshes the name label and posts a device-list refresh on
 * RxBus. finish always reports RESULT_OK to the caller.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerDeviceInfoComponent;
import com.dormelin.weeye.di.modules.setting.DeviceInfoModule;
import com.dormelin.weeye.presenter.setting.DeviceInfoContract;
import com.dormelin.weeye.presenter.setting.DeviceInfoPresenter;

import javax.inject.Inject;

public class DeviceInfoActivity extends BaseActivity implements DeviceInfoContract.View {

    @Inject
    DeviceInfoPresenter presenter;

    @BindView(R.id.layout_wifi_name)
    View layoutWifiName;
    @BindView(R.id.rl_ip)
    View rl_ip;

    @BindView(R.id.rl_mac)
    View rl_mac;
    @BindView(R.id.layout_signal_strength)
    View layoutSignalStrength;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_signal_strength)
    TextView tvSignalStrength;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.tv_mac)
    TextView tvMac;
    @BindView(R.id.tv_time_zone)
    TextView tvTimeZone;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_platform)
    TextView tv_platform;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_title_ip)
    TextView tv_title_ip;

    @BindView(R.id.tv_title_mac)
    TextView tv_title_mac;

    /**
     * Looked up by id in initView rather than bound, so it stays null until initView runs;
     * showDeviceInfo relies on initView assigning it first.
     */
    private RelativeLayout rlDeviceName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_device_info_2);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this,toolbarLayout);
        // Injection must come before initData, because initData calls into the presenter field
        // assigned here; initView runs after initData since showDeviceInfo reads what the
        // presenter loaded.
        DaggerDeviceInfoComponent
                .builder()
                .deviceInfoModule(new DeviceInfoModule(this))
                .build()
                .inject(this);

        initData();
        initView();

    }

    @Override
    public void initData() {
        super.initData();
        presenter.initData(this,getIntent().getExtras());
    }

    @Override
    public void initView() {
        super.initView();
        rlDeviceName = (RelativeLayout) findViewById(R.id.layout_device_name);
        setTitle(getString(R.string.device_setting_info));
        showDeviceInfo();
    }

    @Override
    public void showDeviceInfo() {
        // With no cached params the screen keeps its layout defaults, and nothing is filled or
        // wired, including the device-name click handler.
        DeviceParams params = presenter.getCacheDeviceParams();
        CameraInfo cameraInfo = presenter.getCameraInfo();
        if (params == null){
            return;
        }
        // A non-zero network mode hides the Wi-Fi name and signal rows, and mode 0 shows them.
        if (params.getNetMode() != 0){
            layoutWifiName.setVisibility(View.GONE);
            layoutSignalStrength.setVisibility(View.GONE);
        }else {
            layoutWifiName.setVisibility(View.VISIBLE);
            layoutSignalStrength.setVisibility(View.VISIBLE);
        }
        // Device type 7 overrides the network-mode result above: it hides the Wi-Fi rows and
        // relabels the IP and MAC rows to show the ICCID and IMEI instead.
        if (cameraInfo.getDevTypeID()==7){ //4g

            layoutWifiName.setVisibility(View.GONE);
            layoutSignalStrength.setVisibility(View.GONE);
            tv_title_ip.setText("ICCID");
            tv_title_mac.setText("IMEI");

            tvIp.setText(params.getDeviceIccid());
            tvMac.setText(params.getDeviceImei());
        }else {
            tvIp.setText(params.getIp());
            tvMac.setText(params.getMac());
        }

        tvWifiName.setText(params.getWifiName());
        final int signalStrength = params.getWifiStrength();
        // Only a value from 0 to 100 is shown, as a percentage, so 75 becomes "75%"; any other
        // value hides just the value text, not its row.
        if (signalStrength >= 0 && signalStrength <= 100) {
            final String singleS = params.getWifiStrength() + "%";
            tvSignalStrength.setText(singleS);
        } else tvSignalStrength.setVisibility(View.GONE);
        tvSn.setText(presenter.getCameraInfo().getSnNum());
        tvTimeZone.setText(presenter.getCameraInfo().getRegion());
        // When control is not allowed the name row is hidden. When it is allowed, tapping the row
        // opens the rename screen only for the master; anyone else gets a toast.
        if (!cameraInfo.isAllowControl())
            rlDeviceName.setVisibility(View.GONE);
        else {
            rlDeviceName.setVisibility(View.VISIBLE);
            rlDeviceName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores a tap that NoDoubleClickUtil reports as a repeat, so a fast double
                    // tap cannot open the rename screen twice.
                    if (NoDoubleClickUtil.isDoubleClick()){
                        return;
                    }

                    if (!cameraInfo.isMaster())
                        showToast(R.string.toast_owner_modify_nickname);
                    else {
                        Intent intent = new Intent();
                        intent.setClass(DeviceInfoActivity.this, DeviceNameActivity.class);
                        // Request code 0x59 is the one onActivityResult matches to refresh the
                        // name after a rename.
                        startActivityForResult(intent, 0x59);
                    }
                }
            });
            tvDeviceName.setText(cameraInfo.getDeviceName());
        }

        // The version id is split on dashes. "A-B-C" gives platform "B" and version "C". "A-B"
        // leaves the platform text unchanged and shows "B". A string with no dash is shown whole
        // as the version.
        String[] version = cameraInfo.getDeviceVersionID().split("-");
        if (version.length>2){
            tv_platform.setText(version[1]);
        }

        tv_version.setText(version[version.length-1]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so nothing is refreshed unless the rename screen set
        // RESULT_OK, which it does only in its rename success callback.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            // The Handler is created on the main thread's looper, so the RxBus refresh event is
            // posted there 500 ms later, after this result has been handled.
            case 0x59:
                // refresh the device list after a short delay
                new Handler().postDelayed(() -> RxBus.getInstance().post(new RxEvent.RefreshDevices(true)), 500);
                // The name is re-read from the presenter because the rename result carries no
                // intent data; a null CameraInfo leaves the old label in place.
                CameraInfo myCameraInfo = presenter.getCameraInfo();
                if (null != myCameraInfo) {
                    tvDeviceName.setText(myCameraInfo.getDeviceName());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every exit, including back, returns RESULT_OK, so the caller cannot tell from the result
     * whether anything changed here.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }
}
