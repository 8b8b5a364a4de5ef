/*
 * Shows a device's current and latest firmware version and lets the user start an upgrade and
 * toggle auto-update, with all device work going through the injected presenter. On creation it
 * asks for device params. A successful answer fills in the current version and asks for the
 * firmware check, whose result decides whether the upgrade button and description appear. Clicking
 * the button opens the progress page and starts the upgrade. Progress callbacks post RxBus
 * UpgradeEvents whose first argument is the stage: 1 download, 2 upgrade, 3 reboot, 4 done, 6
 * failed. finish() returns the camera info and the success flag to the caller and may start the
 * check service.
 */
package com.dormelin.weeye.view.activity.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerDeviceVersionComponent;
import com.dormelin.weeye.di.modules.setting.DeviceVersionModule;
import com.dormelin.weeye.presenter.setting.DeviceVersionContract;
import com.dormelin.weeye.presenter.setting.DeviceVersionPresenter;
import com.dormelin.weeye.service.CheckUpgradeService;

import javax.inject.Inject;

/**
 * 设备信息-升级页面
 */

@Route(path = AppSkip.SET_DEVICE_UPDATE_ACTIVITY)
public class DeviceVersionActivity extends BaseActivity implements DeviceVersionContract.View{
    /**
     * Filled by Dagger in onCreate; it is null until then, so nothing may touch it before
     * injection.
     */
    @Inject
    DeviceVersionPresenter presenter;
    @BindView(R.id.tv_device_name)
    public TextView tvDeviceName;
    @BindView(R.id.tv_current_version)
    public TextView tvCurrentVersion;
    @BindView(R.id.tv_latest_version)
    public TextView tvLatestVersion;

    @BindView(R.id.layoutUpgradeDes)
    public View layoutUpgradeDes;
    @BindView(R.id.tv_upgrade_des)
    public TextView tvUpgradeDes;

    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.btn_upgrade)
    public TextView btnUpgrade;

    @BindView(R.id.layout_auto_update)
    public RelativeLayout layout_auto_update;
    @BindView(R.id.ll_update)
    public LinearLayout ll_update;
    @BindView(R.id.switch_auto_update)
    public SwitchButton switch_auto_update;

    /**
     * Set only by a successful showUpgradeFinished; finish() hands it back under "isSuccess".
     */
    private boolean isUpdateSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_version_2);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Keeps the screen on while this page is visible, so it stays awake through the progress
        // polling.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before initData and initView, which both call the presenter.
        DaggerDeviceVersionComponent.builder()
                .deviceVersionModule(new DeviceVersionModule(this))
                .build().inject(this);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter reads the intent extras here; getCameraInfo in initView depends on this
        // having run first.
        presenter.initData(this, getIntent().getExtras());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_verison));
        ivBack.setOnClickListener(v -> onBackPressed());
        // Stays hidden until showCheckNewFirmware finds a nonzero upgrade status.
        btnUpgrade.setVisibility(View.GONE);
        // An aup value of zero or below hides the whole auto-update section and attaches no
        // listener.
        if (presenter.getCameraInfo().getAup() <= 0) {
            ll_update.setVisibility(View.GONE);
        } else {
            ll_update.setVisibility(View.VISIBLE);
            // The switch is set from cached params before the listener is attached, so this first
            // setSwitch call cannot reach the listener.
            initStatus();
            switch_auto_update.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only an enabled switch sends a request: checked sends 1, unchecked 0. The reply
                // comes back in showSwitchUpdate.
                if (buttonView.isEnabled()) {
                    showLoading();
                    presenter.switchUpdate(isChecked ? 1 : 0);
                }
            });
        }

        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        SimpleDraweeView imgCamera = (SimpleDraweeView) findViewById(R.id.img_camera);
        imgCamera.setImageURI(presenter.getCameraInfo().getDeviceIcon());
        imgCamera.getHierarchy().setRoundingParams(roundingParams);
        // Shown when the icon URI fails to load.
        imgCamera.getHierarchy().setFailureImage(R.mipmap.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);
        if (FenrofenDeviceUtil.isNvrChannel(presenter.getCameraInfo())) {
            tvDeviceName.setText(CommonUtils.getNvrChannelName(this, presenter.getCameraInfo()));
        } else {
            tvDeviceName.setText(presenter.getCameraInfo().getDeviceName());
        }
        presenter.getDeviceParams();
    }

    /**
     * Set by showIsUpgrading; while true, a button click only opens the progress page and does not
     * start the upgrade again.
     */
    private boolean isUpgrading = false;

    @OnClick(R.id.btn_upgrade)
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, DeviceUpgradeActivity.class);
        Bundle bundle = new Bundle();
        if (presenter.getDeviceUpgradeInfo() != null) {
            bundle.putSerializable("upgrade_info", presenter.getDeviceUpgradeInfo());
        }
        intent.putExtras(bundle);
        // The progress page is opened first, with request code 88 and the upgrade info if any, and
        // the upgrade request follows.
        startActivityForResult(intent, 88);
        if (!isUpgrading)
            presenter.startDeviceUpgrade();
    }

    @Override
    public void showDeviceParams(boolean isSuccess) {
        if (isSuccess) {
            DeviceParams deviceParams = presenter.getCacheDeviceParams();
            if (deviceParams == null)
                return;
            String version = deviceParams.getFirmwareCode();
            // Only the text after the last dash is shown, e.g. "A-B-C" shows "C"; a code without a
            // dash is shown whole.
            String[] verArr = version.split("-");
            tvCurrentVersion.setText(verArr[verArr.length - 1]);
            // The chain continues only on success; the loading indicator stays up until
            // showCheckNewFirmware dismisses it.
            presenter.checkNewFirmware();
        } else {
            dismissLoading();
            showToast(R.string.toast_fail);
        }
    }

    @Override
    public void showCheckNewFirmware(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            // The latest version defaults to the current one, so no difference is shown unless a
            // newer name is found below.
            tvLatestVersion.setText(tvCurrentVersion.getText().toString());
            DeviceUpgradeInfo upgradeInfo = presenter.getDeviceUpgradeInfo();
            // An empty protocol version, or one above 11, hides all upgrade UI. For example "12"
            // hides it and "11" goes on to the status check.
            if (TextUtils.isEmpty(upgradeInfo.getAppProtocolVer()) || AppUtil.toInt(upgradeInfo.getAppProtocolVer()) > 11) {
                Logger.d("--->getDeviceVersion:", "--2");
                tvLatestVersion.setText(tvCurrentVersion.getText().toString());
                btnUpgrade.setVisibility(View.GONE);
                layoutUpgradeDes.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
            } else {
                String deviceVersion = presenter.getLatestVersionName();
                Logger.d("--->getDeviceVersion:", deviceVersion + "--");
                int upgradeStatus = upgradeInfo.getUpgradeStatus();
                if (!TextUtils.isEmpty(deviceVersion)) {
                    tvLatestVersion.setText(deviceVersion);
                } else {
                    tvLatestVersion.setText(tvCurrentVersion.getText().toString());
                }
                String desc = upgradeInfo.getUpgradeDescription();
                if (!TextUtils.isEmpty(desc)) {
                    tvUpgradeDes.setText(desc);
                } else {
                    layoutUpgradeDes.setVisibility(View.GONE);
                }
                // A nonzero status shows the button, shows the description only if there is text,
                // and asks for progress with 0. A status of 0 hides all three views.
                if (upgradeStatus != 0) {
                    btnUpgrade.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(desc)) {
                        layoutUpgradeDes.setVisibility(View.VISIBLE);
                    } else {
                        layoutUpgradeDes.setVisibility(View.GONE);
                    }
                    presenter.getDeviceUpgradePercent(0);
                } else {
                    btnUpgrade.setVisibility(View.GONE);
                    layoutUpgradeDes.setVisibility(View.GONE);
                    tvTips.setVisibility(View.GONE);
                }
            }
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @Override
    public void showIsUpgrading() {
        // Marks an upgrade as already running, shows the tip and schedules the next progress
        // query.
        isUpgrading = true;
        tvTips.setVisibility(View.VISIBLE);
        presenter.getUpdateProgressDelay();
    }

    @Override
    public void ShowStartDeviceUpgrade(int result) {
        dismissLoading();
        // Returns with no message when no params are cached; the loading indicator has already
        // been dismissed.
        if (presenter.getCacheDeviceParams() == null) {
            return;
        }
        // Results 1 and 3 both show the tip and start progress queries with 1. Result 0 shows the
        // generic failure toast, 2 the low-power toast, and any other value does nothing.
        if (result == 1) {
            tvTips.setVisibility(View.VISIBLE);
            presenter.getDeviceUpgradePercent(1);
        } else if (result == 0) {
            showToast(R.string.toast_update_device_fail);
        } else if (result == 2) {
            showToast(R.string.toast_low_power_update);
        } else if (result == 3) {
            tvTips.setVisibility(View.VISIBLE);
            presenter.getDeviceUpgradePercent(1);
        }
    }

    @Override
    public void showDeviceTotalPercent(int percent) {
    }

    @Override
    public void showDeviceDownloadPercent(int percent) {
        // Stage 1 carries the download percent. Each report schedules the next query, so polling
        // continues until another callback stops the chain.
        RxBus.getInstance().post(new RxEvent.UpgradeEvent(1, percent));
        presenter.getUpdateProgressDelay();
    }

    @Override
    public void showDeviceUpgradePercent(int percent) {
        // At 100 the flow moves to the reboot query instead of posting, so stage 2 never carries
        // 100.
        if (percent == 100) {
            presenter.startQueryReboot();
        } else {
            RxBus.getInstance().post(new RxEvent.UpgradeEvent(2, percent));
            presenter.getUpdateProgressDelay();
        }
    }

    @Override
    public void showDeviceRebootProgress(int progress) {
        // Stage 3 carries reboot progress; no further delayed query is scheduled from here.
        RxBus.getInstance().post(new RxEvent.UpgradeEvent(3, progress));
    }

    /**
     * Broadcasts stage 4 at 100 and records success so finish() reports it to the caller. A
     * failure broadcasts stage 6, which closes the progress page, and records nothing.
     */
    @Override
    public void showUpgradeFinished(boolean isSuccess) {
        if (!isSuccess) {
            RxBus.getInstance().post(new RxEvent.UpgradeEvent(6, 0));
            tvTips.setVisibility(View.GONE);
            showToast(R.string.toast_update_device_fail);
            return;
        }
        RxBus.getInstance().post(new RxEvent.UpgradeEvent(4, 100));
        // The current version label is replaced only when the presenter has a non-empty latest
        // name.
        String version = presenter.getLatestVersionName();
        if (!TextUtils.isEmpty(version)) {
            tvCurrentVersion.setText(version);
        }
        tvTips.setVisibility(View.GONE);
        btnUpgrade.setVisibility(View.GONE);
        // Clears the update flag on the camera info that finish() returns to the caller.
        presenter.getCameraInfo().setUpdateVersion(false);
        isUpdateSuccess = true;
    }

    @Override
    public void showSwitchUpdate(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        // Re-syncs the switch from the cached params whatever the result.
        initStatus();
    }

    private void initStatus() {
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }
        // Only an auto_update value of 1 counts as on; any other value shows the switch off.
        boolean status = deviceParams.getAuto_update() == 1;
        setSwitch(switch_auto_update, status);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // The result is always RESULT_OK, including on back press, so callers read "isSuccess" to
        // learn the outcome.
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
        bundle.putBoolean("isSuccess", isUpdateSuccess);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        // The check service gets the device ID and the new version name from the upgrade info.
        if (presenter.isNeedStartService()) {
            Intent checkInfo = new Intent(this, CheckUpgradeService.class);
            checkInfo.putExtra("deviceId", presenter.getCameraInfo().getDeviceID());
            checkInfo.putExtra("deviceVersion", presenter.getDeviceUpgradeInfo().getNewVersion());
            startService(checkInfo);
        }
        // The result is set before super.finish(), because Android delivers whatever result is set
        // when the activity finishes.
        super.finish();
    }
}
