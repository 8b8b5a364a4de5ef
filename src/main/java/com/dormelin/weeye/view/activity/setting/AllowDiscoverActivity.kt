/*
 * Shows whether a device has been added to an NVR and lets the user switch on a timed "allow
 * discover" state when it has not. On creation it asks the SetViewModel for the connectable
 * status, and three LiveData observers drive the screen: the status reply picks the connected or
 * unconnected layout, the set reply syncs the switch, and the time-left reply starts a
 * CountDownTimer. Switching on goes through a confirmation dialog, while switching off is sent at
 * once. The single countDownTimer field is replaced on each start and cancelled on stop or
 * destroy.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.base.view.RoundProgressBar
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.NvrConnectableInfo
import com.dormelin.weeye.R
import java.util.Locale

class AllowDiscoverActivity : BaseActivity() {

    /**
     * Created on first access, which happens in initView, and scoped to this activity.
     */
    private val setViewModel: SetViewModel by lazy {
        ViewModelProvider(this).get(SetViewModel::class.java)
    }
    private var cameraInfo: CameraInfo? = null
    /**
     * Holds the only running timer, so at most one countdown ticks at a time.
     */
    private var countDownTimer: CountDownTimer? = null


    private lateinit var layoutUnconnected: View
    private lateinit var switchAllowDiscover: SwitchButton
    private lateinit var layoutCountdown: View
    private lateinit var progressBar: RoundProgressBar
    private lateinit var tvProgress: TextView
    private lateinit var layoutConnected: View
    private lateinit var tvConnected: TextView
    private lateinit var tvNvrId: TextView



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_allow_discover)
        // initView reads the lateinit view fields, so they must already be bound from this layout
        // when it runs.
        initView()
    }

    override fun findView() {
        super.findView()
        layoutUnconnected = findViewById(R.id.layoutUnconnected)
        switchAllowDiscover = findViewById(R.id.switchAllowDiscover)
        layoutCountdown = findViewById(R.id.layoutCountdown)
        progressBar = findViewById(R.id.progressBar)
        tvProgress = findViewById(R.id.tvProgress)
        layoutConnected = findViewById(R.id.layoutConnected)
        tvConnected = findViewById(R.id.tvConnected)
        tvNvrId = findViewById(R.id.tvNvrId)
    }

    override fun initView() {
        super.initView()
        // The cast is nullable, so a missing extra leaves cameraInfo null.
        cameraInfo = intent.extras?.get("cameraInfo") as CameraInfo?
        title?.text = getString(R.string.com_device_allow_discover)
        layoutCountdown.visibility = View.GONE
        // The switch stays off until the status reply says otherwise.
        setSwitch(switchAllowDiscover, false)

        // The request is sent before the observer is registered, but LiveData still hands the
        // latest value to an observer added later.
        setViewModel.getNvrConnectableStatus()
        setViewModel.nvrConnectableStatusData.observe(this) {
            if (it.success) {
                val isAdded = (it.data as NvrConnectableInfo).isAdded
                // An added device shows its online state and NVR id. Otherwise the switch mirrors
                // connectable == 1, and only in that case is the remaining time fetched.
                if (isAdded) {
                    layoutUnconnected.visibility = View.GONE
                    layoutConnected.visibility = View.VISIBLE
                    if((it.data as NvrConnectableInfo).isOnline) tvConnected.text =
                        getString(R.string.com_connected_nvr)
                    else tvConnected.text =
                        getString(R.string.com_not_connected)

                    tvNvrId.text = (it.data as NvrConnectableInfo).nvrId
                } else {
                    layoutUnconnected.visibility = View.VISIBLE
                    layoutConnected.visibility = View.GONE
                    setSwitch(switchAllowDiscover, (it.data as NvrConnectableInfo).connectable == 1)
                    if((it.data as NvrConnectableInfo).connectable == 1)
                        setViewModel.getNvrConnectableTimeLeft()
                    else layoutCountdown.visibility = View.GONE
                }
            } else {
                // On failure only a toast is shown, and the layouts keep their initial state.
                CommonUtils.showToast(getString(R.string.toast_fail))
            }
        }

        setViewModel.setConnectableData.observe(this) {
            if (it.success) {
                // A data value of 1 means discovery is on, so the remaining time is fetched to
                // drive the countdown.
                setSwitch(switchAllowDiscover, it.data == 1)
                if(it.data == 1) {
                    setViewModel.getNvrConnectableTimeLeft()
                } else {
                    stopCountDown()
                    layoutCountdown.visibility = View.GONE
                }
            } else {
                setSwitch(switchAllowDiscover, it.data == 0)
            }
        }

        setViewModel.nvrConnectableTimeLeftData.observe(this) {
            if (it.success) {
                // The value is in seconds. Only a positive value starts the timer, but the status
                // is updated for any value, so zero hides the countdown and turns the switch off.
                if((it.data as Number).toInt() > 0) startCountDown((it.data as Number).toInt())
                updateCountDownStatus(((it.data as Number).toInt() * 1000).toLong())
            }
        }

        switchAllowDiscover.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            if (!button.isEnabled) return@setOnCheckedChangeListener
            if (isChecked) {
                showDialog()
            } else {
                setViewModel.setNvrConnectable(0)
            }
        }
    }
    private fun showDialog() {
        DialogUtils.showDialog(
            this,
            getString(R.string.alert_allow_discover),
            { dialog, _ ->
                dialog.dismiss()
                // Only a confirmed dialog sends the enable request. Cancelling reverts the switch
                // to off.
                setViewModel.setNvrConnectable(1)
            },
            { dialog, _ ->
                dialog?.dismiss()
                setSwitch(switchAllowDiscover, false)
            },
        )
    }

    fun getCountDownTimer(): CountDownTimer? {
        return countDownTimer
    }

    fun setCountDownTimer(countDownTimer: CountDownTimer?) {
        this.countDownTimer = countDownTimer
    }

    /**
     * Any existing timer is cancelled first so two timers never update the same views.
     */
    private fun startCountDown(leftTime: Int) {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }

        // The timer ticks every second over leftTime seconds. For example, 90 gives 90000 ms.
        countDownTimer = object : CountDownTimer((leftTime * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountDownStatus(millisUntilFinished)
            }

            // When time runs out, only the UI is reset, and no request is sent.
            override fun onFinish() {
                layoutCountdown.visibility = View.GONE
                setSwitch(switchAllowDiscover, false)
            }
        }
        countDownTimer?.start()
    }

    private fun stopCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * With 120000 ms left, progress is 100 × (300000 − 120000) / 300000 = 60, and the label shows
     * the formatted remaining time.
     */
    private fun updateCountDownStatus(millisUntilFinished: Long) {
        // Zero or less counts as expired, so the bar is filled and the countdown is hidden.
        if (millisUntilFinished <= 0) {
            progressBar.progress = 100
            layoutCountdown.visibility = View.GONE
            setSwitch(switchAllowDiscover, false)
        } else {
            layoutCountdown.visibility = View.VISIBLE
            setSwitch(switchAllowDiscover, true)
            // Progress is measured against a total of 5 minutes
            progressBar.progress = (100 * (5 * 60 * 1000L - millisUntilFinished) / (5 * 60 * 1000L)).toInt()
            tvProgress.text = String.format(
                Locale.CHINA,
                getString(
                    R.string.com_device_allow_discover_countdown,
                    TimeUtil.formatMediaTime(millisUntilFinished.toInt())
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops ticks from updating views after the activity is gone.
        stopCountDown()
    }

}
