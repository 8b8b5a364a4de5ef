/*
 * Shows the sleep-plan layout with the shared status-bar setup and nothing else. No title, views
 * or data are bound.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;

/**
 * 计划模版
 *
 */
 
public class ChimePlanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chimesetting_sleepplan);
        CustomUiManager.initStatusBar(this, toolbarLayout);
    }
}
