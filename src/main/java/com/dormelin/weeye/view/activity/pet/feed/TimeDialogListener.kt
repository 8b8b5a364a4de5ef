/*
 * Takes the meal time picked on the feeding-plan edit screen: the screen keeps it, shows it and
 * can then be saved.
 */
package com.dormelin.weeye.view.activity.pet.feed

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dormelin.weeye.R
import com.fenrofen.base.util.DialogUtils

class TimeDialogListener(private val activity: PetFeedPlanEditActivity) : DialogUtils.OnSelectTimeListener {
    override fun onSelect(time: String) {
        activity.time = time
        activity.findViewById<TextView>(R.id.tv_time).run {
            text = time
            setTextColor(ResourcesCompat.getColor(resources, R.color.font_new_dark, null))
        }
        activity.findViewById<TextView>(R.id.tv_save).isEnabled = true
    }
}
