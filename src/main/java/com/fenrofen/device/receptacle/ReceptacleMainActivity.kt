/*
 * Shows one device's on, off, offline or connecting state, its daily and monthly consumption, and
 * buttons for switching, timers, countdown and help. initData reads the CameraInfo extra into
 * viewModel.device and then asks the view model to load everything. initView reads that device for
 * the title and settings button, and observes the view model's LiveData to restyle the page. The
 * device's timer list lives in viewModel.timerList. Event-bus callbacks replace that list, and the
 * timer screen receives it when opened.
 */
package com.fenrofen.device.receptacle

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenrofen.base.route_name.AppSkip
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.fenrofen.base.base.activity.BaseViewBindingModelActivity
import com.fenrofen.base.util.ARouterUtil
import com.fenrofen.device.R
import com.fenrofen.device.databinding.ActivityReceptacleMainBinding
import com.fenrofen.device.receptacle.event.EventTimerList
import com.fenrofen.device.receptacle.ui.ReceptacleCountdownActivity
import com.fenrofen.device.receptacle.ui.ReceptacleHelperActivity
import com.fenrofen.device.receptacle.ui.ReceptacleTimerActivity
import com.fenrofen.sdk.bean.CameraInfo
import kotlin.math.ceil

@Route(path = AppSkip.IOT_DEVICE_MAIN_RECEPTACLE)
class ReceptacleMainActivity : BaseViewBindingModelActivity<ActivityReceptacleMainBinding, ReceptacleMainViewModel>() {

    /**
     * eventCallback casts every payload it gets to this type.
     */
    override fun enableEventBus(): Class<*> {
        return EventTimerList::class.java
    }

    /**
     * Created as a field initializer because the Activity Result API requires registration before
     * the activity is started. A cancelled result, or one without data, shows nothing.
     */
    private val countdownLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK && activityResult.data != null) {
            showToast("ffffffffffffff")
        }
    }

    override fun createViewModel(): ReceptacleMainViewModel = viewModels<ReceptacleMainViewModel>().value

    override fun getViewBinding(): ActivityReceptacleMainBinding = ActivityReceptacleMainBinding.inflate(layoutInflater)


    /**
     * If the extra is missing, getIntentCameraInfo throws, so getAllInfo is never reached.
     */
    override fun initData() {
        getIntentCameraInfo()
        getAllInfo()
    }

    override fun initView() {
        this.setTitle(viewModel.device.deviceName)

        ivSubmit?.setImageResource(R.drawable.btn_camera_setting_2)
        ivSubmit?.visibility = View.VISIBLE
        // The settings screen receives the device under "cameraInfo", the same key this screen
        // reads from its own intent.
        ivSubmit?.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("cameraInfo", viewModel.device)
            ARouterUtil.goActivity("/app/device/set/activity", bundle)
        }

        // State codes are 1 offline, 2 on and 3 off, and any other value shows the connecting
        // text. The helper link is visible only in state 1. States 2 and "other" use background 1,
        // while states 1 and 3 use background 0.
        viewModel.deviceState.observe(this) { state ->
            when (state) {
                1 -> {
                    viewBinding.ivState.setImageResource(R.drawable.ic_iot_dev_big_offline)

                    viewBinding.tvState.setTextColor(ActivityCompat.getColor(viewBinding.tvState.context, R.color.font_white))
                    viewBinding.tvState.setText(R.string.receptacle_offline)

                    viewBinding.tvHelper.visibility = View.VISIBLE

                    viewBinding.ivSwitch.setImageResource(R.drawable.ic_receptacle_switch_gray)
                    viewBinding.tvSwitch.setTextColor(ContextCompat.getColor(context, R.color.font_gray))

                    setMainBg(0)
                }

                2 -> {
                    viewBinding.ivState.setImageResource(R.drawable.ic_receptacle_main_on)

                    viewBinding.tvState.setTextColor(ActivityCompat.getColor(viewBinding.tvState.context, R.color.font_dark))
                    viewBinding.tvState.setText(R.string.receptacle_on)

                    viewBinding.tvHelper.visibility = View.INVISIBLE

                    viewBinding.ivSwitch.setImageResource(R.drawable.ic_receptacle_switch_gray)
                    viewBinding.tvSwitch.setTextColor(ContextCompat.getColor(context, R.color.font_main))

                    setMainBg(1)
                }

                3 -> {
                    viewBinding.ivState.setImageResource(R.drawable.ic_receptacle_main_off)

                    viewBinding.tvState.setTextColor(ActivityCompat.getColor(viewBinding.tvState.context, R.color.font_white))
                    viewBinding.tvState.setText(R.string.receptacle_off)

                    viewBinding.tvHelper.visibility = View.INVISIBLE

                    viewBinding.ivSwitch.setImageResource(R.drawable.ic_receptacle_switch_gray)
                    viewBinding.tvSwitch.setTextColor(ContextCompat.getColor(context, R.color.font_gray))

                    setMainBg(0)
                }

                else -> {
                    viewBinding.ivState.setImageResource(R.drawable.ic_iot_dev_big_offline)

                    viewBinding.tvState.setTextColor(ActivityCompat.getColor(viewBinding.tvState.context, R.color.font_white))
                    viewBinding.tvState.setText(R.string.device_connecting)

                    viewBinding.tvHelper.visibility = View.INVISIBLE

                    viewBinding.ivSwitch.setImageResource(R.drawable.ic_receptacle_switch_gray)
                    viewBinding.tvSwitch.setTextColor(ContextCompat.getColor(context, R.color.font_gray))

                    setMainBg(1)
                }
            }
        }

        viewModel.dayPowerConsumption.observe(this) {
            // Rounds up and prefixes "<". Because ceil returns a Double, a value of 2.3 shows as
            // "<3.0".
            viewBinding.tvDayPowerConsumption.text = "<${ceil(it.toDouble())}"
        }

        viewModel.monthPowerConsumption.observe(this) {
            viewBinding.tvMonthPowerConsumption.text = "<${ceil(it.toDouble())}"
        }
        viewBinding.tvSeeDetail.setOnClickListener {
            Toast.makeText(context, "=======查看详情", Toast.LENGTH_SHORT).show()
        }
        viewBinding.llSwitch.setOnClickListener {
            // The click changes no view here; the switch row's appearance is set by the
            // deviceState observer.
            viewModel.switch()
        }
        viewBinding.llTimer.setOnClickListener {
            val intent = Intent(context, ReceptacleTimerActivity::class.java)
            intent.putExtra("snNum", viewModel.device.snNum)
            // Passes the plug's timers as last read from it or saved on the timer screen (null when
            // it has none).
            intent.putParcelableArrayListExtra("data", viewModel.timerList)
            startActivity(intent)
        }
        viewBinding.llCountdownTimer.setOnClickListener {
            // Launched without extras; its result goes to countdownLauncher.
            countdownLauncher.launch(Intent(context, ReceptacleCountdownActivity::class.java))
        }

        // At start, the switch button is highlighted and the timer and countdown buttons are gray.
        setBtnLayout(viewBinding.ivSwitch, viewBinding.tvSwitch, true)
        setBtnLayout(viewBinding.ivTimer, viewBinding.tvTimer, false)
        setBtnLayout(viewBinding.ivCountdownTimer, viewBinding.tvCountdownTimer, false)

        viewBinding.tvHelper.setOnClickListener {
            startActivity(Intent(context, ReceptacleHelperActivity::class.java))
        }
    }

    /**
     * True gives a color_main tint and text color, and false gives a color_gray99 tint with
     * font_gray text.
     */
    fun setBtnLayout(imgIv: ImageView, desTv: TextView, isChecked: Boolean) {
        if (isChecked) {
            imgIv.imageTintList = ActivityCompat.getColorStateList(context, R.color.color_main)
            desTv.setTextColor(ActivityCompat.getColor(context, R.color.color_main))
        } else {
            imgIv.imageTintList = ActivityCompat.getColorStateList(context, R.color.color_gray99)
            desTv.setTextColor(ActivityCompat.getColor(context, R.color.font_gray))
        }
    }

    /**
     * Only 1 selects bg_iot_dev_1, and every other value selects bg_iot_dev_0.
     */
    private fun setMainBg(state: Int) {
        val color = if (state == 1) R.color.bg_iot_dev_1 else R.color.bg_iot_dev_0
        viewBinding.vBg.setBackgroundColor(ActivityCompat.getColor(this, color))
    }

    private fun getIntentCameraInfo() {
        // A missing extra throws IllegalArgumentException. An extra of another type fails the cast
        // below with ClassCastException.
        val s = intent?.getSerializableExtra("cameraInfo")
                ?: throw IllegalArgumentException("序列化cameraInfo")
        viewModel.device = s as CameraInfo
    }

    private fun getAllInfo() = viewModel.getAllInfo()

    override fun eventCallback(data: Any?) {
        // The cast is unchecked, so a null payload or one of another type throws. The timers are
        // copied into a new ArrayList, so later changes to the event's list do not reach
        // viewModel.timerList. Null timers clears the list, and the timer screen then gets null
        // under "data".
        with(data as EventTimerList) {
            if (timers != null) {
                viewModel.timerList = ArrayList(this.timers)
            } else {
                viewModel.timerList = null
            }
        }
    }
}
