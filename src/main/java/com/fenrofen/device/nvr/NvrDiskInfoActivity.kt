/*
 * Shows one NVR disk's total, used and free space, picked by the "position" extra, and lets the
 * user format that disk. The view model's NVR params fill the labels. A confirmed dialog starts
 * the format, and a true result swaps the button for a progress ring, starts polling the percent
 * and arms a 60-second timeout. Each percent from 0 to 99 triggers another poll, 100 closes the
 * screen, and finish clears any pending timeout.
 */
package com.fenrofen.device.nvr

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.view.RoundProgressBar
import com.fenrofen.device.R
import com.fenrofen.sdk.bean.DeviceParams

class NvrDiskInfoActivity : BaseActivity() {
    private val nvrViewModel: NvrViewModel by viewModels()
    /**
     * Zero-based index into the disk list; the title and the format request both use position + 1.
     */
    private var position: Int = 0
    private lateinit var tvDiskCapacity: TextView
    private lateinit var tvDiskUsed: TextView
    private lateinit var tvDiskCapacityRemain: TextView
    private lateinit var btnFormat: TextView
    private lateinit var updateProgress: RoundProgressBar

    /**
     * 返回值为true,表示消息不需要交给其他Handler处理了
     * 消息1001: 格式化超时
     */
    private val mHandler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            1001 -> {
                btnFormat.visibility = View.VISIBLE
                updateProgress.visibility = View.GONE
                showToast(R.string.device_format_timeout)
            }
        }
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_disk_info)
        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        // A missing "position" key falls back to 0, the first disk.
        position = intent.extras?.getInt("position", 0)!!
    }

    override fun initView() {
        super.initView()
        // For example, position 0 gives the disk label followed by 1.
        title?.text = getString(R.string.com_disk) + (position + 1)
        tvDiskCapacity = findViewById(R.id.tvDiskCapacity)
        tvDiskUsed = findViewById(R.id.tvDiskUsed)
        tvDiskCapacityRemain = findViewById(R.id.tvDiskCapacityRemain)
        btnFormat = findViewById(R.id.btnFormat)
        updateProgress = findViewById(R.id.updateProgress)
        btnFormat.setOnClickListener {
            showFormatDialog()
        }
        nvrViewModel.getNvrParams().observe(this) {
            showDiskInfo(it)
        }
        nvrViewModel.isFormatSdCardSuccess.observe(this) { result ->
            if (result) {
                btnFormat.visibility = View.GONE
                updateProgress.visibility = View.VISIBLE
                nvrViewModel.getFormatPercent()
                // 60秒内未完成则视为格式化超时
                mHandler.postDelayed({
                    mHandler.sendEmptyMessage(1001)
                }, 60000L)
            } else {
                showToast(R.string.toast_format_sd_fail)
            }
        }
        nvrViewModel.formatSdCardPercent.observe(this) {
            // Each in-range value updates the ring and requests the next percent, so polling
            // repeats until 100 arrives; any other value ends the loop without a message.
            if (it in 0..99) {
                updateProgress.progress = it
                nvrViewModel.getFormatPercent()
            } else if (it == 100) {
                showToast(R.string.toast_operation_success)
                finish()
            }
        }
    }


    private fun showDiskInfo(deviceParams: DeviceParams?) {
        deviceParams?.nvrNeutralParams?.let {
            val disks = it.disks
            // The size check keeps the index in range; a null entry leaves the labels as they
            // were.
            if (disks != null && disks.size > position) {
                disks[position]?.let { disk ->
                    tvDiskCapacity.text = disk.total
                    tvDiskCapacityRemain.text = disk.free
                    tvDiskUsed.text = disk.used
                }
            }
        }
    }

    private fun showFormatDialog() {
        CommonUtils.showDlg(this, getString(R.string.alert_tips), getString(R.string.com_disk_format_tips), getString(R.string.com_ok), { dialog, _ ->
            dialog.dismiss()
            // Sends the same one-based disk number shown in the title.
            nvrViewModel.startSDCardFormat(position + 1)
        }, getString(R.string.com_cancel), { dialog, _ ->
            dialog.dismiss()
        }, true)
    }

    override fun finish() {
        // A null token removes both the delayed runnable and any queued 1001, so the timeout
        // cannot touch the views or show a toast after closing.
        mHandler.removeCallbacksAndMessages(null)
        super.finish()
    }
}
