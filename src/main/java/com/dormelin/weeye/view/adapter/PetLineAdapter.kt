package com.dormelin.weeye.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormelin.weeye.R

/**
 * The add-pet flow's progress line: one bar per step (type, breed, gender, info, age, weight), the
 * bars up to step in the main colour; startGap and gap are the padding and space (dp) of each bar.
 */
class PetLineAdapter(
    private val step: Int,
    private val startGap: Int = 0,
    private val gap: Int = 2,
    private val onStepClick: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val density = parent.resources.displayMetrics.density
        val bar = View(parent.context)
        bar.layoutParams = ViewGroup.MarginLayoutParams((parent.width / STEPS).coerceAtLeast(1) - (gap * density).toInt(),
            (4 * density).toInt()).apply { marginEnd = (gap * density).toInt() }
        return object : RecyclerView.ViewHolder(bar) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
            if (position < step) R.color.color_main else android.R.color.darker_gray))
        holder.itemView.setPadding((startGap * context.resources.displayMetrics.density).toInt(), 0, 0, 0)
        holder.itemView.setOnClickListener { onStepClick?.invoke(position) }
    }

    override fun getItemCount() = STEPS

    companion object {
        private const val STEPS = 6
    }
}
