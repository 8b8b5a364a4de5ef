/*
 * Lists receptacle timers as rows showing a time range, a description of repeat days and on/off
 * action, an active switch and an optional multi-select checkbox. Through IMultiChoose,
 * enableMultiChoose(Boolean) sets the single enableChoose flag shared by all rows and rebinds the
 * whole list, and convert reads that flag to show or hide each checkbox. At creation, each row's
 * layout is widened to the screen width minus two page margins.
 */
package com.fenrofen.device.jingle.adapter

import android.view.View
import android.view.ViewGroup

import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import com.fenrofen.device.R
import com.dormelin.weeye.view.adapter.IMultiChoose
import com.fenrofen.device.receptacle.entity.ReceptacleTimerWithMultiSelect

class ReceptacleTimerAdapter(dataList: ArrayList<ReceptacleTimerWithMultiSelect>?) :
    BaseQuickAdapter<ReceptacleTimerWithMultiSelect, BaseViewHolder>(
        R.layout.item_receptacle_timer,
        dataList
    ), IMultiChoose {
    /**
     * One flag for the whole list, so selection mode is on or off for every row at once.
     */
    private var enableChoose: Boolean = false


    constructor() : this(null)

    override fun enableMultiChoose(enable: Boolean) {
        // Passing the current value returns early and skips a full rebind.
        if (enable != enableChoose) {
            enableChoose = enable
            notifyDataSetChanged()
        }
    }

    override fun enableMultiChoose(): Boolean {
        return enableChoose
    }

    override fun convert(helper: BaseViewHolder, item: ReceptacleTimerWithMultiSelect) {
        helper.setText(R.id.tv_time, getTime(item))
        helper.setText(R.id.tv_des, getDes(helper, item))
        // A null timer or a null isActive shows the switch off.
        helper.setChecked(R.id.switch_button, item.data?.isActive ?: false)
        helper.setVisible(R.id.ll_checkbox, enableChoose)
        if (enableChoose) {
            // The check state is written only while the checkbox is visible, and turning the mode
            // on rebinds every row, so each check is set then.
            helper.setChecked(R.id.checkbox, item.isSelected)
        }
    }

    /**
     * An empty action list gives "----", one action gives its time, and two or more give the first
     * two joined, such as "08:00 - 18:00", with later actions ignored; null data or a null list
     * gives null.
     */
    private fun getTime(data: ReceptacleTimerWithMultiSelect): String? {
        data.data?.act?.let {
            if (it.isEmpty()) {
                return "----"
            } else if (it.size == 1) {
                return (it[0]).time
            } else {
                return (it[0]).time + " - " + (it[1]).time
            }
        }
        return null
    }

    private fun getDes(helper: BaseViewHolder, data: ReceptacleTimerWithMultiSelect): String? {
        val context = helper.itemView.context
        var des: String? = null
        data.data?.let {
            val contentSb = StringBuilder()
            val activeDayInWeek = it.activeDayInWeek
            // No repeat days means a one-time timer.
            if (activeDayInWeek == null || activeDayInWeek.isEmpty()) {
                contentSb.append(context.getString(R.string.timer_once))
            } else {
                // Each label comes from device_week_<day> by the day's value, so [1, 3] names
                // days 1 and 3.
                contentSb.append(activeDayInWeek.mapIndexed { index, i ->
                    val id = context.resources.getIdentifier(
                        "device_week_${i}",
                        "string",
                        context.packageName
                    )
                    // getIdentifier returns 0 when no such string exists, so the raw day value is
                    // shown instead.
                    if (id != 0) {
                        context.getString(id)
                    } else {
                        "${i}"
                    }
                }.joinToString(" "))
            }
            // The on/off text is taken from the first action only; type 0 means on. An empty
            // action list adds no on/off text.
            it.act?.firstOrNull()?.let { first ->
                contentSb.append(" ").append((first.type == 0).let { isOn ->
                    context.getString(if (isOn) R.string.receptacle_timer_on else R.string.receptacle_timer_off)
                })
            }
            des = contentSb.toString()
        }

        // Stays null when the item has no timer data.
        return des
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        parent.let {
            val context = it.context
            val resources = context.resources
            val normalPadding = resources.getDimensionPixelSize(R.dimen.new_list_page_margin)
            // For example, a 1080 px display with a 32 px margin gives rows 1016 px wide.
            val availableWith = DisplayUtil.getDisplayPxWidth(context) - normalPadding * 2
            viewHolder.getView<View>(R.id.layout).apply {
                layoutParams.width = availableWith
                requestLayout()
            }
        }
        viewHolder.setNestView(R.id.ll_checkbox)
        return viewHolder
    }
}
