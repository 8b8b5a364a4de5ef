/*
 * Lets the user pick a scene delay of up to five hours with hour, minute and second pickers,
 * either creating a new delay task or editing an existing one. start puts the task in the intent
 * under FLAG_DELAY_TASK, initDelayTime reads it back to choose add or edit mode and fill the
 * pickers, and next writes the result into the shared SceneHelper.sceneTasks list. Hours and
 * minutes are stored together as a total minute count, and seconds separately, both as strings.
 * The hour picker's change listener locks the other two pickers whenever the top hour is chosen.
 */
package com.fenrofen.scene.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenrofen.base.base.activity.BaseNoActionBarActivity
import com.fenrofen.base.view.widget.NumberPickerView
import com.fenrofen.scene.R
import com.fenrofen.scene.databinding.ActivityAddSceneTimeDelayBinding
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.sdk.scene.bean.SceneTask

class SceneTimeDelayActivity : BaseNoActionBarActivity(), NumberPickerView.OnValueChangeListenerInScrolling, NumberPickerView.OnValueChangeListener {
    private lateinit var binding: ActivityAddSceneTimeDelayBinding
    /**
     * True when no task came in the intent; next then appends a new task instead of editing
     * currentTask.
     */
    private var isAddTask: Boolean = false
    private var currentTask: SceneTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddSceneTimeDelayBinding.inflate(layoutInflater)
        setToolbarLayout(binding.actionbar)
        setContentView(binding.root)
        binding.tvTitle.text = getString(R.string.scene_delay)
        // Only the hour picker gets listeners, because only its value changes which minutes and
        // seconds are allowed.
        binding.pickerHour.setOnValueChangeListenerInScrolling(this);
        binding.pickerHour.setOnValueChangedListener(this)
        initDelayTime()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvNext.setOnClickListener {
            next()
        }
    }

    private fun initDelayTime() {
        binding.pickerHour.minValue = 0
        binding.pickerHour.maxValue = 5
        binding.pickerMinute.minValue = 0
        binding.pickerMinute.maxValue = 59
        // New tasks start at a one-minute delay, so the default is never the all-zero value that
        // next rejects.
        binding.pickerMinute.value = 1
        binding.pickerSecond.minValue = 0
        binding.pickerSecond.maxValue = 59
        // Missing extras and a null task both lead to add mode; only a present task fills the
        // pickers.
        if (null == intent.extras) {
            isAddTask = true
        } else {
            currentTask = intent.extras!!.getSerializable(FLAG_DELAY_TASK) as SceneTask?
            if (null == currentTask) {
                isAddTask = true
            } else {
                // The task keeps hours and minutes together as a string total of minutes. For
                // example, "125" splits into hour 2 and minute 5 below.
                val minutes = currentTask!!.executorProperty.get("minutes") as String

                val seconds =  currentTask!!.executorProperty.get("seconds") as String
                binding.pickerHour.value = minutes.toInt() / 60
                binding.pickerMinute.value = minutes.toInt() % 60
                binding.pickerSecond.value = seconds.toInt()
            }
        }
    }

    private fun next() {
        val hour = binding.pickerHour.value
        val minutes = binding.pickerMinute.value
        val seconds = binding.pickerSecond.value

        // A zero delay is refused, and the screen stays open.
        if (hour == 0 && minutes==0 && seconds==0) {
            showToast("")
            return
        }
        if (isAddTask) {
            println("xxxtimeDelay:${hour}:${minutes}:${seconds}")
            // Hours are folded into minutes. For example, 1 h 30 min 15 s gives
            // createDelayTask(90, 15).
            val task = ISceneDataModelImpl.createDelayTask(hour * 60 + minutes, seconds)
            SceneHelper.sceneTasks!!.add(task)
            var intent = Intent(this, SceneEditActivity::class.java)
            // With CLEAR_TOP, an existing SceneEditActivity in the stack is brought back and the
            // activities above it are removed, this screen included.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        } else {
            // The edited task is found in the shared list by equality with currentTask, and its
            // properties are overwritten in place, so no second task is added.
            val index = SceneHelper.sceneTasks!!.indexOf(currentTask)
            SceneHelper.sceneTasks!![index].executorProperty["minutes"] = (hour * 60 + minutes).toString()
            SceneHelper.sceneTasks!![index].executorProperty["seconds"] = seconds.toString()

            finish()
        }

    }

    /**
     * Changes made mid-scroll are ignored; the locking reacts only through onValueChange.
     */
    override fun onValueChangeInScrolling(picker: NumberPickerView?, oldVal: Int, newVal: Int) {

    }

    override fun onValueChange(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        // Only the hour picker has this listener, so newVal 5 means the top hour. The 60-entry
        // arrays show "00" at index 0 and nothing elsewhere; the picker values are reset to 0 here,
        // so no hidden minute or second stays in value.
        if (newVal == 5) {
            // At the maximum hour, minutes and seconds are locked to 00
            binding.pickerMinute.value = 0
            binding.pickerSecond.value = 0
            binding.pickerMinute.setDisplayedValues(arrayOf("00", "", "",
                "", "", "",
                "", "", "", "", "",
                "", "", "",
                "", "", "",
                "", "", "", "", "",
                "", "", "",
                "", "", "",
                "", "", "", "", "",
                "", "", "",
                "", "", "",
                "", "", "", "", "",
                "", "", "",
                "", "", "",
                "", "", "", "", "",
                "", "", "", "", ""))
            binding.pickerSecond.setDisplayedValues(arrayOf("00", "", "",
                "", "", "",
                "", "", "", "", "",
                "", "", "",
                "", "", "",
                "", "", "", "", "",
                "", "", "",
                "", "", "",
                "", "", "", "", "",
                "", "", "",
                "", "", "",
                "", "", "", "", "",
                "", "", "",
                "", "", "",
                "", "", "", "", "",
                "", "", "", "", ""))
            binding.pickerMinute.setEnabled(false);
            binding.pickerSecond.setEnabled(false);

        } else if (oldVal == 5) {
            binding.pickerMinute.setDisplayedValues(resources.getStringArray(R.array.minute_display))
            binding.pickerSecond.setDisplayedValues(resources.getStringArray(R.array.minute_display))
            binding.pickerMinute.setEnabled(true);
            binding.pickerSecond.setEnabled(true);
        }
    }
    /**
     * Calling start without a task opens add mode; passing a task opens edit mode for that task.
     */
    companion object {
        private const val FLAG_DELAY_TASK = "FLAG_DELAY_TASK"
        fun start(context: Context, sceneTask: SceneTask?=null) {
            val intent = Intent(context, SceneTimeDelayActivity::class.java)
            intent.putExtra(FLAG_DELAY_TASK, sceneTask)
            context.startActivity(intent)
        }
    }
}
