/*
 * Loads each picture address with Glide into a 96 dp square ImageView built in code. It keeps one
 * selected index, shown through isSelected, which a tap updates and passes to callback.
 */
package com.fenrofen.scene.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** Thumbnails of the scene background pictures; the picked one is marked selected. */
class SceneStylePicAdapter(private val pics: List<String>, private val context: Context,
                           private val callback: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 means no thumbnail is selected until setCurrentSelectPosition or a tap sets one.
     */
    private var currentSelectPosition = -1

    fun setCurrentSelectPosition(position: Int) {
        currentSelectPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = (96 * context.resources.displayMetrics.density).toInt()
        val view = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Glide.with(context).load(pics[position]).into(holder.itemView as ImageView)
        holder.itemView.isSelected = position == currentSelectPosition
        holder.itemView.setOnClickListener {
            currentSelectPosition = holder.adapterPosition
            // Rebinding every item clears isSelected on the old thumbnail and sets it on the new
            // one.
            notifyDataSetChanged()
            callback(currentSelectPosition)
        }
    }

    override fun getItemCount() = pics.size
}
