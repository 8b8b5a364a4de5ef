/*
 * Shows the AP help screen by inflating the AP settings layout, passing the inherited
 * toolbarLayout to CustomUiManager.initStatusBar, and setting the localized help title.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;

public class APHelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apsetting);
        CustomUiManager.initStatusBar(this,toolbarLayout);
        initView();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.com_help));
    }
}
