/*
 * Draws one card per SceneBean with its name and colour, and a tap opens SceneEditActivity for
 * that bean. sceneBeans is a var, so the owner can swap in a new list and then notify.
 */
package com.fenrofen.scene.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.scene.R
import com.fenrofen.scene.view.activity.SceneEditActivity
import com.fenrofen.sdk.scene.bean.SceneBean

/**
 * Cards of a family's scenes in their colour; a tap opens the scene in the editor. callback(true)
 * asks the list to load again.
 */
class SceneHomeAdapter(var sceneBeans: List<SceneBean>, private val activity: Activity,
                       private val callback: (Boolean) -> Unit) : RecyclerView.Adapter<SceneHomeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_scene_home, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = sceneBeans[position]
        holder.name.text = bean.name
        // The stored colour has no '#', so "FF8800" becomes "#FF8800". A null or empty value
        // leaves the background unchanged, and on a recycled card that can be the previous scene's
        // colour.
        if (!bean.displayColor.isNullOrEmpty()) holder.itemView.setBackgroundColor(Color.parseColor("#" + bean.displayColor))
        holder.itemView.setOnClickListener { SceneEditActivity.start(activity, bean) }
    }

    override fun getItemCount() = sceneBeans.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_scene_name)
    }
}
