/*
 * Shows the alarm plan screen with 24-hour, day, night and custom rows. onCreate must set the
 * layout before initView, since initView looks the rows and their icons up in that layout and
 * keeps them in fields. initView then sets the title and calls initData. No listener or selection
 * state is attached to the stored views here.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.R;

/**
 * Describe : 声光告警 - 计划
 */
public class SoundLightAlarmPlanActivity extends BaseActivity {

    private LinearLayout mLlSoundLightPlan24Hour;
    private ImageView mIvSoundLightPlan24Hour;
    private LinearLayout mLlSoundLightPlanDay;
    private ImageView mIvSoundLightPlanDay;
    private LinearLayout mLlSoundLightPlanNight;
    private ImageView mIvSoundLightPlan24Night;
    private LinearLayout mLlSoundLightPlanCustom;
    private ImageView mIvSoundLightPlanCustom;
    private RelativeLayout mRlCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_light_alarm_plan);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.com_device_alarm_plan));
        // The casts assume these ids exist with these view types; a wrong type throws
        // ClassCastException here, while a missing id leaves the field null until first use.
        mLlSoundLightPlan24Hour = (LinearLayout) findViewById(R.id.ll_sound_light_plan_24_hour);
        mIvSoundLightPlan24Hour = (ImageView) findViewById(R.id.iv_sound_light_plan_24_hour);
        mLlSoundLightPlanDay = (LinearLayout) findViewById(R.id.ll_sound_light_plan_day);
        mIvSoundLightPlanDay = (ImageView) findViewById(R.id.iv_sound_light_plan_day);
        mLlSoundLightPlanNight = (LinearLayout) findViewById(R.id.ll_sound_light_plan_night);
        mIvSoundLightPlan24Night = (ImageView) findViewById(R.id.iv_sound_light_plan_24_night);
        mLlSoundLightPlanCustom = (LinearLayout) findViewById(R.id.ll_sound_light_plan_custom);
        mIvSoundLightPlanCustom = (ImageView) findViewById(R.id.iv_sound_light_plan_custom);
        mRlCustom = (RelativeLayout) findViewById(R.id.rl_custom);
        // Called last so initData can rely on every field above being set.
        initData();
    }

    @Override
    public void initData() {
        super.initData();
    }
}
