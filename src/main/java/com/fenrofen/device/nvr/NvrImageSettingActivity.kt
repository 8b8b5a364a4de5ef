/*
 * Shows the NVR image settings screen, which only sets its layout and puts the image-settings
 * string in the title.
 */
package com.fenrofen.device.nvr

import android.os.Bundle
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.device.R

class NvrImageSettingActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_image_setting)
        initView()
    }

    override fun initView() {
        super.initView()
        title?.text = getString(R.string.device_setting_image)
    }
}
