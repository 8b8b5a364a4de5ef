/*
 * Wraps device calls in callbacks that report to the view only while it is open. A main-thread
 * Handler runs the delayed card reads and progress polls, and removeMsg clears every pending one.
 * Formatting is followed by repeated getFormatPercent calls counted in formatChecks, which
 * formatSdCard resets to zero; past the limit the view gets a timeout instead of another request.
 * The recording length choice comes from the cached parameters at initData and is replaced by
 * setEventRecordingTime once the device accepts it.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of SD card and recording management: the card as the device reports it, its
 * formatting (followed until done or about a minute passes), and the recording settings.
 */
public class SdCardPresenter extends SettingPresenter implements SdCardContract.Presenter {
    /**
     * Upper bound of formatChecks; at one poll a second it gives roughly a minute of waiting.
     */
    private static final int MAX_FORMAT_CHECKS = 60;

    private final SdCardContract.View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Hides the base class list of the same name; getSettingItemInfoList here returns this one.
     */
    private List<SettingItemInfo> settingItemInfoList;
    private SDCardInfo sdCardInfo;
    private boolean fromPreview;
    private int formatChecks;

    @Inject
    public SdCardPresenter(SdCardContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        fromPreview = bundle != null && bundle.getBoolean("fromPreview", false);
        DeviceParams params = getCacheDeviceParams();
        settingItemInfoList = items(context, R.array.event_recording_time, R.array.event_recording_time_value);
        // settingItemInfo is the base class field, the same one setSensitivity replaces after a
        // successful set. With no cached parameters the length defaults to value 0.
        settingItemInfo = selected(settingItemInfoList, params == null ? 0 : params.getSdRecordDuration());
    }

    public List<SettingItemInfo> getSettingItemInfoList() {
        return settingItemInfoList;
    }

    public SettingItemInfo getSettingItemInfo() {
        return settingItemInfo;
    }

    public SDCardInfo getSdCardInfo() {
        return sdCardInfo;
    }

    /** Opened from the live view (no pop-up about an unsupported card there). */
    public boolean isFromPreview() {
        return fromPreview;
    }

    @Override
    public void getSdCardData() {
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams params) {
                // Replaces the card info on each successful read, so getSdCardInfo stays null
                // until the first one.
                sdCardInfo = new SDCardInfo(params.getSdStatus(), params.getSdCapacity(), params.getSdRemainingCapacity());
                if (!view.isViewClose()) view.showGetSdCardData(true);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (!view.isViewClose()) view.showGetSdCardData(false);
            }
        });
    }

    @Override
    public void getSdCardDataDelay(long delay) {
        handler.postDelayed(this::getSdCardData, delay);
    }

    @Override
    public void setSdRecordVideoEnable(int enable) {
        FenrofenUser.getInstance().setDeviceParam("sdRecordEnable", enable, reportTo(view, view::showSetSdRecordVideoEnable));
    }

    @Override
    public void switchSdRecordType(int type) {
        FenrofenUser.getInstance().setDeviceParam("sdRecordType", type, reportTo(view, view::showSwitchSdRecordType));
    }

    @Override
    public void setEventRecordingTime(SettingItemInfo info) {
        setSensitivity("sdRecordDuration", info, view, view::showSetEventRecordingTime);
    }

    @Override
    public void formatSdCard() {
        // Starts a fresh count of progress polls for this format.
        formatChecks = 0;
        FenrofenUser.getInstance().formatSdCard(new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (!view.isViewClose()) view.showFormatSdCard(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (!view.isViewClose()) view.showFormatSdCard(false);
            }
        });
    }

    @Override
    public void getFormatPercent() {
        // Counts before checking: calls 1 to 60 query the device, and call 61 reports the timeout.
        if (++formatChecks > MAX_FORMAT_CHECKS) {
            view.showFormatTimeout();
            return;
        }
        FenrofenUser.getInstance().getSdFormatPercent(new IBaseModelCallback<Integer>() {
            @Override
            public void onSuccess(Integer percent) {
                // No further poll is scheduled here; the next one must come from the view, for
                // example through getFormatPercentDelay.
                if (!view.isViewClose()) view.showFormatPercent(percent);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed query retries after one second, and the retry still counts against the
                // limit.
                if (!view.isViewClose()) getFormatPercentDelay(1000);
            }
        });
    }

    @Override
    public void getFormatPercentDelay(long delay) {
        handler.postDelayed(this::getFormatPercent, delay);
    }

    @Override
    public void removeMsg() {
        // A null token removes every pending callback and message, both delayed card reads and
        // format polls.
        handler.removeCallbacksAndMessages(null);
    }
}
