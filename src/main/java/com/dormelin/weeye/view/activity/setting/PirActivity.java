/*
 * Settings screen for a camera's motion sensing. It reads cached device parameters and camera
 * capabilities from the injected presenter, then shows or hides each section by capability. It
 * sets the switches and lists from the cached values and wires every control to send its change.
 * Most changes go through the presenter, which answers through the show* callbacks; these dismiss
 * the loading indicator, show a toast and often redraw from the cache with initStatus. Work-mode
 * changes skip the presenter and call FenrofenUser directly. The mode field tracks the selected
 * work mode and decides whether a tap sends anything.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerPirComponent;
import com.dormelin.weeye.di.modules.setting.PirModule;
import com.dormelin.weeye.presenter.setting.PirContract;
import com.dormelin.weeye.presenter.setting.PirPresenter;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import javax.inject.Inject;

public class PirActivity extends BaseActivity implements PirContract.View {

    /**
     * Injected in onCreate before initData or initView runs; both, and every callback, read the
     * cached DeviceParams and CameraInfo through it.
     */
    @Inject
    PirPresenter presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Sensitivity list adapter, created in initView only after both cached objects were found.
     */
    private ItemSelectAdapter itemSelectAdapter;
    /**
     * Alarm-frequency list adapter; it is created only when getAfq() is above 0 and stays null
     * otherwise.
     */
    private ItemSelectAdapter itemSelectFrequencyAdapter;
    @BindView(R.id.switch_pir)
    SwitchButton switchPir;
    @BindView(R.id.switch_human_detection)
    SwitchButton switchHumanDetection;
    @BindView(R.id.switch_human_day)
    SwitchButton switchHumanDay;
    @BindView(R.id.switch_human_night)
    SwitchButton switchHumanNight;
    @BindView(R.id.layout_pir)
    View layoutPir;
    @BindView(R.id.layout_roi)
    View layoutRoi;
    @BindView(R.id.layout_sensitivity)
    View layoutSensitivity;
    @BindView(R.id.layout_human_detection)
    View layoutHumanDetection;
    @BindView(R.id.layout_human_night)
    View layoutHumanNight;
    @BindView(R.id.layout_human_day)
    View layoutHumanDay;
    @BindView(R.id.layout_flight_3t)
    View layoutFlight3t;
    @BindView(R.id.layout_double_pir)
    View layoutDoublePir;
    @BindView(R.id.img_pir_left)
    ImageView imgPirLeft;
    @BindView(R.id.img_pir_right)
    ImageView imgPirRight;
    @BindView(R.id.switch_link_light)
    SwitchButton switchLinkLight;
    @BindView(R.id.switch_link_siren)
    SwitchButton switchLinkSiren;
    @BindView(R.id.layout_sound_light)
    View layoutSoundLight;
    @BindView(R.id.layout_alarm_plan)
    View layoutAlarmPlan;
    @BindView(R.id.ll_remove_protect_alert)
    View layoutRemoveProtectAlert;
    @BindView(R.id.switch_remove_protect_alert)
    SwitchButton switchRemoveProtectAlert;
    @BindView(R.id.recycler_view_alarm_frequency)
    RecyclerView recyclerViewAlarmFrequency;

    /**
     * Work-mode views are looked up with findViewById in initView rather than bound, so they are
     * null until initView has run.
     */
    private LinearLayout mLlModeSave;
    private RelativeLayout mRlModePerformance;
    private TextView mTvModePlugName;
    private TextView mTvModePerformanceDes;
    private TextView mTvModeSaveName;
    private LinearLayout mLlModePlug;
    private TextView mTvModeSaveDes;
    private ImageView mIvModeSave;
    private LinearLayout mLlModePerformance;
    private ImageView mIvModePlugExpand;
    private ImageView mIvModePerformance;
    private TextView mTvModePerformanceName;
    private ImageView mIvModePlug;
    private ImageView mIvModePerformanceExpand;
    private TextView mTvModePlugDes;
    private ImageView mIvModeSaveExpand;
    private LinearLayout mLlModeCustom;
    private TextView mTvModeCustomName;
    private ImageView mIvModeCustom;
    private RelativeLayout mRlModePlug;
    private RelativeLayout mRlModeSave;
    private LinearLayout mLlModeCustomCon;
    private ImageView mIvEnter;

    @BindView(R.id.ll_camera_mode)
    LinearLayout ll_camera_mode;

    @BindView(R.id.layout_multi_level_pir)
    View layoutMultiLevelPir;

    @BindView(R.id.seek_bar_pir_level)
    SeekBar seekBarPirLevel;
    @BindView(R.id.layout_level_number)
    LinearLayout layout_level_number;
    @BindView(R.id.tv_seek_level)
    TextView tvSeekLevel;
    @BindView(R.id.tv_multi_pir_des)
    TextView tvMultiPirDes;
    @BindView(R.id.iv_plv_img)
    ImageView ivPlvImg;
    @BindView(R.id.tv_roi_2)
    TextView tv_roi_2;
    @BindView(R.id.tv_roi_name)
    TextView tv_roi_name;

    /**
     * Selected work mode: 0 save, 1 performance, 2 custom, 3 plug, as set by the selectMode*
     * methods; -1 until known. The option click handlers compare against it so the current mode is
     * not sent again.
     */
    private int mode = -1;
    /**
     * Number of seek bar stops. It starts at 3 and is replaced by getPlv() when multi-level PIR is
     * supported; the level math divides 100 by maxLevel - 1.
     */
    private int maxLevel = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pir_2);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection must come before anything below, since initData and initView both call the
        // presenter.
        DaggerPirComponent.builder()
                .pirModule(new PirModule(this))
                .build()
                .inject(this);
        // When opened with type "SystemMessage", the parameters are fetched before any view setup,
        // and the whole layout stays hidden meanwhile. On failure it stays hidden and initData and
        // initView never run, so the screen shows only the toast.
        if (isFromMessage(getIntent().getExtras())) {
            showLoading();
            findViewById(R.id.layoutParent).setVisibility(View.GONE);
            FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
                @Override
                public void onSuccess(DeviceParams deviceParams) {
                    // The callback may arrive off the main thread, so view work and setup are
                    // posted to the UI thread.
                    runOnUiThread(() -> {
                        dismissLoading();
                        findViewById(R.id.layoutParent).setVisibility(View.VISIBLE);
                        initData();
                        initView();
                    });
                }

                @Override
                public void onFailed(int resultCode, String msg) {
                    runOnUiThread(() -> {
                        dismissLoading();
                        showToast(getString(R.string.toast_fail));
                    });
                }
            });
        } else {
            // Any other launch sets up at once from the extras.
            initData();
            initView();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Hands the launch extras to the presenter; initView runs afterwards and reads the
        // presenter's cached objects.
        presenter.initData(this, getIntent().getExtras());
    }

    /**
     * Returns true only for a non-null bundle whose "type" string equals "SystemMessage". A null
     * bundle, missing key or other value gives false; calling equals on the literal also covers a
     * null value.
     */
    private boolean isFromMessage(Bundle bundle) {
        if (bundle != null) {
            String type = bundle.getString("type");
            if ("SystemMessage".equals(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_motion_detection));
        // These lookups have to come before the capability checks below, because
        // showItemByCapability may call initWorkMode, which writes to these views.
        mRlModeSave = (RelativeLayout) findViewById(R.id.rl_mode_save);
        mLlModeSave = (LinearLayout) findViewById(R.id.ll_mode_save);
        mIvModeSave = (ImageView) findViewById(R.id.iv_mode_save);
        mTvModeSaveName = (TextView) findViewById(R.id.tv_mode_save_name);
        mIvModeSaveExpand = (ImageView) findViewById(R.id.iv_mode_save_expand);
        mTvModeSaveDes = (TextView) findViewById(R.id.tv_mode_save_des);
        mRlModePerformance = (RelativeLayout) findViewById(R.id.rl_mode_performance);
        mLlModePerformance = (LinearLayout) findViewById(R.id.ll_mode_performance);
        mIvModePerformance = (ImageView) findViewById(R.id.iv_mode_performance);
        mTvModePerformanceName = (TextView) findViewById(R.id.tv_mode_performance_name);
        mIvModePerformanceExpand = (ImageView) findViewById(R.id.iv_mode_performance_expand);
        mTvModePerformanceDes = (TextView) findViewById(R.id.tv_mode_performance_des);
        mRlModePlug = (RelativeLayout) findViewById(R.id.rl_mode_plug);
        mLlModePlug = (LinearLayout) findViewById(R.id.ll_mode_plug);
        mIvModePlug = (ImageView) findViewById(R.id.iv_mode_plug);
        mTvModePlugName = (TextView) findViewById(R.id.tv_mode_plug_name);
        mIvModePlugExpand = (ImageView) findViewById(R.id.iv_mode_plug_expand);
        mTvModePlugDes = (TextView) findViewById(R.id.tv_mode_plug_des);
        mLlModeCustomCon = (LinearLayout) findViewById(R.id.ll_mode_custom_con);
        mLlModeCustom = (LinearLayout) findViewById(R.id.ll_mode_custom);
        mIvModeCustom = (ImageView) findViewById(R.id.iv_mode_custom);
        mTvModeCustomName = (TextView) findViewById(R.id.tv_mode_custom_name);
        mIvEnter = (ImageView) findViewById(R.id.iv_enter);

        // With no cached parameters or camera info the method stops here. No listeners or adapters
        // are set up, and every section keeps its layout-file visibility.
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }
        CameraInfo cameraInfo = presenter.getCameraInfo();
        if (cameraInfo == null) {
            return;
        }
        Logger.d("dddd---", deviceParams.getPirDetEnable() + "-------" + deviceParams.getDoublePirStatus());
        // Sections are hidden when PIR is off, unless getPir() is 6. Example: enable 0 with pir 6
        // still goes through showItemByCapability; enable 0 with pir 2 hides them.
        if (deviceParams.getPirDetEnable() <= 0 && cameraInfo.getPir() != 6) {
            hideItem();
        } else {
            showItemByCapability();
        }
        // Only hides; a positive value leaves the section as the layout defines it.
        if (cameraInfo.getFcb() <= 0) {
            layoutRemoveProtectAlert.setVisibility(View.GONE);
        }
        // Switch states are applied before the listeners below are attached. Each listener sends
        // only while its button is enabled, shows loading first and sends 1 for checked or 0 for
        // unchecked; the matching show* callback dismisses loading.
        initStatus();
        switchPir.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isEnabled()) {
                showLoading();
                presenter.setPirEnable(b ? 1 : 0);
            }
        });
        switchHumanDetection.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isEnabled()) {
                showLoading();
                presenter.switchHumanDet(b ? 1 : 0);
            }
        });
        switchHumanDay.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isEnabled()) {
                showLoading();
                presenter.switchHumanDetDay(b ? 1 : 0);
            }
        });
        switchHumanNight.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isEnabled()) {
                showLoading();
                presenter.switchHumanDetNight(b ? 1 : 0);
            }
        });
        switchLinkLight.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isEnabled()) {
                showLoading();
                presenter.setLinkLightOn(b ? 1 : 0);
            }
        });
        switchLinkSiren.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isEnabled()) {
                showLoading();
                presenter.setLinkSiren(b ? 1 : 0);
            }
        });
        switchRemoveProtectAlert.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isEnabled()) {
                showLoading();
                presenter.switchRemoveProtectAlert(b ? 1 : 0);
            }
        });
        // The adapter gets the current item for its selection and then the full list. A click
        // sends the tapped item, and showSetPirSensitivity moves the selection once the presenter
        // confirms.
        itemSelectAdapter = new ItemSelectAdapter(this, presenter.getSettingItemInfo());
        recyclerView.setAdapter(itemSelectAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemSelectAdapter.setNewData(presenter.getSettingItemInfoList());
        itemSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            showLoading();
            presenter.setPirSensitivity(adapter.getItem(position));
        });


        // A pir value of 2 only swaps the description text; the sensitivity list is still built
        // above.
        if (cameraInfo.getPir() == 2) {
            TextView content = findViewById(R.id.tv_content_pir_des);
            content.setText(R.string.device_setting_bell_pir_no_sensitivity);
        }


        // The frequency list is wired only for devices reporting a positive afq value.
        if (cameraInfo.getAfq() > 0) {
            itemSelectFrequencyAdapter = new ItemSelectAdapter(this, presenter.getSettingItemFrequencyInfo());
            recyclerViewAlarmFrequency.setAdapter(itemSelectFrequencyAdapter);
            recyclerViewAlarmFrequency.setLayoutManager(new LinearLayoutManager(this));
            itemSelectFrequencyAdapter.setNewData(presenter.getSettingItemFrequencyInfoList());
            itemSelectFrequencyAdapter.setOnItemClickListener((adapter, view, position) -> {
                showLoading();
                presenter.setAlarmFrequency(adapter.getItem(position));
            });
        }

        if (FenrofenDeviceUtil.isSupportMultiLevelPir(cameraInfo)) {
            int mutilLevel = cameraInfo.getPlv();
            // maxLevel must be replaced before initPirLevel, which uses it to build the labels and
            // position the thumb. Example: plv 4 gives labels 1 to 4 and stops at 0, 33, 66 and
            // 99.
            maxLevel = mutilLevel;
            tvSeekLevel.setText(mutilLevel + "档");
            initPirLevel();
            seekBarPirLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // The level is sent only when the thumb is released, not while it is dragged, so
                // one drag makes one request.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    int progress = seekBar.getProgress();
                    dealMultiPirLevel(progress);
                }
            });
        }
    }

    /**
     * Rebuilds the number row and places the thumb for the cached level. The first label has no
     * weight, and each later label has weight 1 with end gravity, so labels 2 and up sit at the
     * right edge of equal slots. It also refreshes the level image.
     */
    private void initPirLevel() {
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }
        int current = deviceParams.getPirDetLevel();
        // Clearing first lets showSetPirLevel call this again after a failure without duplicating
        // labels.
        layout_level_number.removeAllViews();
        TextView view = new TextView(this);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.END);
        view.setText("1");
        view.setTextColor(getResources().getColor(R.color.font_light));
        layout_level_number.addView(view);
        for (int i = 0; i < maxLevel - 1; i++) {
            view = new TextView(this);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            view.setGravity(Gravity.END);
            view.setText(String.valueOf(i + 2));
            view.setTextColor(getResources().getColor(R.color.font_light));
            layout_level_number.addView(view);
        }
        // Integer division gives the step. Example: maxLevel 3 and level 2 gives 50 * 1 = 50;
        // maxLevel 4 and level 4 gives 33 * 3 = 99, not 100.
        seekBarPirLevel.setProgress(100 / (maxLevel - 1) * (current - 1));
        CommonUtils.setPlvImage(ivPlvImg, maxLevel, current);
    }

    /**
     * Snaps a released seek bar position to the nearest level stop and sends that level. Example:
     * maxLevel 3 has stops 0, 50 and 100, so progress 40 becomes level 2 and snaps to 50.
     */
    private void dealMultiPirLevel(int progress) {
        for (int i = 1; i < maxLevel + 1; i++) {
            // The first level whose stop plus half a step reaches the progress wins. The last
            // level takes the rest, so the loop always returns.
            if (i == maxLevel || progress * 2 <= 100 / (maxLevel - 1) * (2 * i - 1)) {
                // Uses the same step formula as initPirLevel, so the thumb lands where a reload
                // would put it. Example: maxLevel 4, progress 60: i=1 tests 120 <= 33, i=2 tests
                // 120 <= 99, i=3 tests 120 <= 165 and wins, so progress snaps to 66.
                seekBarPirLevel.setProgress(100 / (maxLevel - 1) * (i - 1));
                showLoading();
                // The level image is updated at once; showSetPirLevel only redraws from the cache
                // if the request fails.
                presenter.setPirLevel(i);
                CommonUtils.setPlvImage(ivPlvImg, maxLevel, i);
                return;
            }
        }
    }

    /**
     * Hides every section that depends on PIR being on. layoutPir, the linked-lighting layout and
     * the remove-protect layout are not touched here.
     */
    private void hideItem() {
        layoutSensitivity.setVisibility(View.GONE);
        layoutHumanDetection.setVisibility(View.GONE);
        layoutHumanNight.setVisibility(View.GONE);
        layoutHumanDay.setVisibility(View.GONE);
        layoutAlarmPlan.setVisibility(View.GONE);
        layoutRoi.setVisibility(View.GONE);
        layoutSoundLight.setVisibility(View.GONE);
        layoutDoublePir.setVisibility(View.GONE);
        layoutFlight3t.setVisibility(View.GONE);
        layoutMultiLevelPir.setVisibility(View.GONE);
        ll_camera_mode.setVisibility(View.GONE);
    }

    /**
     * Sets section visibility from capability fields, with later blocks overriding earlier ones.
     * The flt == 2 block at the end rewrites what the PIR block set. It never changes the human
     * detection, day or night layouts, so once hideItem hides them they stay hidden.
     */
    private void showItemByCapability() {
        CameraInfo cameraInfo = presenter.getCameraInfo();
        if (cameraInfo == null) {
            return;
        }
        if (cameraInfo.getAlp() <= 0) {
            layoutAlarmPlan.setVisibility(View.GONE);
        } else {
            layoutAlarmPlan.setVisibility(View.VISIBLE);
        }
        // Without the lwm capability, the work-mode section appears only if alarm frequency or a
        // recording capability applies. Otherwise it stays hidden, as set just above.
        if (cameraInfo.getLwm() <= 0) {
            ll_camera_mode.setVisibility(View.GONE);

            int pdt = cameraInfo.getPdt();
            int ver = cameraInfo.getVer();
            boolean recRecType = false;
            boolean eventRecordFlag = false;
            // Record type needs ver 12 or later, a pdt other than -1, and bit 0 set. Example: ver
            // 12 and pdt 3 gives true; pdt 2 gives false.
            if (ver >= 12 && pdt != -1 && 1 == (pdt & 1)) {
                recRecType = true;
            }
            // On mains-powered devices, event recording counts only when sdRecordType is 0. On
            // low-power devices it counts unless ver is 57 or more, rec is 0 and sdRecordType is
            // not 0.
            if (FenrofenDeviceUtil.isSupportEventRecordingDuration(cameraInfo)) {
                boolean isSupport = true;
                if (!FenrofenDeviceUtil.isLowPowerDevice(cameraInfo)) {
                    isSupport = presenter.getCacheDeviceParams().getSdRecordType() == 0;
                } else {
                    isSupport = !(cameraInfo.getVer() >= 57 && cameraInfo.getRec() == 0 && presenter.getCacheDeviceParams().getSdRecordType() != 0);
                }
                eventRecordFlag = isSupport;
            }
            if (recRecType || eventRecordFlag)
                recRecType = true;
            else
                recRecType = false;

            // the work mode section is shown if alarm frequency or one of the recording capabilities applies
            boolean capabilityFlag = false;
            // A positive afq shows the section whatever the recording checks gave.
            if (cameraInfo.getAfq() <= 0) {
                capabilityFlag = (recRecType);
            } else {
                capabilityFlag = true;
            }

            // Here lwm is 0 or below, so initWorkMode forces custom mode and hides the option
            // rows.
            if (capabilityFlag) {
                initWorkMode(cameraInfo);
            } else {
                ll_camera_mode.setVisibility(View.GONE);
            }
        } else {
            initWorkMode(cameraInfo);
        }

        // roi 2 shows the human-region name and the extra text; any other positive value shows the
        // plain name and hides that text.
        if (cameraInfo.getRoi() <= 0) {
            layoutRoi.setVisibility(View.GONE);
        } else {
            layoutRoi.setVisibility(View.VISIBLE);
            if (cameraInfo.getRoi() == 2) {
                tv_roi_name.setText(getString(R.string.device_setting_alarm_human_roi));
                tv_roi_2.setVisibility(View.VISIBLE);
            } else {
                tv_roi_name.setText(getString(R.string.device_setting_alarm_roi));
                tv_roi_2.setVisibility(View.GONE);
            }
        }
        // The sound-and-light section appears only on low-power devices that report a positive
        // sla.
        if (FenrofenDeviceUtil.isLowPowerDevice(cameraInfo)) {
            if (cameraInfo.getSla() <= 0) {
                layoutSoundLight.setVisibility(View.GONE);
            } else {
                layoutSoundLight.setVisibility(View.VISIBLE);
            }
        } else {
            layoutSoundLight.setVisibility(View.GONE);
        }
        // Multi-level PIR, double PIR and plain sensitivity are mutually exclusive layouts,
        // checked in that order. The level image is only ever made visible here, never hidden.
        if (FenrofenDeviceUtil.isSupportMultiLevelPir(cameraInfo)) {
            layoutPir.setVisibility(View.VISIBLE);
            layoutDoublePir.setVisibility(View.GONE);
            layoutSensitivity.setVisibility(View.GONE);
            layoutMultiLevelPir.setVisibility(View.VISIBLE);
            if (FenrofenDeviceUtil.isSupportMultiLevelPirImg(cameraInfo)) {
                ivPlvImg.setVisibility(View.VISIBLE);
            }
        } else if (FenrofenDeviceUtil.isSupportDoublePir(cameraInfo)) {
            layoutPir.setVisibility(View.GONE);
            layoutDoublePir.setVisibility(View.VISIBLE);
            layoutMultiLevelPir.setVisibility(View.GONE);
            layoutSensitivity.setVisibility(View.VISIBLE);
        } else {
            layoutPir.setVisibility(View.VISIBLE);
            layoutDoublePir.setVisibility(View.GONE);
            layoutSensitivity.setVisibility(View.VISIBLE);
            layoutMultiLevelPir.setVisibility(View.GONE);
        }
        // flt 2 overrides the block above. Model 3 uses the double-PIR layout, and a positive plv
        // picks the level slider over the sensitivity list. Linked lighting is only shown or
        // hidden inside this branch.
        if (cameraInfo.getFlt() == 2) {
            layoutFlight3t.setVisibility(View.VISIBLE);
            if (FenrofenDeviceUtil.getFlightCameraModel(cameraInfo) == 3) {
                layoutPir.setVisibility(View.GONE);
                layoutDoublePir.setVisibility(View.VISIBLE);
            } else {
                layoutPir.setVisibility(View.VISIBLE);
                layoutDoublePir.setVisibility(View.GONE);
            }
            if (cameraInfo.getPlv() > 0) {
                layoutMultiLevelPir.setVisibility(View.VISIBLE);
                layoutSensitivity.setVisibility(View.GONE);
            } else {
                layoutMultiLevelPir.setVisibility(View.GONE);
                layoutSensitivity.setVisibility(View.VISIBLE);
            }
            if (isShowLinkedLighting(cameraInfo)) {
                layoutLinkedLighting.setVisibility(View.VISIBLE);
            } else {
                layoutLinkedLighting.setVisibility(View.GONE);
            }
        } else {
            layoutFlight3t.setVisibility(View.GONE);
        }
    }

    /**
     * A null argument gives false, and versions below 41 always show it. From 41 on, fld must be
     * positive. Example: ver 40 with fld 0 gives true; ver 41 with fld 0 gives false.
     */
    private boolean isShowLinkedLighting(CameraInfo cameraInfo) {
        if (cameraInfo != null) {
            if (cameraInfo.getVer() >= 41) {
                if (cameraInfo.getFld() > 0)
                    return true;
                else
                    return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @BindView(R.id.layout_linked_lighting)
    View layoutLinkedLighting;

    /**
     * Redraws the double-PIR images and every switch from the cached parameters. Callbacks call it
     * to bring the controls back in line with the cache after a request.
     */
    private void initStatus() {
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }
        initFlight3tStatus();

        setSwitch(switchPir, deviceParams.getPirDetEnable() == 1);
        setSwitch(switchHumanDetection, deviceParams.getHumanDetEnable() == 1);
        setSwitch(switchHumanDay, deviceParams.getHumanDetDayEnable() == 1);
        setSwitch(switchHumanNight, deviceParams.getHumanDetNightEnable() == 1);
        setSwitch(switchLinkLight, deviceParams.flightParams.getLinkLightingEnable() == 1);
        setSwitch(switchLinkSiren, deviceParams.flightParams.getLinkSirenEnable() == 1);
        setSwitch(switchRemoveProtectAlert, deviceParams.getRemoveProtectEnable() == 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Chooses each side's image from doublePirStatus and pirDetSensitivity: closed when that
     * side's bit is clear, high when sensitivity is above 0, low otherwise. Example: status 2 with
     * sensitivity 0 gives a closed left, a low right, and tags 0 and 1.
     */
    private void initFlight3tStatus() {
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }
        int doublePirStatus = deviceParams.getDoublePirStatus();
        int pirDetSensitivity = deviceParams.getPirDetSensitivity();
        // doublePirStatus is a two-bit mask, bit 0 for left and bit 1 for right. The image tags
        // store 1 for on and 0 for off, and the click handlers read them back. Values outside 0..3
        // leave both images and tags untouched. The tags then stay null and a click sends no
        // request.
        if (doublePirStatus == 0) {
            imgPirLeft.setImageResource(R.drawable.image_double_pir_close_left);
            imgPirRight.setImageResource(R.drawable.image_double_pir_close_right);
            imgPirLeft.setTag(0);
            imgPirRight.setTag(0);
        } else if (doublePirStatus == 1) {
            if (pirDetSensitivity > 0) {
                imgPirLeft.setImageResource(R.drawable.image_double_pir_high_left);
            } else {
                imgPirLeft.setImageResource(R.drawable.image_double_pir_low_left);
            }
            imgPirRight.setImageResource(R.drawable.image_double_pir_close_right);
            imgPirLeft.setTag(1);
            imgPirRight.setTag(0);
        } else if (doublePirStatus == 2) {
            imgPirLeft.setImageResource(R.drawable.image_double_pir_close_left);
            if (pirDetSensitivity > 0) {
                imgPirRight.setImageResource(R.drawable.image_double_pir_high_right);
            } else {
                imgPirRight.setImageResource(R.drawable.image_double_pir_low_right);
            }
            imgPirLeft.setTag(0);
            imgPirRight.setTag(1);
        } else if (doublePirStatus == 3) {
            if (pirDetSensitivity > 0) {
                imgPirLeft.setImageResource(R.drawable.image_double_pir_high_left);
                imgPirRight.setImageResource(R.drawable.image_double_pir_high_right);
            } else {
                imgPirLeft.setImageResource(R.drawable.image_double_pir_low_left);
                imgPirRight.setImageResource(R.drawable.image_double_pir_low_right);
            }
            imgPirLeft.setTag(1);
            imgPirRight.setTag(1);
        }
    }

    /**
     * Three taps open sub-screens with request codes 1, 2 and 72; the sound-light one gets an
     * empty bundle. The double-PIR taps show loading before their handler runs, so a handler that
     * sends nothing has to dismiss it itself.
     */
    @OnClick({R.id.layout_roi, R.id.rl_sound_light, R.id.img_pir_left, R.id.img_pir_right, R.id.layout_alarm_plan})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_roi:
                // The sub-screen gets both cached objects as Serializable extras.
                bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
                bundle.putSerializable("deviceParams", presenter.getCacheDeviceParams());
                start2ActivityForResult(RoiActivity.class, bundle, 1);
                break;
            case R.id.rl_sound_light:
                start2ActivityForResult(SoundLightAlarmActivity.class, bundle, 2);
                break;
            case R.id.layout_alarm_plan:
                bundle.putBoolean("isAlarmPlan", true);
                start2ActivityForResult(SleepTimeListActivity.class, bundle, 72);
                break;
            case R.id.img_pir_left:
                showLoading();
                onDoublePirLeftClick();
                break;
            case R.id.img_pir_right:
                showLoading();
                onDoublePirRightClick();
                break;
        }
    }

    /**
     * On success the sections are re-evaluated from the switch's now-checked state, or always
     * shown when getPir() is 6. On failure initStatus resets the switch from the cache.
     */
    @Override
    public void showSetPirEnable(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            if (switchPir.isChecked() || (presenter.getCameraInfo() != null && presenter.getCameraInfo().getPir() == 6)) {
                showItemByCapability();
            } else {
                hideItem();
            }
            showToast(getString(R.string.toast_set_success));
        } else {
            initStatus();
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSetPirSensitivity(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            // The selection is moved only after success; a failure leaves the earlier highlight.
            itemSelectAdapter.setItem(presenter.getSettingItemInfo());
            itemSelectAdapter.notifyDataSetChanged();
            initStatus();
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSetPirLevel(boolean isSuccess) {
        // The thumb already snapped on release, so success only toasts. Failure redraws the slider
        // and image from the cached level, undoing the snap.
        dismissLoading();
        if (isSuccess) {
            showToast(getString(R.string.toast_set_success));
        } else {
            initPirLevel();
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSetAlarmFrequency(boolean isSuccess) {
        // This dereferences itemSelectFrequencyAdapter, which exists only when afq was positive.
        dismissLoading();
        if (isSuccess) {
            itemSelectFrequencyAdapter.setItem(presenter.getSettingItemFrequencyInfo());
            itemSelectFrequencyAdapter.notifyDataSetChanged();
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }


    /**
     * These three human-detection callbacks resync the switches only on failure; on success the
     * user's toggle is left as is.
     */
    @Override
    public void showSwitchHumanDet(boolean isSuccess) {
        dismissLoading();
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

    /**
     * On success the images and tags are redrawn from the cached status, so the next tap computes
     * from that.
     */
    @Override
    public void showSetDoublePir(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            initStatus();
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * Both link callbacks redraw from the cache whatever the result, as does
     * showSwitchRemoveProtectAlert.
     */
    @Override
    public void showSetLinkLightOn(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            initStatus();
            showToast(getString(R.string.toast_set_success));
        } else {
            initStatus();
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSetLinkSiren(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            initStatus();
            showToast(getString(R.string.toast_set_success));
        } else {
            initStatus();
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSwitchRemoveProtectAlert(boolean isSuccess) {
        dismissLoading();
        initStatus();
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    /**
     * Flips the left bit and keeps the right one, sending left + 2 * right. Example: left 0 and
     * right 1 sends 3; left 1 and right 1 sends 2. A missing tag means no status was drawn, so it
     * only dismisses loading.
     */
    private void onDoublePirLeftClick() {
        if (imgPirLeft.getTag() == null || imgPirRight.getTag() == null) {
            dismissLoading();
            return;
        }
        int left = (int) imgPirLeft.getTag();
        int right = (int) imgPirRight.getTag();
        if (left == 0) {
            if (right == 0) {
                presenter.setDoublePir(1);
            } else {
                presenter.setDoublePir(3);
            }
        } else {
            if (right == 0) {
                presenter.setDoublePir(0);
            } else {
                presenter.setDoublePir(2);
            }
        }
    }

    /**
     * Flips the right bit and keeps the left one. Example: left 1 and right 0 sends 3; left 1 and
     * right 1 sends 1.
     */
    private void onDoublePirRightClick() {
        if (imgPirLeft.getTag() == null || imgPirRight.getTag() == null) {
            dismissLoading();
            return;
        }
        int left = (int) imgPirLeft.getTag();
        int right = (int) imgPirRight.getTag();
        if (right == 0) {
            if (left == 0) {
                presenter.setDoublePir(2);
            } else {
                presenter.setDoublePir(3);
            }
        } else {
            if (left == 0) {
                presenter.setDoublePir(0);
            } else {
                presenter.setDoublePir(1);
            }
        }
    }

    /**
     * Makes the section visible and fills each description from three strings. It then either
     * forces custom mode or shows the options and selects the cached work mode. It may run again
     * through showItemByCapability; setting a listener replaces the old one, so handlers do not
     * pile up.
     */
    private void initWorkMode(CameraInfo data) {
        ll_camera_mode.setVisibility(View.VISIBLE);
        mTvModeSaveDes.setText(getString(R.string.device_setting_alarm_workmode_save_desc)
                + "\n" + getString(R.string.device_setting_alarm_workmode_human_tip)
                + "\n" + getString(R.string.device_setting_alarm_workmode_ai_des));
        mTvModePerformanceDes.setText(getString(R.string.device_setting_alarm_workmode_pfm_desc)
                + "\n" + getString(R.string.device_setting_alarm_workmode_human_tip)
                + "\n" + getString(R.string.device_setting_alarm_workmode_ai_des));
        mTvModePlugDes.setText(getString(R.string.device_setting_alarm_workmode_human_open_tip)
                + "\n" + getString(R.string.device_setting_alarm_workmode_human_tip)
                + "\n" + getString(R.string.device_setting_alarm_workmode_ai_des));
        // Without lwm, mode is set to 2 and the save, performance, plug and custom rows are
        // hidden. The custom container row keeps its visibility, and no selection styling is
        // applied.
        if (data.getLwm() <= 0) {
            mode = 2;
            mRlModeSave.setVisibility(View.GONE);
            mRlModePerformance.setVisibility(View.GONE);
            mRlModePlug.setVisibility(View.GONE);
            mLlModeCustom.setVisibility(View.GONE);
        } else {
            mRlModeSave.setVisibility(View.VISIBLE);
            mRlModePerformance.setVisibility(View.VISIBLE);
            // Save and performance are always offered; plug is offered only when lwm is 2.
            if (data.getLwm() == 2) {
                mRlModePlug.setVisibility(View.VISIBLE);
            } else {
                mRlModePlug.setVisibility(View.GONE);
            }
            mode = presenter.getCacheDeviceParams().getWorkMode();
            setWorkModeStatus(mode);
        }
        // Each option handler drops rapid repeat taps and skips the request when that mode is
        // already selected. The mode field changes only when setWorkMode succeeds.
        mLlModeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                if (mode != 0) {
                    showLoading();
                    setWorkMode(0);
                }
            }
        });
        mLlModePerformance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                if (mode != 1) {
                    showLoading();
                    setWorkMode(1);
                }
            }
        });
        mLlModeCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // data is the CameraInfo captured when the listener was set, so without lwm the
                // custom option never sends.
                if (data.getLwm() <= 0) {
                    return;
                }
                if (mode != 2) {
                    showLoading();
                    setWorkMode(2);
                }
            }
        });
        mLlModePlug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                if (mode != 3) {
                    showLoading();
                    setWorkMode(3);
                }
            }
        });
        mLlModeCustomCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // Opens the custom settings screen without a request code.
                Intent intent = new Intent(PirActivity.this, CameraCustomActivity.class);
                startActivity(intent);
            }
        });
        // Toggles this mode's description, then restyles its header from the new visibility. It
        // uses selected styling when this is the current mode, so the background and arrow match
        // the open or closed state.
        mIvModeSaveExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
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
        });
        mIvModePerformanceExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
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
        });
        mIvModePlugExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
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
        });
    }

    /**
     * Restyles only while the work-mode section is visible; a mode outside 0 to 3 changes nothing.
     * initWorkMode sets the section visible first, so its call always passes the check.
     */
    private void setWorkModeStatus(int mode) {
        if (ll_camera_mode.getVisibility() == View.VISIBLE) {
            if (mode == 0) {
                selectModeSave();
            } else if (mode == 1) {
                selectModePerformance();
            } else if (mode == 2) {
                selectModeCustom();
            } else if (mode == 3) {
                selectModePlug();
            }
        }
    }

    /**
     * Sends the mode straight through FenrofenUser and not the presenter. mode and the styling
     * change only on success, on the UI thread. On failure the SDK's message is shown and the old
     * selection stays.
     */
    private void setWorkMode(int workmode) {
        FenrofenUser.getInstance().setWorkMode(workmode, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                PirActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        mode = workmode;
                        showToast(R.string.toast_set_success);
                        setWorkModeStatus(workmode);
                    }
                });
            }

            @Override
            public void onFailed(int resultCode, String msg) {
                PirActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        showToast(msg);
                    }
                });
            }
        });
    }


    /**
     * Each selectMode* method records its mode and gives that option the selected icon, white name
     * and selected header. The other options get unselected styling. Only selectModeCustom colours
     * the custom container and uses the white arrow; the others reset it to white with the plain
     * arrow.
     */
    private void selectModePlug() {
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

    private void selectModeCustom() {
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
     * An open description takes the top-rounded background and expanded arrow so it joins the text
     * below; a closed one takes the fully rounded background.
     */
    private void setWorkModeViewUnselected(TextView tvDes, View ll, ImageView iv) {
        if (tvDes.getVisibility() == View.VISIBLE) {
            ll.setBackgroundResource(R.drawable.bg_btn_white_top_radius5);
            iv.setImageResource(R.drawable.ic_expand_unselected);
        } else {
            ll.setBackgroundResource(R.drawable.bg_btn_white_radius5);
            iv.setImageResource(R.drawable.ic_unexpand_unselected);
        }
    }

    /**
     * Same open or closed rule as the unselected variant, in the main colour.
     */
    private void setWorkModeViewSelected(TextView tvDes, View ll, ImageView iv) {
        if (tvDes.getVisibility() == View.VISIBLE) {
            ll.setBackgroundResource(R.drawable.bg_btn_main_color_top_radius5);
            iv.setImageResource(R.drawable.ic_expand_selected);
        } else {
            ll.setBackgroundResource(R.drawable.bg_btn_main_color_radius5);
            iv.setImageResource(R.drawable.ic_unexpand_selected);
        }
    }

    @Override
    public void finish() {
        // Every exit, including back, reports RESULT_OK, whether or not anything was changed.
        setResult(RESULT_OK);
        super.finish();
    }
}
