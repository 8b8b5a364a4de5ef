/*
 * Handles a choice from the editor's add-condition menu. Position 0 sets tap execution, 1 opens
 * timing settings and 2 opens device selection. Each branch first writes the tap, device-status
 * and from-edit-add flags into the shared SceneHelper state, which the next screen or refresh
 * reads. The immediate-execution layout is shown only in the tap case, and the task menu later
 * reads that visibility.
 */
package com.fenrofen.scene.view.activity

import android.content.Intent
import android.view.View
import com.fenrofen.scene.R
import com.fenrofen.scene.util.SceneHelper

internal class SceneEditInitClickAddChoice(private val editActivity: SceneEditActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (position) {
            0 -> {
                // Tap execution is accepted only when no condition exists yet. Any existing
                // condition produces a toast instead.
                if (SceneHelper.sceneConditions!!.size <= 0) {
                    // If any task has the appPushTrigger executor, the method toasts and returns
                    // before any flag or view changes.
                    val appPushTriggerTask = SceneHelper.sceneTasks!!.firstOrNull { it.actionExecutor == "appPushTrigger" }
                    if (appPushTriggerTask != null) {
                        editActivity.showToast(editActivity.getString(R.string.scene_action_not_support_this_condition))
                        return
                    }
                    SceneHelper.setTapExecution(true)
                    SceneHelper.setDeviceStatus(false)
                    SceneHelper.setFromEditAdd(true)
                    editActivity.binding.layoutImmediateExecution.visibility = View.VISIBLE
                    editActivity.refreshCondition()
                    editActivity.refreshInvalidTime()
                } else {
                    editActivity.showToast(editActivity.getString(R.string.scene_tap_condition_add_other_condition_toast))
                }
            }
            1 -> {
                // Match type 2 ("and") does not allow adding a timer condition
                if (editActivity.matchType == 2) {
                    // This blocks only when a timer is already present, so under match type 2 the
                    // first timer can still be added. Other match types skip the check.
                    val timerCondition = SceneHelper.sceneConditions!!.firstOrNull { it.entityId == "timer" }
                    if (timerCondition != null) {
                        editActivity.showToast(R.string.scene_not_support_add_the_condition)
                        return
                    }
                }
                SceneHelper.setTapExecution(false)
                SceneHelper.setDeviceStatus(false)
                SceneHelper.setFromEditAdd(true)
                editActivity.binding.layoutImmediateExecution.visibility = View.GONE
                editActivity.startActivity(Intent(editActivity, SceneTimingSettingActivity::class.java))
            }
            2 -> {
                SceneHelper.setTapExecution(false)
                SceneHelper.setDeviceStatus(true)
                SceneHelper.setFromEditAdd(true)
                editActivity.binding.layoutImmediateExecution.visibility = View.GONE
                editActivity.startActivity(Intent(editActivity, SceneSelectDeviceActivity::class.java))
            }
        }
    }
}
