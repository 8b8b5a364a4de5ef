/*
 * Shows the alarm notification ringtone screen: onCreate sets the layout and calls initView, which
 * sets the title and then initData, which adds nothing to the base behaviour.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.R;

/**
 * Describe : 声光告警 - 通知铃声
 */
public class SoundLightAlarmDingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_light_alarm_ding);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.com_device_alarm_ding));
        initData();
    }

    @Override
    public void initData() {
        super.initData();
    }
}
