package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.R;

/** The settings page of the doorbell's message settings, opened from the settings hub; it shows its title. */
public class MessageSettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_page);
        setTitleResId(R.string.device_setting_message);
    }
}
