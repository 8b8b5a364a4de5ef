/*
 * The type fixed at construction picks the row look: a trash icon plus the room name, or an add
 * icon with an empty description. It also picks which DistributeListener method a tap calls. The
 * adapter only reports taps; the listener moves the device between lists. setItemList keeps the
 * caller's list itself, and move reorders and saves it under a key built from "3" and the room id.
 */
package com.fenrofen.family.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.family.R
import com.fenrofen.sdk.bean.CameraInfo
import java.util.Collections

/**
 * Devices of a room (type 0: a tap takes one out) or the family's other devices (type 1: a tap
 * puts one in); the room's list can be reordered by dragging ("3" + room id).
 */
class DeviceDistributeAdapter(private val context: Context, private val type: Int) :
    RecyclerView.Adapter<FamilyRowHolder>() {
    interface DistributeListener {
        fun addDevice(cameraInfo: CameraInfo)
        fun removeDevice(cameraInfo: CameraInfo)
    }

    private var itemList: MutableList<CameraInfo> = ArrayList()
    private var roomName = ""
    /**
     * Used only to build the order key in move.
     */
    private var roomId: String? = null
    private var listener: DistributeListener? = null

    fun setRoomName(roomName: String) {
        this.roomName = roomName
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    /**
     * Keeps the caller's list object without notifying, so the caller refreshes after setting it.
     */
    fun setItemList(list: MutableList<CameraInfo>) {
        itemList = list
    }

    fun getItemList() = itemList

    fun setDistributeListener(listener: DistributeListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FamilyRowHolder(parent)

    override fun onBindViewHolder(holder: FamilyRowHolder, position: Int) {
        val info = itemList[position]
        holder.tvName.text = info.deviceName
        holder.tvDesc.text = if (type == 0) roomName else ""
        holder.show(holder.ivAction, true)
        holder.ivAction.setImageResource(if (type == 0) R.drawable.ic_delete_trash_can_1 else R.drawable.ic_add_device_shared)
        holder.itemView.setOnClickListener {
            // info is captured at bind time, so a tap reports the device the row showed when it
            // was last bound.
            if (type == 0) listener?.removeDevice(info) else listener?.addDevice(info)
        }
    }

    override fun getItemCount() = itemList.size

    fun move(from: Int, to: Int) {
        Collections.swap(itemList, from, to)
        notifyItemMoved(from, to)
        CommonUtils.saveDeviceTypeListOrder(itemList, "3$roomId")
    }

    class ItemDragHelperCallback(adapter: DeviceDistributeAdapter) : DragCallback(adapter::move)
}
