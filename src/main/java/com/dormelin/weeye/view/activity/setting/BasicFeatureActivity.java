/*
 * Shows a device's basic settings screen, where each setting row is shown or hidden from the
 * capabilities in the presenter's CameraInfo and from the app's CustomUiManager flags, and toggles
 * send requests through BasicFeaturePresenter. onCreate binds views, injects the presenter, hands
 * the intent extras to it, and then builds the view; that order matters because every later step
 * reads presenter state. Switch changes show a loading indicator and call the presenter, which
 * answers through the show* and switchTimeFormat callbacks. Those callbacks dismiss the loading
 * indicator, toast the outcome and update the switches. Rows that open sub-screens start them for
 * a result, and an OK result refreshes the switches.
 */
package com.dormelin.weeye.view.activity.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerBasicFeatureComponent;
import com.dormelin.weeye.di.modules.setting.BasicFeatureModule;
import com.dormelin.weeye.presenter.setting.BasicFeatureContract;
import com.dormelin.weeye.presenter.setting.BasicFeaturePresenter;

import javax.inject.Inject;

public class BasicFeatureActivity extends BaseActivity implements BasicFeatureContract.View {
    @Inject
    BasicFeaturePresenter presenter;

    @BindView(R.id.switch_led)
    SwitchButton switchLed;
    @BindView(R.id.switch_rotate)
    SwitchButton switchRotate;
    @BindView(R.id.switch_time_format)
    SwitchButton switchTimeFormat;
    @BindView(R.id.switch_human_track)
    SwitchButton switchHumanTrack;
    @BindView(R.id.switch_human_frame)
    SwitchButton switchHumanFrame;
    @BindView(R.id.switch_mechanical_bell)
    SwitchButton switchMechanicalBell;
    @BindView(R.id.layout_led)
    RelativeLayout layoutLed;
    @BindView(R.id.layout_rotate)
    RelativeLayout layoutRotate;
    @BindView(R.id.layout_time_setting)
    RelativeLayout layoutTimeSetting;
    @BindView(R.id.layout_day_night)
    RelativeLayout layoutDayNight;
    @BindView(R.id.layout_human_track)
    RelativeLayout layoutHumanTrack;
    @BindView(R.id.layout_human_frame)
    RelativeLayout layoutHumanFrame;
    @BindView(R.id.layout_mechanical_bell)
    RelativeLayout layoutMechanicalBell;
    @BindView(R.id.layout_wireless_bell)
    RelativeLayout layoutWirelessBell;
    @BindView(R.id.layout_radio_signal)
    RelativeLayout layoutRadioSignal;
    @BindView(R.id.layout_host_message)
    RelativeLayout layoutHostMessage;
    @BindView(R.id.layout_sleep)
    RelativeLayout layoutSleep;
    @BindView(R.id.layout_power_manager)
    RelativeLayout layoutPowerManager;
    @BindView(R.id.layout_battery_lock)
    RelativeLayout layoutBatteryLock;
    @BindView(R.id.layout_speaker_volume)
    RelativeLayout layoutSpeakerVolume;
    @BindView(R.id.layout_message_setting)
    RelativeLayout layoutMessageSetting;
    @BindView(R.id.day_night_value)
    TextView dayNightValue;
    @BindView(R.id.layout_light_schedule)
    RelativeLayout layoutLightSchedule;
    @BindView(R.id.layout_light_motion)
    RelativeLayout layoutLightMotion;
    @BindView(R.id.layout_light_setting)
    RelativeLayout layoutLightSetting;
    @BindView(R.id.layout_no_gitter)
    RelativeLayout layout_no_gitter;

    /**
     * Local copy of the 12-hour setting read from PreferenceUtils in initStatus; switchTimeFormat
     * flips it on a successful reply instead of reading the switch.
     */
    private boolean is12HourFormatOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_feature_2);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this,toolbarLayout);
        // presenter stays null until this injection runs, and initData right below needs it.
        DaggerBasicFeatureComponent.builder()
                .basicFeatureModule(new BasicFeatureModule(this))
                .build()
                .inject(this);
        // initData hands the extras to the presenter before initView reads getCameraInfo and
        // getCacheDeviceParams from it.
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
        setTitle(getString(R.string.device_setting_base));
        // Row visibility has to be settled before isGroupVisible, which shows or hides each group
        // from the current visibility of its rows. initStatus runs before any listener is
        // attached, so loading the saved states sends no requests.
        showItemByCapability();
        isGroupVisible();
        initStatus();
        // Every switch listener acts only while the switch is enabled, so checked changes made
        // while it is disabled send nothing. Each sends 1 for on and 0 for off, except time
        // format, which passes the boolean.
        switchLed.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (compoundButton.isEnabled()) {
                showLoading();
                presenter.switchLed(isChecked ? 1 : 0);
            }
        });
        switchRotate.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (compoundButton.isEnabled()) {
                showLoading();
                presenter.switchRotate(isChecked ? 1 : 0);
            }
        });
        switchTimeFormat.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (compoundButton.isEnabled()) {
                showLoading();
                presenter.switchTimeFormat(isChecked);
            }
        });
        switchHumanTrack.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (compoundButton.isEnabled()) {
                showLoading();
                presenter.switchHumanTrack(isChecked ? 1 : 0);
            }
        });
        switchHumanFrame.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (compoundButton.isEnabled()) {
                showLoading();
                presenter.switchHumanFrame(isChecked ? 1 : 0);
            }
        });
        // Turning the mechanical bell on first asks for confirmation through
        // showMechanicalChimeDialog, while turning it off sends 1 at once. The value 2 is sent
        // only from the dialog, and it is the value initStatus reads as on.
        switchMechanicalBell.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (compoundButton.isEnabled()) {
                if (isChecked) {
                    showMechanicalChimeDialog();
                } else {
                    showLoading();
                    presenter.setMechanicalChimeEnable(1);
                }
            }
        });
    }

    /**
     * Copies the presenter's cached DeviceParams onto the switches and the day/night label; with
     * no cached params it leaves every control as it is. The 12-hour switch is the exception,
     * because it comes from PreferenceUtils and not from the device.
     */
    private void initStatus() {
        DeviceParams params = presenter.getCacheDeviceParams();
        if (params == null) {
            return;
        }
        setSwitch(switchLed, params.getLedEnable() == 1);
        setSwitch(switchRotate, params.getMirrorEnable() == 1);
        is12HourFormatOpen = PreferenceUtils.getInstance().init(this).getOpen12HourFormat() == 1;
        setSwitch(switchTimeFormat, is12HourFormatOpen);
        setSwitch(switchHumanTrack, params.getHumanTrackEnable() == 1);
        setSwitch(switchHumanFrame, params.getHumanFrameEnable() == 1);
        // The mechanical bell shows as on only for 2; 0, 1 and any other value show it off.
        setSwitch(switchMechanicalBell, params.getMechanicalChimeEnable() == 2);
        String[] dayNightModes = getResources().getStringArray(R.array.day_night_mode);
        // Only modes 0 to 2 have a label in the array. For other values, the previous text stays.
        if (params.getDayNightMode() >= 0 && params.getDayNightMode() <= 2) {
            dayNightValue.setText(dayNightModes[params.getDayNightMode()]);
        }
    }

    /**
     * The first listener cancels the enable by dismissing the dialog and turning the switch back
     * off; only the second listener shows loading and sends 2.
     */
    private void showMechanicalChimeDialog() {
        CommonUtils.showCharmDialog(this,
                getString(R.string.device_setting_mechanical_install_title),
                getString(R.string.device_setting_mechanical_install_desc),
                getString(R.string.alert_know), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    setSwitch(switchMechanicalBell, false);
                }, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    showLoading();
                    presenter.setMechanicalChimeEnable(2);
                });
    }

    /**
     * Decides each row's visibility from CameraInfo, where the getVer value splits many checks
     * into newer and older rules. With no CameraInfo it returns early, and every row keeps its
     * layout default, as does any row a branch leaves untouched. The power manager row is always
     * hidden here, whatever the camera reports.
     */
    private void showItemByCapability() {
        CameraInfo cameraInfo = presenter.getCameraInfo();
        if (cameraInfo == null) {
            return;
        }
        //是否支持夜视
        if (cameraInfo.getLed() <= 0) {
            layoutLed.setVisibility(View.GONE);
        }
        //是否支持镜像翻转
        if (cameraInfo.getVer() >= 6) {
            // On getVer 6 or later, getFlp alone decides whether the rotate row stays.
            if (cameraInfo.getFlp() <= 0) {
                layoutRotate.setVisibility(View.GONE);
            }
        } else {
            // Older devices hide the rotate row for getDevTypeID 4 or 6, or when getTp matches the
            // check below.
            if (cameraInfo.getDevTypeID() == 4 || cameraInfo.getDevTypeID() == 6) {
                layoutRotate.setVisibility(View.GONE);
            }
            // The check compares the four characters just before the last two: for a getTp of
            // "AB0402CD" (length 8) the substring runs from 2 to 6, which is "0402", so the row is
            // hidden. Values shorter than six characters are skipped, which keeps the substring in
            // range.
            String devTypeNum = cameraInfo.getTp();
            // 0402 不支持翻转
            if (devTypeNum != null && devTypeNum.length() >= 6 && "0402".equals(devTypeNum.substring(devTypeNum.length() - 6, devTypeNum.length() - 2))) {
                layoutRotate.setVisibility(View.GONE);
            }
        }
        // The time setting row needs all three conditions: the app-wide 12-hour flag at 1, getTtp
        // above 0 and a master camera. If any one fails, the row is hidden.
        boolean is12Hour = CustomUiManager.getTwelveHourEnable(this) == 1;
        //12或24小时制
        if (!is12Hour || cameraInfo.getTtp() <= 0 || !cameraInfo.isMaster()) {
            layoutTimeSetting.setVisibility(View.GONE);
        }
        //昼夜模式
        if (cameraInfo.getDnm() <= 0) {
            layoutDayNight.setVisibility(View.GONE);
        }
        //人体追踪
        if (cameraInfo.getPtr() <= 0) {
            layoutHumanTrack.setVisibility(View.GONE);
        }
        //人形框
        int pdt = cameraInfo.getPdt();
        // getPdt is tested as a bit field on the bit of value 2. For getPdt 3, 3 & 2 is 2, so the
        // row shows on getVer 12 or later; for 1 it is hidden. -1 is excluded explicitly because
        // all its bits are set.
        if (cameraInfo.getVer() >= 12 && pdt != -1 && 2 == (pdt & 2)) {
            layoutHumanFrame.setVisibility(View.VISIBLE);
        } else {
            layoutHumanFrame.setVisibility(View.GONE);
        }
        //机械门铃
        boolean isMechanicalBellEnable = CustomUiManager.getMechanicalBellEnable(this) == 1;
        //无线门铃
        boolean isWirelessBellEnable = CustomUiManager.getWirelessBellEnable(this) == 1;
        // From getVer 8 up, each bell row needs both the app flag from CustomUiManager and device
        // support, while radio signal depends only on device support. Older devices lose the radio
        // and mechanical bell rows, and the wireless bell row is hidden unless getDevTypeID is 4
        // or 6, in which case it keeps its layout visibility.
        if (cameraInfo.getVer() >= 8) {
            if (isMechanicalBellEnable && FenrofenDeviceUtil.isSupportMechanicalBell(cameraInfo)) {
                layoutMechanicalBell.setVisibility(View.VISIBLE);
            } else {
                layoutMechanicalBell.setVisibility(View.GONE);
            }
            if (isWirelessBellEnable && FenrofenDeviceUtil.isSupportWirelessBell(cameraInfo)) {
                layoutWirelessBell.setVisibility(View.VISIBLE);
            } else {
                layoutWirelessBell.setVisibility(View.GONE);
            }

            if (FenrofenDeviceUtil.isSupportRadioSignal(cameraInfo)) {
                layoutRadioSignal.setVisibility(View.VISIBLE);
            } else {
                layoutRadioSignal.setVisibility(View.GONE);
            }
        } else {
            if (!(cameraInfo.getDevTypeID() == 4 || cameraInfo.getDevTypeID() == 6)) {
                layoutWirelessBell.setVisibility(View.GONE);
            }
            layoutRadioSignal.setVisibility(View.GONE);
            layoutMechanicalBell.setVisibility(View.GONE);
        }
        //主机插播
        if (FenrofenDeviceUtil.isSupportHostMessage(cameraInfo)) {
            layoutHostMessage.setVisibility(View.VISIBLE);
        } else {
            layoutHostMessage.setVisibility(View.GONE);
        }
        //电量管理
        layoutPowerManager.setVisibility(View.GONE);

        //电池锁
        if (cameraInfo.getBtl() <= 0) {
            layoutBatteryLock.setVisibility(View.GONE);
        }

        //休眠
        if (cameraInfo.getVer() >= 9) {
            // From getVer 9 up, getSlp above 0 shows the sleep row; older devices show it unless
            // the presenter reports low power.
            if (cameraInfo.getSlp() > 0) {
                layoutSleep.setVisibility(View.VISIBLE);
            } else {
                layoutSleep.setVisibility(View.GONE);
            }
        } else {
            if (presenter.isLowPowerDevice()) {
                layoutSleep.setVisibility(View.GONE);
            } else {
                layoutSleep.setVisibility(View.VISIBLE);
            }
        }
        //扬声器音量
        if (FenrofenDeviceUtil.isSupportSpeakerVolume(cameraInfo)) {
            layoutSpeakerVolume.setVisibility(View.VISIBLE);
        } else {
            layoutSpeakerVolume.setVisibility(View.GONE);
        }

        if (cameraInfo.getDevTypeID() != 6){
            layoutMessageSetting.setVisibility(View.GONE);
        }

        // getFlt picks which light rows show: 1 gives motion and schedule, 2 gives the single
        // light setting row, and any other value hides all three.
        if (cameraInfo.getFlt() == 1){
            layoutLightMotion.setVisibility(View.VISIBLE);
            layoutLightSchedule.setVisibility(View.VISIBLE);
            layoutLightSetting.setVisibility(View.GONE);
        }else if (cameraInfo.getFlt() == 2){
            layoutLightMotion.setVisibility(View.GONE);
            layoutLightSchedule.setVisibility(View.GONE);
            layoutLightSetting.setVisibility(View.VISIBLE);
        }else {
            layoutLightMotion.setVisibility(View.GONE);
            layoutLightSchedule.setVisibility(View.GONE);
            layoutLightSetting.setVisibility(View.GONE);
        }

        // This row is wired here rather than in onViewClicked, and taps that NoDoubleClickUtil
        // reports as double clicks are ignored. NoGlitterActivity is not started for a result, so
        // returning from it does not refresh the switches.
        if (cameraInfo.getFlk()>0){
            layout_no_gitter.setVisibility(View.VISIBLE);
            layout_no_gitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoDoubleClickUtil.isDoubleClick()) {
                        startActivity(new Intent(BasicFeatureActivity.this, NoGlitterActivity.class));
                    }
                }
            });
        }else {
            layout_no_gitter.setVisibility(View.GONE);
        }
    }


    /**
     * Hides all six groups, then filterView shows each one again only if it still holds a visible
     * row, so a section whose rows were all hidden by showItemByCapability disappears along with
     * its title. The ids group1 to group6 must exist in the layout, because a missing one makes
     * findViewById return null and the setVisibility call fail.
     */
    private void isGroupVisible() {
        LinearLayout group1 = findViewById(R.id.group1);
        LinearLayout group2 = findViewById(R.id.group2);
        LinearLayout group3 = findViewById(R.id.group3);
        LinearLayout group4 = findViewById(R.id.group4);
        LinearLayout group5 = findViewById(R.id.group5);
        LinearLayout group6 = findViewById(R.id.group6);
        group1.setVisibility(View.GONE);
        group2.setVisibility(View.GONE);
        group3.setVisibility(View.GONE);
        group4.setVisibility(View.GONE);
        group5.setVisibility(View.GONE);
        group6.setVisibility(View.GONE);

        filterView(group1);
        filterView(group2);
        filterView(group3);
        filterView(group4);
        filterView(group5);
        filterView(group6);
    }

    /**
     * Title TextViews are skipped. For custom UI type 2, rows sit inside a CardView whose first
     * child must be a LinearLayout of RelativeLayout rows; the first visible row in each card has
     * its own first child hidden and makes the group visible. For other UI types, the first
     * visible non-TextView child shows the group and ends the scan.
     */
    private void filterView(LinearLayout group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            // Title TextViews do not count as visible items
            if (!(view instanceof TextView)) {
                if (CustomUiManager.getCustomUiType(this) == 2) {
                    if (view instanceof CardView) {
                        LinearLayout inerLayout = (LinearLayout) ((CardView) view).getChildAt(0);
                        for (int j = 0; j < inerLayout.getChildCount(); j++) {
                            if (inerLayout.getChildAt(j).getVisibility() == View.VISIBLE) {
                                ((RelativeLayout) inerLayout.getChildAt(j)).getChildAt(0).setVisibility(View.GONE);
                                group.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                } else {
                    if (view.getVisibility() == View.VISIBLE) {
                        group.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Each result callback follows the same pattern: dismiss loading, toast the outcome, then let
     * initStatus reload every switch from the cached params rather than keep the tapped state.
     */
    @Override
    public void showSwitchLed(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        initStatus();
    }

    @Override
    public void showSwitchRotate(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        initStatus();
    }

    /**
     * Unlike the other callbacks, this one does not re-read the device. On success it flips
     * is12HourFormatOpen and saves it to PreferenceUtils, and on failure it puts the switch back.
     * For example, with the flag false and the user turning it on, success makes the flag true and
     * stores 1, while failure sets the switch back off.
     */
    @Override
    public void switchTimeFormat(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            is12HourFormatOpen = !is12HourFormatOpen;
            setSwitch(switchTimeFormat, is12HourFormatOpen);
            PreferenceUtils.getInstance().setOpen12HourFormat(is12HourFormatOpen ? 1 : 0);
        } else {
            setSwitch(switchTimeFormat, is12HourFormatOpen);
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public void showSetMechanicalChimeEnable(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        initStatus();
    }

    @Override
    public void showSwitchHumanTrack(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        initStatus();
    }

    @Override
    public void showSwitchHumanFrame(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        initStatus();
    }

    /**
     * Only RESULT_OK refreshes the switches, so a cancelled sub-screen leaves them as they are.
     * The request code is not checked, which means an OK result from any sub-screen triggers the
     * same reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            initStatus();
        }
    }

    /**
     * Each handled row opens its screen for a result with an empty bundle, so onActivityResult can
     * refresh the switches on return. Light schedule and light setting share request code 61.
     */
    @OnClick({R.id.layout_day_night, R.id.layout_battery_lock, R.id.layout_host_message, R.id.layout_sleep, R.id.layout_speaker_volume, R.id.layout_message_setting,R.id.layout_power_manager, R.id.layout_wireless_bell, R.id.layout_light_schedule, R.id.layout_light_motion, R.id.layout_light_setting, R.id.layout_mechanical_bell})
    public void onViewClicked(View view) {
        final Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_day_night:
                start2ActivityForResult(DayNightActivity.class, bundle, 54);
                break;
            case R.id.layout_power_manager:
                start2ActivityForResult(PowerManageActivity.class, bundle, 47);
                break;
            case R.id.layout_battery_lock:
                start2ActivityForResult(BatteryLockActivity.class, bundle, 49);
                break;
            case R.id.layout_host_message:
                // Leave message needs RECORD_AUDIO: its screen starts only once the permission is
                // granted, and otherwise a toast asks for it.
                requestPermission(new PermissionCallBack() {
                    @Override
                    public void permissionGranted() {
                        start2ActivityForResult(LeaveMessageActivity.class, bundle, 45);
                    }

                    @Override
                    public void permissionDenied() {
                        showToast(R.string.toast_need_permission);
                    }
                }, Manifest.permission.RECORD_AUDIO);
                break;
            case R.id.layout_wireless_bell:
                start2ActivityForResult(WirelessChimeSettingActivity.class, bundle, 48);
                break;
            case R.id.layout_sleep:
                start2ActivityForResult(SleepModeActivity.class, bundle, 33);
                break;
            case R.id.layout_speaker_volume:
                start2ActivityForResult(BellVolumeActivity.class, bundle, 46);
                break;
            case R.id.layout_message_setting:
                start2ActivityForResult(MessageSettingActivity.class, bundle, 56);
                break;
            case R.id.layout_light_schedule:
                start2ActivityForResult(LightScheduleActivity.class, bundle, 61);
                break;
            case R.id.layout_light_motion:
                // Light motion opens PirDoubleActivity when getFlightCameraModel returns 2 and
                // LightPirActivity for any other value, both under request code 62.
                if (FenrofenDeviceUtil.getFlightCameraModel(presenter.getCameraInfo()) == 2) {
                    start2ActivityForResult(PirDoubleActivity.class, bundle, 62);
                }else {
                    start2ActivityForResult(LightPirActivity.class, bundle, 62);
                }
                break;
            case R.id.layout_light_setting:
                start2ActivityForResult(LightSettingActivity.class, bundle, 61);
                break;
        }
    }
}
