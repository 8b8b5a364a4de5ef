/*
 * Shows one row per week day, with the day name taken from WeekText at the same index. listData
 * holds each row's selection flag, and list holds the feed plan at the same index. A row reads
 * "closed" or shows the number of feedings and the total servings for that day.
 */
package com.dormelin.weeye.view.adapter

import android.widget.ImageView
import android.widget.TextView
import com.fenrofen.base.base.adapter.BaseAdapter
import com.fenrofen.base.base.adapter.BaseViewHolder
import com.fenrofen.sdk.bean.PetNewFeedPlanList
import com.dormelin.weeye.R
import java.util.Locale

class PetFeedPlanDayAdapter(
    listData: MutableList<Boolean>,
    val list: List<PetNewFeedPlanList>?,
    layoutId: Int = R.layout.item_pet_feed_plan_day
) : BaseAdapter<Boolean>(listData, layoutId) {

    /**
     * The string array is loaded on the first bind and reused after that; a position must be below
     * its length.
     */
    private val weekText by lazy {
        mContext.resources.getStringArray(R.array.WeekText)
    }
    override fun onBindViewHolder(holder: BaseViewHolder?, data: Boolean?, position: Int) {
       (holder?.getView(R.id.tv_day) as TextView?)?.text = weekText[position]
        // Only enable == 0 counts as closed, so a missing list or entry falls through to the
        // counts branch with zeros.
        val isClose = list?.get(position)?.enable == 0
        if (isClose){
            (holder?.getView(R.id.tv_info) as TextView?)?.text = mContext.getString(R.string.com_closed)
        }else{
            // times is the number of feedings and count is the sum of their portions; entries with
            // counts 2 and 3 give times 2 and count 5, filling the two format placeholders in that
            // order.
            val times = list?.get(position)?.list?.size?:0
            var count = 0
            list?.get(position)?.list?.forEach {
                count += it.count
            }
            (holder?.getView(R.id.tv_info) as TextView?)?.text = String.format(
                Locale.CHINA, mContext.getString(R.string.com_feed_count) + "：" + mContext.getString(R.string.com_servings) +" ｜ "
                        + mContext.getString(R.string.com_pet_feed_times2) + "：" + mContext.getString(R.string.com_servings), times ,count)

        }
        (holder?.getView(R.id.iv_select) as ImageView?).apply {
            // The selected icon shows only when the flag is true; both false and null show the
            // unselected icon.
            this?.setImageResource(if (data ==true) R.drawable.ic_pet_selected2 else R.drawable.ic_pet_unselected2)
        }
    }

    fun setListData(listData: MutableList<Boolean>) {
        super.mListData = listData
        notifyDataSetChanged()
    }
}
