/*
 * Builds the settings screen for one NVR device on top of NvrViewModel. onCreate inflates the
 * layout and runs initView, which wires the entries and switches and subscribes to the view
 * model's LiveData. Entries open detail screens, either directly or through ARouterUtil routes
 * that carry cameraInfo. Each switch sends a 0/1 command, and a failed result flag reverts that
 * switch with setSwitchBack. The whole layout stays hidden until showData has a cameraInfo; it
 * then shows or hides sections from cameraInfo flags and sets the switches from deviceParams.
 */
package com.fenrofen.device.nvr

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.util.ARouterUtil
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.ImageUtil
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.device.R
import com.fenrofen.sdk.bean.DeviceParams

class NvrMainSettingActivity : BaseActivity() {

    /**
     * Activity-scoped view model. It holds cameraInfo, which the navigation bundles and showData
     * read, and it exposes every LiveData observed in initView.
     */
    private val nvrViewModel by viewModels<NvrViewModel>()

    /**
     * Set to GONE in initView and made VISIBLE only on the last line of showData, so nothing is
     * visible until a cameraInfo is available.
     */
    private lateinit var layoutParent: View
    private lateinit var layoutShareInfo: View
    private lateinit var layoutDeviceInfo: View
    private lateinit var ivCameraIcon: ImageView
    private lateinit var tvDeviceName: TextView
    private lateinit var tvTimeZone: TextView
    private lateinit var group1: View
    private lateinit var switchAlarmPush: SwitchButton
    private lateinit var group2: View
    private lateinit var layoutDeviceQrcode: View
    private lateinit var layoutAntiJamming: View
    private lateinit var switchAntiJamming: SwitchButton
    private lateinit var layoutAllAlarm: View
    private lateinit var switchAllAlarm: SwitchButton
    private lateinit var group3: View
    private lateinit var layoutShare: View
    private lateinit var layoutLocationManager: View
    private lateinit var groupPwd: View
    private lateinit var group4: View
    private lateinit var switchLed: SwitchButton
    private lateinit var redDot: ImageView
    private lateinit var layoutReset: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_main_setting)
        initView()
    }

    /**
     * Assigns every lateinit view field. initView and showData read these fields, so this must run
     * before either of them; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    override fun findView() {
        super.findView()
        layoutParent = findViewById(R.id.layoutParent)
        layoutShareInfo = findViewById(R.id.layout_share_info)
        layoutDeviceInfo = findViewById(R.id.layout_device_info)
        ivCameraIcon = findViewById(R.id.ivCameraIcon)
        tvDeviceName = findViewById(R.id.tv_device_name_info)
        tvTimeZone = findViewById(R.id.tv_time_zone)
        group1 = findViewById(R.id.group1)
        switchAlarmPush = findViewById(R.id.switch_alarm_push)
        group2 = findViewById(R.id.group2)
        layoutDeviceQrcode = findViewById(R.id.layout_device_qrcode)
        layoutAntiJamming = findViewById(R.id.layout_anti_jamming)
        switchAntiJamming = findViewById(R.id.switch_anti_jamming)
        layoutAllAlarm = findViewById(R.id.layoutAllAlarm)
        switchAllAlarm = findViewById(R.id.switchAllAlarm)
        group3 = findViewById(R.id.group3)
        layoutShare = findViewById(R.id.layout_share)
        layoutLocationManager = findViewById(R.id.layout_location_manager)
        groupPwd = findViewById(R.id.group_pwd)
        group4 = findViewById(R.id.group4)
        switchLed = findViewById(R.id.switch_led)
        redDot = findViewById(R.id.iv_update_red_dot)
        layoutReset = findViewById(R.id.layoutReset)
    }

    override fun initView() {
        super.initView()

        title?.text = getString(R.string.com_setting)
        layoutParent.visibility = View.GONE

        layoutDeviceInfo.setOnClickListener {
            startActivity(Intent(this, NvrInformationActivity::class.java))
        }
        layoutDeviceQrcode.setOnClickListener {
            startActivity(Intent(this, NvrQrcodeActivity::class.java))
        }
        // The share, location manager, firmware update and encrypt routes all put
        // nvrViewModel.cameraInfo under the key "cameraInfo". The value is read when the click
        // happens, not when the listener is set.
        layoutShare.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("cameraInfo", nvrViewModel.cameraInfo)
            ARouterUtil.goActivity("/app/device/share/activity", bundle)
        }
        layoutLocationManager.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("cameraInfo", nvrViewModel.cameraInfo)
            ARouterUtil.goActivity("/app/location/manager/activity", bundle)
        }

        findViewById<View>(R.id.layout_storage_management).setOnClickListener {
            startActivity(Intent(this, NvrDiskManagerActivity::class.java))
        }
        findViewById<View>(R.id.layout_firmware_version).setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("cameraInfo", nvrViewModel.cameraInfo)
            ARouterUtil.goActivity("/app/device/update/activity", bundle)
        }

        // Turning push off asks for confirmation first: confirm sends 1 and cancel restores the
        // switch with setSwitchBack. Turning it on sends 0 at once. So 1 means push closed, which
        // fits showData turning the switch on only when closePush == 0.
        switchAlarmPush.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                CommonUtils.showCustomPicDialog(
                    this@NvrMainSettingActivity,
                    resources.getString(R.string.alert_close_push_title),
                    resources.getString(R.string.alert_close_push_des),
                    getString(R.string.com_ok),
                    { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        // Checked again after the dialog closes, so confirming on a switch that is
                        // disabled by then sends no command.
                        if (buttonView.isEnabled) {
                            nvrViewModel.switchAlarmPush(1)
                        }
                    },
                    getString(R.string.com_cancel),
                    { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        setSwitchBack(switchAlarmPush)
                    },
                    true
                )
            } else {
                if (buttonView.isEnabled) {
                    nvrViewModel.switchAlarmPush(0)
                }
            }
        }

        // These three switches send 1 when checked and 0 when unchecked; for example, checking the
        // LED switch calls switchLed(1). A change on a disabled switch sends nothing.
        switchLed.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isEnabled) {
                nvrViewModel.switchLed(if (isChecked) 1 else 0)
            }
        }
        switchAntiJamming.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isEnabled) {
                nvrViewModel.switchAntiJamming(if (isChecked) 1 else 0)
            }
        }
        switchAllAlarm.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isEnabled) {
                nvrViewModel.switchNvrAllAlarm(if (isChecked) 1 else 0)
            }
        }

        // btn_reset leads to rebootNvrNvrNeutral through showRebootDialog, and btn_delete leads to
        // deleteNvrNvrNeutral; both act only after the user confirms.
        findViewById<View>(R.id.btn_reset).setOnClickListener { showRebootDialog() }
        findViewById<View>(R.id.btn_delete).setOnClickListener { showDeleteDialog() }

        groupPwd.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("cameraInfo", nvrViewModel.cameraInfo)
            ARouterUtil.goActivity("/app/device/video/encrypt", bundle)
        }

        // Every emission redraws the whole screen through showData and then starts a firmware
        // check. The check's result arrives later through hasNewVersion.
        nvrViewModel.requestNvrParams().observe(this) { deviceParams ->
            showData(deviceParams)
            nvrViewModel.checkNewFirmware()
        }

        // The four switch result flags follow one pattern: success only shows a toast, and failure
        // shows a toast and calls setSwitchBack so the switch undoes the user's change.
        nvrViewModel.isSwitchAlarmPushSuccess.observe(this) {
            if (it) {
                showToast(getString(R.string.toast_set_success))
            } else {
                showToast(getString(R.string.toast_setting_fail))
                setSwitchBack(switchAlarmPush)
            }
        }
        nvrViewModel.isSwitchLedSuccess.observe(this) {
            if (it) {
                showToast(getString(R.string.toast_set_success))
            } else {
                showToast(getString(R.string.toast_setting_fail))
                setSwitchBack(switchLed)
            }
        }
        nvrViewModel.isSwitchAntiJammingSuccess.observe(this) {
            if (it) {
                showToast(getString(R.string.toast_set_success))
            } else {
                showToast(getString(R.string.toast_setting_fail))
                setSwitchBack(switchAntiJamming)
            }
        }
        nvrViewModel.isSwitchAllAlarmSuccess.observe(this) {
            if (it) {
                showToast(getString(R.string.toast_set_success))
            } else {
                showToast(getString(R.string.toast_setting_fail))
                setSwitchBack(switchAllAlarm)
            }
        }

        // Reboot and delete results only report through toasts here; no view on this screen
        // changes.
        nvrViewModel.isRebootNvrNeutralSuccess.observe(this) {
            if (it) {
                showToast(R.string.toast_operation_success)
            } else {
                showToast(R.string.toast_fail)
            }
        }
        // On success it posts RefreshDevices(true) on RxBus and broadcasts the exit_app action
        // with msgId 1. This block never calls finish() itself.
        nvrViewModel.isDeleteNvrNeutralSuccess.observe(this) {
            if (it) {
                showToast(R.string.toast_operation_success)
                RxBus.getInstance().post(RxEvent.RefreshDevices(true))
                val intent = Intent().apply {
                    putExtra("msgId", 1)
                    action = "com.fenrofen.test.exit_app"
                }
                sendBroadcast(intent)
            } else {
                showToast(R.string.toast_fail)
            }
        }

        // Shows the update red dot only while the firmware check reports a newer version.
        nvrViewModel.hasNewVersion.observe(this) { hasNewVersion ->
            if (hasNewVersion) {
                redDot.visibility = View.VISIBLE
            } else {
                redDot.visibility = View.GONE
            }
        }
    }

    private fun showData(deviceParams: DeviceParams?) {
        // With no cameraInfo it returns before layoutParent becomes visible, so the screen stays
        // hidden. A null deviceParams still passes and sets the LED, anti-jamming and all-alarm
        // switches off.
        val cameraInfo = nvrViewModel.cameraInfo ?: return
        // Show/hide share info
        if (!cameraInfo.isAllowControl) {
            // Without control rights, this branch shows the share host and serial number and hides
            // device info, group2–group4, groupPwd and reset. group1 is the only one of these
            // groups left visible.
            layoutShareInfo.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_share_host).text = cameraInfo.userAccount
            findViewById<TextView>(R.id.tv_share_sn).text = cameraInfo.snNum
            layoutDeviceInfo.visibility = View.GONE
            group1.visibility = View.VISIBLE
            group2.visibility = View.GONE
            group3.visibility = View.GONE
            groupPwd.visibility = View.GONE
            group4.visibility = View.GONE
            layoutReset.visibility = View.GONE
        } else {
            // Show/hide "设备二维码"
            if (-1 != cameraInfo.rwm && 1 == (cameraInfo.rwm and 1)) {
                // Reached only when rwm is not -1 and its lowest bit is set. For example, rwm = 3
                // gives 3 and 1 = 1, so the entry is shown; rwm = 2 gives 0, so it is hidden. The
                // -1 test is needed because -1 and 1 is also 1.
                layoutDeviceQrcode.visibility = View.VISIBLE
            } else {
                layoutDeviceQrcode.visibility = View.GONE
            }
            // The ajs, isMaster and rbt checks only hide views and never set them VISIBLE again. A
            // section hidden on one emission therefore stays hidden on later ones.
            if (cameraInfo.ajs <= 0) {
                layoutAntiJamming.visibility = View.GONE
            }
            if (!cameraInfo.isMaster) {
                layoutShare.visibility = View.GONE
                layoutLocationManager.visibility = View.GONE
            }
            // groupPwd shows only when mup is 0 or more and the device is not shared. For example,
            // mup = -1 hides it whatever isShare is.
            if (cameraInfo.mup < 0 || cameraInfo.isShare) {
                groupPwd.visibility = View.GONE
            } else {
                groupPwd.visibility = View.VISIBLE
            }
            if (cameraInfo.rbt <= 0) {
                // Hide "恢复出厂设置"
                layoutReset.visibility = View.GONE
            }
        }
        // Hide "多通道报警控制"
        layoutAllAlarm.visibility = View.GONE
        // Camera icon
        ImageUtil.showImg(ivCameraIcon, cameraInfo.deviceIcon, R.mipmap.ic_default_ipc)
        // Device name
        tvDeviceName.text = cameraInfo.deviceName
        // Time zone
        tvTimeZone.text = getString(R.string.device_setting_zone) + ":" + cameraInfo.region
        // Switches
        setSwitch(switchAlarmPush, cameraInfo.closePush == 0)
        // A switch is on only when deviceParams exists and its field equals exactly 1; any other
        // value, such as 2, sets it off.
        setSwitch(switchLed, deviceParams != null && deviceParams.ledEnable == 1)
        setSwitch(switchAntiJamming, deviceParams != null && deviceParams.antiJamming == 1)
        // The all-alarm switch needs both deviceParams and its nvrNeutralParams to be non-null,
        // and allAlarmEnable must be 1. The switch is set either way, even though layoutAllAlarm
        // is hidden above.
        val nvrNeutralParams = deviceParams?.nvrNeutralParams
        setSwitch(
            switchAllAlarm,
            deviceParams != null && nvrNeutralParams != null && nvrNeutralParams.allAlarmEnable == 1
        )
        // Shown last, so the user never sees sections before the visibility rules above have run.
        layoutParent.visibility = View.VISIBLE
    }

    /**
     * Show remove device dialog
     */
    private fun showDeleteDialog() {
        // Confirm dismisses the dialog and asks the view model to delete. The outcome comes back
        // through isDeleteNvrNeutralSuccess, observed in initView.
        CommonUtils.showDlg(this, getString(R.string.tip_tips), getString(R.string.alert_delete),
            getString(R.string.com_ok), { dialog, which ->
                dialog.dismiss()
                nvrViewModel.deleteNvrNvrNeutral()
            }, getString(R.string.com_cancel), { dialog, which -> dialog.dismiss() }, true)
    }

    /**
     * Show reboot confirmation dialog
     */
    private fun showRebootDialog() {
        // Same shape as the delete dialog: confirm calls rebootNvrNvrNeutral, and its outcome
        // arrives through isRebootNvrNeutralSuccess.
        CommonUtils.showDlg(this, getString(R.string.tip_tips), getString(R.string.com_alert_reset),
            getString(R.string.com_ok), { dialog, which ->
                dialog.dismiss()
                nvrViewModel.rebootNvrNvrNeutral()
            }, getString(R.string.com_cancel), { dialog, which -> dialog.dismiss() }, true)
    }

}
