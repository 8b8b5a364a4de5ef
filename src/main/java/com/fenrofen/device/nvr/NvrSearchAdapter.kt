/*
 * Shows NVR search results, one row per NvrAddInfo, giving each device's name, whether it is
 * added, and an add icon. Rows with type 0 are named by serial number and all others by "onvif: "
 * plus IP. The add icon shows only for items not yet added, and a tap hands that row's item to
 * searchListener. Callers assign itemList and must notify the adapter of later changes themselves.
 */
package com.fenrofen.device.nvr

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.device.R
import com.fenrofen.sdk.bean.NvrAddInfo

class NvrSearchAdapter(val context: Context): RecyclerView.Adapter<NvrSearchAdapter.NvrSearchHolder>() {
    /**
     * Assignment stores the caller's list itself, so items the caller appends to it later show up
     * after a notify.
     */
    var itemList: MutableList<NvrAddInfo> = mutableListOf()
    var searchListener: SearchListener? = null

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NvrSearchHolder {
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_nvr_search_info, parent, false)
        return NvrSearchHolder(itemView)
    }

    /**
     * 数据的绑定显示
     */
    override fun onBindViewHolder(holder: NvrSearchHolder, position: Int) {
        val nvrAddInfo = itemList[position]
        if(nvrAddInfo.type==0){
            holder.tvName.text = nvrAddInfo.sn
        }else{
            holder.tvName.text = "onvif: "+nvrAddInfo.ip
        }
        // Only addStatus 1 counts as added; any other value shows the not-added text and the add
        // icon.
        if(nvrAddInfo.addStatus==1){
            holder.tvStatus.text = context.getString(R.string.com_added)
            holder.ivAdd.visibility = View.GONE
        }else{
            holder.tvStatus.text = context.getString(R.string.com_not_added)
            holder.ivAdd.visibility = View.VISIBLE
        }

        // With no searchListener set, the tap does nothing.
        holder.ivAdd.setOnClickListener {
            searchListener?.add(itemList[position])
        }
    }

    /**
     * 返回要显示的item数量
     */
    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class NvrSearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val ivAdd :ImageView = itemView.findViewById(R.id.ivAdd)
    }

    interface SearchListener{
        fun add(nvrAddInfo:NvrAddInfo)
    }
}
