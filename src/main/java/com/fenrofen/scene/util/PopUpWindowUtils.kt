/*
 * Builds the scene screens' bottom pop-ups in code and reports the user's choice through
 * callbacks. Every pop-up is opened by showBottomPopupWindow. The menus share showMenu, which
 * turns (key, text) pairs into rows and passes back the tapped row's key, so a key keeps its
 * meaning whichever rows are left out. The value, period and time pop-ups hold their own SeekBar
 * or NumberPickerView wheels and read them only when OK is tapped. showModeWindow lists its
 * choices with EnumSelectAdapter, whose mark is set before the list gets the adapter.
 */
package com.fenrofen.scene.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.view.widget.NumberPickerView
import com.fenrofen.scene.R

/**
 * The scene screens' pop-ups, shown at the bottom of a parent view: pick a kind of condition or
 * task, the conditions' match type, a switch, one of a list, a value, or a valid time span.
 */
object PopUpWindowUtils {

    /** Shows contentView at the bottom of parent; a tap outside dismisses it. */
    fun showBottomPopupWindow(contentView: View, activity: Activity, parent: View): PopupWindow {
        // Focusable (last argument true) and given a background, so a tap outside or Back
        // dismisses it; the width fills the parent and the height wraps the content.
        val window = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        return window
    }

    /**
     * Shared row for menu items, titles, OK buttons and list items: 16 dp of padding on each side,
     * turned into pixels, e.g. 32 px at density 2.0.
     */
    private fun row(context: Context, text: String): TextView = TextView(context).apply {
        this.text = text
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    /** A list of choices; a tap hands its key to callback and closes the pop-up. */
    private fun showMenu(activity: Activity, parent: View, items: List<Pair<Int, String>>, callback: (Int) -> Unit,
                         dismissCallback: (() -> Unit)?) {
        val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val window = showBottomPopupWindow(layout, activity, parent)
        // Keys, not row positions, go to callback, so leaving out a row doesn't shift the meaning
        // of any other choice.
        items.forEach { (key, text) ->
            layout.addView(row(activity, text).apply {
                // dismissCallback runs on a tap as well as on an outside tap, because dismissing
                // fires the listener set below.
                setOnClickListener {
                    window.dismiss()
                    callback(key)
                }
            })
        }
        window.setOnDismissListener { dismissCallback?.invoke() }
    }

    /** 0 tap-to-run (offered when isShowTap), 1 timer, 2 device status. */
    fun showAddSceneConditionWindow(activity: Activity, parent: View, isShowTap: Boolean, isAnd: Boolean,
                                    callback: (Int) -> Unit, dismissCallback: (() -> Unit)?) {
        val items = mutableListOf<Pair<Int, String>>()
        // With isShowTap false the first row carries key 1, not 0.
        if (isShowTap) items.add(0 to activity.getString(R.string.scene_add_tap_run))
        items.add(1 to activity.getString(R.string.scene_add_timing))
        items.add(2 to activity.getString(R.string.scene_add_device_status))
        showMenu(activity, parent, items, callback, dismissCallback)
    }

    /** 0 a device, 1 another scene, 2 a push message (offered when isShowMessage), 3 a delay. */
    fun showAddSceneTaskWindow(activity: Activity, parent: View, isShowMessage: Boolean,
                               callback: (Int) -> Unit, dismissCallback: (() -> Unit)?) {
        val items = mutableListOf(0 to activity.getString(R.string.scene_add_operating_device),
            1 to activity.getString(R.string.scene_execute_smart))
        // Without isShowMessage the rows carry keys 0, 1 and 3.
        if (isShowMessage) items.add(2 to activity.getString(R.string.scene_push_message))
        items.add(3 to activity.getString(R.string.scene_delay))
        showMenu(activity, parent, items, callback, dismissCallback)
    }

    /** The conditions' match type: 2 all of them, 1 any of them. */
    fun showSceneConditionTypeWindow(activity: Activity, parent: View, callback: (Int) -> Unit,
                                     dismissCallback: (() -> Unit)?) {
        // All comes first with key 2, any comes second with key 1.
        showMenu(activity, parent, listOf(2 to activity.getString(R.string.scene_condition_type_and),
            1 to activity.getString(R.string.scene_condition_type_or)), callback, dismissCallback)
    }

    /** texts[0] answers true, texts[1] false. */
    fun showSwitchWindow(activity: Activity, parent: View, isOpen: Boolean?, texts: Array<String>,
                         callback: (Boolean?) -> Unit) = showSwitchWindow(activity, parent, isOpen, texts, callback, null)

    fun showSwitchWindow(activity: Activity, parent: View, isOpen: Boolean?, texts: Array<String>,
                         callback: (Boolean?) -> Unit, dismissCallback: (() -> Unit)?) {
        // Rows are keyed 1 and 0 and mapped back to true and false, so texts needs at least two
        // entries; e.g. tapping texts[1] calls callback(false).
        showMenu(activity, parent, listOf(1 to texts[0], 0 to texts[1]), { callback(it == 1) }, dismissCallback)
    }

    /** One of the values of tasks (value to text); callback gets its position. */
    fun showModeWindow(activity: Activity, parent: View, tasks: LinkedHashMap<Any, String>, dpValue: Any?,
                       callback: (Int) -> Unit, dismissCallback: (() -> Unit)?) {
        val list = RecyclerView(activity)
        val window = showBottomPopupWindow(list, activity, parent)
        window.setOnDismissListener { dismissCallback?.invoke() }
        // Rows show the map's values in insertion order, so a tapped position also indexes
        // tasks.keys.
        val adapter = EnumSelectAdapter(tasks.values.toList(), activity) {
            window.dismiss()
            callback(it)
        }
        // indexOf gives -1 when dpValue is null or not a key, and then no row is marked; e.g. keys
        // ["low", "high"] with dpValue "high" marks position 1. It is set before the adapter is
        // attached, so the first bind already sees it.
        adapter.setCurrentSelectPosition(tasks.keys.indexOf(dpValue))
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
    }

    /** A value from min to max (starting at value, else min), confirmed with OK. */
    fun showSeekBarPopWindow(title: String, activity: Activity, parent: View, min: Int, max: Int, value: Int?,
                             callback: (Int) -> Unit, dismissCallback: (() -> Unit)?) {
        val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val window = showBottomPopupWindow(layout, activity, parent)
        window.setOnDismissListener { dismissCallback?.invoke() }
        val seekBar = SeekBar(activity).apply {
            this.max = max
            // The bar's own minimum is 0, so a null value starts it at min.
            progress = value ?: min
        }
        layout.addView(row(activity, title))
        layout.addView(seekBar)
        layout.addView(row(activity, activity.getString(android.R.string.ok)).apply {
            setOnClickListener {
                window.dismiss()
                // The bar can be dragged below min, so the result is raised to it: with min 10 and
                // max 100, a bar dragged to 3 gives 10.
                callback(seekBar.progress.coerceAtLeast(min))
            }
        })
    }

    /** A span from start to end ("HH:mm"); callback gets both and whether it ends the next day. */
    fun showEffectivePeriodWindow(activity: Activity, parent: View, start: String, end: String,
                                  callback: (String, String, String) -> Unit) {
        val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val pickers = LinearLayout(activity)
        val window = showBottomPopupWindow(layout, activity, parent)
        // Four numbers: start hour, start minute, end hour, end minute. Each string needs two
        // numeric parts, or toInt throws.
        val times = (start.split(":") + end.split(":")).map { it.toInt() }
        val wheels = times.mapIndexed { i, v ->
            NumberPickerView(activity).apply {
                minValue = 0
                // Even positions are hours (0..23) and odd positions are minutes (0..59).
                maxValue = if (i % 2 == 0) 23 else 59
                this.value = v
                pickers.addView(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        layout.addView(pickers)
        layout.addView(row(activity, activity.getString(android.R.string.ok)).apply {
            setOnClickListener {
                window.dismiss()
                val s = String.format("%02d:%02d", wheels[0].value, wheels[1].value)
                val e = String.format("%02d:%02d", wheels[2].value, wheels[3].value)
                // Compares minutes since midnight: 22:30 is 1350 and 06:00 is 360, so the span
                // ends the next day. Equal times count as today.
                val nextDay = wheels[0].value * 60 + wheels[1].value > wheels[2].value * 60 + wheels[3].value
                callback(s, e, activity.getString(if (nextDay) R.string.scene_next_day else R.string.scene_today))
            }
        })
    }

    /** A time of day ("HH:mm", starting at time) under title, confirmed with OK. */
    fun showCountDownPopWindow(title: String, activity: Activity, parent: View, time: String, callback: (String) -> Unit) {
        val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val pickers = LinearLayout(activity)
        val window = showBottomPopupWindow(layout, activity, parent)
        // time needs at least two numeric parts, because OK reads wheels[0] and wheels[1]; the
        // first is the hour wheel.
        val wheels = time.split(":").mapIndexed { i, v ->
            NumberPickerView(activity).apply {
                minValue = 0
                maxValue = if (i == 0) 23 else 59
                this.value = v.toInt()
                pickers.addView(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        layout.addView(row(activity, title))
        layout.addView(pickers)
        layout.addView(row(activity, activity.getString(android.R.string.ok)).apply {
            setOnClickListener {
                window.dismiss()
                // Pads each wheel value to two digits: 7 and 5 give "07:05".
                callback(String.format("%02d:%02d", wheels[0].value, wheels[1].value))
            }
        })
    }

    /** Rows of texts, the selected one marked; a tap hands its position to callback. */
    class EnumSelectAdapter(val data: List<String>, val context: Context, val callback: (Int) -> Unit) :
        RecyclerView.Adapter<EnumSelectAdapter.ViewHolder>() {
        /**
         * -1 marks no row.
         */
        private var currentSelectPosition = -1

        /**
         * Only stores the position; the rows change on their next bind.
         */
        fun setCurrentSelectPosition(position: Int) {
            currentSelectPosition = position
        }

        /**
         * The text starts empty and is filled in by onBindViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(row(context, ""))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.text.text = data[position]
            holder.text.isSelected = position == currentSelectPosition
            // Resource 0 means no drawable, so only the marked row shows the check icon at its
            // end.
            holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                if (position == currentSelectPosition) R.mipmap.ic_scene_checkbox_p else 0, 0)
            holder.text.setOnClickListener {
                // Reads adapterPosition when tapped rather than the bound position, which can be
                // out of date after the list changes. notifyDataSetChanged rebinds every row, so
                // the mark has moved before callback runs.
                currentSelectPosition = holder.adapterPosition
                notifyDataSetChanged()
                callback(currentSelectPosition)
            }
        }

        override fun getItemCount() = data.size

        class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
    }
}
