/*
 * The feeder page's record tabs (all, AI analysis, eating, served food), each label with its count;
 * the picked tab is shown in the main colour.
 */
package com.dormelin.weeye.view.adapter

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.fenrofen.base.base.adapter.BaseAdapter
import com.fenrofen.base.base.adapter.BaseViewHolder
import com.dormelin.weeye.R

class PetRecordTypeAdapter(listData: List<String>?, layoutId: Int = R.layout.item_pet_record_type) : BaseAdapter<String>(listData, layoutId) {

    /** The picked tab's index. */
    private var position = 0

    override fun onBindViewHolder(holder: BaseViewHolder?, data: String?, position: Int) {
        holder?.getView<TextView>(R.id.tv_record_type)?.let {
            it.text = data
            it.isSelected = position == this.position
            it.setTextColor(ResourcesCompat.getColor(it.resources, if (position == this.position) R.color.color_main else R.color.font_new_light, null))
        }
    }

    fun setPosition(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }

    fun setListData(listData: List<String>?) {
        mListData = listData
        notifyDataSetChanged()
    }
}
