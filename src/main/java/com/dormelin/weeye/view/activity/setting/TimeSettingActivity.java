package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.R;

/** The settings page of the device's time settings (time zone, 12/24-hour clock), opened from the settings hub; it shows its title. */
public class TimeSettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_page);
        setTitleResId(R.string.device_setting_time);
    }
}
