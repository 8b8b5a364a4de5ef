/*
 * Alarm management screen that shows or hides each detection entry based on what the camera info
 * reports. It shows each detection's on/off state and sensitivity from the presenter's cached
 * DeviceParams, and opens sub-screens for motion, PIR, sound detection, timed patrol and the
 * sound-and-light alarm. Cry detection and removal alert are switched here: a change shows a
 * loading indicator and calls the presenter, which answers through showSwitchCryDet or
 * showSwitchRemoveProtectAlert. Sub-screens started for a result refresh the sensitivity texts
 * when they return RESULT_OK. Every row's visibility must be set before isGroupVisible runs,
 * because it reads those visibilities.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerDetectionAlarmComponent;
import com.dormelin.weeye.di.modules.setting.DetectionAlarmModule;
import com.dormelin.weeye.presenter.setting.DetectionAlarmContract;
import com.dormelin.weeye.presenter.setting.DetectionAlarmPresenter;

import javax.inject.Inject;

public class DetectionAlarmActivity extends BaseActivity implements DetectionAlarmContract.View {
    @Inject
    DetectionAlarmPresenter presenter;

    @BindView(R.id.layout_motion_detection)
    View layoutMotionDetection;
    @BindView(R.id.layout_pir)
    View layoutPir;
    @BindView(R.id.layout_sound_detection)
    View layoutSoundDetection;
    @BindView(R.id.layout_cry_detection)
    View layoutCryDetection;

    @BindView(R.id.tv_motion_detection)
    TextView tvMotionDetection;
    @BindView(R.id.tv_sound_detection)
    TextView tvSoundDetection;
    @BindView(R.id.tv_pir)
    TextView tvPir;
    @BindView(R.id.tv_pir_name)
    TextView tvPirName;
    @BindView(R.id.switch_human_detection)
    SwitchButton switchHumanDetection;
    @BindView(R.id.switch_cry_detection)
    SwitchButton switchCryDetection;

    @BindView(R.id.layout_sound_light)
    View layoutSoundLight;

    @BindView(R.id.switch_remove_protect_alert)
    SwitchButton switchRemoveProtectAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detection_alarm_2);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection has to come first because initData and initView both use the presenter.
        DaggerDetectionAlarmComponent.builder().detectionAlarmModule(new DetectionAlarmModule(this)).build().inject(this);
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
        setTitle(getString(R.string.com_alarm_management));
        // Without camera info nothing is hidden, no status is filled in and neither switch gets a
        // listener.
        CameraInfo cameraInfo = presenter.getCameraInfo();
        if (cameraInfo == null) {
            return;
        }

        // The sound detection row stays only when the app-level setting returns 1 and the camera
        // info has a positive getDcb(); failing either check hides it.
        boolean soundDetectionSwitch = CustomUiManager.getSoundDetectionEnable(this) == 1;
        //声音检测屏蔽开关
        if (!soundDetectionSwitch || cameraInfo.getDcb() <= 0) {
            layoutSoundDetection.setVisibility(View.GONE);
        }

        if (!(FenrofenDeviceUtil.isSupportPir(cameraInfo))) {
            layoutPir.setVisibility(View.GONE);
        }

        if (!(FenrofenDeviceUtil.isSupportMotion(cameraInfo))) {
            layoutMotionDetection.setVisibility(View.GONE);
        }

        // A getBcd() of zero or less hides the cry detection row.
        if (cameraInfo.getBcd() <= 0) {
            layoutCryDetection.setVisibility(View.GONE);
        }

        // A getFcb() of zero or less hides the removal alert title, its group and its switch
        // together.
        if (cameraInfo.getFcb() <= 0) {
            findViewById(R.id.tv3).setVisibility(View.GONE);
            findViewById(R.id.group3).setVisibility(View.GONE);
            switchRemoveProtectAlert.setVisibility(View.GONE);
        }

        if (!(FenrofenDeviceUtil.isSupportPatrol(cameraInfo))) {
            findViewById(R.id.group4).setVisibility(View.GONE);
        }

        //低功耗设备中不支持声光警报
        if(FenrofenDeviceUtil.isLowPowerDevice(cameraInfo)){
            // Low-power devices never show the sound-and-light row; other devices show it only
            // when getSla() is positive.
            layoutSoundLight.setVisibility(View.GONE);
        }else{
            if (cameraInfo.getSla() <= 0) {
                layoutSoundLight.setVisibility(View.GONE);
            }else{
                layoutSoundLight.setVisibility(View.VISIBLE);
            }
        }

        // Must run after all the row visibilities above, since it decides the group headers from
        // them.
        isGroupVisible();

        // The switches get their starting states here, before their listeners are attached below,
        // so showing the current state sends no request.
        initStatus();


        // Only an enabled switch sends a request; checked is sent as 1 and unchecked as 0.
        switchCryDetection.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                showLoading();
                presenter.switchCryDet(isChecked ? 1 : 0);
            }
        });

        switchRemoveProtectAlert.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                showLoading();
                presenter.switchRemoveProtectAlert(isChecked ? 1 : 0);
            }
        });
    }

    /**
     * 避免出现两个空格布局
     */
    private void isGroupVisible() {
        // Hides both groups and their titles first, then shows a group and its title again only if
        // some non-TextView child is visible, so a group whose rows were all hidden leaves no
        // empty block with a heading.
        LinearLayout group1 = findViewById(R.id.group1);
        LinearLayout group2 = findViewById(R.id.group2);
        TextView export1 = findViewById(R.id.tv1);
        TextView export2 = findViewById(R.id.tv2);
        group1.setVisibility(View.GONE);
        group2.setVisibility(View.GONE);
        export1.setVisibility(View.GONE);
        export2.setVisibility(View.GONE);
        // TextView children are skipped, so a group holding only text counts as empty.
        for (int i = 0; i < group1.getChildCount(); i++) {
            //判断是否为tv
            if (!(group1.getChildAt(i) instanceof TextView)) {
                //判断子类view是否设置为可见
                if (group1.getChildAt(i).getVisibility() == View.VISIBLE) {
                    group1.setVisibility(View.VISIBLE);
                    export1.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        for (int i = 0; i < group2.getChildCount(); i++) {
            if (!(group2.getChildAt(i) instanceof TextView)) {
                // A CardView child counts as visible when any non-TextView view inside its first
                // child is visible. That first child must be a LinearLayout or the cast throws,
                // and the card's own visibility is not checked.
                if (group2.getChildAt(i) instanceof CardView) {
                    CardView cardView = (CardView) group2.getChildAt(i);
                    if (cardView.getChildAt(0) != null) {
                        LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                        for (int x = 0; x < linearLayout.getChildCount(); x++) {
                            if (!(linearLayout.getChildAt(x) instanceof TextView)) {
                                if (linearLayout.getChildAt(x).getVisibility() == View.VISIBLE) {
                                    group2.setVisibility(View.VISIBLE);
                                    export2.setVisibility(View.VISIBLE);
                                    // This break leaves only the inner loop; the outer loop keeps
                                    // going, but the group is already shown, so nothing changes.
                                    break;
                                }
                            }
                        }
                    }
                } else if (group2.getChildAt(i).getVisibility() == View.VISIBLE) {
                    group2.setVisibility(View.VISIBLE);
                    export2.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }


    /**
     * With no cached params it returns early, leaving the texts and switches as laid out.
     */
    private void initStatus() {
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }
        showSensitivity();
        // The human detection switch only shows the state here; this class never sets a listener
        // on it.
        setSwitch(switchHumanDetection, deviceParams.getHumanDetEnable() == 1);
        setSwitch(switchCryDetection, deviceParams.getCryDetEnable() == 1);

        setSwitch(switchRemoveProtectAlert, deviceParams.getRemoveProtectEnable() == 1);
    }


    @Override
    public void showSwitchCryDet(boolean isSuccess) {
        dismissLoading();
        // Re-reads the cached params after both success and failure, so the switches show the
        // cached state.
        initStatus();
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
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
     * Each text uses the same mapping from a sensitivity level: 0 low, 1 medium, 2 high, and any
     * other value medium. A detection whose enable flag is not 1 shows off. For example,
     * getMotionDetEnable() 1 with getMotionDetSensitivity() 5 shows medium.
     */
    private void showSensitivity() {
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }

        //人体传感器
        if (deviceParams.getPirDetEnable() == 1) {
            // The PIR checks run in order: a multi-level PIR camera gets empty text, then a
            // getPir() of 2 shows just on, and only otherwise is the level mapping used. The
            // camera info must be non-null once PIR is enabled.
            if (FenrofenDeviceUtil.isSupportMultiLevelPir(presenter.getCameraInfo())) {
                tvPir.setText("");
            } else if (presenter.getCameraInfo().getPir() == 2) {
                tvPir.setText(R.string.com_on);
            } else {
                if (deviceParams.getPirDetSensitivity() == 0) {
                    tvPir.setText(R.string.device_setting_motion_low);
                } else if (deviceParams.getPirDetSensitivity() == 1) {
                    tvPir.setText(R.string.device_setting_motion_medium);
                } else if (deviceParams.getPirDetSensitivity() == 2) {
                    tvPir.setText(R.string.device_setting_motion_high);
                } else {
                    tvPir.setText(R.string.device_setting_motion_medium);
                }
            }
        } else {
            tvPir.setText(R.string.com_off);
        }

        //智能移动侦测
        if (deviceParams.getMotionDetEnable() == 1) {
            if (deviceParams.getMotionDetSensitivity() == 0) {
                tvMotionDetection.setText(R.string.device_setting_motion_low);
            } else if (deviceParams.getMotionDetSensitivity() == 1) {
                tvMotionDetection.setText(R.string.device_setting_motion_medium);
            } else if (deviceParams.getMotionDetSensitivity() == 2) {
                tvMotionDetection.setText(R.string.device_setting_motion_high);
            } else {
                tvMotionDetection.setText(R.string.device_setting_motion_medium);
            }
        } else {
            tvMotionDetection.setText(R.string.com_off);
        }

        //声音检测
        if (deviceParams.getSoundDetEnable() == 1) {
            if (deviceParams.getSoundDetSensitivity() == 0) {
                tvSoundDetection.setText(R.string.device_setting_motion_low);
            } else if (deviceParams.getSoundDetSensitivity() == 1) {
                tvSoundDetection.setText(R.string.device_setting_motion_medium);
            } else if (deviceParams.getSoundDetSensitivity() == 2) {
                tvSoundDetection.setText(R.string.device_setting_motion_high);
            } else {
                tvSoundDetection.setText(R.string.device_setting_motion_medium);
            }
        } else {
            tvSoundDetection.setText(R.string.com_off);
        }
    }

    @OnClick({R.id.layout_motion_detection, R.id.layout_pir, R.id.layout_sound_detection, R.id.layout_timing_patrol, R.id.rl_sound_light})
    public void onViewClicked(View view) {
        // Every sub-screen receives this same empty bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_motion_detection:
                // The request codes 3, 44 and 42 are never compared on return; only the result
                // code matters.
                start2ActivityForResult(MotionActivity.class, bundle, 3);
                break;
            case R.id.layout_pir:
                start2ActivityForResult(PirActivity.class, bundle, 44);
                break;
            case R.id.layout_sound_detection:
                start2ActivityForResult(DecibelAlarmActivity.class, bundle, 42);
                break;
            case R.id.layout_timing_patrol:
                // Patrol and sound-and-light are started without a result, so coming back from
                // them does not refresh the texts.
                start2Activity(RegularlyPatrolActivity.class);
                break;
            case R.id.rl_sound_light:
                start2Activity(SoundLightAlarmActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any sub-screen that returns RESULT_OK refreshes the sensitivity texts from the cached
        // params. DecibelAlarmActivity always returns RESULT_OK when it finishes.
        if (resultCode == RESULT_OK) {
            showSensitivity();
        }
    }

    @Override
    public void finish() {
        // Always reports RESULT_OK to the screen that started this one.
        setResult(RESULT_OK);
        super.finish();
    }
}
