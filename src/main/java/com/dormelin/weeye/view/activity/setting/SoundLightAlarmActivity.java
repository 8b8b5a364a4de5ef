/*
 * Screen that controls a device's sound-and-light alarm: an on/off switch, a choice of alarm type,
 * a volume slider, and links to the plan and ding screens. Each user change shows a loading state
 * and calls the presenter, which reports back through the matching show method; those callbacks
 * dismiss the loading state and redraw from the presenter's cached DeviceParams. Which sections
 * are visible depends on the enable flag and on the selected type's value.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerSoundLightAlarmComponent;
import com.dormelin.weeye.di.modules.setting.SoundLightAlarmModule;
import com.dormelin.weeye.presenter.setting.SoundLightAlarmContract;
import com.dormelin.weeye.presenter.setting.SoundLightAlarmPresenter;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import javax.inject.Inject;

/**
 * 声光警报
 */
public class SoundLightAlarmActivity extends BaseActivity implements SoundLightAlarmContract.View{

    /**
     * These views are found by hand in initView rather than bound with annotations.
     */
    private RelativeLayout mLayoutAlarmDing;
    private TextView mTvAlarmDing;
    private LinearLayout mLlAlarmPlan;
    private RelativeLayout mLayoutAlarmPlan;
    private TextView mTvAlarmPlan;

    @BindView(R.id.layout_volume_des)
    View layout_volume_des;

    @BindView(R.id.switch_sound_light)
    SwitchButton switchSoundLight;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.seek_bar_volume)
    SeekBar seekBarVolume;
    @BindView(R.id.layout_alarm_type)
    View layoutAlarmType;
    @BindView(R.id.layout_volume)
    View layoutVolume;
    @BindView(R.id.tv_volume)
    TextView tvVolume;

    private ItemSelectAdapter itemSelectAdapter;

    @Inject
    SoundLightAlarmPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_light_alarm);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        DaggerSoundLightAlarmComponent.builder().soundLightAlarmModule(new SoundLightAlarmModule(this)).build().inject(this);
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
        mLayoutAlarmDing = findViewById(R.id.layout_alarm_ding);
        mTvAlarmDing = findViewById(R.id.tv_alarm_ding);
        mLlAlarmPlan = findViewById(R.id.ll_alarm_plan);
        mLayoutAlarmPlan = findViewById(R.id.layout_alarm_plan);
        mTvAlarmPlan = findViewById(R.id.tv_alarm_plan);

        setTitle(getString(R.string.device_setting_audio_light_warning));
        // initStatus runs before the switch and seek bar listeners are attached, so filling in the
        // stored values does not send them back to the device.
        initStatus();

        switchSoundLight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a switch that is enabled sends a change to the presenter.
            if (buttonView.isEnabled()) {
                showLoading();
                presenter.setSoundLightEnable(isChecked ? 1 : 0);
            }
        });
        // The adapter starts with the currently selected item, and the full list of choices is
        // loaded after it.
        itemSelectAdapter = new ItemSelectAdapter(this, presenter.getSettingItemInfo());
        itemSelectAdapter.setItemType(1);
        recyclerView.setAdapter(itemSelectAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemSelectAdapter.setNewData(presenter.getSettingItemInfoList());
        // Choosing a type sends it at once; the selection on screen changes only after a
        // successful reply.
        itemSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            showLoading();
            presenter.setSoundLightType(adapter.getItem(position));
        });
        seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows the thumb while it is dragged, but the volume is sent only
                // once the thumb is released.
                tvVolume.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                showToast(String.valueOf(seekBar.getProgress()));
                showLoading();
                presenter.setSoundLightVolume(seekBar.getProgress());
            }
        });

        mLayoutAlarmPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too quickly after a previous one are ignored, so the screen opens
                // only once.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    start2Activity(SoundLightAlarmPlanActivity.class);
                }
            }
        });

        mLayoutAlarmDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    start2Activity(SoundLightAlarmDingActivity.class);
                }
            }
        });

    }

    /**
     * Redraws from the cached params; if there are none, the views keep their current state. With
     * the alarm enabled and a type value of 1, only the type list shows; any other value also
     * shows the volume rows; with it disabled, all three sections are hidden.
     */
    private void initStatus() {
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }
        setSwitch(switchSoundLight, deviceParams.getSoundLightEnable() == 1);
        seekBarVolume.setProgress(deviceParams.getSpeakVolume());
        tvVolume.setText(String.valueOf(deviceParams.getSpeakVolume()));
        if (deviceParams.getSoundLightEnable() == 1) {
            layoutAlarmType.setVisibility(View.VISIBLE);
            layoutVolume.setVisibility(View.VISIBLE);
            layout_volume_des.setVisibility(View.VISIBLE);
            if (presenter.getSettingItemInfo().getValue() == 1) {
                layoutVolume.setVisibility(View.GONE);
                layout_volume_des.setVisibility(View.GONE);
            } else {
                layoutVolume.setVisibility(View.VISIBLE);
                layout_volume_des.setVisibility(View.VISIBLE);
            }
        } else {
            layoutAlarmType.setVisibility(View.GONE);
            layoutVolume.setVisibility(View.GONE);
            layout_volume_des.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSetSoundLightEnable(boolean success) {
        dismissLoading();
        initStatus();
        if (success) {
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSetSoundLightType(boolean success) {
        dismissLoading();
        if (success) {
            itemSelectAdapter.setItem(presenter.getSettingItemInfo());
            itemSelectAdapter.notifyDataSetChanged();
            if (presenter.getSettingItemInfo().getValue() == 1) {
                layoutVolume.setVisibility(View.GONE);
                layout_volume_des.setVisibility(View.GONE);
            } else {
                layoutVolume.setVisibility(View.VISIBLE);
                layout_volume_des.setVisibility(View.VISIBLE);
            }
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSetSoundLightVolume(boolean success) {
        dismissLoading();
        initStatus();
        if (success) {
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

}
