/*
 * Shows three guidance images for when a device was not found. It uses the Chinese drawables when
 * CommonUtils reports the language "zh" and the English ones otherwise.
 */
package com.fenrofen.device.nvr

import android.os.Bundle
import android.widget.ImageView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.device.R

class NvrNotFoundDeviceActivity: BaseActivity() {

    lateinit var ivNotFound1: ImageView
    lateinit var ivNotFound2: ImageView
    lateinit var ivNotFound3: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_not_found_device)
    }

    override fun onResume() {
        super.onResume()
        // initView runs on every resume rather than once in onCreate, so the title and images are
        // set again each time the screen returns to the front.
        initView()
    }

    override fun findView() {
        super.findView()
        ivNotFound1 = findViewById(R.id.ivNotFound1)
        ivNotFound2 = findViewById(R.id.ivNotFound2)
        ivNotFound3 = findViewById(R.id.ivNotFound3)
    }

    /**
     * It uses the three views that findView assigns, so findView must already have run or the
     * lateinit access throws.
     */
    override fun initView() {
        super.initView()

        title?.text = getString(R.string.add_camera_not_found)

        if ("zh" == CommonUtils.getLangType(this)) {
            ivNotFound1.setImageResource(R.drawable.img_not_found_device_1_zh)
            ivNotFound2.setImageResource(R.drawable.img_not_found_device_2_zh)
            ivNotFound3.setImageResource(R.drawable.img_not_found_device_3_zh)
        } else {
            ivNotFound1.setImageResource(R.drawable.img_not_found_device_1_en)
            ivNotFound2.setImageResource(R.drawable.img_not_found_device_2_en)
            ivNotFound3.setImageResource(R.drawable.img_not_found_device_3_en)
        }
    }
}
