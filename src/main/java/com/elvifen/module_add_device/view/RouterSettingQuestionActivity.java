/*
 * Shows a static router-settings help page; it only inflates its layout and sets the toolbar title
 * from a string resource.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.activity.BaseActivity;

public class RouterSettingQuestionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_setting_question);
        setTitle(getResources().getString(R.string.com_add_device_select_wifi_common_set_rounter));
    }
}
