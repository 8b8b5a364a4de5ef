/*
 * Shows a device's time zone and lets the user turn automatic time zone on or off, or pick a zone
 * by hand when automatic is off. Settings come from the SDK's cached DeviceParams: initView keeps
 * a snapshot in deviceParams for drawing the label, while handler messages reread the cache.
 * Toggling the switch calls setTimeZoneSwitch, and a zone picked in TimeZoneSelectActivity is sent
 * with postTimeZone. Both SDK callbacks only post messages to timeHandler, which updates the views
 * or shows a failure toast, and which ignores every message once the view is closed.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.AppUtil
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.callback.IResultCallback
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.dormelin.weeye.R
import java.util.regex.Matcher
import java.util.regex.Pattern

class TimeZoneSettingActivity:BaseActivity() {
    private val mTvZone by lazy { findViewById<TextView>(R.id.tv_zone) }
    private val mLayoutTimeZone by lazy { findViewById<LinearLayout>(R.id.layout_time_zone) }
    private val mSwitchTimeFormat by lazy { findViewById<SwitchButton>(R.id.switch_time_format) }
    private val iv_enter by lazy { findViewById<ImageView>(R.id.iv_enter) }
    private lateinit var deviceParams: DeviceParams
    val ACTIVITY_TIME_ZONE = 0x1001
    private val MSG_SET_FAILED = 0x1002
    private val MSG_SET_SUCCESS = 0x1003
    private val MSG_SWITCH_TIME_FORMAT_SUCCESS = 0x1004
    private val MSG_SWITCH_TIME_FORMAT_FAILED = 0x1005

    /**
     * SDK results arrive here as messages, so view changes run on the looper of the thread that
     * built the activity, not on the callback's thread.
     */
    private val timeHandler =  Handler { msg ->
        if(isViewClose){
            return@Handler false
        }
        when(msg.what){
            MSG_SET_FAILED -> {
                showToast(getString(R.string.toast_setting_fail))
            }
            MSG_SET_SUCCESS -> {
                // Writes the raw cached string rather than the setZoneText form; an empty value
                // leaves the old label.
                if (!AppUtil.isNull(cacheDeviceParams.timeZoneTime)) {
                    mTvZone.text = cacheDeviceParams.timeZoneTime
                }
            }
            MSG_SWITCH_TIME_FORMAT_SUCCESS -> {
                // Redraws from the cached auto flag, so the switch and label follow what the SDK
                // now holds.
                setSwitchAuto(mSwitchTimeFormat,cacheDeviceParams.isTimeZoneAuto == 1)
            }
            MSG_SWITCH_TIME_FORMAT_FAILED -> {
                setSwitchBack(mSwitchTimeFormat)
                showToast(getString(R.string.toast_setting_fail))
            }
        }
        return@Handler false
    }

    /**
     * Never null: with no cached params the activity finishes and callers get an empty
     * DeviceParams, so the handler and click listener still have an object to read.
     */
    val cacheDeviceParams: DeviceParams
        get() {
            val deviceParams = FenrofenUser.getInstance().cachedDeviceParams
            if (deviceParams == null) {
                finish()
                return DeviceParams()
            }
            return deviceParams
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_zone_setting)
        initView()
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.device_setting_time_zone))
        if (cacheDeviceParams != null){
            deviceParams = cacheDeviceParams
        }else{
            finish()
        }
        // The label comes from the deviceParams snapshot; the auto flag decides whether it shows
        // timeZone or timeZoneTime.
        setSwitchAuto(mSwitchTimeFormat,deviceParams.isTimeZoneAuto == 1)

        setListener()
    }

    /**
     * Auto mode hides the enter arrow and shows timeZone. Manual mode shows the arrow, matching
     * the layout click that opens the picker, and shows timeZoneTime. An empty value leaves the
     * label as it was.
     */
    private fun setSwitchAuto(switchAuto: SwitchButton, isCheck: Boolean) {
        setSwitch(switchAuto, isCheck)
        if (isCheck) {
            iv_enter.visibility = View.GONE
            if (!AppUtil.isNull(deviceParams.timeZone)) {
                setZoneText(deviceParams.timeZone)
            }
        } else {
            iv_enter.visibility = View.VISIBLE
            if (!AppUtil.isNull(deviceParams.timeZoneTime)) {
                setZoneText(deviceParams.timeZoneTime)
            }
        }
    }

    // Shows the zone name followed by its first offset, adding "+" when neither carries a sign
    private fun setZoneText(time: String) {
        // Matches an optional minus, one or two hour digits, a colon and two minute digits. A plus
        // sign is not matched, so in "GMT+08:00" it stays in the zone name.
        val timeExpression = "-?[0-9]{1,2}:[0-9]{2}"
        val p = Pattern.compile(timeExpression)
        val m: Matcher = p.matcher(time)
        val array:MutableList<String>  = mutableListOf<String>()
        while (m.find()){
            array.add(m.group())
        }
        // With no offset found in the text, the label is left unchanged.
        if (array.size>0){
            val zoneName = time.substring(0,time.indexOf(array.get(0)))
            // A sign already in the name or offset is kept as is; otherwise "+" goes between name and
            // offset, so "GMT08:00" shows as "GMT+08:00".
            if (zoneName.contains("-") || zoneName.contains("+") || array.get(0).startsWith("-")) {
                mTvZone.text = zoneName + array.get(0)
            }else{
                mTvZone.text = zoneName + "+" + array.get(0)
            }
        }
    }


    fun setListener() {
        // Reacts only while the switch is enabled; the loading view stays up until a
        // switchTimeFormat callback dismisses it.
        mSwitchTimeFormat.setOnCheckedChangeListener { switchButton, isChecked ->
            if (switchButton.isEnabled) {
                showLoading()
                switchTimeFormat(isChecked)
            }
        }
        mLayoutTimeZone.setOnClickListener {
            // Reads the cache at tap time, so in auto mode the tap does nothing.
            if (cacheDeviceParams.isTimeZoneAuto != 1) {
                val timeZone = Intent(this, TimeZoneSelectActivity::class.java)
                startActivityForResult(timeZone, ACTIVITY_TIME_ZONE)
            }
        }
    }

    private fun switchTimeFormat(isOpen: Boolean) {
        FenrofenUser.getInstance().setTimeZoneSwitch(FenrofenUser.getInstance().cameraInfo.snNum, isOpen, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                // If the view has closed, the callback returns before dismissing loading or
                // posting a message.
                if (timeHandler == null || isViewClose) {
                    return
                }
                dismissLoading()
                timeHandler.sendEmptyMessage(MSG_SWITCH_TIME_FORMAT_SUCCESS)
            }

            override fun onFailed(errorCode: Int, msg: String?) {
                if (timeHandler == null || isViewClose) {
                    return
                }
                dismissLoading()
                timeHandler.sendEmptyMessage(MSG_SWITCH_TIME_FORMAT_FAILED)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ACTIVITY_TIME_ZONE && data != null) {
            val extras = data.extras
            if (extras == null) {
                return
            }
            if (!AppUtil.isNull(extras.getString("timeZone"))) {
                // Only a zone that differs from the snapshot's timeZoneTime is sent; picking the
                // same one makes no request.
                if (data.getStringExtra("timeZone") != deviceParams.timeZoneTime) {
                    FenrofenUser.getInstance().postTimeZone(data.getStringExtra("timeZone"), object : IResultCallback {
                        override fun onSuccess() {
                            if (timeHandler == null || isViewClose) {
                                return
                            }
                            // The SDK cache is updated before the message is sent because
                            // MSG_SET_SUCCESS reads the label text from
                            // cacheDeviceParams.timeZoneTime.
                            FenrofenUser.getInstance().setTimeZoneTime(data.getStringExtra("timeZone"))
                            timeHandler.sendEmptyMessage(MSG_SET_SUCCESS)
                        }

                        override fun onError(errorCode: Int, errorMsg: String) {
                            if (timeHandler == null || isViewClose) {
                                return
                            }
                            // On failure the label keeps its previous value and only a toast is
                            // shown.
                            timeHandler.sendEmptyMessage(MSG_SET_FAILED)
                        }
                    })
                }
            }
        }
    }
}
