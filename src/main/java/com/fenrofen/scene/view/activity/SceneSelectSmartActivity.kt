/*
 * Offers two kinds of action to add to a scene; both open SceneSceneTaskActivity. Before that,
 * each records the choice with SceneHelper.setRunTapExecution. When SceneHelper.isTapExecution is
 * true, the first option is greyed out and tapping it only shows a toast.
 */
package com.fenrofen.scene.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.scene.R
import com.fenrofen.scene.databinding.ActivityAddSceneSelectSmartTypeBinding
import com.fenrofen.scene.util.SceneHelper

/**
 * 选择执行动作
 */
class SceneSelectSmartActivity : BaseActivity() {
    private lateinit var binding: ActivityAddSceneSelectSmartTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityAddSceneSelectSmartTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToButterKnife()
        setTitle(getString(R.string.scene_execute_smart))
        // Greying the row only changes its look; the click listener below still runs and enforces
        // the rule with the same flag.
        if (SceneHelper.isTapExecution) {
            binding.tvRunImmediateExecution.setTextColor(ContextCompat.getColor(this,R.color.font_light))
            binding.ivRightRunImmediateExecution.setImageResource(R.mipmap.ic_scene_option_disable)
        }
        binding.layoutRunImmediateExecution.setOnClickListener {
            if (SceneHelper.isTapExecution) {
                showToast(getString(R.string.scene_tap_scene_cannot_add_tap_scene_action))
                return@setOnClickListener
            }
            // The choice is stored before starting SceneSceneTaskActivity, so it is already set
            // when that screen opens.
            SceneHelper.setRunTapExecution(true)
            startActivity(Intent(this, SceneSceneTaskActivity::class.java))
        }
        binding.layoutSwitchAutoExecution.setOnClickListener {
            // This option stays available in every case, and it resets the flag to false even if
            // an earlier tap set it to true.
            SceneHelper.setRunTapExecution(false)
            startActivity(Intent(this, SceneSceneTaskActivity::class.java))
        }
    }



}
