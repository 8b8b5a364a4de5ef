/*
 * Shows details for either a whole NVR or one of its channels, chosen by the "channelId" intent
 * extra. initData reads that extra, and initView then hides the rows that do not apply and
 * observes the matching NvrViewModel request. Every result goes through showInfo, which fills the
 * text views and shows "--" for empty strings. Tapping the name row opens NvrRenameActivity. A
 * RESULT_OK return re-reads the name from FenrofenUser, and this screen also returns RESULT_OK
 * itself whenever it finishes.
 */
package com.fenrofen.device.nvr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.device.R
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.DeviceParams

class NvrInformationActivity : BaseActivity() {

    /**
     * Zero, the default when the extra is absent, means the whole NVR; any positive value switches
     * every branch below to single-channel mode.
     */
    private var channelId: Int = 0
    private val nvrViewModel by viewModels<NvrViewModel>()

    private lateinit var tvDeviceName: TextView
    private lateinit var tvWifiName: TextView
    private lateinit var tvSignalStrength: TextView
    private lateinit var tvSn: TextView
    private lateinit var tvIp: TextView
    private lateinit var tvMac: TextView
    private lateinit var tvTimeZone: TextView
    private lateinit var tvPlatform: TextView
    private lateinit var tvVersion: TextView
    private lateinit var tvDeviceModel: TextView
    private lateinit var tvChannelNumber: TextView
    private lateinit var tvBootTime: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_nvr_information)

        // Must run before initView, since initView branches on the channelId read here.
        initData()

        initView()
    }

    override fun initData() {
        super.initData()

        intent.extras?.let {
            channelId = it.getInt("channelId", 0)
        }
    }

    override fun initView() {
        super.initView()

        title?.text = getString(R.string.device_setting_info)

        // Binds the lateinit text views before any observer can call showInfo, which would
        // otherwise throw on first access.
        findViewById()

        // Channel mode hides the model, channel count, boot time and time zone rows; NVR mode
        // hides only the signal row up front.
        if (channelId > 0) {
            findViewById<View>(R.id.layoutDeviceModel).visibility = View.GONE
            findViewById<View>(R.id.layoutChannelNumber).visibility = View.GONE
            findViewById<View>(R.id.layoutBootTime).visibility = View.GONE
            findViewById<View>(R.id.layout_time_zone).visibility = View.GONE

            nvrViewModel.requestNvrChannelParams(channelId).observe(this) {
                showInfo(it)
            }
        } else {
            findViewById<View>(R.id.layout_signal_strength).visibility = View.GONE

            nvrViewModel.getNvrParams().observe(this) {
                showInfo(it)
            }
        }

        findViewById<View>(R.id.layout_device_name).setOnClickListener {
            val cameraInfo = nvrViewModel.cameraInfo
            // The rename is blocked only when camera info exists and is not the master, so a null
            // cameraInfo still opens the rename screen.
            if (cameraInfo != null && !cameraInfo.isMaster) {
                showToast(getString(R.string.toast_owner_modify_nickname))
                return@setOnClickListener
            }

            // onActivityResult never checks request code 100, so any RESULT_OK return refreshes
            // the name.
            startActivityForResult(
                Intent(
                    this@NvrInformationActivity,
                    NvrRenameActivity::class.java
                ), 100
            )
        }
    }

    private fun findViewById() {
        tvDeviceName = findViewById(R.id.tv_device_name)
        tvWifiName = findViewById(R.id.tv_wifi_name)
        tvSignalStrength = findViewById(R.id.tv_signal_strength)
        tvSn = findViewById(R.id.tv_sn)
        tvIp = findViewById(R.id.tv_ip)
        tvMac = findViewById(R.id.tv_mac)
        tvTimeZone = findViewById(R.id.tv_time_zone)
        tvPlatform = findViewById(R.id.tv_platform)
        tvVersion = findViewById(R.id.tv_version)
        tvDeviceModel = findViewById(R.id.tvDeviceModel)
        tvChannelNumber = findViewById(R.id.tvChannelNumber)
        tvBootTime = findViewById(R.id.tvBootTime)
    }

    private fun showInfo(deviceParams: DeviceParams?) {
        val cameraInfo = FenrofenUser.getInstance().cameraInfo

        if (channelId > 0) {
            tvDeviceName.text = CommonUtils.getNvrChannelName(this, cameraInfo).orDefault()
        } else {
            tvDeviceName.text = cameraInfo?.deviceName.orDefault()
        }

        tvWifiName.text = deviceParams?.wifiName.orDefault()

        val wifiStrength = deviceParams?.wifiStrength
        // A null value or one above 100 hides the row; for example, 85 shows "85 %" and 120 hides
        // it. No code makes the row visible again once it is hidden.
        if (wifiStrength != null && wifiStrength <= 100) {
            tvSignalStrength.text = "$wifiStrength %"
        } else {
            findViewById<View>(R.id.layout_signal_strength).visibility = View.GONE
        }

        tvSn.text = deviceParams?.snNum.orDefault()
        tvIp.text = deviceParams?.ip.orDefault()
        tvMac.text = deviceParams?.mac.orDefault()
        tvTimeZone.text = deviceParams?.timeZone.orDefault()

        val deviceVersion = cameraInfo?.deviceVersionID?.split("-")
        tvPlatform.text = deviceParams?.platformCode.orDefault()
        tvVersion.text = deviceParams?.firmwareVersion.orDefault()

        tvDeviceModel.text = deviceParams?.deviceModel.orDefault()
        // These two lines skip orDefault, so a missing value leaves the text empty rather than
        // "--".
        tvChannelNumber.text = deviceParams?.nvrNeutralParams?.maxChannelNumber?.toString()
        tvBootTime.text = deviceParams?.deviceOnlineTime?.formatTime()
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds and prints only the nonzero
     * parts. For example, 90061 gives "1 D 1 H 1 M 1 S", 3600 gives "1 H " and 0 gives an empty
     * string.
     */
    private fun Int.formatTime(): String {
        val d = this / 60 / 60 / 24
        val h = this / 60 / 60 % 24
        val m = this / 60 % 60
        val s = this % 60

        var time = ""
        if (d > 0) {
            time += "$d D "
        }
        if (h > 0) {
            time += "$h H "
        }
        if (m > 0) {
            time += "$m M "
        }
        if (s > 0) {
            time += "$s S"
        }

        return time
    }

    override fun finish() {
        // Every call to finish reports RESULT_OK, whatever happened on this screen.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            val cameraInfo = FenrofenUser.getInstance().cameraInfo
            if (channelId > 0) {
                // Rereads the name from FenrofenUser after a rename; unlike showInfo, no "--"
                // fallback is applied here.
                tvDeviceName.text = CommonUtils.getNvrChannelName(this@NvrInformationActivity, cameraInfo)
            } else {
                tvDeviceName.text = cameraInfo?.deviceName
            }
        }
    }

    private fun String?.orDefault(): String {
        // Null or empty yields "--"; the !! is reached only when TextUtils.isEmpty returned false,
        // which never happens for null.
        return if (TextUtils.isEmpty(this)) "--" else this!!
    }
}
