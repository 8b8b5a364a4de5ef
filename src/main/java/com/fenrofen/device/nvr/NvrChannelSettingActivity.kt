/*
 * Settings screen for a single NVR channel. It reads the camera and channel id from intent extras,
 * loads that channel's params through NvrViewModel, and uses them to show and toggle the LED
 * switch. It also opens the info, image, motion and firmware screens. onCreate runs initData
 * before initView so that channelId is known before params are requested. showData and the LED
 * result observer use switchLed, which is assigned in findView.
 */
package com.fenrofen.device.nvr

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.ARouterUtil
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.device.R
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import java.io.Serializable

class NvrChannelSettingActivity : BaseActivity() {

    private val nvrViewModel by viewModels<NvrViewModel>()

    /**
     * Stays 1 when the intent has no extras.
     */
    private var channelId = 1
    private var cameraInfo: CameraInfo? = null

    private lateinit var switchAlarmPush: SwitchButton
    private lateinit var switchLed: SwitchButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_channel_setting)
        initData()
        initView()
    }

    override fun initData() {
        super.initData()

        intent.extras?.let {
            it.getSerializable("cameraInfo")?.let { serializableData ->
                cameraInfo = serializableData as CameraInfo?
            }
        }

        intent.extras?.let {
            // getInt falls back to 1 when the key is missing.
            channelId = it.getInt("channelId", 1)
        }
    }


    override fun initView() {
        super.initView()

        if (title != null) {
            title.text = getString(R.string.com_setting)
        }
        // Params are requested for the channel read in initData, which is why that method runs
        // first.
        nvrViewModel.requestNvrChannelParams(channelId).observe(this) {
            showData(it)
        }
        // On failure the LED switch is reverted with setSwitchBack, so the screen does not show a
        // state the device rejected.
        nvrViewModel.isSwitchChannelLedSuccess.observe(this) {
            if (it) {
                showToast(getString(R.string.toast_set_success))
            } else {
                showToast(getString(R.string.toast_setting_fail))
                setSwitchBack(switchLed)
            }
        }
    }

    private fun showData(deviceParams: DeviceParams?) {
        // The LED shows as on only when params arrived and ledEnable is 1, so null params show it
        // as off.
        setSwitch(switchLed, deviceParams != null && deviceParams.ledEnable == 1)
        // A change is sent only while the switch is enabled, with checked mapped to 1 and
        // unchecked to 0.
        switchLed.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isEnabled) {
                nvrViewModel.switchNvrChannelLed(channelId, if (isChecked) 1 else 0)
            }
        }
    }

    override fun findView() {
        super.findView()

        switchAlarmPush = findViewById(R.id.switch_alarm_push)
        switchLed = findViewById(R.id.switch_led)

        findViewById<View>(R.id.layout_device_info).setOnClickListener {
            // The info screen receives channelId, so it shows this same channel.
            startActivity(Intent(this, NvrInformationActivity::class.java).apply {
                putExtras(Bundle().apply { putInt("channelId",channelId) })
            })
        }
        findViewById<View>(R.id.layout_setting_image).setOnClickListener {
            startActivity(Intent(this, NvrImageSettingActivity::class.java))
        }

        findViewById<View>(R.id.layout_detection_alarm).setOnClickListener {
            startActivity(Intent(this, NvrMotionActivity::class.java))
        }
        findViewById<View>(R.id.layout_firmware_version).setOnClickListener {
            // The firmware page is given the view model's cameraInfo, not the one read from this
            // activity's intent.
            ARouterUtil.goActivity("/app/device/update/activity", Bundle().apply {
                putSerializable("cameraInfo",nvrViewModel.cameraInfo as Serializable?)
            })
        }
    }
}
