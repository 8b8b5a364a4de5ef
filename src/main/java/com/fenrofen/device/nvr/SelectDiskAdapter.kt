/*
 * Shows NvrDisk items as checkable text rows built in code. The selection lives in each disk's own
 * selected flag, so the adapter and whoever passed in the list share the same objects. setItemList
 * must run before the list is shown and before getSelectItem.
 */
package com.fenrofen.device.nvr

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/** The disk picker: one row per disk, exactly one selected; a tap moves the selection. */
class SelectDiskAdapter : RecyclerView.Adapter<SelectDiskAdapter.DiskHolder>() {
    private var itemList: List<NvrDisk> = mutableListOf()

    /**
     * Does not notify the adapter, so the caller refreshes the view after setting the list.
     */
    fun setItemList(itemList: List<NvrDisk>) {
        this.itemList = itemList
    }

    /**
     * Returns the first flagged disk, or the first disk when none is flagged; an empty list throws
     * at itemList[0].
     */
    fun getSelectItem(): NvrDisk = itemList.firstOrNull { it.selected } ?: itemList[0]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiskHolder {
        val view = CheckedTextView(parent.context)
        view.setCheckMarkDrawable(android.R.drawable.checkbox_on_background)
        view.setPadding(48, 36, 48, 36)
        return DiskHolder(view)
    }

    override fun onBindViewHolder(holder: DiskHolder, position: Int) {
        val disk = itemList[position]
        holder.tvDisk.text = disk.diskName
        holder.tvDisk.isChecked = disk.selected
        holder.tvDisk.setOnClickListener {
            // Compares by identity, so only the tapped object ends up selected even if another
            // disk is equal by value; then all rows redraw.
            itemList.forEach { it.selected = it === disk }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = itemList.size

    class DiskHolder(val tvDisk: CheckedTextView) : RecyclerView.ViewHolder(tvDisk)
}
