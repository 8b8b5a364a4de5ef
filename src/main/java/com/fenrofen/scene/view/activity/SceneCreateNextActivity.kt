/*
 * Second step of scene creation, where the user picks the kind of task to add: a device function,
 * an automation, a push message or a delay. The tap-execution flag that the previous screen stored
 * in SceneHelper disables the push-message option, both in its styling and in its click handler. A
 * push task is appended straight to SceneHelper's shared task list before the edit screen opens.
 * Destroying this screen empties the shared condition list.
 */
package com.fenrofen.scene.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.scene.R
import com.fenrofen.scene.databinding.ActivityAddSceneMainNextBinding
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.scene.util.SceneHelper

/**
 * 新建一个场景-下一步
 */
class SceneCreateNextActivity : BaseActivity() {

    private lateinit var binding: ActivityAddSceneMainNextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddSceneMainNextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToButterKnife()

        setTitle(getString(R.string.scene_add_create_scene))

        // This only changes the look. The click itself is refused separately in the message-center
        // handler.
        if (SceneHelper.isTapExecution()) { // 立即执行场景不可新建推送消息
            binding.tvMessageCenter.setTextColor(ContextCompat.getColor(this, R.color.font_light))
            binding.ivRightMessageCenter.setImageResource(R.mipmap.ic_scene_option_disable)
        }

        binding.layoutSelectDevice.setOnClickListener { // 选择设备功能
            // Forcing false overrides a true left by the device-state entry path, so device
            // selection from here runs with device status off.
            SceneHelper.setDeviceStatus(false)
            startActivity(Intent(this, SceneSelectDeviceActivity::class.java))
        }

        binding.layoutSelectSmart.setOnClickListener { // 选择自动化
            startActivity(Intent(this, SceneSelectSmartActivity::class.java))
        }

        binding.layoutMessageCenter.setOnClickListener { // 消息中心推送
            if (SceneHelper.isTapExecution()) {
                showToast(getString(R.string.scene_tap_condition_add_push_toast))
                return@setOnClickListener
            }
            // The `!!` throws if the shared task list is null. The new push task is added before
            // the edit screen opens, so that screen's task list already contains it.
            SceneHelper.getSceneTasks()!!.add(ISceneDataModelImpl.createPushMessage())
            // 进入编辑界面
            val intent = Intent(this, SceneEditActivity::class.java)
            // With CLEAR_TOP, if SceneEditActivity is already in the back stack, every activity
            // above it is finished, this one included, which also triggers the condition reset in
            // onDestroy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

        binding.layoutTimeDelay.setOnClickListener { // 延迟时间
            startActivity(Intent(this, SceneTimeDelayActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 重置场景条件
        if (SceneHelper.getSceneConditions()!!.size > 0) {
            SceneHelper.getSceneConditions()!!.clear()
        }
    }

}
