/*
 * Motion-detection settings screen for a camera. It shows on/off switches, a sensitivity list, an
 * optional alarm-frequency list, links to the alarm-plan, region and sound-light screens, and a
 * work-mode picker. Which rows appear depends on capability values in the presenter's CameraInfo.
 * Launch extras go to the injected presenter, which holds the cached DeviceParams and CameraInfo
 * that the rendering methods read. User actions go to the presenter or straight to FenrofenUser,
 * and the outcome comes back through the show* callbacks, which clear the loading indicator,
 * refresh views and toast. initData must run before initView, and the mode field records which
 * work mode is drawn as selected.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerMotionComponent;
import com.dormelin.weeye.di.modules.setting.MotionModule;
import com.dormelin.weeye.presenter.setting.MotionContract;
import com.dormelin.weeye.presenter.setting.MotionPresenter;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import javax.inject.Inject;

/**
 * View side of the motion contract: the presenter reports each setting attempt through a show*
 * method with a success flag, and each of those first dismisses the loading indicator started by
 * the matching user action.
 */
public class MotionActivity extends BaseActivity implements MotionContract.View {

    /**
     * Filled by the Dagger component in onCreate; it must exist before initData or initView run,
     * since both go through it.
     */
    @Inject
    MotionPresenter presenter;

    @BindView(R.id.switch_motion)
    SwitchButton switchMotion;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_view_alarm_frequency)
    RecyclerView recyclerViewAlarmFrequency;

    @BindView(R.id.layout_alarm_frequency)
    View layoutAlarmFrequency;

    @BindView(R.id.switch_human_detection)
    SwitchButton switchHumanDetection;

    @BindView(R.id.switch_human_day)
    SwitchButton switchHumanDay;

    @BindView(R.id.switch_human_night)
    SwitchButton switchHumanNight;

    @BindView(R.id.layout_alarm_plan)
    View layoutAlarmPlan;

    @BindView(R.id.layout_sensitivity)
    View layoutSensitivity;

    @BindView(R.id.layout_roi)
    View layoutRoi;

    @BindView(R.id.layout_sound_light)
    View layoutSoundLight;

    @BindView(R.id.tv_roi_name)
    TextView tv_roi_name;

    @BindView(R.id.tv_roi_2)
    TextView tv_roi_2;

    @BindView(R.id.ll_remove_protect_alert)
    View layoutRemoveProtectAlert;

    @BindView(R.id.switch_remove_protect_alert)
    SwitchButton switchRemoveProtectAlert;

    /**
     * Sensitivity list adapter, created in initView only after cached device params are present.
     */
    private ItemSelectAdapter itemSelectAdapter;
    /**
     * Stays null unless initView reached the frequency block, which needs non-null CameraInfo with
     * getAfq() above zero; showSetAlarmFrequency relies on this.
     */
    private ItemSelectAdapter itemSelectFrequencyAdapter;

    @BindView(R.id.ll_camera_mode)
    LinearLayout ll_camera_mode;

    /**
     * Work-mode widgets are looked up by hand in initView; for each mode they are the outer row,
     * the clickable row, the selection icon, the name, the expand arrow and the description.
     */
    private RelativeLayout mRlModeSave;
    private LinearLayout mLlModeSave;
    private ImageView mIvModeSave;
    private TextView mTvModeSaveName;
    private ImageView mIvModeSaveExpand;
    private TextView mTvModeSaveDes;

    private RelativeLayout mRlModePerformance;
    private LinearLayout mLlModePerformance;
    private ImageView mIvModePerformance;
    private TextView mTvModePerformanceName;
    private ImageView mIvModePerformanceExpand;
    private TextView mTvModePerformanceDes;

    private RelativeLayout mRlModePlug;
    private LinearLayout mLlModePlug;
    private ImageView mIvModePlug;
    private TextView mTvModePlugName;
    private ImageView mIvModePlugExpand;
    private TextView mTvModePlugDes;

    /**
     * Custom mode has a container that opens CameraCustomActivity and an inner row that selects
     * the mode, plus the arrow icon recoloured when custom is selected.
     */
    private LinearLayout mLlModeCustomCon;
    private LinearLayout mLlModeCustom;
    private ImageView mIvModeCustom;
    private TextView mTvModeCustomName;
    private ImageView mIvEnter;

    /**
     * Work mode currently drawn as selected: 0 save, 1 performance, 2 custom, 3 plug. It starts at
     * -1 so that no mode counts as selected until initWorkMode or a select method sets it. Click
     * handlers compare against it to skip requests for the mode already shown.
     */
    private int mode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motion_2);
        CustomUiManager.initStatusBar(MotionActivity.this, toolbarLayout);
        // Injection has to happen before the branch below, since both paths end in initData, which
        // calls the presenter.
        DaggerMotionComponent.builder()
                .motionModule(new MotionModule(this))
                .build()
                .inject(this);
        // When opened from a system message, fresh device params are fetched first, and initData
        // and initView run only once that fetch succeeds.
        if (isFromMessage(getIntent().getExtras())) {
            showLoading();
            // The whole content stays hidden while loading; on failure it is never shown again and
            // initView never runs, so only the toast is visible.
            findViewById(R.id.layoutParent).setVisibility(View.GONE);
            FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
                @Override
                public void onSuccess(DeviceParams deviceParams) {
                    // SDK callbacks may arrive off the main thread, so every view change is posted
                    // through runOnUiThread.
                    MotionActivity.this.runOnUiThread(() -> {
                        dismissLoading();
                        findViewById(R.id.layoutParent).setVisibility(View.VISIBLE);
                        initData();
                        initView();
                    });
                }

                @Override
                public void onFailed(int code, String errMsg) {
                    MotionActivity.this.runOnUiThread(() -> {
                        dismissLoading();
                        showToast(getString(R.string.toast_fail));
                    });
                }
            });
        } else {
            initData();
            initView();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter builds its cached DeviceParams and CameraInfo from the same extras;
        // initView reads them, so this call must come first.
        presenter.initData(this, getIntent().getExtras());
    }

    /**
     * True only when extras exist and their "type" string equals "SystemMessage" exactly; a null
     * bundle or a missing key gives false.
     */
    private boolean isFromMessage(Bundle bundle) {
        if (bundle != null) {
            String type = bundle.getString("type");
            if ("SystemMessage".equals(type)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_motion_detection));

        mRlModeSave = findViewById(R.id.rl_mode_save);
        mLlModeSave = findViewById(R.id.ll_mode_save);
        mIvModeSave = findViewById(R.id.iv_mode_save);
        mTvModeSaveName = findViewById(R.id.tv_mode_save_name);
        mIvModeSaveExpand = findViewById(R.id.iv_mode_save_expand);
        mTvModeSaveDes = findViewById(R.id.tv_mode_save_des);
        mRlModePerformance = findViewById(R.id.rl_mode_performance);
        mLlModePerformance = findViewById(R.id.ll_mode_performance);
        mIvModePerformance = findViewById(R.id.iv_mode_performance);
        mTvModePerformanceName = findViewById(R.id.tv_mode_performance_name);
        mIvModePerformanceExpand = findViewById(R.id.iv_mode_performance_expand);
        mTvModePerformanceDes = findViewById(R.id.tv_mode_performance_des);
        mRlModePlug = findViewById(R.id.rl_mode_plug);
        mLlModePlug = findViewById(R.id.ll_mode_plug);
        mIvModePlug = findViewById(R.id.iv_mode_plug);
        mTvModePlugName = findViewById(R.id.tv_mode_plug_name);
        mIvModePlugExpand = findViewById(R.id.iv_mode_plug_expand);
        mTvModePlugDes = findViewById(R.id.tv_mode_plug_des);
        mLlModeCustomCon = findViewById(R.id.ll_mode_custom_con);
        mLlModeCustom = findViewById(R.id.ll_mode_custom);
        mIvModeCustom = findViewById(R.id.iv_mode_custom);
        mTvModeCustomName = findViewById(R.id.tv_mode_custom_name);
        mIvEnter = findViewById(R.id.iv_enter);

        // Every capability section starts hidden, and only showItemByCapability makes any of them
        // visible again.
        hideItem();
        // Without cached params, nothing below runs: switches keep their layout defaults, no
        // listeners are attached and the lists stay empty.
        if (presenter.getCacheDeviceParams() == null) {
            return;
        } else {
            // 打开侦测功能
            if (presenter.getCacheDeviceParams() != null
                    && presenter.getCacheDeviceParams().getMotionDetEnable() == 1) {
                // Capability rows appear only while motion detection is on (value 1); any other
                // value leaves them hidden.
                showItemByCapability();
            }
        }

        // A missing CameraInfo leaves the remove-protect row as laid out; only a known getFcb() of
        // zero or less hides it.
        if (presenter.getCameraInfo() != null && presenter.getCameraInfo().getFcb() <= 0) {
            layoutRemoveProtectAlert.setVisibility(View.GONE);
        }

        // Switch states are applied before any listener is registered, so this first pass cannot
        // trigger presenter calls.
        initStatus();
        switchMotion.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Reacts only while the switch is enabled. The boolean is sent as 1 or 0, the same
            // encoding initStatus compares against.
            if (buttonView.isEnabled()) {
                showLoading();
                presenter.switchMotionEnable(isChecked ? 1 : 0);
            }
        });
        switchHumanDetection.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                showLoading();
                presenter.switchHumanDet(isChecked ? 1 : 0);
            }
        });
        switchHumanDay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                showLoading();
                presenter.switchHumanDetDay(isChecked ? 1 : 0);
            }
        });
        switchHumanNight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                showLoading();
                presenter.switchHumanDetNight(isChecked ? 1 : 0);
            }
        });
        switchRemoveProtectAlert.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                showLoading();
                presenter.switchRemoveProtectAlert(isChecked ? 1 : 0);
            }
        });
        // The adapter gets the presenter's current selection and the full option list. A tap sends
        // the chosen item to the presenter, and the outcome returns in showSetMotionSensitivity.
        itemSelectAdapter = new ItemSelectAdapter(this,
                presenter.getSettingItemInfo());
        recyclerView.setAdapter(itemSelectAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemSelectAdapter.setNewData(presenter.getSettingItemInfoList());
        itemSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
                showLoading();
                presenter.setMotionSensitivity(adapter.getItem(position));
        });


        CameraInfo mCameraInfo = presenter.getCameraInfo();
        // Without CameraInfo the frequency list is never set up and itemSelectFrequencyAdapter
        // stays null.
        if (mCameraInfo == null) {
            return;
        }
        // 显示报警频率
        if (mCameraInfo.getAfq() > 0) {
            // Built like the sensitivity list, but only for cameras with getAfq() above zero;
            // results come back in showSetAlarmFrequency.
            itemSelectFrequencyAdapter = new ItemSelectAdapter(this,
                    presenter.getSettingItemFrequencyInfo());
            recyclerViewAlarmFrequency.setAdapter(itemSelectFrequencyAdapter);
            recyclerViewAlarmFrequency.setLayoutManager(new LinearLayoutManager(this));
            itemSelectFrequencyAdapter.setNewData(presenter.getSettingItemFrequencyInfoList());
            itemSelectFrequencyAdapter.setOnItemClickListener((adapter, view, position) -> {
                showLoading();
                presenter.setAlarmFrequency(adapter.getItem(position));
            });
        }
    }

    /**
     * Hides the sensitivity, alarm plan, region, sound-light and work-mode sections. The switches
     * and frequency list are left as they are.
     */
    private void hideItem() {
        layoutSensitivity.setVisibility(View.GONE);
        layoutAlarmPlan.setVisibility(View.GONE);
        layoutRoi.setVisibility(View.GONE);
        layoutSoundLight.setVisibility(View.GONE);
        ll_camera_mode.setVisibility(View.GONE);
    }

    /**
     * Reveals sections according to CameraInfo fields and chooses whether to build the work-mode
     * picker. It reads cached DeviceParams without a null check, so it expects them to be loaded.
     */
    private void showItemByCapability() {
        CameraInfo mCameraInfo = presenter.getCameraInfo();
        if (mCameraInfo == null) {
            return;
        }
        // getLwm() of zero or less means no selectable work modes. The picker can still appear,
        // with only the custom entry, if any of the checks below sets pdtFlag.
        if (mCameraInfo.getLwm() <= 0) {
            ll_camera_mode.setVisibility(View.GONE);

            int pdt = mCameraInfo.getPdt();
            boolean pdtFlag = false;
            // The flag needs version 12 or above and the lowest bit of pdt set: pdt 5 gives 5 & 1
            // = 1 and sets it, pdt 4 gives 0 and does not, and pdt -1 is excluded outright.
            if (mCameraInfo.getVer() >= 12 && pdt != -1 && (1 == (pdt & 1))) {
                pdtFlag = true;
            }
            boolean supportEventDuration = FenrofenDeviceUtil.isSupportEventRecordingDuration(mCameraInfo);
            if (supportEventDuration) {
                boolean lowpowerFlag = FenrofenDeviceUtil.isLowPowerDevice(mCameraInfo);
                DeviceParams mDeviceParams = presenter.getCacheDeviceParams();
                // Low-power example: ver 60, rec 0 and sdRecordType 1 give true, so pdtFlag is
                // left alone; ver 40 gives false, which sets pdtFlag below. Other devices need
                // only sdRecordType other than 0.
                boolean isShowMode = lowpowerFlag ? (mCameraInfo.getVer() >= 57 && mCameraInfo.getRec() == 0 && mDeviceParams.getSdRecordType() != 0) : mDeviceParams.getSdRecordType() != 0;

                if (!isShowMode) {
                    pdtFlag = true;
                }
            }
            // Frequency support alone is enough to show the picker.
            if (mCameraInfo.getAfq() > 0) {
                pdtFlag = true;
            }
            if (pdtFlag) {
                initWorkMode(mCameraInfo);
            } else {
                ll_camera_mode.setVisibility(View.GONE);
            }
        } else {
            // Cameras with getLwm() above zero always get the picker, regardless of the checks
            // above.
            initWorkMode(mCameraInfo);
        }

        // Sensitivity is shown whenever this method gets past the null CameraInfo check.
        layoutSensitivity.setVisibility(View.VISIBLE);

        if (mCameraInfo.getAlp() <= 0) {
            layoutAlarmPlan.setVisibility(View.GONE);
        } else {
            layoutAlarmPlan.setVisibility(View.VISIBLE);
        }
        if (mCameraInfo.getRoi() <= 0) {
            layoutRoi.setVisibility(View.GONE);
        } else {
            layoutRoi.setVisibility(View.VISIBLE);
            // Region value 2 uses the human-region title and shows the extra region label; any
            // other positive value uses the plain region title and hides that label.
            if (mCameraInfo.getRoi() == 2) {
                tv_roi_name.setText(getString(R.string.device_setting_alarm_human_roi));
                tv_roi_2.setVisibility(View.VISIBLE);
            } else {
                tv_roi_name.setText(getString(R.string.device_setting_alarm_roi));
                tv_roi_2.setVisibility(View.GONE);
            }
        }
        // Sound-light alarm applies only to low-power devices with getSla() above zero; all other
        // devices hide it.
        if (FenrofenDeviceUtil.isLowPowerDevice(mCameraInfo)) {//续航AI
            if (mCameraInfo.getSla() <= 0) {
                layoutSoundLight.setVisibility(View.GONE);
            } else {
                layoutSoundLight.setVisibility(View.VISIBLE);
            }
        } else {
            layoutSoundLight.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the five switches from cached params, where only the value 1 counts as on. Failure
     * callbacks call it to undo a switch the user flipped, and with no cached params it changes
     * nothing.
     */
    private void initStatus() {
        DeviceParams mDeviceParams = presenter.getCacheDeviceParams();
        if (mDeviceParams == null) {
            return;
        }
        setSwitch(switchMotion, mDeviceParams.getMotionDetEnable() == 1);
        setSwitch(switchHumanDetection, mDeviceParams.getHumanDetEnable() == 1);
        setSwitch(switchHumanDay, mDeviceParams.getHumanDetDayEnable() == 1);
        setSwitch(switchHumanNight, mDeviceParams.getHumanDetNightEnable() == 1);
        setSwitch(switchRemoveProtectAlert, mDeviceParams.getRemoveProtectEnable() == 1);
    }

    @OnClick(R.id.layout_alarm_plan)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAlarmPlan",true);
        // Request code 72 with isAlarmPlan true sends the shared sleep-time list screen into
        // alarm-plan use.
        start2ActivityForResult(SleepTimeListActivity.class, bundle, 72);
    }

    @OnClick(R.id.layout_roi)
    public void onRoiClicked() {
        Bundle bundle = new Bundle();
        // The region screen receives serialized CameraInfo and DeviceParams under the keys
        // "cameraInfo" and "deviceParams".
        bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
        bundle.putSerializable("deviceParams", presenter.getCacheDeviceParams());
        start2ActivityForResult(RoiActivity.class, bundle, 1);
    }

    @OnClick(R.id.layout_sound_light)
    public void onSoundLightClicked() {
        // Opens the sound-light screen with an empty bundle and request code 2.
        start2ActivityForResult(SoundLightAlarmActivity.class, new Bundle(), 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showSwitchMotionEnable(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            if (layoutSensitivity.getVisibility() == View.VISIBLE) {
                hideItem();
            } else {
                showItemByCapability();
            }
            showToast(getString(R.string.toast_set_success));
        } else {
            initStatus();
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSetMotionSensitivity(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            // On success the adapter gets the presenter's current selection and is fully redrawn
            // so the checked row moves; on failure the old marking is left in place.
            itemSelectAdapter.setItem(presenter.getSettingItemInfo());
            itemSelectAdapter.notifyDataSetChanged();
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSetAlarmFrequency(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            // Same refresh as for sensitivity, applied to the frequency list.
            itemSelectFrequencyAdapter.setItem(presenter.getSettingItemFrequencyInfo());
            itemSelectFrequencyAdapter.notifyDataSetChanged();
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSwitchHumanDet(boolean isSuccess) {
        dismissLoading();
        // Success leaves the switch as the user set it; failure resets all switches from cached
        // params.
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            initStatus();
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public void showSwitchHumanDetDay(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            initStatus();
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public void showSwitchHumanDetNight(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            initStatus();
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public void showSwitchRemoveProtectAlert(boolean isSuccess) {
        dismissLoading();
        // All switches are reapplied from cached params whether the call succeeded or failed.
        initStatus();
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public void finish() {
        // The result is always RESULT_OK, whether the screen is closed by back or by code.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    /**
     * Shows the work-mode section, fills the mode descriptions, decides which mode rows appear and
     * marks the current mode. It then attaches click handlers for selecting a mode, opening the
     * custom screen and expanding a description.
     */
    private void initWorkMode(CameraInfo cameraInfo) {
        ll_camera_mode.setVisibility(View.VISIBLE);

        // Each description is its mode-specific text followed by the two shared tip strings,
        // joined by newlines.
        mTvModeSaveDes.setText(getString(R.string.device_setting_alarm_workmode_save_desc) + "\n" + getString(R.string.device_setting_alarm_workmode_human_tip) + "\n" + getString(R.string.device_setting_alarm_workmode_ai_des));

        mTvModePerformanceDes.setText(getString(R.string.device_setting_alarm_workmode_pfm_desc) + "\n" + getString(R.string.device_setting_alarm_workmode_human_tip) + "\n" + getString(R.string.device_setting_alarm_workmode_ai_des));
        mTvModePlugDes.setText(getString(R.string.device_setting_alarm_workmode_human_open_tip) + "\n" + getString(R.string.device_setting_alarm_workmode_human_tip) + "\n" + getString(R.string.device_setting_alarm_workmode_ai_des));


        // 不显示自定义，不显示插电模式
        if (cameraInfo.getLwm() <= 0) {
            // Without selectable modes, mode is set to 2 and every mode row is hidden, including
            // the inner custom row. The custom container stays, so only the entry to the custom
            // screen remains. setWorkModeStatus is not called, so no selection styling is applied
            // here.
            mode = 2;
            mRlModeSave.setVisibility(View.GONE);
            mRlModePerformance.setVisibility(View.GONE);
            mRlModePlug.setVisibility(View.GONE);
            mLlModeCustom.setVisibility(View.GONE);
        } else {
            mRlModeSave.setVisibility(View.VISIBLE);
            mRlModePerformance.setVisibility(View.VISIBLE);
            // 插电模式
            if (cameraInfo.getLwm() == 2) {
                mRlModePlug.setVisibility(View.VISIBLE);
            } else {
                mRlModePlug.setVisibility(View.GONE);
            }
            // The saved mode comes from cached params, so they must be non-null here; values
            // outside 0 to 3 leave every row unstyled.
            mode = presenter.getCacheDeviceParams().getWorkMode();
            setWorkModeStatus(mode);
        }
        // Each mode row ignores rapid repeat taps and taps on the already-selected mode. Otherwise
        // it shows loading and asks the device to switch.
        mLlModeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    if (mode != 0) {
                        showLoading();
                        setWorkMode(0);
                    }
                }
            }
        });
        mLlModePerformance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    if (mode != 1) {
                        showLoading();
                        setWorkMode(1);
                    }
                }
            }
        });
        mLlModeCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    // Checked at click time, using the CameraInfo captured when the picker was
                    // built.
                    if (cameraInfo.getLwm() <= 0) {
                        return;
                    }
                    if (mode != 2) {
                        showLoading();
                        setWorkMode(2);
                    }
                }
            }
        });
        mLlModePlug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    if (mode != 3) {
                        showLoading();
                        setWorkMode(3);
                    }
                }
            }
        });
        // The custom container always opens the custom settings screen, whatever mode is selected.
        mLlModeCustomCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    Intent intent = new Intent(MotionActivity.this, CameraCustomActivity.class);
                    startActivity(intent);
                }
            }
        });
        mIvModeSaveExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    // Visibility is toggled before restyling, because both styling helpers pick
                    // their background and icon from whether the description is visible.
                    if (mTvModeSaveDes.getVisibility() == View.VISIBLE) {
                        mTvModeSaveDes.setVisibility(View.GONE);
                    } else {
                        mTvModeSaveDes.setVisibility(View.VISIBLE);
                    }
                    if (mode == 0) {
                        setWorkModeViewSelected(mTvModeSaveDes, mLlModeSave, mIvModeSaveExpand);
                    } else {
                        setWorkModeViewUnselected(mTvModeSaveDes, mLlModeSave, mIvModeSaveExpand);
                    }
                }
            }
        });
        mIvModePerformanceExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    if (mTvModePerformanceDes.getVisibility() == View.VISIBLE) {
                        mTvModePerformanceDes.setVisibility(View.GONE);
                    } else {
                        mTvModePerformanceDes.setVisibility(View.VISIBLE);
                    }
                    if (mode == 1) {
                        setWorkModeViewSelected(mTvModePerformanceDes, mLlModePerformance, mIvModePerformanceExpand);
                    } else {
                        setWorkModeViewUnselected(mTvModePerformanceDes, mLlModePerformance, mIvModePerformanceExpand);
                    }
                }
            }
        });
        mIvModePlugExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    if (mTvModePlugDes.getVisibility() == View.VISIBLE) {
                        mTvModePlugDes.setVisibility(View.GONE);
                    } else {
                        mTvModePlugDes.setVisibility(View.VISIBLE);
                    }
                    if (mode == 3) {
                        setWorkModeViewSelected(mTvModePlugDes, mLlModePlug, mIvModePlugExpand);
                    } else {
                        setWorkModeViewUnselected(mTvModePlugDes, mLlModePlug, mIvModePlugExpand);
                    }
                }
            }
        });

    }

    /**
     * Does nothing unless the work-mode section is visible. Values 0 to 3 map to save,
     * performance, custom and plug; anything else is ignored.
     */
    private void setWorkModeStatus(int workmode) {
        if (ll_camera_mode.getVisibility() == View.VISIBLE) {
            if (workmode == 0) {
                selectModeSave();
            } else if (workmode == 1) {
                selectModePerformance();
            } else if (workmode == 2) {
                selectModeCustom();
            } else if (workmode == 3) {
                selectModePlug();
            }
        }
    }

    /**
     * Sends the mode straight to the device through FenrofenUser rather than the presenter. Both
     * outcomes return to the main thread before touching views.
     */
    private void setWorkMode(final int workmode) {
        FenrofenUser.getInstance().setWorkMode(workmode, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                MotionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // mode changes only after the device accepts, so a failed request leaves
                        // the previous selection drawn and clickable.
                        mode = workmode;
                        showToast(R.string.toast_set_success);
                        setWorkModeStatus(workmode);
                    }
                });
            }

            @Override
            public void onFailed(final int errorsCode, final String errorMsg) {
                MotionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // Failure shows the SDK's own error text instead of the generic failure
                        // string.
                        showToast(errorMsg);
                    }
                });
            }
        });
    }

    // 插电
    private void selectModePlug() {
        // Draws the plug mode as the only selected mode: its icon is filled, its name is white,
        // its row uses the selected style, and the other three are reset.
        mode = 3;
        mIvModeSave.setImageResource(R.drawable.ic_mode_select);
        mIvModePerformance.setImageResource(R.drawable.ic_mode_select);
        mIvModeCustom.setImageResource(R.drawable.ic_mode_select);
        mIvModePlug.setImageResource(R.drawable.ic_mode_selected);

        mTvModeSaveName.setTextColor(getResources().getColor(R.color.text_title));
        mTvModePerformanceName.setTextColor(getResources().getColor(R.color.text_title));
        mTvModePlugName.setTextColor(getResources().getColor(R.color.white));
        mTvModeCustomName.setTextColor(getResources().getColor(R.color.text_title));

        setWorkModeViewUnselected(mTvModeSaveDes, mLlModeSave, mIvModeSaveExpand);
        setWorkModeViewUnselected(mTvModePerformanceDes, mLlModePerformance, mIvModePerformanceExpand);
        setWorkModeViewSelected(mTvModePlugDes, mLlModePlug, mIvModePlugExpand);
        mLlModeCustomCon.setBackgroundResource(R.drawable.bg_btn_white_radius5);
        mIvEnter.setImageResource(R.drawable.ic_arrow_right_n);
    }

    //自定义
    private void selectModeCustom() {
        // Custom has no expandable description, so selection is shown by the container background
        // and a white arrow; the other three rows are reset to unselected.
        mode = 2;
        mIvModeSave.setImageResource(R.drawable.ic_mode_select);
        mIvModePerformance.setImageResource(R.drawable.ic_mode_select);
        mIvModeCustom.setImageResource(R.drawable.ic_mode_selected);
        mIvModePlug.setImageResource(R.drawable.ic_mode_select);

        mTvModeSaveName.setTextColor(getResources().getColor(R.color.text_title));
        mTvModePerformanceName.setTextColor(getResources().getColor(R.color.text_title));
        mTvModePlugName.setTextColor(getResources().getColor(R.color.text_title));
        mTvModeCustomName.setTextColor(getResources().getColor(R.color.white));

        setWorkModeViewUnselected(mTvModeSaveDes, mLlModeSave, mIvModeSaveExpand);
        setWorkModeViewUnselected(mTvModePerformanceDes, mLlModePerformance, mIvModePerformanceExpand);
        setWorkModeViewUnselected(mTvModePlugDes, mLlModePlug, mIvModePlugExpand);
        mLlModeCustomCon.setBackgroundResource(R.drawable.bg_btn_main_color_radius5);
        mIvEnter.setImageResource(R.drawable.ic_arrow_white_right_n);
    }

    /**
     * Same pattern as the other select methods with performance as the selected row; it restores
     * the white custom container and plain arrow.
     */
    private void selectModePerformance() {
        mode = 1;
        mIvModeSave.setImageResource(R.drawable.ic_mode_select);
        mIvModePerformance.setImageResource(R.drawable.ic_mode_selected);
        mIvModeCustom.setImageResource(R.drawable.ic_mode_select);
        mIvModePlug.setImageResource(R.drawable.ic_mode_select);

        mTvModeSaveName.setTextColor(getResources().getColor(R.color.text_title));
        mTvModePerformanceName.setTextColor(getResources().getColor(R.color.white));
        mTvModePlugName.setTextColor(getResources().getColor(R.color.text_title));
        mTvModeCustomName.setTextColor(getResources().getColor(R.color.text_title));

        setWorkModeViewUnselected(mTvModeSaveDes, mLlModeSave, mIvModeSaveExpand);
        setWorkModeViewSelected(mTvModePerformanceDes, mLlModePerformance, mIvModePerformanceExpand);
        setWorkModeViewUnselected(mTvModePlugDes, mLlModePlug, mIvModePlugExpand);
        mLlModeCustomCon.setBackgroundResource(R.drawable.bg_btn_white_radius5);
        mIvEnter.setImageResource(R.drawable.ic_arrow_right_n);
    }

    /**
     * Same pattern with save as the selected row; like the other select methods, it sets mode
     * itself so callers need not.
     */
    private void selectModeSave() {
        mode = 0;
        mIvModeSave.setImageResource(R.drawable.ic_mode_selected);
        mIvModePerformance.setImageResource(R.drawable.ic_mode_select);
        mIvModeCustom.setImageResource(R.drawable.ic_mode_select);
        mIvModePlug.setImageResource(R.drawable.ic_mode_select);

        mTvModeSaveName.setTextColor(getResources().getColor(R.color.white));
        mTvModePerformanceName.setTextColor(getResources().getColor(R.color.text_title));
        mTvModePlugName.setTextColor(getResources().getColor(R.color.text_title));
        mTvModeCustomName.setTextColor(getResources().getColor(R.color.text_title));

        setWorkModeViewSelected(mTvModeSaveDes, mLlModeSave, mIvModeSaveExpand);
        setWorkModeViewUnselected(mTvModePerformanceDes, mLlModePerformance, mIvModePerformanceExpand);
        setWorkModeViewUnselected(mTvModePlugDes, mLlModePlug, mIvModePlugExpand);
        mLlModeCustomCon.setBackgroundResource(R.drawable.bg_btn_white_radius5);
        mIvEnter.setImageResource(R.drawable.ic_arrow_right_n);
    }

    /**
     * With the description shown, the row gets the white top-rounded background and the expanded
     * arrow; with it hidden, the fully rounded background and the collapsed arrow.
     */
    private void setWorkModeViewUnselected(TextView mTvDes, View v, ImageView imageView) {
        if (mTvDes.getVisibility() == View.VISIBLE) {
            v.setBackgroundResource(R.drawable.bg_btn_white_top_radius5);
            imageView.setImageResource(R.drawable.ic_expand_unselected);
        } else {
            v.setBackgroundResource(R.drawable.bg_btn_white_radius5);
            imageView.setImageResource(R.drawable.ic_unexpand_unselected);
        }
    }

    /**
     * Selected counterpart: main-colour backgrounds, top-rounded when the description is showing
     * and fully rounded when it is not, each with the matching selected arrow.
     */
    private void setWorkModeViewSelected(TextView mTvDes, View v, ImageView imageView) {
        if (mTvDes.getVisibility() == View.VISIBLE) {
            v.setBackgroundResource(R.drawable.bg_btn_main_color_top_radius5);
            imageView.setImageResource(R.drawable.ic_expand_selected);
        } else {
            v.setBackgroundResource(R.drawable.bg_btn_main_color_radius5);
            imageView.setImageResource(R.drawable.ic_unexpand_selected);
        }
    }
}
