/*
 * Sizes and styles the cells of a seven-item week row of feed plans, enlarging the cell whose
 * index matches the stored selection. Each bind derives a base cell width from the screen width,
 * then scales the selected cell's container and both labels by 51/42. setPosition and setListData
 * change state and redraw every row, so selection is held only here and not in the data items.
 */
package com.dormelin.weeye.view.adapter

import android.view.View
import android.widget.TextView
import com.fenrofen.base.base.adapter.BaseAdapter
import com.fenrofen.base.base.adapter.BaseViewHolder
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.sdk.bean.PetNewFeedPlanList
import com.dormelin.weeye.R

class PetFeedPlanWeekAdapter(
    listData: List<PetNewFeedPlanList>?,
    layoutId: Int = R.layout.item_pet_feed_plan_week
) : BaseAdapter<PetNewFeedPlanList>(listData, layoutId) {
    /**
     * Index of the selected cell. It starts at 0, so the first cell is selected until setPosition
     * is called.
     */
    private var position = 0
    /**
     * Day labels, indexed by each item's repeat value.
     */
    private val weekText by lazy { mContext.resources.getStringArray(R.array.WeekNum) }

    override fun onBindViewHolder(holder: BaseViewHolder?, data: PetNewFeedPlanList?, position: Int) {
        // Seven items share the screen width minus six 7dp gaps and two 15dp margins
        val w = DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dpToPx(mContext, 7) * 6f - DisplayUtil.dpToPx(mContext, 15) * 2f
        // The width left after the gaps is divided by this factor to give the base width of an
        // unselected cell.
        val layoutWidth = w / 7.214286f

        holder?.getView<View>(R.id.layout)?.let {
            it.setBackgroundResource(
                    if (data?.enable == 0) {
                        // Items with enable 0 get an outline background, bold only when selected.
                        // Any other enable value gets the button background whatever the
                        // selection.
                        if (this.position == position) R.drawable.bg_pet_gray_line_bold_radius10
                        else R.drawable.bg_pet_gray_line_radius10
                    } else R.drawable.bg_btn_pet_radius10
            )
            val params = it.layoutParams
            if (this.position == position) {
                // For a base width of 42px, the selected cell is 51px wide and 68px tall. An
                // unselected cell is 42px wide and 56px tall.
                params.width = (layoutWidth * 51f / 42f).toInt()
                params.height = (params.width * 68f / 51f).toInt()
            } else {
                params.width =  layoutWidth.toInt()
                params.height = (params.width * 56f / 42f).toInt()
            }
        }

        holder?.getView<TextView>(R.id.tv_title)?.let {
            // repeat must be a valid index into the day array, or this lookup throws.
            it.text = weekText[data!!.repeat]
            if (this.position == position) {
                it.scaleX = 51f / 42f
                it.scaleY = 51f / 42f
            } else {
                it.scaleX = 1f
                it.scaleY = 1f
            }
        }

        holder?.getView<TextView>(R.id.tv_count)?.let {
            var count = 0
            data?.list?.let { list ->
                for (plan in list) {
                    // Sums count over every plan of the day. A null list shows "x0".
                    count += plan.count
                }
            }
            it.text = "x$count"
            if (this.position == position) {
                it.scaleX = 51f / 42f
                it.scaleY = 51f / 42f
            } else {
                it.scaleX = 1f
                it.scaleY = 1f
            }
        }
    }

    /**
     * Redraws all rows so that the old and new selected cells both resize.
     */
    fun setPosition(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }

    fun setListData(listData: List<PetNewFeedPlanList>?) {
        mListData = listData
        notifyDataSetChanged()
    }
}
