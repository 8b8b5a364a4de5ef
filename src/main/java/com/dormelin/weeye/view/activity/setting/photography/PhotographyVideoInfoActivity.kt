/*
 * Fills a read-only detail screen from a TimeLapseRecordingInfo passed as the Serializable extra
 * "TimeLapseRecordingInfo". If the extra is missing, no field is set. The view model supplies only
 * the formatDp and formatShow patterns. Start and end times are parsed with formatDp into
 * timestamps and then reformatted with formatShow.
 */
package com.dormelin.weeye.view.activity.setting.photography

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPhotographyVideoInfoBinding

class PhotographyVideoInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityPhotographyVideoInfoBinding

    private val viewModel by lazy {
        // Uses a per-activity ViewModelProvider instance, unlike the shared one in the details
        // screen, because only its format patterns are read.
        ViewModelProvider(this)[PhotographyViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPhotographyVideoInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToButterKnife()
        initView()
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.device_photography_details))

        intent.extras?.let {
            val timeLapseRecordingInfo =
                it.getSerializable("TimeLapseRecordingInfo") as TimeLapseRecordingInfo?
            timeLapseRecordingInfo?.let { info ->
                binding.tvTaskName.text = info.id
                binding.tvInterval.text =
                    TimeUtil.formatStringTime(this, TimeUtil.formatInterval(info.interval))
                // The stored string is converted to a timestamp and back so that the display
                // pattern can differ from the stored one.
                binding.tvStartTime.text = TimeUtil.timestampToTime(
                    TimeUtil.timeToTimestamp(info.startTime, viewModel.formatDp),
                    viewModel.formatShow
                )
                binding.tvEndTime.text = TimeUtil.timestampToTime(
                    TimeUtil.timeToTimestamp(info.endTime, viewModel.formatDp),
                    viewModel.formatShow
                )
                binding.tvDuration.text =
                    TimeUtil.formatStringTime(this, info.duration)
                // The size comes straight from info.size, unlike the duration-based estimate shown
                // while filming.
                binding.tvSize.text = CommonUtils.formatMemory(info.size)
            }
        }
    }
}
