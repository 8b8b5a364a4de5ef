/*
 * Feeds scene run logs to a grouped RecyclerView adapter. setData splits the flat list into groups
 * by section and notifies. The count, header and child methods then index into those groups, and
 * each group gets a header taken from its first entry and no footer.
 */
package com.fenrofen.scene.adapter

import android.content.Context
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.fenrofen.scene.R
import com.fenrofen.sdk.scene.bean.SceneLogInfo

/** The scene runs grouped by day (their section): a header with the day, then each run. */
class SceneLogAdapter(context: Context) : GroupedRecyclerViewAdapter(context) {
    private var groups: List<List<SceneLogInfo>> = emptyList()

    fun setData(list: List<SceneLogInfo>) {
        // groupBy keeps input order within a group and toSortedMap orders the groups by section,
        // so sections B, A, B give the groups [A] and [B, B].
        groups = list.groupBy { it.section }.toSortedMap().values.toList()
        notifyDataChanged()
    }

    override fun getGroupCount() = groups.size

    override fun getChildrenCount(groupPosition: Int) = groups[groupPosition].size

    override fun hasHeader(groupPosition: Int) = true

    override fun hasFooter(groupPosition: Int) = false

    override fun getHeaderLayout(viewType: Int) = R.layout.item_scene_log_header

    /**
     * No footer layout is given, since hasFooter is false for every group.
     */
    override fun getFooterLayout(viewType: Int) = 0

    override fun getChildLayout(viewType: Int) = R.layout.item_scene_log

    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        // groupBy never yields an empty group, so entry 0 always exists.
        val first = groups[groupPosition][0]
        holder.setText(R.id.tv_day, "${first.day} ${first.month} ${first.week}")
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {}

    override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        val info = groups[groupPosition][childPosition]
        holder.setText(R.id.tv_time, info.time)
        holder.setText(R.id.tv_name, info.name)
        holder.setText(R.id.tv_result, mContext.getString(if (info.success) R.string.scene_log_success else R.string.scene_log_fail))
    }
}
