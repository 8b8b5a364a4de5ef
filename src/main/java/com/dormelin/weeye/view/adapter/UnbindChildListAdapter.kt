/*
 * Shows child cameras with a checkbox and lets the user toggle each one. The checked state lives
 * on each CameraInfo's isCheck, so getCheckCount and getCheckDevice just scan itemList. A tap
 * flips the flag, reports the item to itemClickListener and redraws every row. A caller that
 * replaces or edits itemList must call a notify method itself.
 */
package com.dormelin.weeye.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.R

class UnbindChildListAdapter(val context: Context) :
    RecyclerView.Adapter<UnbindChildListAdapter.UnbindChildListVH>() {

    var itemClickListener: ItemClickListener? = null
    /**
     * Items are shared with the caller, so toggles change the caller's CameraInfo objects
     * directly.
     */
    var itemList: MutableList<CameraInfo> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnbindChildListVH {
        return UnbindChildListVH(
            LayoutInflater.from(context)
                .inflate(R.layout.item_jingle_child_unbind, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun getCheckCount():Int{
        var count =0
        itemList.forEach {
            if(it.isCheck){
                count++
            }
        }
        return count
    }

    /**
     * Returns a new list in itemList order. Later changes to the adapter list do not change it.
     */
    fun getCheckDevice():List<CameraInfo>{
        val checkList:MutableList<CameraInfo> = arrayListOf();
        itemList.forEach {
            if(it.isCheck){
                checkList.add(it)
            }
        }
        return checkList
    }

    override fun onBindViewHolder(holder: UnbindChildListVH, position: Int) {
        var childInfo = itemList[position]
        // The row text comes from CommonUtils.getNvrChannelName, not from a field read directly.
        holder.tvCameraName.text = CommonUtils.getNvrChannelName(context, childInfo)
        if(childInfo.isCheck){
            holder.ivCheck.setImageResource(R.drawable.ic_mode_selected)
        }else{
            holder.ivCheck.setImageResource(R.drawable.ic_mode_select)
        }
        holder.itemView.setOnClickListener {
            // The flag is flipped before the listener runs, so the listener sees the new state.
            childInfo.isCheck = !childInfo.isCheck
            // The position is captured at bind time. The full redraw after each click rebinds
            // every row.
            itemClickListener?.onClick(position, itemList[position])
            notifyDataSetChanged()
        }
    }

    class UnbindChildListVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCheck: ImageView = itemView.findViewById(R.id.iv_check)
        val tvCameraName: TextView = itemView.findViewById(R.id.tvCameraName)
    }

    interface ItemClickListener {
        fun onClick(position: Int, cameraInfo: CameraInfo)
    }
}
