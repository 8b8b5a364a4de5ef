package com.elvifen.module_add_device.view;

import android.os.Bundle;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;

/**
 * Help when the device is not found: what its light says about its state.
 */
public class DeviceStatusHelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_status_help);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        setTitle(getString(R.string.alert_found_tips));
    }
}
