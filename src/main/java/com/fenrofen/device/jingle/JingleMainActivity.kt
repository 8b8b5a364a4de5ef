/*
 * Shows one jingle's state from JingleMainViewModel and passes the user's actions back to it.
 * initData copies the CameraInfo from the intent into viewModel.jingleDevice. initView then uses
 * it for the title, attaches one observer per LiveData, wires the plan switch and the history row,
 * and calls getAllInfo last. Apart from the title, every change on screen comes through those
 * observers.
 */
package com.fenrofen.device.jingle

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenrofen.base.route_name.AppSkip
import androidx.activity.viewModels
import com.fenrofen.base.base.activity.BaseViewBindingModelActivity
import com.fenrofen.device.R
import com.fenrofen.device.databinding.ActivityJingleMainBinding
import com.fenrofen.device.jingle.ui.JingleMsgActivity
import com.fenrofen.sdk.bean.CameraInfo

/**
 * A jingle's page (opened from its home card with its cameraInfo): online state, battery, the
 * newest record (a tap lists them all) and the do-not-disturb plan switch.
 */
@Route(path = AppSkip.IOT_DEVICE_MAIN_JINGLE)
class JingleMainActivity : BaseViewBindingModelActivity<ActivityJingleMainBinding, JingleMainViewModel>() {

    override fun getViewBinding(): ActivityJingleMainBinding = ActivityJingleMainBinding.inflate(layoutInflater)

    override fun createViewModel(): JingleMainViewModel = viewModels<JingleMainViewModel>().value

    override fun initData() {
        // Precondition: the intent carries a CameraInfo under "cameraInfo"; if it is absent, the
        // null fails this cast and the activity throws.
        viewModel.jingleDevice = intent.getSerializableExtra("cameraInfo") as CameraInfo
    }

    override fun initView() {
        setTitle(viewModel.jingleDevice.deviceName)
        viewModel.deviceState.observe(this) {
            // Any state above 0 counts as online; 0 or below shows the offline row instead.
            viewBinding.llStateOn.visibility = if (it > 0) View.VISIBLE else View.GONE
            viewBinding.llStateOffline.visibility = if (it > 0) View.GONE else View.VISIBLE
        }
        viewModel.batteryLevel.observe(this) {
            // A value of 1000 or more shows the warning, and only the remainder mod 1000 is
            // printed: 1085 shows the warning and 85%, while 60 hides it and shows 60%.
            viewBinding.llChargeWarning.visibility = if (it >= 1000) View.VISIBLE else View.GONE
            viewBinding.tvBatteryPercent.text = "${it % 1000}%"
        }
        viewModel.newestMsg.observe(this) {
            viewBinding.tvTip.text = it?.devLocalTime ?: getString(R.string.jingle_no_records)
        }
        viewModel.planSwitch.observe(this) {
            viewBinding.switchBtnSchedules.isChecked = it
        }
        viewModel.planDialog.observe(this) {
            // Every value posted, whatever it is, shows the same toast.
            showToast(R.string.jingle_no_plan)
        }
        viewBinding.switchBtnSchedules.setOnClickListener {
            // Sends the checked state read from the switch at click time.
            viewModel.enablePlan(viewBinding.switchBtnSchedules.isChecked)
        }
        viewBinding.vHistory.setOnClickListener {
            startActivity(Intent(this, JingleMsgActivity::class.java)
                .putExtra("deviceID", viewModel.jingleDevice.deviceID))
        }
        // Runs after every observer is attached, so the values it posts reach them.
        viewModel.getAllInfo()
    }
}
