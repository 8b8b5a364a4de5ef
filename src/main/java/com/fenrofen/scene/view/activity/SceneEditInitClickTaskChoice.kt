/*
 * Handles a choice from the editor's add-task menu. Position 0 clears the device-status flag and
 * opens device selection, 1 opens smart selection, 2 appends a push message task in place, and 3
 * opens delay setup.
 */
package com.fenrofen.scene.view.activity

import android.content.Intent
import android.view.View
import com.fenrofen.scene.R
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.scene.util.SceneHelper

internal class SceneEditInitClickTaskChoice(private val editActivity: SceneEditActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (position) {
            0 -> {
                SceneHelper.setDeviceStatus(false)
                editActivity.startActivity(Intent(editActivity, SceneSelectDeviceActivity::class.java))
            }
            1 -> {
                editActivity.startActivity(Intent(editActivity, SceneSelectSmartActivity::class.java))
            }
            2 -> {
                // The add-condition handler makes this layout visible for tap execution. While it
                // is shown, a push task is refused.
                if (editActivity.binding.layoutImmediateExecution.visibility == View.VISIBLE) {
                    editActivity.showToast(editActivity.getString(R.string.scene_tap_condition_add_push_toast))
                } else {
                    // The task is added directly to SceneHelper's shared list, so the activity
                    // refresh and the adapter notify both run to display it.
                    SceneHelper.sceneTasks!!.add(ISceneDataModelImpl.createPushMessage())
                    editActivity.refreshTask()
                    editActivity.sceneTaskAdapter?.notifyDataSetChanged()
                }
            }
            3 -> {
                editActivity.startActivity(Intent(editActivity, SceneTimeDelayActivity::class.java))
            }
        }
    }
}
