/*
 * Shows device rows describing one user's permission, read from each device's permissionMap. A tap
 * hands the device to itemListener, which decides how to change it. setUserId should come before
 * binding, since the lookup uses whatever userId holds then.
 */
package com.fenrofen.family.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.family.R
import com.fenrofen.sdk.bean.CameraInfo

/** The family's devices with one member's permission on each; a tap asks to change it. */
class PermissionAdapter(private val context: Context) : RecyclerView.Adapter<FamilyRowHolder>() {
    interface ItemListener {
        fun itemClick(cameraInfo: CameraInfo)
    }

    var itemList: MutableList<CameraInfo> = ArrayList()
    var itemListener: ItemListener? = null
    private var userId = ""

    fun setUserId(userId: String) {
        this.userId = userId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FamilyRowHolder(parent)

    override fun onBindViewHolder(holder: FamilyRowHolder, position: Int) {
        val info = itemList[position]
        holder.tvName.text = info.deviceName
        holder.tvDesc.setText(
            when (info.permissionMap[userId]) {
                1 -> R.string.set_share_view_and_control
                2 -> R.string.com_unavailable
                else -> R.string.set_share_view_only
            }
        )
        holder.itemView.setOnClickListener { itemListener?.itemClick(info) }
    }

    override fun getItemCount() = itemList.size
}
