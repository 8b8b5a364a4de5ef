/*
 * Lists feed-plan entries, each showing its time, a meal label worked out from that time, and a
 * portion count. When max is above 0, the list is capped at max + 1 rows. In that case the last
 * row always hides its entry details and becomes an "add" slot, which is shown unless that row
 * sits at index max. Entry rows also show an edit icon in that mode. With max at 0, every item is
 * an ordinary entry with no icon.
 */
package com.dormelin.weeye.view.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.fenrofen.base.base.adapter.BaseAdapter
import com.fenrofen.base.base.adapter.BaseViewHolder
import com.fenrofen.sdk.bean.PetNewFeedPlanInfo
import com.dormelin.weeye.R

class PetFeedPlanInfoAdapter(
    listData: MutableList<PetNewFeedPlanInfo>?,
    val max: Int = 0,
    layoutId: Int = R.layout.item_pet_feed_plan_info
) : BaseAdapter<PetNewFeedPlanInfo>(listData, layoutId) {

    override fun onBindViewHolder(holder: BaseViewHolder?, data: PetNewFeedPlanInfo?, position: Int) {
        // With max 3 and 5 items, the count is 4 and the last index 3 equals max, so "add" stays
        // hidden; with 3 items, the last index is 2 and "add" is shown.
        if (max > 0 && position == itemCount -1){
            holder?.getView<View>(R.id.v_info)?.visibility = View.GONE
            (holder?.getView(R.id.tv_add) as TextView?)?.visibility = if (position != max) View.VISIBLE else View.GONE
        }else{
            holder?.getView<View>(R.id.v_info)?.visibility = View.VISIBLE
            (holder?.getView(R.id.tv_add) as TextView?)?.visibility = View.GONE
            data?.apply {
                (holder?.getView(R.id.tv_time) as TextView?)?.text = time
                (holder?.getView(R.id.tv_type) as TextView?)?.text = getType(time)
                (holder?.getView(R.id.tv_count) as TextView?)?.let {
                    it.text = count.toString()
                    // The edit icon is set or cleared on every bind, so a recycled view never
                    // keeps one from an earlier mode.
                    val head = if (max>0) ResourcesCompat.getDrawable(it.resources, com.fenrofen.family.R.drawable.ic_pet_plan_edit, null)
                        else null
                    it.setCompoundDrawablesWithIntrinsicBounds( null,null,head, null)
                }
            }
        }
    }

    fun setListData(listData: List<PetNewFeedPlanInfo>?) {
        super.mListData = listData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Caps at max + 1 rows only when max is positive, and treats a null list as empty.
        return if (max>0) mListData?.size?.coerceAtMost(max+1) ?: 0
        else mListData?.size ?: 0
    }

    /**
     * The colon is removed and the digits are read as an HHMM number, so "07:30" becomes 730
     * (breakfast), "12:00" lunch, "19:00" dinner, and "23:00" or "01:00" night snack; non-numeric
     * text makes toInt throw.
     */
    fun getType(time:String):String{
        val minute = time.replace( ":","").toInt()
        return when(minute){
            in 201..1000->{mContext.getString(R.string.com_breakfast)}
            in 1001..1700->{mContext.getString(R.string.com_lunch)}
            in 1701..2200->{mContext.getString(R.string.com_dinner)}
            else -> {mContext.getString(R.string.com_night_snack)}
        }
    }
}
