/*
 * Lets the user choose the weekdays a scene repeats on, encoded as a seven-character string of '1'
 * and '0' from Sunday to Saturday. A caller opens it through start() with the current string,
 * onCreate ticks the boxes from that string, and finish() posts the edited string on RxBus as an
 * RxEvent.Loops. The result therefore goes out whenever finish() runs, whether or not anything
 * changed. With VALID_TIME set, the screen also refuses to let the last ticked day be cleared.
 */
package com.fenrofen.scene.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.scene.R
import com.fenrofen.scene.databinding.ActivityTimingWeekdayBinding

/**
 * 重复
 */
class SceneRepeatActivity : BaseActivity() {
    private lateinit var binding: ActivityTimingWeekdayBinding
    // 周日~周六
    private val mWeekCheck = intArrayOf(
        R.id.text_sun_check, R.id.text_mon_check, R.id.text_tue_check, R.id.text_wen_check, R.id.text_thu_check, R.id.text_fri_check, R.id.text_sat_check
    )
    /**
     * Read from the VALID_TIME extra; only when true is unticking the last remaining day reverted.
     */
    private var isValidTime = false

    companion object {
        const val LOOPS = "LOOPS"//字符串
        const val VALID_TIME = "VALID_TIME"
        /**
         * A null loops adds no LOOPS extra, so no boxes are ticked from it; a null isValidTime
         * adds no extra and is read back as false.
         */
        fun start(context: Context, loops: String?, isValidTime: Boolean? = false) {
            val intent = Intent(context, SceneRepeatActivity::class.java)
            loops?.let { intent.putExtra(LOOPS, it) }
            isValidTime?.let { intent.putExtra(VALID_TIME, it) }
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityTimingWeekdayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToButterKnife()
        setTitle(getString(R.string.device_tuya_setting_repeat))
        // Without a LOOPS extra every box keeps its layout default.
        val loops = intent.getStringExtra(LOOPS)
        loops?.let {
            initDays(it)
        }
        isValidTime = intent.getBooleanExtra(VALID_TIME,false)
        // The listeners are attached only after initDays, so ticking the boxes from the incoming
        // string does not trigger the empty-selection check.
        if(isValidTime){
            binding.textWeek.visibility= View.GONE
            binding.textMargin.visibility= View.VISIBLE
            binding.textSunCheck.setOnCheckedChangeListener { buttonView, isChecked ->  checkIsAllUnChecked(buttonView,isChecked)}
            binding.textSatCheck.setOnCheckedChangeListener { buttonView, isChecked ->  checkIsAllUnChecked(buttonView,isChecked)}
            binding.textMonCheck.setOnCheckedChangeListener { buttonView, isChecked ->  checkIsAllUnChecked(buttonView,isChecked)}
            binding.textTueCheck.setOnCheckedChangeListener { buttonView, isChecked ->  checkIsAllUnChecked(buttonView,isChecked)}
            binding.textWenCheck.setOnCheckedChangeListener { buttonView, isChecked ->  checkIsAllUnChecked(buttonView,isChecked)}
            binding.textThuCheck.setOnCheckedChangeListener { buttonView, isChecked ->  checkIsAllUnChecked(buttonView,isChecked)}
            binding.textFriCheck.setOnCheckedChangeListener { buttonView, isChecked ->  checkIsAllUnChecked(buttonView,isChecked)}
        }
    }

    /**
     * Reacts only to unticking: it rebuilds the seven-digit string from all boxes, and if it is
     * "0000000" it re-ticks the box just cleared and shows a toast. Re-ticking calls this listener
     * again with isChecked true, which does nothing, so there is no loop.
     */
    private fun checkIsAllUnChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if(!isChecked){
            val stringBuilder = StringBuilder()
            mWeekCheck.forEachIndexed { i, checkBoxId ->
                stringBuilder.append(if (findViewById<CheckBox>(checkBoxId).isChecked) "1" else "0")
            }
            val string = stringBuilder.toString()
            if(string =="0000000"){
                buttonView.isChecked = true
                showToast(getString(R.string.scene_no_repeat_selected))
            }
        }
    }

    /**
     * Each box takes the character at its own index: '1' ticks it and any other character unticks
     * it, e.g. "1000001" ticks Sunday and Saturday only.
     */
    private fun initDays(loops: String) {
        mWeekCheck.forEachIndexed { index, i ->
            val b = loops[index] == '1'
            findViewById<CheckBox>(i).isChecked = b
        }
    }

    override fun finish() {
        super.finish()
        // saveDays runs after super.finish(), which only asks for the close, so the checkboxes can
        // still be read here.
        saveDays()
    }

    /**
     * Uses the same encoding as initDays, so a string that comes in and goes back unchanged is
     * identical.
     */
    private fun saveDays() {
        val stringBuilder = StringBuilder()
        mWeekCheck.forEachIndexed { i, checkBoxId ->
            stringBuilder.append(if (findViewById<CheckBox>(checkBoxId).isChecked) "1" else "0")
        }
        RxBus.getInstance().post(RxEvent.Loops(stringBuilder.toString()))
    }
}
