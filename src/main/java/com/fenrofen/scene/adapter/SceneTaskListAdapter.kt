/*
 * Shows DpTaskListBeanEx rows with a data point name and its display value. isClicked is fixed at
 * construction and decides whether a row tap is handed to callback.
 */
package com.fenrofen.scene.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.scene.R
import com.fenrofen.scene.model.DpTaskListBeanEx

/** A device's data points with the value picked for each; when isClicked a tap hands one to callback. */
class SceneTaskListAdapter(private val datas: List<DpTaskListBeanEx>, private val context: Context,
                           private val isClicked: Boolean, private val callback: (DpTaskListBeanEx) -> Unit) :
    RecyclerView.Adapter<SceneTaskListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scene_task_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = datas[position]
        holder.name.text = data.taskListBean.name
        // A null value is written as empty text, so a recycled row never keeps the previous value.
        holder.value.text = data.dpValueDisplay ?: ""
        // The listener is set on every row, and when isClicked is false the tap is ignored.
        holder.itemView.setOnClickListener { if (isClicked) callback(data) }
    }

    override fun getItemCount() = datas.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val value: TextView = itemView.findViewById(R.id.tv_value)
    }
}
