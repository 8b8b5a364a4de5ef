/*
 * Applies a match type chosen in the editor. It stores the type on the activity and labels it
 * "and" for 2 and "or" for any other value.
 */
package com.fenrofen.scene.view.activity

import com.fenrofen.scene.R
import com.fenrofen.scene.util.SceneHelper

internal class SceneEditMatchTypeChoice(private val editActivity: SceneEditActivity) : (Int) -> Unit {
    override fun invoke(matchType: Int) {
        // Match type 2 ("and") allows at most one timer condition
        if (matchType == 2) {
            val timerConditions = SceneHelper.sceneConditions!!.filter { it.entityId == "timer" }
            // The change is rejected only when two or more timers exist, so with one timer type 2
            // is accepted. On rejection, matchType and the label stay unchanged.
            if (timerConditions.size > 1) {
                editActivity.showToast(R.string.scene_condition_type_unsupported)
                return
            }
        }
        editActivity.matchType = matchType
        editActivity.binding.tvSceneConditionType.text = if (editActivity.matchType == 2) editActivity.getString(R.string.scene_condition_type_and) else editActivity.getString(R.string.scene_condition_type_or)
    }
}
