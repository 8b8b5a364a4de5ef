/*
 * Lets the user choose when a scene condition applies: a time band (all day, daytime, night or a
 * custom start–end range) plus a repeat string. A PreCondition passed in the intent seeds the four
 * state fields. The radio group, the custom popup and RxBus Loops events then update those fields.
 * next() writes them into the PreCondition, creating one with condType "timeCheck" if none came
 * in, posts it as a SceneValidTimeEvent and finishes. The Loops subscription lives from onCreate
 * until onDestroy disposes it.
 */
package com.fenrofen.scene.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.fenrofen.base.base.activity.BaseNoActionBarActivity
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.scene.R
import com.fenrofen.scene.databinding.ActivitySceneValidTimeBinding
import com.fenrofen.scene.util.PopUpWindowUtils
import com.fenrofen.scene.util.StringUtils
import com.fenrofen.sdk.scene.bean.PreCondition
import com.fenrofen.sdk.scene.bean.PreConditionExpr
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.TimeZone

/**
 * desc   : 选择生效时间
 */
class SceneValidTimeActivity : BaseNoActionBarActivity() {
    /**
     * Null when started without the extra; next() then builds a new object, otherwise it mutates
     * this one's expr in place.
     */
    private var preCondition: PreCondition? = null
    private lateinit var binding: ActivitySceneValidTimeBinding
    private var disposable: Disposable? = null

    // state-snapshot：时间
    private var timeInterval: String = "allDay"
    /**
     * start and end must be "HH:mm"; initEffectivePeriod splits them on ':' and parses both parts
     * with toInt(), so any other shape throws there. The defaults 00:00–23:59 span the whole day.
     */
    private var start: String = "00:00"
    private var end: String = "23:59"
    /**
     * Only passed through to StringUtils.getWeeks and SceneRepeatActivity; it is replaced solely
     * by RxEvent.Loops events.
     */
    private var loops = "1111111"

    companion object {
        /**
         * The key's value differs from the constant's name, so senders and readers must both use
         * the constant.
         */
        const val FLAG_SCENE_PRECONDITION = "FLAG_SCENE_DATA"
        fun start(context: Context, preCondition: PreCondition?) {
            val starter = Intent(context, SceneValidTimeActivity::class.java)
            starter.putExtra(FLAG_SCENE_PRECONDITION, preCondition)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneValidTimeBinding.inflate(layoutInflater)
        setToolbarLayout(binding.actionbar)
        setContentView(binding.root)
        binding.tvTitle.text = getString(R.string.scene_valid_time)
        intent?.apply {
            // The fields are copied before initEffectivePeriod runs, because that method picks the
            // checked button and renders text from them; with no extra, the defaults stay.
            preCondition = (getSerializableExtra(FLAG_SCENE_PRECONDITION) as PreCondition?)?.apply {
                timeInterval = expr.timeInterval
                start = expr.start
                end = expr.end
                loops = expr.loops
            }
        }
        initEffectivePeriod()
        binding.next.setOnClickListener { next() }
        binding.ivBack.setOnClickListener { finish() }
        // Carries the loops chosen on the repeat screen; it is observed on the main thread because
        // it writes to a view.
        disposable = RxBus.getInstance().toObservable(RxEvent.Loops::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val week = it.loops
                binding.repeatContent.text = StringUtils.getWeeks(this@SceneValidTimeActivity, week)
                loops = week
            }
        binding.layoutRepeat.setOnClickListener {
            // Hands over the current loops so the repeat screen opens with them; the choice
            // returns through the RxBus subscription above, not as an activity result.
            SceneRepeatActivity.start(this, loops, true)
        }
    }



    /**
     * 初始化生效时间
     */
    private fun initEffectivePeriod() {
        // Each label is "title\nsubtitle". Both spans run from just after the newline to the end,
        // so only the subtitle is grey and 12sp. For a 7-character title, type.length is 8, giving
        // the span [8, length).
        var spannableString: SpannableString
        //高亮颜色带点灰
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.font_light))
        //size为12sp的绝对值
        val sizeSpan = AbsoluteSizeSpan(DisplayUtil.sp2px(this, 12f))

        //全天
        var type = getString(R.string.scene_all_day) + "\n"
        spannableString = SpannableString(type + getString(R.string.scene_all_day_sub))
        spannableString.setSpan(colorSpan, type.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(sizeSpan, type.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.rbAllDay.text = spannableString

        //白天
        type = getString(R.string.scene_day) + "\n"
        spannableString = SpannableString(type + getString(R.string.scene_day_sub))
        spannableString.setSpan(colorSpan, type.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(sizeSpan, type.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.rbDay.text = spannableString

        //夜晚
        type = getString(R.string.scene_night) + "\n"
        spannableString = SpannableString(type + getString(R.string.scene_night_sub))
        spannableString.setSpan(colorSpan, type.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(sizeSpan, type.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.rbNight.text = spannableString

        //自定义
        type = getString(R.string.scene_custom) + "\n"
        spannableString = SpannableString(type + getString(R.string.scene_custom_sub))
        spannableString.setSpan(colorSpan, type.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(sizeSpan, type.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.rbCustom.text = spannableString

        // Any other stored value leaves no button checked.
        when (timeInterval) {
            "allDay" -> binding.rgEffectivePeriod.check(binding.rbAllDay.id)
            "daytime" ->  binding.rgEffectivePeriod.check(binding.rbDay.id)
            "night" ->  binding.rgEffectivePeriod.check(binding.rbNight.id)
            "custom" -> {
                binding.rgEffectivePeriod.check(binding.rbCustom.id)
                var temp = ""
                // 开始时间晚于结束时间时表示跨天到次日
                if (start.split(":")[0].toInt() * 60 + start.split(":")[1].toInt() > end.split(":")[0].toInt() * 60 + end.split(":")[1].toInt()) {
                    temp = getString(R.string.scene_next_day)
                } else {
                    temp = getString(R.string.scene_today)
                }
                // Shows the device's current default zone as a short, non-daylight name, not any
                // zone stored with the condition.
                spannableString = SpannableString(type + start + "—" + end + " " + temp + " (" + TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT) + ")")
                spannableString.setSpan(colorSpan, type.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(sizeSpan, type.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.rbCustom.text = spannableString
            }
            else -> {

            }
        }
        binding.repeatContent.text = StringUtils.getWeeks(this, loops)

        // Attached after the initial check() so that restoring a saved interval does not fire
        // resetCustomTextDes and wipe custom start/end. Custom is not handled here; rbCustom's
        // click listener sets it.
        binding.rgEffectivePeriod.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_all_day) { // 全天
                timeInterval = "allDay"
                // Picking a preset resets start/end to the full day and puts the custom label back
                // to its plain subtitle.
                resetCustomTextDes()
            } else if (checkedId == R.id.rb_day) {  // 白天
                timeInterval = "daytime"
                resetCustomTextDes()
            } else if (checkedId == R.id.rb_night) {  // 夜晚
                timeInterval = "night"
                resetCustomTextDes()
            }
        }

        // A click listener, unlike a checked-change event, also fires when custom is already
        // checked, so tapping it again reopens the popup.
        binding.rbCustom.setOnClickListener { v ->
            timeInterval = "custom"
            // timeInterval switches to custom at once, while start/end keep their previous values
            // until the popup callback writes new ones.
            showEffectivePeriodCustomPopWindow(start, end)
        }
    }

    /**
     * 重置自定义时间描述
     */
    private fun resetCustomTextDes() {
        // Same full-day values as the field defaults.
        start = "00:00"
        end = "23:59"
        var spannableString: SpannableString
        //高亮颜色带点灰
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.font_light))
        //size为12sp的绝对值
        val sizeSpan = AbsoluteSizeSpan(DisplayUtil.sp2px(this, 12f))

        val type = getString(R.string.scene_custom) + "\n"
        spannableString = SpannableString(type + getString(R.string.scene_custom_sub))
        spannableString.setSpan(colorSpan, type.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(sizeSpan, type.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.rbCustom.text = spannableString
    }

    /**
     * 自定义生效时间
     */
    private fun showEffectivePeriodCustomPopWindow(start: String, end: String) {
        val parent = binding.parentLayout
        // The callback gets the new start, the new end and a description shown after the range.
        PopUpWindowUtils.showEffectivePeriodWindow(this, parent, start, end) { s, e, desc ->
            this.start = s
            this.end = e
            System.out.println("xxxscene valid:" + start + " " + end + " " + desc + " " + TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT))
            var spannableString: SpannableString
            //高亮颜色带点灰
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.font_light))
            //size为12sp的绝对值
            val sizeSpan = AbsoluteSizeSpan(DisplayUtil.sp2px(this, 12f))
            val type = getString(R.string.scene_custom) + "\n"
            // The popup-supplied desc takes the place of the today/next-day text that
            // initEffectivePeriod computes.
            spannableString = SpannableString(type + s + "—" + e + " " + desc + " (" + TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT) + ")")
            spannableString.setSpan(colorSpan, type.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(sizeSpan, type.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.rbCustom.text = spannableString
        }
    }

    private fun next() {
        if (preCondition == null) {
            preCondition = PreCondition().apply {
                val preConditionExpr = PreConditionExpr().apply {
                    loops = this@SceneValidTimeActivity.loops
                    start = this@SceneValidTimeActivity.start
                    end = this@SceneValidTimeActivity.end
                    timeInterval = this@SceneValidTimeActivity.timeInterval
                    // Takes the device's zone at save time, replacing any id the incoming
                    // condition had.
                    timeZoneId =TimeZone.getDefault().id
                }
                condType = "timeCheck"
                expr = preConditionExpr
            }
        } else {
            // If an existing PreCondition has a null expr, nothing is written, but the event is
            // still posted.
            preCondition?.expr?.apply {
                loops = this@SceneValidTimeActivity.loops
                start = this@SceneValidTimeActivity.start
                end = this@SceneValidTimeActivity.end
                timeInterval = this@SceneValidTimeActivity.timeInterval
                timeZoneId =TimeZone.getDefault().id
            }
        }
        // Subscribers receive the same instance that was passed in, now mutated, or the newly
        // built one.
        RxBus.getInstance().post(RxEvent.SceneValidTimeEvent(preCondition))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops Loops events from reaching this activity's views after destruction.
        disposable?.dispose()
    }
}
