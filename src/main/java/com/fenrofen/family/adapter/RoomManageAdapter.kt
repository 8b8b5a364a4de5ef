/*
 * The type fixed at construction decides what a tap does. Type 1 toggles the room's isCheck and
 * tells ManagerListener whether any room is now checked; other types store the room as
 * Preference's operating room and open RoomAddDeviceActivity. The check icon shows only in type 1
 * while setEdit(true) is on. Drags go through ItemDragHelperCallback to move, which saves the
 * order per familyId, so setFamilyId must come first.
 */
package com.fenrofen.family.adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.common.Preference
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.family.R
import com.fenrofen.family.activity.RoomAddDeviceActivity
import com.fenrofen.sdk.bean.FenrofenRoom
import java.util.Collections

/**
 * A family's rooms. Type 0 sorts: a tap opens the room's devices, a drag saves the rooms' order.
 * Type 1 manages: a tap checks a room for deleting.
 */
class RoomManageAdapter(private val context: Context, private val type: Int) :
    RecyclerView.Adapter<FamilyRowHolder>() {
    interface ManagerListener {
        fun onCheck(hasCheck: Boolean)
    }

    var itemList: MutableList<FenrofenRoom> = ArrayList()
        private set
    private var familyId = ""
    private var edit = false
    private var listener: ManagerListener? = null

    fun setItemList(list: MutableList<FenrofenRoom>) {
        itemList = list
    }

    fun setFamilyId(familyId: String) {
        this.familyId = familyId
    }

    fun setEdit(edit: Boolean) {
        this.edit = edit
    }

    fun setScroll(scroll: Boolean) {
    }

    fun setManagerListener(listener: ManagerListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FamilyRowHolder(parent)

    override fun onBindViewHolder(holder: FamilyRowHolder, position: Int) {
        val room = itemList[position]
        holder.tvName.text = room.roomName
        // Fills the string's placeholder with the device count; for example, a room with 3 devices
        // passes "3" into com_device_how_many.
        holder.tvDesc.text = String.format(context.getString(R.string.com_device_how_many), room.roomDeviceList.size.toString())
        holder.show(holder.ivAction, type == 1 && edit)
        holder.ivAction.setImageResource(
            if (room.isCheck) R.drawable.ic_checkbox_circle_small_p else R.drawable.ic_checkbox_circle_small_n
        )
        holder.itemView.setOnClickListener {
            if (type == 1) {
                room.isCheck = !room.isCheck
                // Uses holder.adapterPosition rather than the bound position, since drags may have
                // moved the row since binding.
                notifyItemChanged(holder.adapterPosition)
                // Scans the whole list each time, so unchecking the last checked room reports
                // false.
                listener?.onCheck(itemList.any { it.isCheck })
            } else {
                Preference.getPreference().operatingRoom = room
                context.startActivity(Intent(context, RoomAddDeviceActivity::class.java))
            }
        }
    }

    override fun getItemCount() = itemList.size

    fun move(from: Int, to: Int) {
        Collections.swap(itemList, from, to)
        notifyItemMoved(from, to)
        // Saves the full room order under familyId after every single swap.
        CommonUtils.saveRoomListOrder(itemList, familyId)
    }

    class ItemDragHelperCallback(adapter: RoomManageAdapter) : DragCallback(adapter::move)
}
