/*
 * Shows the first time-lapse task held in a view model obtained from ShareViewModelProvider, and
 * lets the user cancel, modify or end it. The activity never loads taskList itself, so it relies
 * on that list already being filled. Status 0 shows the waiting layout with cancel and modify
 * buttons. Status 1 shows the filming layout with a countdown timer, an end button and a
 * thumbnail. A successful cancel or finish, or an edit screen reporting "updateList", makes this
 * activity return RESULT_OK with "updateList" true and close.
 */
package com.dormelin.weeye.view.activity.setting.photography

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.TimeUtil
import com.dormelin.weeye.utils.fresco.MyFresco
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPhotographyDetailsBinding
import com.dormelin.weeye.view.activity.cloud.svm.ShareViewModelProvider
import java.util.Locale

class PhotographyDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityPhotographyDetailsBinding

    /**
     * Created on first access in initView, which runs after setContentView.
     */
    private val viewModel by lazy {
        ShareViewModelProvider.get(this, PhotographyViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPhotographyDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToButterKnife()
        initView()
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.com_time_lapse_photography))


        // Only index 0 is ever shown; an empty list hides both layouts.
        if (viewModel.taskList.isNotEmpty()) {
            val timeLapseRecordingInfo = viewModel.taskList[0]
            if (timeLapseRecordingInfo.status == 0) {
                binding.layoutWaitEffect.visibility = View.VISIBLE
                binding.layoutFilming.visibility = View.GONE

                binding.tvTaskName.text = timeLapseRecordingInfo.id
                binding.tvStartTime.text = timeLapseRecordingInfo.startTime
                binding.tvEndTime.text = timeLapseRecordingInfo.endTime
                binding.tvIntervalTime.text =
                    TimeUtil.formatStringTime(this, TimeUtil.formatInterval(timeLapseRecordingInfo.interval))
                binding.tvVideoDuration.text =
                    TimeUtil.formatStringTime(this, timeLapseRecordingInfo.duration)

                binding.btnCancelTask.setOnClickListener {
                    // The loading indicator is dismissed by the cancelOrFinishRecordingData
                    // observer, not here.
                    showLoading()
                    viewModel.cancelOrFinishRecording(timeLapseRecordingInfo.id)
                }

                binding.btnModifyTask.setOnClickListener {
                    // The task's current values go to the edit screen as extras, and its result is
                    // handled by launcher.
                    val intent = Intent(this, AddPhotographyTaskActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("id", timeLapseRecordingInfo.id)
                    bundle.putInt("interval", timeLapseRecordingInfo.interval)
                    bundle.putString("startTime", timeLapseRecordingInfo.startTime)
                    bundle.putString("endTime", timeLapseRecordingInfo.endTime)
                    intent.putExtras(bundle)
                    launcher.launch(intent)
                }

            } else if (viewModel.taskList[0].status == 1) {
                binding.layoutWaitEffect.visibility = View.GONE
                binding.layoutFilming.visibility = View.VISIBLE
                binding.tvTaskName2.text = timeLapseRecordingInfo.id
                binding.tvDuration.text =
                    TimeUtil.formatStringTime(this, timeLapseRecordingInfo.duration)
                binding.tvVideoSize.text =
                    CommonUtils.formatMemory(timeLapseRecordingInfo.duration * 125)

                binding.btnEnd.setOnClickListener {
                    showFinishDialog(timeLapseRecordingInfo.id)
                }

                //记录正在录像时间
                viewModel.startTimer()
                // The emitted value is ignored; each tick recomputes the text from
                // getTimeRemaining.
                viewModel.timerData.observe(this) {
                    binding.tvTimeRemaining.text = String.format(
                        Locale.CHINA,
                        getString(R.string.com_auto_exit),
                        viewModel.getTimeRemaining(this)
                    )
                }

                // endTime is parsed with formatDp; once the current time is past it, a different
                // filming label is shown.
                val endTime =
                    TimeUtil.timeToTimestamp(viewModel.taskList[0].endTime, viewModel.formatDp)
                if (System.currentTimeMillis() > endTime) {
                    binding.tvFilming.text = getString(R.string.com_during_the_filming2)
                }

                //设置背景图
                val recordThumbnailUri = if (viewModel.videoList.size > 0) {
                    // The thumbnail URI is built only when videoList has entries; otherwise
                    // showBgImage2 receives an empty string.
                    MyFresco.recordThumbnailToFrescoUri(
                        timeLapseRecordingInfo?.id,
                        timeLapseRecordingInfo?.startTime,
                        timeLapseRecordingInfo?.endTime
                    )
                } else {
                    ""
                }
                viewModel.showBgImage2(this, binding.ivTask, recordThumbnailUri)
            }

            // Registered for both statuses, so it handles results from the cancel button and the
            // end dialog alike.
            viewModel.cancelOrFinishRecordingData.observe(this) {
                if (it == null) return@observe
                dismissLoading()
                if (it.isSuccess) {
                    setResult(RESULT_OK, Intent().apply {
                        val bundle = Bundle()
                        bundle.putBoolean("updateList", true)
                        putExtras(bundle)
                    })
                    finish()
                } else {
                    showToast(getString(R.string.toast_fail))
                }
                // Resets the LiveData after each result so that a new observer does not replay it.
                viewModel.cancelOrFinishRecordingData.postValue(null)
            }

        } else {
            binding.layoutWaitEffect.visibility = View.GONE
            binding.layoutFilming.visibility = View.GONE
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // Missing data or extras count as no update.
                val update = data?.extras?.getBoolean("updateList") ?: false
                if (update) {
                    Intent().apply {
                        val bundle = Bundle()
                        bundle.putBoolean("updateList", true)
                        putExtras(bundle)
                        // Forwards the update flag so this screen's caller also refreshes its
                        // list.
                        setResult(RESULT_OK, this)
                        finish()
                    }
                }
            }
        }

    private fun showFinishDialog(id: String) {
        // Confirming ends the task through the same call as cancelling, and the shared observer
        // handles the result.
        DialogUtils.showFinishRecordingDialog(this) { _, _ ->
            showLoading()
            viewModel.cancelOrFinishRecording(id)
        }
    }

    override fun onDestroy() {
        // Stops the timer started for filming tasks; it is called even when no timer was started.
        viewModel.stopTimer()
        super.onDestroy()
    }
}
