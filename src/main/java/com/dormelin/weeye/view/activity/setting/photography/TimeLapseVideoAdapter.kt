/*
 * Shows time-lapse recordings from the list it is given, using the view model's time formats and
 * thumbnail helper. Setting isEdit redraws every row to show or hide its delete icon. A tap passes
 * that row's item to the callback.
 */
package com.dormelin.weeye.view.activity.setting.photography

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormelin.weeye.R
import com.dormelin.weeye.utils.fresco.MyFresco
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo

/**
 * The time-lapse album's videos: thumbnail, name, times and length; in edit mode each row shows
 * its delete mark. A tap goes to onItemClick (the page decides what it means in either mode).
 */
class TimeLapseVideoAdapter(
    private val data: MutableList<TimeLapseRecordingInfo>,
    private val viewModel: PhotographyViewModel,
    private val onItemClick: (TimeLapseRecordingInfo) -> Unit
) : RecyclerView.Adapter<TimeLapseVideoAdapter.Holder>() {
    /**
     * The setter notifies the whole list, so every bound row rechecks its delete icon's
     * visibility.
     */
    var isEdit = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ivVideo: ImageView = view.findViewById(R.id.iv_video)
        val tvName: TextView = view.findViewById(R.id.tv_video_name)
        val tvTime: TextView = view.findViewById(R.id.tv_video_time)
        val tvDuration: TextView = view.findViewById(R.id.tv_video_duration)
        val ivDelete: ImageView = view.findViewById(R.id.iv_delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_time_lapse_video, parent, false))

    /**
     * The size is read live from the list passed in, so whoever changes that list must notify the
     * adapter.
     */
    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val info = data[position]
        val context = holder.itemView.context
        // The row title is the recording's id, unchanged.
        holder.tvName.text = info.id
        // The start and end are strings in formatDp; each is parsed to milliseconds and rewritten
        // in formatShow, and the two are joined by " -- ".
        holder.tvTime.text = TimeUtil.timestampToTime(TimeUtil.timeToTimestamp(info.startTime, viewModel.formatDp),
            viewModel.formatShow) + " -- " + TimeUtil.timestampToTime(
            TimeUtil.timeToTimestamp(info.endTime, viewModel.formatDp), viewModel.formatShow)
        holder.tvDuration.text = TimeUtil.formatStringTime(context, info.duration)
        // The thumbnail URI is built from id, start and end. The view model shows it only when the
        // file exists, and the default camera picture otherwise.
        viewModel.showBgImage2(context, holder.ivVideo,
            MyFresco.recordThumbnailToFrescoUri(info.id, info.startTime, info.endTime))
        holder.ivDelete.visibility = if (isEdit) View.VISIBLE else View.GONE
        // The listener is set again on each bind, so a recycled row reports its current item.
        holder.itemView.setOnClickListener { onItemClick(info) }
    }
}
