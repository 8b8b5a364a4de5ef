/*
 * Turns the edit screen's condition list into swipe rows. onBindViewHolder reads each
 * SceneCondition by position, stores it on the row as the tag, fills the name and expression text,
 * and sets a tap handler. The list is kept by reference, so items the activity adds or removes
 * show up once it notifies this adapter.
 */
package com.fenrofen.scene.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.scene.R
import com.fenrofen.scene.view.activity.SceneEditActivity
import com.fenrofen.scene.view.activity.SceneTimingSettingActivity
import com.fenrofen.sdk.scene.bean.SceneCondition

/**
 * The conditions of the scene being edited, each with a swipe-out delete (the row's tag is its
 * condition); a tap on a timer opens it again.
 */
class SceneConditionAdapter(private val list: MutableList<SceneCondition>, private val activity: SceneEditActivity) :
    RecyclerView.Adapter<SceneConditionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_scene_swipe, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val condition = list[position]
        // Set on every bind, so a recycled row never carries the condition of its former position.
        holder.itemView.tag = condition
        holder.name.text = condition.entityName
        holder.desc.text = condition.exprDisplay
        holder.content.setOnClickListener {
            // Only an entityId equal to "timer" reacts, so taps on any other condition do nothing.
            if (condition.entityId == "timer") SceneTimingSettingActivity.start(activity, condition)
        }
    }

    override fun getItemCount() = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: View = itemView.findViewById(R.id.layout_content)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val desc: TextView = itemView.findViewById(R.id.tv_desc)
    }
}
