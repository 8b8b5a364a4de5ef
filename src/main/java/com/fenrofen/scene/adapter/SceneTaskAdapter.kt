/*
 * Lists the edit screen's tasks as swipe rows and chooses each row's text by actionExecutor. A
 * delay shows its minutes and seconds, a push trigger shows a fixed label, and any other task
 * shows its entity name and action texts. onMove keeps the list in the same order as the rows, so
 * the list follows what the user dragged.
 */
package com.fenrofen.scene.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.scene.R
import com.fenrofen.scene.view.activity.SceneEditActivity
import com.fenrofen.scene.view.activity.SceneTimeDelayActivity
import com.fenrofen.sdk.scene.bean.SceneTask

/**
 * The tasks of the scene being edited, in running order (dragged by onMove), each with a swipe-out
 * delete (the row's tag is its task); a tap on a delay opens it again.
 */
class SceneTaskAdapter(private val list: MutableList<SceneTask>, private val activity: SceneEditActivity) :
    RecyclerView.Adapter<SceneTaskAdapter.ViewHolder>() {

    fun onMove(fromPosition: Int, toPosition: Int) {
        // The list moves by a remove and then an insert at toPosition. Moving 0 to 2 in [a, b, c]
        // gives [b, c, a], which matches the rows.
        notifyItemMoved(fromPosition, toPosition)
        val task = list.removeAt(fromPosition)
        list.add(toPosition, task)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_scene_swipe, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val task = list[position]
        holder.itemView.tag = task
        when (task.actionExecutor) {
            "delay" -> {
                holder.name.text = activity.getString(R.string.scene_delay)
                holder.desc.text = "${task.executorProperty["minutes"]}:${task.executorProperty["seconds"]}"
            }
            "appPushTrigger" -> {
                holder.name.text = activity.getString(R.string.scene_push_message)
                holder.desc.text = ""
            }
            else -> {
                holder.name.text = task.entityName
                // All value lists are flattened and joined by spaces, so {a=[On], b=[50%]} shows
                // "On 50%". A null map shows nothing.
                holder.desc.text = task.actionDisplayNew?.values?.flatten()?.joinToString(" ") ?: ""
            }
        }
        holder.content.setOnClickListener {
            // Only delay tasks open an editor on tap.
            if (task.actionExecutor == "delay") SceneTimeDelayActivity.start(activity, task)
        }
    }

    override fun getItemCount() = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: View = itemView.findViewById(R.id.layout_content)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val desc: TextView = itemView.findViewById(R.id.tv_desc)
    }
}
