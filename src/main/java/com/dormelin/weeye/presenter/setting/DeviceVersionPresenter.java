/*
 * Reads device parameters and checks the cloud for newer firmware, then starts the upgrade and
 * follows it in three phases. The first two poll the download and install percent; the last waits
 * through the reboot until the device reports the offered version. Polls run on one main-thread
 * handler, spaced one second apart, and finish clears every pending poll. checkNewFirmware must
 * succeed before startDeviceUpgrade or startQueryReboot, since both use the info it stores.
 */
package com.dormelin.weeye.presenter.setting;

import android.os.Handler;
import android.os.Looper;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.callback.ICheckNewFirmwareForDevCallback;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;

import javax.inject.Inject;

/**
 * Presenter of the firmware page. The device reports its upgrade in its parameters:
 * OTAUpgradeStatus 1 while it downloads (OTAUpgradeDownload %), 2 while it installs
 * (OTAUpgradeUpdate %); then it reboots and comes back with the new firmwareCode. The page polls
 * those parameters until then.
 */
public class DeviceVersionPresenter extends SettingPresenter implements DeviceVersionContract.Presenter {
    /**
     * Spacing, in milliseconds, of every delayed poll posted on the handler.
     */
    private static final long POLL_DELAY = 1000;
    /** Reboot checks before the page stops waiting (CheckUpgradeService waits on). */
    private static final int MAX_REBOOT_CHECKS = 60;
    /**
     * Battery percent below which an unplugged low-power device may not start an upgrade.
     */
    private static final int LOW_BATTERY = 20;

    private final DeviceVersionContract.View view;
    /**
     * Bound to the main looper, so posted polls start on the UI thread; finish removes everything
     * posted here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DeviceUpgradeInfo deviceUpgradeInfo;
    /**
     * Set on a successful start or when the page finds an upgrade already running; cleared only
     * when the reboot check sees the new version.
     */
    private boolean upgrading;
    /**
     * Counts missed reboot checks since the last startQueryReboot.
     */
    private int rebootChecks;

    @Inject
    public DeviceVersionPresenter(DeviceVersionContract.View view) {
        this.view = view;
    }

    public DeviceUpgradeInfo getDeviceUpgradeInfo() {
        return deviceUpgradeInfo;
    }

    /** The newest firmware the cloud offers, or null before the check. */
    public String getLatestVersionName() {
        return deviceUpgradeInfo == null ? null : deviceUpgradeInfo.getNewVersion();
    }

    /** An upgrade was started and the device has not yet come back with the new firmware. */
    public boolean isNeedStartService() {
        return upgrading;
    }

    @Override
    public void getDeviceParams() {
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                // The closed-view guard is needed because the reply may arrive after the page is
                // gone.
                if (!view.isViewClose()) view.showDeviceParams(true);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (!view.isViewClose()) view.showDeviceParams(false);
            }
        });
    }

    @Override
    public void checkNewFirmware() {
        // Sends the device's current firmware code, serial number and type to the cloud, which
        // answers with the upgrade info stored below.
        DeviceParams params = getCacheDeviceParams();
        FenrofenUser.getInstance().checkNewFirmwareForDev(params.getFirmwareCode(), getCameraInfo().getSnNum(),
                getCameraInfo().getTp(), new ICheckNewFirmwareForDevCallback() {
                    @Override
                    public void onSuccess(DeviceUpgradeInfo info) {
                        // Stored even when the view has closed, so a later start can still use it.
                        deviceUpgradeInfo = info;
                        if (!view.isViewClose()) view.showCheckNewFirmware(true);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (!view.isViewClose()) view.showCheckNewFirmware(false);
                    }
                });
    }

    @Override
    public void startDeviceUpgrade() {
        DeviceParams params = getCacheDeviceParams();
        // Example: a low-power device that is not charging (chargeStatus other than 1) at 15% gets
        // result 2, and no request is sent. At 20%, or while charging, it proceeds. Without cached
        // params the check is skipped.
        if (params != null && isLowPowerDevice() && params.getChargeStatus() != 1
                && params.getBatteryPercent() < LOW_BATTERY) {
            view.ShowStartDeviceUpgrade(2);
            return;
        }
        // Uses the URL and version stored by checkNewFirmware.
        FenrofenUser.getInstance().startDeviceUpgrade(deviceUpgradeInfo.getUpgradeUrl(), deviceUpgradeInfo.getNewVersion(),
                new ISetDeviceParamsCallback() {
                    @Override
                    public void onSuccess() {
                        // Set before the view check, so isNeedStartService reports true even if
                        // the page has closed.
                        upgrading = true;
                        if (!view.isViewClose()) view.ShowStartDeviceUpgrade(1);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (!view.isViewClose()) view.ShowStartDeviceUpgrade(0);
                    }
                });
    }

    /**
     * Reads the upgrade's progress. type 0 (page opened) only tells whether an upgrade already
     * runs; type 1 reports the download or install percent.
     */
    @Override
    public void getDeviceUpgradePercent(int type) {
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams params) {
                // A closed view stops the chain: no result is shown and nothing is rescheduled.
                if (view.isViewClose()) return;
                int status = params.getOTAUpgradeStatus();
                // Type 0 only detects an upgrade already running; statuses 1 and 2 both count as
                // running.
                if (type == 0) {
                    if (status == 1 || status == 2) {
                        upgrading = true;
                        view.showIsUpgrading();
                    }
                } else if (status == 1) {
                    // A successful type 1 read does not schedule the next one; the view must call
                    // getUpdateProgressDelay again to keep polling.
                    view.showDeviceDownloadPercent(params.getOTAUpgradeDownload());
                } else if (status == 2) {
                    view.showDeviceUpgradePercent(params.getOTAUpgradeUpdate());
                } else {
                    // installed and already rebooting
                    view.showDeviceUpgradePercent(100);
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                // Only a failed type 1 read retries itself after the delay; a failed type 0 read
                // is dropped.
                if (type == 1 && !view.isViewClose()) getUpdateProgressDelay();
            }
        });
    }

    @Override
    public void getUpdateProgressDelay() {
        handler.postDelayed(() -> getDeviceUpgradePercent(1), POLL_DELAY);
    }

    /** Waits for the device to come back with the new firmware, showing reboot progress. */
    @Override
    public void startQueryReboot() {
        // Reset so each wait allows the full number of checks.
        rebootChecks = 0;
        handler.postDelayed(this::queryReboot, POLL_DELAY);
    }

    private void queryReboot() {
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams params) {
                if (view.isViewClose()) return;
                // Compares the reported firmware with the version the cloud offered.
                if (FenrofenDeviceUtil.isSameDeviceVersion(params.getFirmwareCode(), getLatestVersionName())) {
                    upgrading = false;
                    // 34 lies past the 0 to 33 range shown while waiting, which marks the reboot
                    // phase as done.
                    view.showDeviceRebootProgress(34);
                    view.showUpgradeFinished(true);
                } else {
                    nextRebootCheck();
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (!view.isViewClose()) nextRebootCheck();
            }
        });
    }

    /**
     * Each miss adds one check and shows min(33, checks × 3): after 5 misses that is 15, and from
     * the 11th miss on it is 33. The 60th miss ends in failure instead of another poll, about
     * sixty one-second delays plus request time after the start.
     */
    private void nextRebootCheck() {
        rebootChecks++;
        if (rebootChecks >= MAX_REBOOT_CHECKS) {
            view.showUpgradeFinished(false);
            return;
        }
        view.showDeviceRebootProgress(Math.min(33, rebootChecks * 3));
        handler.postDelayed(this::queryReboot, POLL_DELAY);
    }

    @Override
    public void switchUpdate(int enable) {
        // Goes through setAutoUpdate rather than a named device parameter; the result reaches
        // showSwitchUpdate.
        FenrofenUser.getInstance().setAutoUpdate(enable, reportTo(view, view::showSwitchUpdate));
    }

    @Override
    public void finish() {
        // Removes every pending poll and reboot check posted on the handler. Requests already sent
        // still answer, and their callbacks are guarded by isViewClose.
        handler.removeCallbacksAndMessages(null);
    }
}
