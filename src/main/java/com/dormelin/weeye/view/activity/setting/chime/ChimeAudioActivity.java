/*
 * Shows the chime audio settings menu, with four rows that each open their own screen. The plan
 * row opens the sleep-time list screen with two boolean extras that mark it as a chime alarm plan.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.SleepTimeListActivity;

public class ChimeAudioActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chimesetting_audio_main);
        CustomUiManager.initStatusBar(this,toolbarLayout);
        setTitle(getString(R.string.device_setting_chime_audio));
    }

    @OnClick({R.id.rl_alert, R.id.rl_setting, R.id.rl_plan, R.id.rl_snooze})
    public void onClick(View v) {
        // The target class and extras are set per row; all four paths share the single
        // startActivity call at the end.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_alert:
                intent.setClass(this, ChimeAudioAlertActivity.class);
                break;
            case R.id.rl_setting:
                intent.setClass(this, ChimeAudioRingToneActivity.class);
                break;
            case R.id.rl_plan:
                // Both flags are set to true for this row and are read by the sleep-time list
                // screen.
                Bundle bundle = new Bundle();
                intent.setClass(this, SleepTimeListActivity.class);
                bundle.putBoolean("isAlarmPlan", true);
                bundle.putBoolean("chimeplan", true);
                intent.putExtras(bundle);
                break;
            case R.id.rl_snooze:
                intent.setClass(this, ChimeSnoozeActivity.class);
                break;
            default:
                break;
        }
        startActivity(intent);
    }
}
