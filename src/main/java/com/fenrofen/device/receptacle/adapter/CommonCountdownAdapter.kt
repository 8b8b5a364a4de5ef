/*
 * Binds a list of minute counts to rows that each show a formatted duration and a checkbox. Only
 * the row whose position equals `cur` is checked. Calling `setCur` moves that selection and
 * redraws the list.
 */
package com.fenrofen.device.receptacle.adapter

import android.content.Context

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import com.fenrofen.device.R

class CommonCountdownAdapter :BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_common_countdown) {

    /**
     * Adapter position of the selected row. It starts at 0, so the first row is checked until
     * `setCur` is called.
     */
    private var cur = 0

    override fun convert(helper: BaseViewHolder, item: Int) {
         helper.setChecked(R.id.checkbox,cur==helper.layoutPosition)
         helper.setText(R.id.tv_time,getTime(helper.convertView.context,item))
    }

    // Formats a minute count as hours and/or minutes
    private fun getTime(
        context: Context,
        min: Int
    ): String {
        // For example, 90 gives h=1 and m=30, which prints as "1" + hour + "30" + minute. 45
        // prints as "45" + minutes, and 120 prints as "2" + hour.
        val h = min / 60
        val m = min % 60
        return if (h == 0) min.toString() + context.getString(R.string.com_minutes) else if (m == 0) h.toString() + context.getString(
                R.string.com_hour
            ) else h.toString() + context.getString(R.string.com_hour) + m.toString() + context.getString(
                R.string.com_minute
            )
    }

    fun setCur(it: Int) {
        // An unchanged selection skips the full redraw.
        if (cur!=it) {
             cur = it
             notifyDataSetChanged()
        }
    }


}
