/*
 * Paints each hex colour as a 48 dp square built in code and frames one selected index.
 * setCurrentSelectPosition presets that index, and a tap changes it and reports it to callback.
 */
package com.fenrofen.scene.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Squares of the scene colours (hex without '#'); the picked one is framed. */
class SceneStyleColorAdapter(private val colors: List<String>, private val context: Context,
                             private val callback: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 selects nothing, so no square is framed at first.
     */
    private var currentSelectPosition = -1

    fun setCurrentSelectPosition(position: Int) {
        currentSelectPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // At density 2.0 this gives 96 px, and toInt drops any fraction.
        val size = (48 * context.resources.displayMetrics.density).toInt()
        val view = View(context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A new drawable is made on each bind, so a stroke never lingers on a recycled square.
        holder.itemView.background = GradientDrawable().also {
            it.setColor(Color.parseColor("#" + colors[position]))
            if (position == currentSelectPosition) it.setStroke(4, Color.BLACK)
        }
        holder.itemView.isSelected = position == currentSelectPosition
        holder.itemView.setOnClickListener {
            // The holder's position at tap time is used. Rebinding every item then moves the frame
            // before callback receives the index.
            currentSelectPosition = holder.adapterPosition
            notifyDataSetChanged()
            callback(currentSelectPosition)
        }
    }

    override fun getItemCount() = colors.size
}
