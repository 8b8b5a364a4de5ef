/*
 * Turns the CameraInfo list given to setItemList into one TextView cell each, and reports taps to
 * the listener given to setChannelListener. A channel counts as bound when nvrChannelStatus is
 * above 0. Only bound cells call back: onSelect on a tap and onSetAll on a long press. The other
 * eight listener methods are never called from here.
 */
package com.fenrofen.device.nvr

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.device.R
import com.fenrofen.sdk.bean.CameraInfo

/**
 * The channel grid of an NVR: a cell per channel with its name and whether a camera is bound. A tap
 * on a bound channel selects it (opens its live view); a long press opens its tool menu.
 */
class NvrMainAdapter(val context: Context) : RecyclerView.Adapter<NvrMainAdapter.ChannelHolder>() {
    private var itemList: List<CameraInfo> = mutableListOf()
    private var listener: NvrChannelAdapterListener? = null

    interface NvrChannelAdapterListener {
        fun startSingleVideo(cameraInfo: CameraInfo, playMode: Int)
        fun onShare(cameraInfo: CameraInfo)
        fun onSettings(cameraInfo: CameraInfo)
        fun onSwitchPush(cameraInfo: CameraInfo)
        fun onSetAll(cameraInfo: CameraInfo)
        fun onCloseCamera(cameraInfo: CameraInfo)
        fun onDelete(cameraInfo: CameraInfo)
        fun onSelect(cameraInfo: CameraInfo)
        fun onPreview(cameraInfo: CameraInfo)
        fun onAlarmMessage(cameraInfo: CameraInfo)
    }

    fun setItemList(itemList: List<CameraInfo>) {
        // Only swaps the list; the grid changes once the caller notifies the adapter.
        this.itemList = itemList
    }

    fun setChannelListener(listener: NvrChannelAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelHolder {
        val view = TextView(context)
        view.gravity = Gravity.CENTER
        // Padding is in pixels, 48 above and 48 below the text.
        view.setPadding(0, 48, 0, 48)
        return ChannelHolder(view)
    }

    override fun onBindViewHolder(holder: ChannelHolder, position: Int) {
        val channel = itemList[position]
        val bound = channel.nvrChannelStatus > 0
        holder.tvName.text = channel.nvrChannelName + "\n" +
                context.getString(if (bound) R.string.com_added else R.string.com_not_added)
        // With no listener set, a tap does nothing, bound or not.
        holder.tvName.setOnClickListener { if (bound) listener?.onSelect(channel) }
        holder.tvName.setOnLongClickListener {
            // Returning bound consumes the long press only on bound cells; on other cells the
            // event counts as unhandled.
            if (bound) listener?.onSetAll(channel)
            bound
        }
    }

    override fun getItemCount(): Int = itemList.size

    class ChannelHolder(val tvName: TextView) : RecyclerView.ViewHolder(tvName)
}
