/*
 * Shows PetCase records as a vertical timeline, with each row holding the date formatted by
 * TimeUtil.toNYR and the case text. setListData swaps in a new list and redraws every row.
 */
package com.dormelin.weeye.view.adapter

import android.view.View
import android.widget.TextView
import com.fenrofen.base.base.adapter.BaseAdapter
import com.fenrofen.base.base.adapter.BaseViewHolder
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.sdk.bean.PetCase
import com.dormelin.weeye.R

/**
 * @Description 宠物病例
 */
class PetCaseAdapter(
    listData: List<PetCase>,
    layoutId: Int = R.layout.item_pet_case
) : BaseAdapter<PetCase>(listData, layoutId) {

    override fun onBindViewHolder(holder: BaseViewHolder?, data: PetCase?, position: Int) {
        // The connector above the first row and the connector below the last row are hidden, so a
        // single-item list shows neither.
        holder?.getView<View>(R.id.v_top)?.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        holder?.getView<View>(R.id.v_bottom)?.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
        data?.apply {
            (holder?.getView(R.id.tv_date) as TextView?)?.text = TimeUtil.toNYR(dateTime)
            (holder?.getView(R.id.tv_content) as TextView?)?.text = content
        }
    }

    fun setListData(listData: List<PetCase>) {
        // Replaces the whole list and refreshes all rows, without any item-level change tracking.
        super.mListData = listData
        notifyDataSetChanged()
    }
}
