/*
 * Screen for picking an hours-and-minutes duration on a two-wheel picker and saving it as a common
 * countdown. Each wheel change turns the selection into total minutes in the view model's
 * curSelectedTime. That value's observer renders the label. The confirm button stores a non-zero
 * value through CommonCountdownUtil and returns RESULT_OK, while cancel just closes.
 */
package com.fenrofen.device.receptacle.ui

import android.app.Activity
import androidx.activity.viewModels
import com.fenrofen.base.base.activity.BaseViewBindingModelActivity
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.base.view.wheelview.WheelTimeOptions
import com.fenrofen.device.R
import com.fenrofen.device.databinding.ActivityReceptacleCommonCountdownAddBinding
import com.fenrofen.device.receptacle.util.CommonCountdownUtil

class ReceptacleCommonCountdownAddActivity :
    BaseViewBindingModelActivity<ActivityReceptacleCommonCountdownAddBinding, ReceptacleCommonCountdownAddViewModel>() {

    private var wheelTimeOptions: WheelTimeOptions? = null

    override fun createViewModel(): ReceptacleCommonCountdownAddViewModel {
        val model: ReceptacleCommonCountdownAddViewModel by viewModels()
        return model
    }

    override fun getViewBinding(): ActivityReceptacleCommonCountdownAddBinding {
        return ActivityReceptacleCommonCountdownAddBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitleResId(R.string.add_common_countdown)
        viewBinding.optionspicker.setForeground(getDrawable(R.drawable.bg_above_timepicker))
        val wheelTimeOptions = WheelTimeOptions(viewBinding.optionspicker)
        wheelTimeOptions.isNewCode = true
        wheelTimeOptions.screenheight = DisplayUtil.getDisplayPxHeight(context)
        // The hour and minute lists come from the view model, so wheel indexes map to values only
        // as those lists are built.
        wheelTimeOptions.setPicker(viewModel.hourItems, viewModel.minItems, true)
        wheelTimeOptions.addChangingListener { _, _, _ ->
            // selected time is kept in minutes
            val items = wheelTimeOptions.currentItems
            // Index 0 is counted as hours and index 1 as minutes, so the pair 1 and 30 gives 90.
            val time = items[0] * 60 + items[1]
            viewModel.curSelectedTime.value = time
        }
        this.wheelTimeOptions = wheelTimeOptions
        viewModel.curSelectedTime.observe(this) { t ->
            val hour = t / 60
            val min = t % 60
            // Under an hour only the minutes are shown, while 90 gives 1 hour and 30 minutes.
            val hms =
                if (hour == 0) t.toString() + getString(R.string.com_minutes) else "$hour${getString(
                    R.string.com_hour
                )}$min${getString(R.string.com_minute)}"
            viewBinding.tvCurrentTime.text = hms
        }
        viewBinding.btnBottom.setOnClickListener {
            val time = viewModel.curSelectedTime.value
            // A zero duration closes without saving or setting a result, so the caller gets the
            // default canceled result.
            if (time != 0) {
                CommonCountdownUtil.saveTime(time!!)
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
        viewBinding.btnBottomCancel.setOnClickListener { finish() }
    }
}
