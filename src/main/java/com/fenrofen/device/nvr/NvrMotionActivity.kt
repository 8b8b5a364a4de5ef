/*
 * Shows the NVR alarm management screen: it inflates the layout and sets the title, with no other
 * logic of its own.
 */
package com.fenrofen.device.nvr

import android.os.Bundle
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.device.R

class NvrMotionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_nvr_motion)

        initView()
    }

    override fun initView() {
        super.initView()

        title?.text = getString(R.string.com_alarm_management)
    }
}
