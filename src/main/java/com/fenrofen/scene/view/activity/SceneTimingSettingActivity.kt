/*
 * Lets the user pick a start time and a repeat pattern for a timer scene condition, then builds a
 * SceneCondition holding a TimerRule and adds it to the shared list in SceneHelper. When launched
 * with an existing condition, its saved time and repeat string fill the screen first. On save, the
 * old condition is removed and the new one takes over its id. The repeat string comes back from
 * SceneRepeatActivity through an RxBus Loops event, subscribed in onCreate and disposed in
 * onDestroy.
 */
package com.fenrofen.scene.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.fenrofen.base.base.activity.BaseNoActionBarActivity
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.scene.R
import com.fenrofen.scene.databinding.ActivitySceneTimingBinding
import com.fenrofen.scene.databinding.ItemPopwindowSceneStartTimeBinding
import com.fenrofen.scene.util.PopUpWindowUtils
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.scene.util.StringUtils
import com.fenrofen.sdk.scene.bean.SceneCondition
import com.fenrofen.sdk.scene.bean.condition.rule.TimerRule
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class SceneTimingSettingActivity : BaseNoActionBarActivity() {

    private lateinit var binding: ActivitySceneTimingBinding
    /**
     * Chosen hour (0..23) and minute (0..59); both start at 0, so a new timer shows 00:00 until
     * the user picks a time.
     */
    private var hValue = 0
    private var mValue = 0

    private var loopDisposable: Disposable? = null
    /**
     * Seven-character repeat string that is handed to SceneRepeatActivity and replaced by its
     * Loops event; "0000000" is the starting value for a new condition.
     */
    private var loops = "0000000"
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneTimingBinding.inflate(layoutInflater)
        setToolbarLayout(binding.actionbar)
        setContentView(binding.root)
        
        val isFromEdit = intent.getBooleanExtra(Companion.FLAG_IS_FROM_EDIT, false)
        val editSceneCondition = intent.getSerializableExtra(Companion.FLAG_CONDITION_DATA) as SceneCondition?
        if (editSceneCondition != null) {
            binding.repeatContent.text = StringUtils.getExprDisplay(this, editSceneCondition)
            // The entity name holds the start time as "HH:mm"
            val entityName = StringUtils.getEntityName(editSceneCondition)
            // For example, "07:30" splits into "07" and "30", which parse to 7 and 30, so the
            // pickers later open on the saved time.
            val h = entityName.split(":")
            hValue = Integer.parseInt(h[0])
            mValue = Integer.parseInt(h[1])
            loops = StringUtils.getLoops(editSceneCondition)
            binding.startTimeContent.text = entityName
        }

        binding.next.setOnClickListener {
            // Zero-pads both fields, so hour 7 and minute 5 give "07:05".
            val timerH = String.format(TIME_FORMAT, hValue, mValue)
            val calendar = Calendar.getInstance()
            val format = SimpleDateFormat(DATE_FORMAT, Locale.CHINA)
            val date = calendar.time
            // Today's date at click time as eight digits (year, month, day), stored in the rule
            // next to the device's default time-zone id.
            val lastTime = format.format(date)
            val rule = TimerRule.newInstance(TimeZone.getDefault().id, loops, timerH, lastTime)
            val sceneCondition = SceneCondition.createTimerCondition(
                binding.repeatContent.text.toString(),
                getString(R.string.device_tuya_setting_timing) + " " + timerH,
                SCENE_TYPE, rule
            )

            // When editing, the new condition keeps the old id and the old object is removed
            // before the add below, so the list ends up with one entry for this condition instead
            // of two. The remove call matches entries by equals.
            if (editSceneCondition != null) {
                val editSceneConditionId = editSceneCondition.id
                sceneCondition.id = editSceneConditionId
                val sceneConditions = SceneHelper.sceneConditions!!
                sceneConditions.remove(editSceneCondition)
            }
            // Publishes the chosen time and its repeat display text on SceneHelper alongside the
            // condition list.
            SceneHelper.timing = timerH
            SceneHelper.loop = StringUtils.getExprDisplay(this, sceneCondition)

            SceneHelper.sceneConditions!!.add(sceneCondition)
            // Returns to the caller when editing, when adding from an edit, or when tasks already
            // exist; only a first-time creation goes on to SceneCreateNextActivity.
            if (isFromEdit || SceneHelper.isFromEditAdd || SceneHelper.sceneTasks!!.size > 0) {
                finish()
            } else {
                startActivity(Intent(this, SceneCreateNextActivity::class.java))
            }
        }

        binding.ivBack.setOnClickListener { finish() }


        // Updates both the label and loops, so the next repeat-screen launch and the next save
        // both use the new pattern.
        loopDisposable = RxBus.getInstance().toObservable(RxEvent.Loops::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val loops2 = it.loops
                binding.repeatContent.text = StringUtils.getWeeks(this, loops2)
                loops = loops2
            }

        binding.layoutRepeat.setOnClickListener { SceneRepeatActivity.start(this, loops) }

        // Builds a new bottom popup on each tap, with the pickers bounded to valid hours and
        // minutes and opened on the current values.
        binding.startTime.setOnClickListener {
            val inflater = LayoutInflater.from(this)
            val bindingTime = ItemPopwindowSceneStartTimeBinding.inflate(inflater,null, false)
            val contentView: View = bindingTime.root
            val mPopupWindow = PopUpWindowUtils.showBottomPopupWindow(contentView, this,binding.parentLayout)
            val pickerHour = bindingTime.pickerHour
            pickerHour.minValue = 0
            pickerHour.maxValue = 23
            pickerHour.value = hValue
            val pickerMinute = bindingTime.pickerMinute
            pickerMinute.minValue = 0
            pickerMinute.maxValue = 59
            pickerMinute.value = mValue
            val ok = bindingTime.ok
            // Values are committed only on OK; closing the popup any other way leaves hValue and
            // mValue unchanged.
            ok.setOnClickListener {
                mPopupWindow.dismiss()
                hValue = pickerHour.value
                mValue = pickerMinute.value
                binding.startTimeContent.text = String.format(TIME_FORMAT, hValue, mValue)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        loopDisposable?.dispose()
    }

    companion object {
        const val TIME_FORMAT = "%02d:%02d"
        const val DATE_FORMAT = "yyyyMMdd"
        const val SCENE_TYPE = "timer"

        const val FLAG_IS_FROM_EDIT = "FLAG_IS_FROM_EDIT"
        const val FLAG_CONDITION_DATA = "FLAG_CONDITION_DATA"
        /**
         * Entry point for a new condition: no condition extra is passed, so the screen starts at
         * 00:00 with "0000000".
         */
        fun start(context: Context, isFromEdit: Boolean) {
            val intent = Intent(context, SceneTimingSettingActivity::class.java)
            intent.putExtra(FLAG_IS_FROM_EDIT, isFromEdit)
            context.startActivity(intent)
        }

        /**
         * Entry point for editing: it passes the condition and forces the edit flag to true, so
         * saving finishes this screen instead of moving forward.
         */
        fun start(context: Context, sceneCondition: SceneCondition) {
            val intent = Intent(context, SceneTimingSettingActivity::class.java)
            intent.putExtra(FLAG_CONDITION_DATA, sceneCondition)
            intent.putExtra(FLAG_IS_FROM_EDIT, true)
            context.startActivity(intent)
        }
    }
}
