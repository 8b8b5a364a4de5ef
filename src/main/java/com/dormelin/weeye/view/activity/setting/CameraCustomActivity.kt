/*
 * Shows and edits a camera's custom alarm settings: human-detection switches (overall, day,
 * night), a sensitivity-level seek bar, an alarm-frequency list and an event-recording-duration
 * list. Setup runs onCreate, then initView, then initData. The camera's CameraInfo bitmasks and
 * version number decide which sections and options appear, and the cached DeviceParams from
 * FenrofenUser supply the current values. Each user change calls a FenrofenUser setter whose
 * callback posts a success or failure code to handlerSet. The matching show method then hides the
 * loading indicator, redraws from the cached params or the stored selection, and shows a toast.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.fenrofen.sdk.utils.Logger
import com.fenrofen.sdk.utils.FenrofenDeviceUtil
import com.dormelin.weeye.R
import com.dormelin.weeye.view.adapter.ItemSelectAdapter

class CameraCustomActivity : BaseActivity() {

    private var isLowPower: Boolean = false
    /**
     * Set in initData; every later method reads it, so nothing may touch it before initData runs.
     */
    private lateinit var info: CameraInfo
    /**
     * Re-read from FenrofenUser's cached params in initData, initStatus and setSwitchStatus, so
     * each reader sees whatever the cache held at the last refresh.
     */
    private lateinit var deviceParams: DeviceParams
    private var itemSelectAdapter: ItemSelectAdapter? = null
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mLayoutRecordTime: LinearLayout
    private lateinit var mRecyclerViewAlarmFrequency: RecyclerView
    private lateinit var mLayoutAlarmFrequency: LinearLayout
    private var itemSelectFrequencyAdapter: ItemSelectAdapter? = null

    private lateinit var layoutHuman: LinearLayout
    private lateinit var layoutHumanDetection: RelativeLayout
    private lateinit var layoutHumanDay: RelativeLayout
    private lateinit var layoutHumanNight: RelativeLayout
    private lateinit var switchHumanDetection: SwitchButton
    private lateinit var switchHumanDay: SwitchButton
    private lateinit var switchHumanNight: SwitchButton
    /**
     * Number of visible human-detection switches that are on, recomputed by setSwitchStatus; a
     * value above zero is one of the two conditions for showing the level layout.
     */
    private var count = 0
    private lateinit var tv_alert: TextView

    /**
     * These views are looked up on first access, which must come after setContentView in onCreate.
     */
    private val mLayoutMultiLevelHuman by lazy { findViewById<LinearLayout>(R.id.layout_multi_level_human) }
    private val mSeekBarPirLevel by lazy { findViewById<SeekBar>(R.id.seek_bar_pir_level) }
    private val mLayoutLevelNumber by lazy { findViewById<LinearLayout>(R.id.layout_level_number) }
    private val mIvPlvImg by lazy { findViewById<ImageView>(R.id.iv_plv_img) }
    private val mTvSeekLevel by lazy { findViewById<TextView>(R.id.tv_seek_level) }
    private val mTvMultiPirDes by lazy { findViewById<TextView>(R.id.tv_multi_pir_des) }
    /**
     * Number of sensitivity levels taken from info.pds; zero or less means the level bar is not
     * offered.
     */
    private var pds: Int = 0
    private var isSupportLevel = false


    /**
     * Each failure code is its success code plus one, so the pairs are 1009/1010, 2005/2006,
     * 2007/2008, 2009/2010, 2011/2012 and 3010/3011. handlerSet tells results apart only by these
     * values, so any new code must not overlap them.
     */
    private val MSG_SET_EVENT_RECORDING_TIME_SUCCESS = 1009
    private val MSG_SET_EVENT_RECORDING_TIME_FAILED = MSG_SET_EVENT_RECORDING_TIME_SUCCESS + 1

    private val MSG_SET_ALARM_FREQUENCY_SUCCESS = 2011
    private val MSG_SET_ALARM_FREQUENCY_FAILED = MSG_SET_ALARM_FREQUENCY_SUCCESS + 1

    private val MSG_SWITCH_HUMAN_DETECTION_SUCCESS = 2005
    private val MSG_SWITCH_HUMAN_DETECTION_FAILED = MSG_SWITCH_HUMAN_DETECTION_SUCCESS + 1
    private val MSG_SWITCH_HUMAN_DETECTION_DAY_SUCCESS = 2007
    private val MSG_SWITCH_HUMAN_DETECTION_DAY_FAILED = MSG_SWITCH_HUMAN_DETECTION_DAY_SUCCESS + 1
    private val MSG_SWITCH_HUMAN_DETECTION_NIGHT_SUCCESS = 2009
    private val MSG_SWITCH_HUMAN_DETECTION_NIGHT_FAILED = MSG_SWITCH_HUMAN_DETECTION_NIGHT_SUCCESS + 1
    private val MSG_SET_PIR_LEVEL_SUCCESS = 3010
    private val MSG_SET_PIR_LEVEL_FAILED = MSG_SET_PIR_LEVEL_SUCCESS + 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because initView and the lazy views resolve ids
        // against it.
        setContentView(R.layout.activity_camera_custom)
        initView()
    }

    /**
     * Binds every lateinit view and then calls initData. Any view used by initData's helpers has
     * to be bound here first.
     */
    override fun initView() {
        super.initView()
        title?.text = getString(R.string.device_setting_alarm_workmode_custom)
        mRecyclerView = findViewById(R.id.recyclerView)
        mLayoutRecordTime = findViewById(R.id.layout_record_time)

        mRecyclerViewAlarmFrequency = findViewById(R.id.recycler_view_alarm_frequency)
        mLayoutAlarmFrequency = findViewById(R.id.layout_alarm_frequency)

        layoutHuman = findViewById(R.id.layout_human)
        layoutHumanDetection = findViewById(R.id.layout_human_detection)
        layoutHumanDay = findViewById(R.id.layout_human_day)
        layoutHumanNight = findViewById(R.id.layout_human_night)
        switchHumanDetection = findViewById(R.id.switch_human_detection)
        switchHumanDay = findViewById(R.id.switch_human_day)
        switchHumanNight = findViewById(R.id.switch_human_night)
        tv_alert = findViewById(R.id.tv_alert)
        initData()
    }

    override fun initData() {
        super.initData()
        info = FenrofenUser.getInstance().cameraInfo
        deviceParams = FenrofenUser.getInstance().cachedDeviceParams

        // afq is a bitmask of the frequency options; a value of zero or less hides the whole
        // frequency section.
        if (info.afq <= 0) {
            mLayoutAlarmFrequency.visibility = View.GONE
        } else {
            mLayoutAlarmFrequency.visibility = View.VISIBLE
        }

        // setPdtStatus must run before getAlarmList. getAlarmList must also run before the adapter
        // below is given settingItemFrequencyInfoList, because it fills that list and the current
        // selection.
        setPdtStatus()
        getAlarmList()
        if (info.afq > 0) {
            itemSelectFrequencyAdapter = ItemSelectAdapter(this@CameraCustomActivity, settingItemFrequencyInfo)
            mRecyclerViewAlarmFrequency.adapter = itemSelectFrequencyAdapter
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.isAutoMeasureEnabled = true
            mRecyclerViewAlarmFrequency.layoutManager = linearLayoutManager
            itemSelectFrequencyAdapter?.setNewData(settingItemFrequencyInfoList)
            // A click sends only the request. The adapter's selection moves later, in
            // showSetAlarmFrequency, and only after the device reports success.
            itemSelectFrequencyAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
                showLoading()
                setAlarmFrequency(adapter.getItem(position) as SettingItemInfo?)
            }
        }


        // At this point itemSelectAdapter is still null, so initStatus sets only visibility. Its
        // adapter refresh applies only to later calls.
        initStatus()
        // Fills settingItemInfoList and the current selection before the adapter is created. A
        // second call would append duplicate entries.
        getRecordList()
        itemSelectAdapter = ItemSelectAdapter(this@CameraCustomActivity, settingItemInfo)
        mRecyclerView.adapter = itemSelectAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        itemSelectAdapter?.setNewData(settingItemInfoList)
        itemSelectAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            showLoading()
            setEventRecordingTime(adapter.getItem(position) as SettingItemInfo?)
        }
    }

    /**
     * Row visibility needs ver 12 or higher. Reported day or night support hides the overall
     * switch but keeps its row. For example, pdt 13 shows all three rows with the overall switch
     * hidden, and pdt -1 hides the whole section.
     */
    private fun setPdtStatus() {
        // pdt bits: 1 = human detection, 4 = night, 8 = day
        val pdt = info.pdt
        if (info.ver >= 12) {
            if (pdt != -1 && 1 == (pdt and 1)) {
                layoutHumanDetection.visibility = View.VISIBLE
            } else {
                layoutHumanDetection.visibility = View.GONE
            }
            if (pdt != -1 && 4 == (pdt and 4)) {
                layoutHumanNight.visibility = View.VISIBLE
                switchHumanDetection.visibility = View.GONE
            } else {
                layoutHumanNight.visibility = View.GONE
            }
            if (pdt != -1 && 8 == (pdt and 8)) {
                layoutHumanDay.visibility = View.VISIBLE
                switchHumanDetection.visibility = View.GONE
            } else {
                layoutHumanDay.visibility = View.GONE
            }
        } else {
            layoutHuman.visibility = View.GONE
        }
        // Hides the section when no row is left, even for ver 12 or higher.
        if (layoutHumanDetection.visibility == View.GONE && layoutHumanNight.visibility == View.GONE && layoutHumanDay.visibility == View.GONE) {
            layoutHuman.visibility = View.GONE
        }

        pds = info.pds
        if (pds > 0) {
            isSupportLevel = true
            // Builds the level labels and places the bar before the listener is attached, so this
            // initial placement sends no request.
            initPirLevel(pds)
            setOnSeekClick()
        } else {
            isSupportLevel = false
        }

        // Initial states are set before the listeners are attached, so they send nothing to the
        // device. Later redraws from the show methods happen with the listeners in place.
        setSwitchStatus()
        switchHumanDetection.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (buttonView.isEnabled) {
                showLoading()
                // A checked switch maps to 1 and an unchecked one to 0. switchHumanDetDay and
                // switchHumanDetNight use the same mapping.
                switchHumanDet(if (isChecked) 1 else 0)
            }
        }
        switchHumanDay.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (buttonView.isEnabled) {
                showLoading()
                switchHumanDetDay(if (isChecked) 1 else 0)
            }
        }
        switchHumanNight.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (buttonView.isEnabled) {
                showLoading()
                switchHumanDetNight(if (isChecked) 1 else 0)
            }
        }
    }

    /**
     * Writes labels 1 to pds into mLayoutLevelNumber. Every label after the first gets weight 1,
     * so together they spread across the bar's width. If the cached params are null, it returns
     * before building labels or moving the bar.
     */
    private fun initPirLevel(pds: Int) {
        val mDeviceParams = FenrofenUser.getInstance().cachedDeviceParams ?: return
        val pirLevel = mDeviceParams.humanDetLevel
        mLayoutLevelNumber.removeAllViews()
        var tv: TextView = TextView(this)
        tv.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        tv.gravity = Gravity.END
        tv.text = "1"
        tv.setTextColor(resources.getColor(R.color.font_light))
        mLayoutLevelNumber.addView(tv)
        for (i in 0 until pds - 1) {
            tv = TextView(this)
            tv.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            tv.gravity = Gravity.END
            tv.text = (i + 2).toString()
            tv.setTextColor(resources.getColor(R.color.font_light))
            mLayoutLevelNumber.addView(tv)
        }
        // The step is 100/(pds-1) in integer division. With pds 4 and level 3 the step is 33, so
        // progress is 66. With pds 3 the positions are 0, 50 and 100, and a single level stays at
        // 0.
        val progress = if (pds > 1) 100 / (pds - 1) * (pirLevel - 1) else 0
        mSeekBarPirLevel.progress = progress
    }

    private fun setOnSeekClick() {
        mSeekBarPirLevel.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // A request is sent only when the drag ends, not for each intermediate progress value.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                dealMultiPirLevel(seekBar.progress)
            }
        })
    }

    // Snaps the seek bar to the nearest level step and applies that level
    private fun dealMultiPirLevel(progress: Int) {
        // Picks the first level whose drawn position plus half a step reaches the released
        // progress; the last level takes the rest. With pds=4 the positions are 0, 33, 66 and 99,
        // so a release at 40 selects level 2. The bar is then redrawn at 33, the same position
        // initPirLevel would give.
        for (i in 1..pds) {
            // With pds 1, i == pds is true on the first pass, so the short-circuit skips the
            // division by pds-1 == 0.
            if (i == pds || progress * 2 <= 100 / (pds - 1) * (2 * i - 1)) {
                mSeekBarPirLevel.progress = if (pds > 1) 100 / (pds - 1) * (i - 1) else 0
                showLoading()
                setPirLevel(i)
                break
            }
        }
    }

    /**
     * Only posts the result. The bar keeps the position dealMultiPirLevel snapped it to whether
     * the call succeeds or fails.
     */
    fun setPirLevel(pirLevel: Int) {
        FenrofenUser.getInstance().setHumanDetectionSensitivity(pirLevel, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                // Results are posted only while isViewClose is false. Otherwise they are dropped,
                // and no show method runs.
                if (handlerSet != null && !isViewClose) {
                    handlerSet.sendEmptyMessage(MSG_SET_PIR_LEVEL_SUCCESS)
                }
            }

            override fun onFailed(errorCode: Int, errorMsg: String) {
                if (handlerSet != null && !isViewClose) {
                    handlerSet.sendEmptyMessage(MSG_SET_PIR_LEVEL_FAILED)
                }
            }
        })
    }

    fun setAlarmFrequency(settingItem: SettingItemInfo?) {
        if (settingItem != null) {
            FenrofenUser.getInstance().setAlarmFrequency(settingItem.value, object : ISetDeviceParamsCallback {
                override fun onSuccess() {
                    if (handlerSet != null && !isViewClose) {
                        // The selection is stored before the message is posted, because
                        // showSetAlarmFrequency reads settingItemFrequencyInfo to mark the chosen
                        // row.
                        settingItemFrequencyInfo = settingItem
                        handlerSet.sendEmptyMessage(MSG_SET_ALARM_FREQUENCY_SUCCESS)
                    }
                }

                override fun onFailed(errorCode: Int, errorMsg: String) {
                    if (handlerSet != null && !isViewClose) {
                        handlerSet.sendEmptyMessage(MSG_SET_ALARM_FREQUENCY_FAILED)
                    }
                }
            })
        }
    }


    private fun setEventRecordingTime(settingItem: SettingItemInfo?) {
        if (settingItem != null) {
            // Sends the current sdRecordType unchanged together with the chosen duration.
            // deviceParams is whichever copy was read last.
            FenrofenUser.getInstance().setPlaybackRecordVideo(deviceParams.sdRecordType, settingItem.value, object : ISetDeviceParamsCallback {
                override fun onSuccess() {
                    if (handlerSet != null && !isViewClose) {
                        // Stored before posting, so the initStatus call in
                        // showSetEventRecordingTime marks the new duration.
                        settingItemInfo = settingItem
                        handlerSet.sendEmptyMessage(MSG_SET_EVENT_RECORDING_TIME_SUCCESS)
                    }
                }

                override fun onFailed(errorCode: Int, errorMsg: String) {
                    if (handlerSet != null && !isViewClose) {
                        handlerSet.sendEmptyMessage(MSG_SET_EVENT_RECORDING_TIME_FAILED)
                    }
                }
            })
        }
    }

    private fun switchHumanDet(status: Int) {
        showLoading()
        FenrofenUser.getInstance().setHumanDetection(status, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                if (handlerSet != null && !isViewClose) {
                    // Message.obtain takes a message from the pool. Setting only what makes this
                    // equivalent to the sendEmptyMessage calls used elsewhere.
                    val message = Message.obtain()
                    message.what = MSG_SWITCH_HUMAN_DETECTION_SUCCESS
                    handlerSet.sendMessage(message)
                }
            }

            override fun onFailed(errorCode: Int, errorMsg: String) {
                if (handlerSet != null && !isViewClose) {
                    val message = Message.obtain()
                    message.what = MSG_SWITCH_HUMAN_DETECTION_FAILED
                    handlerSet.sendMessage(message)
                }
            }
        })
    }

    private fun switchHumanDetDay(status: Int) {
        showLoading()
        FenrofenUser.getInstance().setHumanDetectionDay(status, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                if (handlerSet != null && !isViewClose) {
                    handlerSet.sendEmptyMessage(MSG_SWITCH_HUMAN_DETECTION_DAY_SUCCESS)
                }
            }

            override fun onFailed(errorCode: Int, errorMsg: String) {
                if (handlerSet != null && !isViewClose) {
                    handlerSet.sendEmptyMessage(MSG_SWITCH_HUMAN_DETECTION_DAY_FAILED)
                }
            }
        })
    }

    fun switchHumanDetNight(status: Int) {
        showLoading()
        FenrofenUser.getInstance().setHumanDetectionNight(status, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                if (handlerSet != null && !isViewClose) {
                    handlerSet.sendEmptyMessage(MSG_SWITCH_HUMAN_DETECTION_NIGHT_SUCCESS)
                }
            }

            override fun onFailed(errorCode: Int, errorMsg: String) {
                if (handlerSet != null && !isViewClose) {
                    handlerSet.sendEmptyMessage(MSG_SWITCH_HUMAN_DETECTION_NIGHT_FAILED)
                }
            }
        })
    }

    /**
     * The !! holds because this result can arise only from clicks on itemSelectFrequencyAdapter,
     * which exists only when afq > 0. On failure the adapter keeps its previous selection.
     */
    fun showSetAlarmFrequency(isSuccess: Boolean) {
        dismissLoading()
        if (isSuccess) {
            itemSelectFrequencyAdapter!!.setItem(settingItemFrequencyInfo)
            itemSelectFrequencyAdapter!!.notifyDataSetChanged()
            showToast(getString(R.string.toast_set_success))
        } else {
            showToast(getString(R.string.toast_setting_fail))
        }
    }

    /**
     * initStatus re-reads the cached params, recomputes the record-time visibility and reselects
     * settingItemInfo. After a failure that is still the old item, so the old row is marked again.
     */
    fun showSetEventRecordingTime(isSuccess: Boolean) {
        dismissLoading()
        initStatus()
        if (isSuccess) {
            showToast(getString(R.string.toast_set_success))
        } else {
            showToast(getString(R.string.toast_setting_fail))
        }
    }

    /**
     * Switches are redrawn from the cached params, not from the tapped state. The level layout's
     * visibility is also recomputed.
     */
    fun showSwitchHumanDet(isSuccess: Boolean) {
        dismissLoading()
        setSwitchStatus()
        if (isSuccess) {
            showToast(R.string.toast_set_success)
        } else {
            showToast(R.string.toast_setting_fail)
        }
    }

    fun showSwitchHumanDetDay(isSuccess: Boolean) {
        dismissLoading()
        setSwitchStatus()
        if (isSuccess) {
            showToast(R.string.toast_set_success)
        } else {
            showToast(R.string.toast_setting_fail)
        }
    }

    fun showSwitchHumanDetNight(isSuccess: Boolean) {
        dismissLoading()
        setSwitchStatus()
        if (isSuccess) {
            showToast(R.string.toast_set_success)
        } else {
            showToast(R.string.toast_setting_fail)
        }
    }

    /**
     * Handles the MSG_SET_PIR_LEVEL results: it only hides the loading indicator and shows a
     * toast.
     */
    fun showHumanLevelNight(isSuccess: Boolean) {
        dismissLoading()
        if (isSuccess) {
            showToast(R.string.toast_set_success)
        } else {
            showToast(R.string.toast_setting_fail)
        }
    }

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the activity, so the
     * show methods run on that thread whichever thread the callbacks come from. Returning false
     * lets the handler's own handleMessage run as well.
     */
    private val handlerSet: Handler = Handler(Handler.Callback { msg ->
        if (msg.what == MSG_SET_EVENT_RECORDING_TIME_SUCCESS) {
            showSetEventRecordingTime(true)
        } else if (msg.what == MSG_SET_EVENT_RECORDING_TIME_FAILED) {
            showSetEventRecordingTime(false)
        } else if (msg.what == MSG_SET_ALARM_FREQUENCY_SUCCESS) {
            showSetAlarmFrequency(true)
        } else if (msg.what == MSG_SET_ALARM_FREQUENCY_FAILED) {
            showSetAlarmFrequency(false)
        } else if (msg.what == MSG_SWITCH_HUMAN_DETECTION_SUCCESS) {
            showSwitchHumanDet(true)
        } else if (msg.what == MSG_SWITCH_HUMAN_DETECTION_FAILED) {
            showSwitchHumanDet(false)
        } else if (msg.what == MSG_SWITCH_HUMAN_DETECTION_DAY_SUCCESS) {
            showSwitchHumanDetDay(true)
        } else if (msg.what == MSG_SWITCH_HUMAN_DETECTION_DAY_FAILED) {
            showSwitchHumanDetDay(false)
        } else if (msg.what == MSG_SWITCH_HUMAN_DETECTION_NIGHT_SUCCESS) {
            showSwitchHumanDetNight(true)
        } else if (msg.what == MSG_SWITCH_HUMAN_DETECTION_NIGHT_FAILED) {
            showSwitchHumanDetNight(false)
        } else if (msg.what == MSG_SET_PIR_LEVEL_SUCCESS) {
            showHumanLevelNight(true)
        } else if (msg.what == MSG_SET_PIR_LEVEL_FAILED) {
            showHumanLevelNight(false)
        }
        false
    })


    /**
     * Current recording-duration selection: enable holds sdRecordType and value holds
     * sdRecordDuration (set in getRecordList). It is replaced by the clicked item only on success.
     */
    private var settingItemInfo: SettingItemInfo? = SettingItemInfo()
    private val settingItemInfoList: MutableList<SettingItemInfo> = ArrayList()


    /**
     * Current frequency selection: enable holds pirDetEnable and value holds alarmFrequency (set
     * in getAlarmList). It is replaced only on success.
     */
    private var settingItemFrequencyInfo: SettingItemInfo? = SettingItemInfo()
    private val settingItemFrequencyInfoList: MutableList<SettingItemInfo> = ArrayList()

    /**
     * Shows tv_alert for low-power devices. The record-time row is visible only when the device
     * supports event-recording duration and sdRecordType is 0.
     */
    private fun initStatus() {
        isLowPower = FenrofenDeviceUtil.isLowPowerDevice(info)
        if (isLowPower) {
            tv_alert.visibility = View.VISIBLE
        } else {
            tv_alert.visibility = View.GONE
        }
        deviceParams = FenrofenUser.getInstance().cachedDeviceParams
        if (FenrofenDeviceUtil.isSupportEventRecordingDuration(info)) {
            if (deviceParams.sdRecordType == 0) {
                mLayoutRecordTime.visibility = View.VISIBLE
            } else {
                mLayoutRecordTime.visibility = View.GONE
            }
        } else {
            mLayoutRecordTime.visibility = View.GONE
        }

        // The adapter is still null on the first call from initData, so this refresh happens only
        // on later calls.
        itemSelectAdapter?.let {
            it.setItem(settingItemInfo)
            it.notifyDataSetChanged()
        }
    }


    /**
     * Only visible switches are set and counted. For example, with the overall switch hidden and
     * day and night both on, count is 2, so the level layout shows if isSupportLevel is true. A
     * hidden section forces count to 0.
     */
    private fun setSwitchStatus() {
        count = 0
        deviceParams = FenrofenUser.getInstance().cachedDeviceParams
        // This checks the switch itself, not its row, because setPdtStatus hides only the switch
        // when day or night is supported.
        if (switchHumanDetection.visibility == View.VISIBLE) {
            setSwitch(switchHumanDetection, deviceParams.humanDetEnable == 1)
            if (deviceParams.humanDetEnable == 1)
                count++
        }
        if (layoutHumanDay.visibility == View.VISIBLE) {
            setSwitch(switchHumanDay, deviceParams.humanDetDayEnable == 1)
            if (deviceParams.humanDetDayEnable == 1)
                count++
        }
        if (layoutHumanNight.visibility == View.VISIBLE) {
            setSwitch(switchHumanNight, deviceParams.humanDetNightEnable == 1)
            if (deviceParams.humanDetNightEnable == 1)
                count++
        }
        Logger.d("ss---", count.toString() + "")
        if (layoutHuman.visibility == View.GONE) {
            count = 0
        }
        Logger.d("ss---2", count.toString() + "")
        Logger.d("ss---3", pds.toString() + "")
        if (count > 0 && isSupportLevel) {
            mLayoutMultiLevelHuman.visibility = View.VISIBLE
        } else {
            mLayoutMultiLevelHuman.visibility = View.GONE
        }
    }


    /**
     * Does anything only for ver 22 or higher with afq > 0. Bits 1, 2, 4, 8, 16 and 32 select
     * array entries 0 to 5 in that order; for example, afq 5 adds entries 0 and 2. The arrays need
     * an entry for every index whose bit can be set.
     */
    private fun getAlarmList() {
        val name = resources.getStringArray(R.array.alarm_frequency_name)
        val value = resources.getIntArray(R.array.alarm_frequency_value)
        val nameList: MutableList<String> = ArrayList()
        val valueList: MutableList<Int> = ArrayList()
        if (info.ver >= 22) {
            if (info.afq > 0) {
                val afq = info.afq
                if (1 == (afq and 1)) {
                    nameList.add(name[0])
                    valueList.add(value[0])
                }
                if (2 == (afq and 2)) {
                    nameList.add(name[1])
                    valueList.add(value[1])
                }
                if (4 == (afq and 4)) {
                    nameList.add(name[2])
                    valueList.add(value[2])
                }
                if (8 == (afq and 8)) {
                    nameList.add(name[3])
                    valueList.add(value[3])
                }
                if (16 == (afq and 16)) {
                    nameList.add(name[4])
                    valueList.add(value[4])
                }
                if (32 == (afq and 32)) {
                    nameList.add(name[5])
                    valueList.add(value[5])
                }
                val pirSize = nameList.size
                for (i in 0 until pirSize) {
                    val settingItemInfo = SettingItemInfo()
                    // Every option carries the device's pirDetEnable, the same value given to the
                    // current selection below.
                    settingItemInfo.enable = deviceParams.pirDetEnable
                    settingItemInfo.name = nameList[i]
                    settingItemInfo.value = valueList[i]
                    settingItemFrequencyInfoList.add(settingItemInfo)
                }
                settingItemFrequencyInfo!!.enable = deviceParams.pirDetEnable
                settingItemFrequencyInfo!!.value = deviceParams.alarmFrequency
            }
        }
    }


    /**
     * esd bits map to array indexes out of bit order: 64→0, 16→1, 1→2, 32→3, 2→4, 4→5 and 8→6. For
     * example, esd 9 (bits 1 and 8) adds entries 2 and 6. Both arrays therefore need at least 7
     * entries.
     */
    private fun getRecordList() {
        val name = resources.getStringArray(R.array.event_item_low_power_name)
        val value = resources.getIntArray(R.array.event_item_low_power_value)
        val nameList: MutableList<String> = ArrayList()
        val valueList: MutableList<Int> = ArrayList()
        val esdAbility = info.esd
        if (esdAbility > 0) {
            if (64 == esdAbility and 64) {
                nameList.add(name[0])
                valueList.add(value[0])
            }
            if (16 == esdAbility and 16) {
                nameList.add(name[1])
                valueList.add(value[1])
            }
            if (1 == esdAbility and 1) {
                nameList.add(name[2])
                valueList.add(value[2])
            }
            if (32 == esdAbility and 32) {
                nameList.add(name[3])
                valueList.add(value[3])
            }
            if (2 == esdAbility and 2) {
                nameList.add(name[4])
                valueList.add(value[4])
            }
            if (4 == esdAbility and 4) {
                nameList.add(name[5])
                valueList.add(value[5])
            }
            if (8 == esdAbility and 8) {
                nameList.add(name[6])
                valueList.add(value[6])
            }
        } else {
            // No duration capability reported: offer the default durations
            nameList.add(name[4])
            valueList.add(value[4])
            nameList.add(name[5])
            valueList.add(value[5])
            nameList.add(name[6])
            valueList.add(value[6])
        }
        val recordSize = nameList.size
        for (i in 0 until recordSize) {
            val settingItemInfo = SettingItemInfo()
            settingItemInfo.name = nameList[i]
            settingItemInfo.value = valueList[i]
            settingItemInfoList.add(settingItemInfo)
        }
        // settingItemInfo starts non-null and is only ever replaced by non-null items, so these
        // checks always pass.
        if (settingItemInfo != null) {
            settingItemInfo!!.enable = deviceParams.sdRecordType
        }
        if (settingItemInfo != null) {
            settingItemInfo!!.value = deviceParams.sdRecordDuration
        }
    }
}
