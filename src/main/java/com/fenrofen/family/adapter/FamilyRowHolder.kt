/*
 * Provides the shared row used by the family adapters, and the drag behaviour their
 * ItemDragHelperCallback classes extend. The holder inflates item_family_row itself from its
 * parent, so adapters pass only the parent. DragCallback turns each vertical drag step into a call
 * of the given function with the from and to positions.
 */
package com.fenrofen.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.family.R

/** One row of the family screens' lists (item_family_row): icon, name, description, action icon. */
class FamilyRowHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_family_row, parent, false)) {
    val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
    val tvName: TextView = itemView.findViewById(R.id.tvName)
    val tvDesc: TextView = itemView.findViewById(R.id.tvDesc)
    val ivAction: ImageView = itemView.findViewById(R.id.ivAction)

    /**
     * Uses GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
     */
    fun show(view: View, shown: Boolean) {
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }
}

/** Long-press drag of a list's rows; moved tells the list to swap two rows. */
open class DragCallback(private val moved: (Int, Int) -> Unit) : ItemTouchHelper.Callback() {
    private var longPressDrag = true

    fun setLongPressDragEnabled(enabled: Boolean) {
        longPressDrag = enabled
    }

    override fun isLongPressDragEnabled() = longPressDrag

    /**
     * Swipe flags are 0, so only up and down drags happen and onSwiped is never reached by a
     * swipe.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean {
        // Returning true tells ItemTouchHelper the move happened, so moved must already have
        // changed the data and notified the adapter.
        moved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
