/*
 * Lists devices by name and serial number in the order of the caller's mutable list, which this
 * adapter reorders in place. ItemDragHelperCallback calls move on each drag step, and the order is
 * saved right away.
 */
package com.fenrofen.family.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.sdk.bean.CameraInfo
import java.util.Collections

/** All devices of the family's rooms; dragging one saves the new order of the whole list ("0"). */
class AllDeviceAdapter(private val context: Context, private val itemList: MutableList<CameraInfo>) :
    RecyclerView.Adapter<FamilyRowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FamilyRowHolder(parent)

    override fun onBindViewHolder(holder: FamilyRowHolder, position: Int) {
        holder.tvName.text = itemList[position].deviceName
        holder.tvDesc.text = itemList[position].snNum
    }

    override fun getItemCount() = itemList.size

    fun move(from: Int, to: Int) {
        // The list changes before notifyItemMoved, so rebound rows read the new order. The whole
        // list is saved after every swap.
        Collections.swap(itemList, from, to)
        notifyItemMoved(from, to)
        CommonUtils.saveDeviceTypeListOrder(itemList, "0")
    }

    class ItemDragHelperCallback(adapter: AllDeviceAdapter) : DragCallback(adapter::move)
}
