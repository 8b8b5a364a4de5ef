/*
 * Each adapter holds one group's RoomType list and its type number. A tap first calls
 * ClearListener.clear with that type and the room's name, so the screen can uncheck rooms in every
 * group. It then checks the tapped room and redraws. The selection lives in each RoomType's check
 * flag.
 */
package com.fenrofen.family.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.family.R
import com.fenrofen.family.bean.RoomType

/** One group of preset rooms on the add-room screen; picking one clears the others and takes its name. */
class RoomAddAdapter(private val itemList: List<RoomType>) : RecyclerView.Adapter<FamilyRowHolder>() {
    interface ClearListener {
        fun clear(type: Int, roomName: String)
    }

    private var type = 0
    private var clearListener: ClearListener? = null

    fun setType(type: Int) {
        this.type = type
    }

    fun setClearListener(listener: ClearListener) {
        clearListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FamilyRowHolder(parent)

    override fun onBindViewHolder(holder: FamilyRowHolder, position: Int) {
        val room = itemList[position]
        holder.show(holder.ivIcon, true)
        holder.ivIcon.setImageResource(room.icon)
        holder.tvName.text = room.name
        holder.itemView.isSelected = room.check
        holder.show(holder.ivAction, room.check)
        holder.ivAction.setImageResource(R.drawable.ic_checkbox_circle_small_p)
        holder.itemView.setOnClickListener {
            // clear runs before check is set, so even if the listener unchecks this group's rooms
            // too, the tapped room is checked again right after.
            clearListener?.clear(type, room.name)
            room.check = true
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = itemList.size
}
