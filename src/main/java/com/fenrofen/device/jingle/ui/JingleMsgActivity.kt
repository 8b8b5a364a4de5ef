/*
 * Shows a device's message records for one chosen day in a list. The device id must arrive as the
 * "deviceID" intent extra; initData passes it to the view model and builds the adapter that
 * initView later binds. curMsgTime, seeded with the current date, drives the flow: each change
 * rewrites the date title and asks the view model for that day's records, and dataList then fills
 * the adapter or shows the empty view. Picking a date in the lazily built time picker sets
 * curMsgTime again, which repeats the cycle.
 */
package com.fenrofen.device.jingle.ui

import android.graphics.Color
import android.view.View

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenrofen.base.base.activity.BaseViewBindingModelActivity
import com.fenrofen.base.view.pickerview.builder.TimePickerBuilder
import com.fenrofen.base.view.pickerview.view.TimePickerView
import com.fenrofen.base.view.recyclerview.divider.DividerMiddleItemDecoration
import com.fenrofen.device.R
import com.fenrofen.device.databinding.ActivityJingleMsgBinding
import com.fenrofen.device.jingle.adapter.JingleMsgAdapter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class JingleMsgActivity  : BaseViewBindingModelActivity<ActivityJingleMsgBinding,JingleMsgViewModel>(){

    /**
     * Assigned in initAdapter; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: JingleMsgAdapter
    /**
     * Built on the first tap and then reused, so later taps open the same picker instance.
     */
    private var timePicker: TimePickerView? = null

    override fun getViewBinding(): ActivityJingleMsgBinding {
        return ActivityJingleMsgBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): JingleMsgViewModel {
        // Seeds curMsgTime with now, so its observer loads today's records as soon as it
        // subscribes.
        return viewModels<JingleMsgViewModel>().value.also {
            it.curMsgTime.value=Date()
        }
    }

    override fun initData() {
        geDeviceId()
        initAdapter()
    }
    private fun geDeviceId() {
        // A missing extra fails fast with IllegalArgumentException instead of querying without an
        // id.
        intent?.getStringExtra("deviceID")?.let {
            viewModel.setDeviceId(it)
        }?:throw IllegalArgumentException("未获取到id")
    }
    private fun initAdapter() {
        adapter = JingleMsgAdapter()
    }

    override fun initView() {
        setTitle(getString(R.string.records))
        viewBinding.recyclerview.run {
            layoutManager=LinearLayoutManager(this@JingleMsgActivity)
            addItemDecoration(
                DividerMiddleItemDecoration(
                    this@JingleMsgActivity,
                    1
                ).apply {
                    setDrawable(ContextCompat.getDrawable(this@JingleMsgActivity, R.drawable.shape_list_divider_line)!!)
                }
            )
        }
        adapter.bindToRecyclerView(viewBinding.recyclerview)

        viewModel.dataList.observe(this) {
            // Only a null list counts as empty; a non-null list hides the empty view, even if it
            // has no items.
            if (it!=null) {
                viewBinding.vEmpty.visibility=View.GONE
                adapter.setNewData(it)
            }else{
                adapter.emptyList()
                // The visibility change is posted 20 ms later, so it runs after the clear above.
                viewBinding.vEmpty.postDelayed({ viewBinding.vEmpty.visibility=View.VISIBLE },20)

            }
        }
        viewModel.curMsgTime.observe(this){
            viewBinding.dateTitle.text= SimpleDateFormat(getString(R.string.com_format_time), Locale.getDefault())
                .format(it)
            // Every date change, whether from startup or from the picker, triggers a new fetch for
            // that date.
            viewModel.getMsgList(it)
        }

        viewBinding.llSelectDate.setOnClickListener {
            showTimePiker()
        }
    }

    private fun createTimePiker():TimePickerView{
        // Selecting a date only writes curMsgTime; the observer in initView updates the title and
        // reloads.
        return TimePickerBuilder(this) { date, v ->
            viewModel.curMsgTime.value = date
        }
            .setCancelText(getString(R.string.com_cancel))
            .setSubmitText(getString(R.string.com_ok))
            .setSubmitColor(ActivityCompat.getColor(this,R.color.font_main))
            .setCancelColor(Color.parseColor("#777777"))
            .setLabel("", "", "", "", "", "") //设置空字符串以隐藏单位提示   hide label
            .setItemVisibleCount(5) //设置显示行数
            .setContentTextSize(22)
            .setLineSpacingMultiplier(2F)
            .setTextColorCenter(ActivityCompat.getColor(this,R.color.font_main))
            .setTextColorOut(Color.parseColor("#777777"))
            .setLineSpacingMultiplier(2F)
            .setRangDate(Calendar.getInstance().apply {
                // Calendar months are zero-based, so this is 1 January 1900, and the current time
                // of day is kept.
                this.set(1900,0,1)
            },Calendar.getInstance().apply {
                // Adds 86,400,000 ms, so the range ends exactly one day after the picker is built.
                this.timeInMillis+=(1000*3600*24)
            })
            .setDecorView(findViewById(android.R.id.content))
            .setDate(Calendar.getInstance()).build()
    }

    private fun showTimePiker(){
        // The picker is cached after its first build, so its range stays fixed from that moment.
        if (timePicker==null) {
            timePicker = createTimePiker()
        }
        timePicker!!.show()
    }

}
