/*
 * Offers the three ways to start a new scene: run on tap, timed automation, or automation
 * triggered by a device's state. Each click handler first writes the shared SceneHelper flags for
 * tap execution and device status, then opens the next screen, so the flags are already set when
 * that screen reads them. When this activity receives a new intent, it forwards to the next
 * creation step as a non-tap scene.
 */
package com.fenrofen.scene.view.activity

import android.content.Intent
import android.os.Bundle
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.scene.R
import com.fenrofen.scene.databinding.ActivityAddSceneMainBinding
import com.fenrofen.scene.util.SceneHelper

/**
 * 新建一个场景
 */
class SceneCreateActivity : BaseActivity() {

    private lateinit var binding: ActivityAddSceneMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddSceneMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToButterKnife()

        setTitle(getString(R.string.scene_add_create_scene))

        binding.layoutImmediateExecution.setOnClickListener { // 立即执行
            // The next step reads this flag: SceneCreateNextActivity greys out and blocks the
            // push-message task when it is true.
            SceneHelper.setTapExecution(true)
            SceneHelper.setDeviceStatus(false)
            startActivity(Intent(this, SceneCreateNextActivity::class.java))
        }

        binding.layoutAutoExecuteTiming.setOnClickListener { // 自动执行-定时
            SceneHelper.setTapExecution(false)
            SceneHelper.setDeviceStatus(false)
            SceneTimingSettingActivity.start(this, false)
        }

        binding.layoutAutoExecuteStatus.setOnClickListener { // 自动执行-设备状态
            SceneHelper.setTapExecution(false)
            SceneHelper.setDeviceStatus(true)
            startActivity(Intent(this, SceneSelectDeviceActivity::class.java))
        }
    }

    /**
     * Only tap execution is reset here. Device status keeps whatever value the last entry path
     * left.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        SceneHelper.setTapExecution(false)
        startActivity(Intent(this, SceneCreateNextActivity::class.java))
    }
}
