/*
 * Screen that inflates activity_nvr_update and calls initView itself from onCreate. That sets the
 * title to the device_setting_verison string, and nothing else is shown or wired.
 */
package com.fenrofen.device.nvr

import android.os.Bundle
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.device.R

class NvrUpdateActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_update)
        initView()
    }

    override fun initView() {
        super.initView()
        // The safe call skips the title when the title view is null.
        title?.text=getString(R.string.device_setting_verison)

    }
}
