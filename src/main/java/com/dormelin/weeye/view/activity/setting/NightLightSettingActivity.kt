/*
 * Screen for viewing and changing a camera's RGB night light: its on/off switch, a daily on/off
 * time window, a lighting mode and a color. Every value shown is read from the cached device
 * parameters held by FenrofenUser. Most user actions show a loading indicator and send one request
 * through FenrofenUser. The request's callback then dismisses the indicator, shows a result toast
 * and redraws the affected section from the cache, so on failure the widgets fall back to the
 * cached state. Color changes are the exception: they are sent without a loading indicator and
 * without any follow-up.
 */
package com.dormelin.weeye.view.activity.setting

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.databinding.ActivityNightLightSettingBinding
import com.fenrofen.base.util.CustomUiManager
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.base.view.widget.LightHsvView
import com.fenrofen.scene.util.PopUpWindowUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.fenrofen.sdk.utils.Logger
import com.dormelin.weeye.R

class NightLightSettingActivity: BaseActivity() {
    val tag = "NightLightSettingActivity"
    lateinit var binding: ActivityNightLightSettingBinding
    var cameraInfo: CameraInfo?=null
    // The cached parameters, read each time: a setting the device took replaces them
    val deviceParams: DeviceParams? get() = FenrofenUser.getInstance().cachedDeviceParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNightLightSettingBinding.inflate(layoutInflater)
        // These toolbar views are handed to the BaseActivity fields before setToolbarLayout and
        // initStatusBar run.
        title = binding.actionbar.tvTitle
        ivBack = binding.actionbar.ivBack
        ivSubmit = binding.actionbar.ivSubmit
        ivSwitchList = binding.actionbar.ivSwitchList
        rightText = binding.actionbar.tvRightText
        setToolbarLayout(binding.actionbar.toolbar)
        CustomUiManager.initStatusBar(this, binding.actionbar.toolbar)
        setContentView(binding.root)
        // setContentView has already run, and initView fills and wires the inflated views, so it
        // must come after inflation.
        initData()
        initView()
    }

    override fun initData() {
        cameraInfo = FenrofenUser.getInstance().cameraInfo
    }

    override fun initView() {
        binding.actionbar.tvTitle.text = getString(R.string.device_setting_night_light_setting)
        binding.actionbar.ivBack.setOnClickListener{
            finish()
        }
        // Keep the parent from intercepting touches while dragging on the color view
        binding.hsvView.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event unconsumed, so the color view still handles the
            // touch itself.
            false
        }
        // The initial state is drawn before the switch and radio group listeners are attached, so
        // filling in the cached values does not send any requests.
        initStatus()
        binding.switchLightOpen.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isEnabled) {
                showLoading()
                switchRgbLight(if (isChecked) 1 else 0)
            }
        }
        binding.switchTimingOpen.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isEnabled) {
                showLoading()
                // Toggling timing sends the new enable flag together with the start and end times
                // currently shown.
                changeRgbLightTiming(
                    if (isChecked) 1 else 0,
                    binding.tvTimingStart.text.toString(),
                    binding.tvTimingEnd.text.toString()
                )
            }
        }
        binding.layoutTimingStart.setOnClickListener {
            PopUpWindowUtils.showCountDownPopWindow(
                getString(R.string.device_setting_start_time),
                this,
                binding.parentLayout,
                binding.tvTimingStart.text.toString(),
                { str ->
                    if (str == binding.tvTimingEnd.text.toString()) {
                        showToast(R.string.device_setting_schedule_same)
                        return@showCountDownPopWindow
                    }
                    // The enable flag is taken from the cache, not from the timing switch; with no
                    // cached parameters, nothing is sent.
                    deviceParams?.let {
                        showLoading()
                        changeRgbLightTiming(it.rgbLightTimingEnable, str, binding.tvTimingEnd.text.toString())
                    }
                }
            )
        }
        binding.layoutTimingEnd.setOnClickListener {
            PopUpWindowUtils.showCountDownPopWindow(
                getString(R.string.device_setting_end_time),
                this,
                binding.parentLayout,
                binding.tvTimingEnd.text.toString(),
                { str ->
                    if (str == binding.tvTimingStart.text.toString()) {
                        showToast(R.string.device_setting_schedule_same)
                        return@showCountDownPopWindow
                    }
                    deviceParams?.let {
                        showLoading()
                        changeRgbLightTiming(it.rgbLightTimingEnable, binding.tvTimingStart.text.toString(), str)
                    }
                }
            )
        }
        // These two span objects are reused across the three radio labels below.
        val colorSpan = ForegroundColorSpan(Color.parseColor("#666666"))
        val sizeSpan = AbsoluteSizeSpan(DisplayUtil.sp2px(this, 12f))
        // Each label is a title line followed by a description. The spans run from title.length,
        // which is just past the newline, to the end. For example, a 6-character title plus "\n"
        // has length 7, so the grey 12sp styling starts at index 7.
        var title = getString(R.string.device_setting_night_light_setting_light_on_normal) + "\n"
        var descString = title + getString(R.string.device_setting_night_light_setting_light_on_normal_desc)
        val spanString = SpannableString(descString)
        spanString.setSpan(colorSpan, title.length, spanString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spanString.setSpan(sizeSpan, title.length, spanString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.rbAlways.text = spanString
        title = getString(R.string.device_setting_night_light_setting_light_on_horse) + "\n"
        descString = title + getString(R.string.device_setting_night_light_setting_light_on_horse_desc)
        val spanString2 = SpannableString(descString)
        spanString2.setSpan(colorSpan, title.length, spanString2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spanString2.setSpan(sizeSpan, title.length, spanString2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.rbFlow.text = spanString2
        title = getString(R.string.device_setting_night_light_setting_light_on_breath) + "\n"
        descString = title + getString(R.string.device_setting_night_light_setting_light_on_breath_desc)
        val spanString3 = SpannableString(descString)
        spanString3.setSpan(colorSpan, title.length, spanString3.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spanString3.setSpan(sizeSpan, title.length, spanString3.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.rbBreath.text = spanString3
        binding.rgLightingMode.setOnCheckedChangeListener { group, checkedId ->
            showLoading()
            // Radio button ids map to modes 0, 1 and 2, matching refreshMode; an unknown id falls
            // back to 0.
            val mode: Int = when (checkedId) {
                binding.rbAlways.id -> {
                    0
                }
                binding.rbFlow.id -> {
                    1
                }
                binding.rbBreath.id -> {
                    2
                }
                else -> {
                    0
                }
            }
            Logger.d(tag,"mode->$mode")
            // A mode request also carries the color currently set in the HSV view.
            val colorRGB: String = binding.hsvView.colorRGB
            changeRgbLightMode(mode,colorRGB)
        }
        binding.hsvView.setColorListener(object : LightHsvView.IColorListener {
            // Each hue change sends the color immediately, with no loading indicator and no
            // redraw.
            override fun hueColorChange(hue: Int) {
                val colorRGB = binding.hsvView.colorRGB
                changeRgbLightColor(colorRGB)
            }

            override fun onCloseLight() {
                // The light is toggled to the opposite of the cached switch value, not the switch
                // widget's state. Unlike the switch listener, no loading indicator is shown first.
                deviceParams?.let {
                    switchRgbLight(if (it.rgbLightSwitch == 1) 0 else 1)
                }
            }
        })
    }

    /**
     * Draws the timing, mode and color sections from the cache, each skipped when there are no
     * cached parameters.
     */
    private fun initStatus() {
        refreshTiming()
        refreshMode()
        refreshColor()
    }

    private fun refreshTiming() {
        deviceParams?.let {
            // The light's on/off switch is drawn here, so every redraw after a switch or timing
            // request also resets it to the cached value.
            setSwitch(binding.switchLightOpen, it.rgbLightSwitch == 1)
            // An empty or missing stored time shows as 18:00 for the start and 08:00 for the end;
            // these shown values are what later timing requests send.
            binding.tvTimingStart.text = if (TextUtils.isEmpty(it.rgbLightTimingFrom)) "18:00" else it.rgbLightTimingFrom
            binding.tvTimingEnd.text = if (TextUtils.isEmpty(it.rgbLightTimingTo)) "08:00" else it.rgbLightTimingTo
            setSwitch(binding.switchTimingOpen, it.rgbLightTimingEnable == 1)
            // The start and end rows are visible only while timing is enabled.
            if (it.rgbLightTimingEnable == 1) {
                binding.layoutTimingStart.visibility = View.VISIBLE
                binding.layoutTimingEnd.visibility = View.VISIBLE
            } else {
                binding.layoutTimingStart.visibility = View.GONE
                binding.layoutTimingEnd.visibility = View.GONE
            }
        }
    }

    private fun refreshMode() {
        deviceParams?.let {
            // A mode other than 0, 1 or 2 leaves the radio group unchanged.
            when (it.rgbLightMode) {
                0 -> {
                    binding.rbAlways.isChecked = true
                }
                1 -> {
                    binding.rbFlow.isChecked = true
                }
                2 -> {
                    binding.rbBreath.isChecked = true
                }
            }
        }
    }

    private fun refreshColor() {
        deviceParams?.let {
            // With no stored color, the HSV view keeps whatever color it already shows.
            it.rgbLightColor?.let { color ->
                binding.hsvView.post {
                    binding.hsvView.colorRGB = color
                }
            }
        }
    }

    /**
     * enable is 1 to turn the light on and 0 to turn it off. The result goes to showSwitchRgbLight
     * on either outcome.
     */
    private fun switchRgbLight(enable:Int) {
        FenrofenUser.getInstance().switchRgbLight(enable, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                showSwitchRgbLight(true)
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                showSwitchRgbLight(false)
            }
        })
    }

    /**
     * Both outcomes redraw the timing section, which includes the light switch, so a failed toggle
     * snaps the switch back to its cached value.
     */
    fun showSwitchRgbLight(isSuccess: Boolean) {
        dismissLoading()
        if (isSuccess) {
            showToast(R.string.toast_set_success)
        } else {
            showToast(R.string.toast_setting_fail)
        }
        refreshTiming()
    }

    /**
     * from and to are the time strings as shown, for example "18:00" and "08:00", and are passed
     * through unchanged.
     */
    private fun changeRgbLightTiming(enable:Int,from:String,to:String) {
        FenrofenUser.getInstance().setRgbLightTiming(enable, from, to, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                showChangeRgbLightTiming(true)
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                showChangeRgbLightTiming(false)
            }
        })
    }

    /**
     * Redrawing from the cache after a failure restores the previous switch state and times, and
     * the visibility of the time rows.
     */
    fun showChangeRgbLightTiming(isSuccess: Boolean) {
        dismissLoading()
        if (isSuccess) {
            showToast(R.string.toast_set_success)
        } else {
            showToast(R.string.toast_setting_fail)
        }
        refreshTiming()
    }

    /**
     * mode uses the 0/1/2 numbering of the radio group listener; color is the HSV view's colorRGB
     * string.
     */
    private fun changeRgbLightMode(mode:Int,color:String) {
        FenrofenUser.getInstance().setRgbLightMode(mode, color, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                showChangeRgbLightMode(true)
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                showChangeRgbLightMode(false)
            }
        })
    }

    /**
     * Only the mode section is redrawn; the color view is left as the user set it.
     */
    private fun showChangeRgbLightMode(isSuccess: Boolean) {
        dismissLoading()
        if (isSuccess) {
            showToast(R.string.toast_set_success)
        } else {
            showToast(R.string.toast_setting_fail)
        }
        refreshMode()
    }

    /**
     * Both callbacks are empty, so the user sees no result for a color change and the color
     * section is never redrawn from the cache.
     */
    private fun changeRgbLightColor(color:String) {
        FenrofenUser.getInstance().setRgbLightColor(color, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
            }
        })
    }
}
