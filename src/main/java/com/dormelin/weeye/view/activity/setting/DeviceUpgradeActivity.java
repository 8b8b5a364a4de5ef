/*
 * Shows a device firmware upgrade in progress, with progress arriving as UpgradeEvent messages on
 * RxBus. Each event's style picks a stage. The stage methods map that stage's progress into one
 * shared linear bar: download fills roughly the first third, upgrade the second, and reboot the
 * rest. Finished, low-power and failed events close the screen with a toast, and leaving earlier
 * needs a confirmed dialog. The screen stays on throughout, and the subscription lives until
 * onDestroy.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerDeviceUpgradeComponent;
import com.dormelin.weeye.di.modules.setting.DeviceUpgradeModule;
import com.dormelin.weeye.presenter.setting.DeviceUpgradeContract;
import com.dormelin.weeye.presenter.setting.DeviceUpgradePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DeviceUpgradeActivity extends BaseActivity implements DeviceUpgradeContract.View {

    @Inject
    DeviceUpgradePresenter presenter;

    @BindView(R.id.pps_device_info)
    public TextView ppsDeviceInfo; //产品信息
    @BindView(R.id.tv_current_version)
    public TextView tvCurrentVersion;

    @BindView(R.id.tv_new_version)
    public TextView tvNewVersion;

    @BindView(R.id.tv_update_des)
    TextView tvUpdateDes;

    @BindView(R.id.btn_update)
    public TextView btnUpdate;

    @BindView(R.id.update_progress)
    public RoundProgressBar mProgressBar; // 升级进度

    @BindView(R.id.tv_upgrade_des)
    public TextView tvUpgradeDes; // 升级内容

    @BindView(R.id.tv_progress_des)
    public TextView tvProgressDes; // 升级进度描述

    @BindView(R.id.progressBar)
    public ProgressBar progressBar; // 线性进度

    private Dialog mDialog;

    /**
     * Holds the RxBus subscription; onDestroy disposes it and sets it to null.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_upgrade);
        CustomUiManager.initStatusBar(this,toolbarLayout);
        // window屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The presenter must be injected before initData hands it the intent extras, and initView
        // reads the upgrade info from it afterwards.
        DaggerDeviceUpgradeComponent
                .builder()
                .deviceUpgradeModule(new DeviceUpgradeModule(this))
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
        setTitle(getString(R.string.device_setting_verison));
        // Routes the toolbar back arrow through onBackPressed, so it gets the same confirmation as
        // the system back key.
        ivBack.setOnClickListener(view -> onBackPressed());
        if (presenter.getDeviceUpgradeInfo() != null) {
            tvUpgradeDes.setText(presenter.getDeviceUpgradeInfo().getUpgradeDescription());
        }


        //mobile 具体升级进度
        compositeDisposable.add(RxBus.getInstance().toObservable(RxEvent.UpgradeEvent.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((event -> {
                    dealUpgradeEvent(event);
                }))
        );

    }

    /**
     * Events arrive on the main thread because of observeOn, so these handlers can touch views
     * directly. Style selects the stage: 1 download, 2 upgrade, 3 reboot, 4 finished, 5 low power,
     * 6 failure. Any other style is only logged.
     */
    private void dealUpgradeEvent(RxEvent.UpgradeEvent event) {
        if (event == null) {
            return;
        }
        Logger.i("tag", "dealUpgradeEvent--upgradeEvent: " + event.style + "---" + event.progress);
        if (event.style == 1) {
            showDeviceDownloadPercent(event.progress);
        } else if (event.style == 2) {
            showDeviceUpgradePercent(event.progress);
        } else if (event.style == 3) {
            showDeviceRebootProgress(event.progress);
        } else if (event.style == 4) {
            showUpgradeFinished();
        } else if (event.style == 5) {
            showLowFail();
        } else if (event.style == 6) {
            showFail();
        }
    }


    /**
     * 升级下载进度
     *
     * @param progress the progress
     */
    @Override
    public void showDeviceDownloadPercent(int progress) {
        tvProgressDes.setText(R.string.set_version_upgrade_process_1);

        // Integer division scales download progress into 0 to 33, so 60 becomes 20 and 100 becomes
        // 33.
        progressBar.setProgress(progress / 3);
    }

    /**
     * 升级过程升级进度
     *
     * @param progress the progress
     */
    @Override
    public void showDeviceUpgradePercent(int progress) {
        tvProgressDes.setText(R.string.set_version_upgrade_process_2);
        // Upgrade progress is scaled the same way and shifted past the download share, so 60 gives
        // 20 + 33 = 53.
        progressBar.setProgress(progress / 3 + 33);
    }

    /**
     * 升级过程重启进度
     *
     * @param progress the progress
     */
    @Override
    public void showDeviceRebootProgress(int progress) {
        tvProgressDes.setText(R.string.set_version_upgrade_process_3);
        // Reboot progress is added unscaled on top of 66, so 10 gives 76; ProgressBar clamps
        // anything above its maximum.
        progressBar.setProgress(progress + 66);
    }

    /**
     * 升级结束
     */
    @Override
    public void showUpgradeFinished() {
        // Setting 100 also makes onBackPressed skip the confirmation dialog for any back press
        // before the screen closes.
        progressBar.setProgress(100);
        CommonUtils.showToast(getString(R.string.com_done));
        finish();
    }

    //电量过低
    public void showLowFail() {
        // Low power and failure both reset the bar to 0 and close the screen; they differ only in
        // the toast.
        progressBar.setProgress(0);
        CommonUtils.showToast(getString(R.string.toast_low_power_update));
        finish();
    }

    //升级失败
    public void showFail() {
        progressBar.setProgress(0);
        CommonUtils.showToast(getString(R.string.toast_update_device_fail));
        finish();
    }

    /**
     * Any bar value below 100 routes a back press to the confirmation dialog instead of closing
     * the screen.
     */
    @Override
    public void onBackPressed() {
        // 当升级进度在100% 不用弹dialog
        if (progressBar.getProgress() < 100) {
            showAlertDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Confirming dismisses the dialog and closes the screen directly, bypassing onBackPressed;
     * cancelling only dismisses it.
     */
    void showAlertDialog() {
        CommonUtils.showDlg(this, "", getString(R.string.alert_device_upgrading),
                getString(R.string.com_ok), (di, i) -> {
                    di.dismiss();
                    finish();
                }, getString(R.string.com_cancel), (di, i) ->{
            di.dismiss();
        }, false);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops further events from reaching handlers that update this screen's views,
        // and the null check keeps a repeated call harmless.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }
}
