/*
 * Lets the user choose a countdown in hours and minutes, either by turning a two-column wheel or
 * by tapping a saved common countdown entry, and shows the choice as text. The wheel listener and
 * the list clicks both write to the view model's curSelectedTime. Its observer renders the label
 * and, only for values that did not come from the wheel, moves the wheel to match. Wheel changes
 * are tagged by adding FROM_USER_TIME so the observer can tell them apart. Adding an entry opens
 * another activity and reloads the list on an OK result, and confirming finishes with RESULT_OK.
 */
package com.fenrofen.device.receptacle.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrofen.base.base.activity.BaseViewBindingModelActivity
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.base.view.wheelview.WheelTimeOptions
import com.fenrofen.device.R
import com.fenrofen.device.databinding.ActivityReceptacleCountdownBinding
import com.fenrofen.device.receptacle.adapter.CommonCountdownAdapter
import com.fenrofen.device.receptacle.util.CommonCountdownUtil

class ReceptacleCountdownActivity :
    BaseViewBindingModelActivity<ActivityReceptacleCountdownBinding, ReceptacleCountdownViewModel>() {

    /**
     * The offset must exceed any real minute total so that a stored value of FROM_USER_TIME or
     * more can only be a tagged wheel value; for example, 1 h 30 min picked on the wheel is stored
     * as 1000090.
     */
    private companion object {
        // Offset added to a selected time when the wheel was moved by the user
        const val FROM_USER_TIME = 1000000
    }

    /**
     * This is assigned in initView before the curSelectedTime observer is registered, so the
     * observer's setCurrentItems call never reaches it uninitialised.
     */
    private lateinit var wheelTimeOptions: WheelTimeOptions

    override fun createViewModel(): ReceptacleCountdownViewModel {
        val viewModel: ReceptacleCountdownViewModel by viewModels()
        return viewModel
    }

    override fun getViewBinding(): ActivityReceptacleCountdownBinding =
        ActivityReceptacleCountdownBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setTitleResId(R.string.set_countdown)

        // -------------------- // Add Common Countdown
        viewBinding.tvAddCommonCountdown.also { tv ->
            tv.text = "+ " + getString(R.string.add_common_countdown)
            tv.setOnClickListener {
                addCommonCountDownLauncher.launch(
                    Intent(
                        tv.context,
                        ReceptacleCommonCountdownAddActivity::class.java
                    )
                )
            }
        }

        // -------------------- // Adjust Common Countdown List Height
        viewBinding.recyclerViewCommonCountdown.post {
            // This runs inside post so the measured heights exist after layout; the list's maximum
            // height is the container height minus the title and the add row, which keeps both
            // visible however many entries there are.
            ConstraintSet().also { set ->
                set.clone(viewBinding.constraint)
                set.constrainMaxHeight(
                    viewBinding.recyclerViewCommonCountdown.id, viewBinding.ll.measuredHeight
                            - viewBinding.tvCommonCountdownTitle.measuredHeight
                            - viewBinding.tvAddCommonCountdown.measuredHeight
                )
                set.applyTo(viewBinding.constraint)
            }
        }

        // -------------------- // Wheel Picker
        viewBinding.optionspicker.also { option ->
            option.foreground = getDrawable(R.drawable.bg_above_timepicker)
            wheelTimeOptions = WheelTimeOptions(option).also { picker ->
                picker.isNewCode = true
                picker.screenheight = DisplayUtil.getDisplayPxHeight(context)
                picker.setPicker(viewModel.hourItems, viewModel.minItems, true)
                // Both here and in setCurrentItems below, the code treats the wheel item indices
                // as the hour and minute values themselves, so time is hour * 60 + minute.
                picker.addChangingListener { wheel, _, _ ->
                    picker.currentItems.also { items ->
                        (items[0] * 60 + items[1]).also { time ->
                            viewModel.curSelectedTime.value = if (wheel.isChangedFromUser) {
                                // Tagging user changes keeps the observer from pushing the value
                                // back into the wheel it just came from.
                                time + FROM_USER_TIME
                            } else time
                            // -1 means not select common countdown
                            if (wheel.isChangedFromUser) {
                                // The curCommonCountdown observer passes -1 to setCur, which
                                // clears the highlighted list entry.
                                viewModel.curCommonCountdown.value = -1
                            }
                        }
                    }
                }
            }
        }

        // -------------------- // Current Countdown Time
        viewModel.curSelectedTime.observe(this) { time ->
            val isFromUser = time >= FROM_USER_TIME
            // To trace the format, a tagged 1000090 becomes 90, giving hour 1 and min 30 and so
            // the hour-plus-minute text. A value of 45 gives hour 0 and the minutes-only text, and
            // 120 gives min 0 and the hours-only text.
            val minutes = if (isFromUser) time - FROM_USER_TIME else time
            val hour = minutes / 60
            val min = minutes % 60
            val text = if (hour == 0) {
                "${minutes}${getString(R.string.com_minutes)}"
            } else if (min == 0) {
                "${hour}${getString(R.string.com_hour)}"
            } else {
                "${hour}${getString(R.string.com_hour)}" +
                        "${min}${getString(R.string.com_minute)}"
            }
            viewBinding.tvCurrentTime.text =
                String.format(getString(R.string.close_after_x_time), text)
            if (!isFromUser) {
                // Only untagged values reach this line, such as those from list taps or ones the
                // view model sets itself.
                wheelTimeOptions.setCurrentItems(hour, min)
            }
        }

        // -------------------- // Confirm Countdown Time
        viewBinding.btnBottom.setOnClickListener {
            // The result carries no extras; only the OK code goes back.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }

        // -------------------- // Init Common Countdown RecyclerView
        viewBinding.recyclerViewCommonCountdown.also { list ->
            CommonCountdownAdapter().also { adapter ->
                adapter.bindToRecyclerView(list)
                adapter.setOnItemClickListener { _, _, pos ->
                    if ((adapter.getViewByPosition(pos, R.id.checkbox) as CheckBox).isChecked)
                        // Tapping the entry that is already checked changes nothing.
                        return@setOnItemClickListener
                    (adapter.getViewByPosition(pos, R.id.checkbox) as CheckBox).isChecked = true
                    viewModel.curCommonCountdown.value = pos
                    // The item value is set untagged, so the observer also moves the wheel to this
                    // time.
                    viewModel.curSelectedTime.value = adapter.getItem(pos)
                }
                adapter.setOnItemLongClickListener { _, _, i ->
                    if ((adapter.getViewByPosition(i, R.id.checkbox) as CheckBox).isChecked)
                        // Returning false for the checked entry means the current selection can't
                        // be deleted by a long press.
                        return@setOnItemLongClickListener false
                    CommonCountdownUtil.deleteTime((adapter.getItem(i) as Number).toInt())
                    // Reloading commonTimeList triggers its observer, which hands the new list to
                    // the adapter.
                    viewModel.updateCommonCountdown()
                    true
                }
            }
            list.layoutManager = LinearLayoutManager(list.context)
            viewModel.commonTimeList.observe(this) { times ->
                (viewBinding.recyclerViewCommonCountdown.adapter as CommonCountdownAdapter)
                    .setNewData(times)
            }
            viewModel.curCommonCountdown.observe(this) { pos ->
                (viewBinding.recyclerViewCommonCountdown.adapter as CommonCountdownAdapter)
                    .setCur(pos)
            }
        }

    }

    // -------------------- // Add Common Countdown Launcher
    private val addCommonCountDownLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Any other result code, such as a cancelled add, leaves the list as it is.
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.updateCommonCountdown()
        }
    }

}
