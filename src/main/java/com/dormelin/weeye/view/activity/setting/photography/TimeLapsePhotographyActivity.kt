/*
 * Shows the time-lapse photography screen for the current camera. It has a card for the first
 * task, a card for the latest album video, and an empty state when there is neither. initView
 * hides every section, shows loading and asks the view model for the recording info and the
 * SD-card data. The two LiveData observers then either build the cards through initContent or
 * handle a failure. Every child screen opens through one result launcher. A result with updateList
 * set reloads the data after a short delay, and onDestroy stops the countdown timer that a running
 * task starts.
 */
package com.dormelin.weeye.view.activity.setting.photography

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.TimeUtil
import com.dormelin.weeye.utils.fresco.MyFresco
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityTimeLapsePhotographyBinding
import com.dormelin.weeye.view.activity.cloud.svm.ShareViewModelProvider
import java.io.Serializable
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class TimeLapsePhotographyActivity : BaseActivity() {

    /**
     * Created lazily on first access, which happens in initView after the binding exists, so
     * nothing touches the view model during construction.
     */
    private val viewModel by lazy {
        ShareViewModelProvider.get(
            this,
            PhotographyViewModel::class.java
        )
    }
    
    lateinit var binding: ActivityTimeLapsePhotographyBinding

    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, and
     * registering in the init block meets that; all child screens opened here report back through
     * this one callback.
     */
    init {
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    // If the extras are missing, the safe calls yield null, which is not equal to
                    // true, so only an explicit true updateList triggers the reload.
                    if (result.data?.extras?.getBoolean("updateList", false) == true) {
                        // This loading indicator is dismissed by the timeLapseRecordingInfoData
                        // observer when the reloaded result arrives.
                        showLoading()
                        // Reload the task list shortly after returning from a child screen
                        val timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                viewModel.getTimeLapseRecordingInfo()
                                timer.cancel()
                            }
                        }, 500)
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The binding must be assigned before initView runs, because initView reads its views
        // straight away.
        binding = ActivityTimeLapsePhotographyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToButterKnife()
        initView()
    }
    
    override fun initView() {
        super.initView()
        setTitle(getString(R.string.com_time_lapse_photography))
        // All three areas start hidden so that only the loading indicator shows until the first
        // result decides which one appears.
        binding.layoutContent.visibility = View.GONE
        binding.layoutEmpty.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        showLoading()
        viewModel.getTimeLapseRecordingInfo()    // 当前任务
        viewModel.getSdCardData()
        // Every emission dismisses loading; a success goes to initContent, and a failure shows a
        // toast.
        viewModel.timeLapseRecordingInfoData.observe(this) {
            dismissLoading()
            if (it.isSuccess) {
                initContent(it.data)
            } else {
                // initContent sets isLoaded once it has shown a non-empty list, so a later failed
                // refresh keeps the existing cards instead of switching to the empty layout.
                if (!viewModel.isLoaded) {
                    binding.layoutContent.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.VISIBLE
                }
                showToast(R.string.toast_fail)
            }
        }
        viewModel.getSdCardInfoData().observe(this) {
            // Any sdStatus other than 1 shows a confirm dialog whose button finishes this
            // activity.
            if (it.data.sdStatus != 1) {
                DialogUtils.showConfirmDialog(
                    this,
                    getString(R.string.alert_tips),
                    getString(R.string.com_sdcard_check_tip),
                    getString(R.string.com_ok),
                    { _, _ ->
                        finish()
                    })
            }
        }
    }

    /**
     * The size of list only chooses between the empty and content layouts; the cards are built
     * from taskList, videoList and latestVideo in the view model. For example, a one-element list
     * with an empty videoList shows the content layout with only the task card.
     */
    private fun initContent(list: List<TimeLapseRecordingInfo>) {
        if (list.size == 0) {
            binding.layoutContent.visibility = View.GONE
            binding.layoutEmpty.visibility = View.VISIBLE
        } else {
            viewModel.isLoaded = true
            binding.layoutContent.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.GONE
            if (viewModel.taskList.isNotEmpty()) {
                binding.layoutTask.visibility = View.VISIBLE
                // Only the first entry of taskList is shown on the card.
                val taskData = viewModel.taskList[0]
                val startTime = taskData.startTime
                // Times arrive as strings in formatDp, and each one is parsed to a timestamp and
                // then rendered again in formatShow.
                val startTimeFormat = TimeUtil.timestampToTime(
                    TimeUtil.timeToTimestamp(
                        startTime,
                        viewModel.formatDp
                    ),
                    viewModel.formatShow
                )
                val endTime = taskData.endTime
                // The end timestamp is kept as a value because both the timer observer and the
                // check below compare it with the current time.
                val endTimestamp = TimeUtil.timeToTimestamp(
                    endTime,
                    viewModel.formatDp
                )
                val endTimeFormat =
                    TimeUtil.timestampToTime(endTimestamp, viewModel.formatShow)
                if (taskData.status == 0) {  //0表示还没开启录制
                    binding.tvTaskTitle.text = getString(R.string.com_wait_to_take_effect)
                    binding.ivRed.visibility = View.GONE
                    binding.tvTimeRemaining.visibility = View.GONE
                } else {
                    // Any status other than 0 counts as running: the red dot and the
                    // remaining-time text are shown, and every timerData tick rewrites that text.
                    binding.tvTaskTitle.text = getString(R.string.com_during_the_filming) + "..."
                    binding.ivRed.visibility = View.VISIBLE
                    binding.tvTimeRemaining.visibility = View.VISIBLE
                    viewModel.startTimer()
                    viewModel.timerData.observe(this) {
                        // Once the end time has passed, each tick shows the fixed
                        // com_during_the_filming3 text; before that, the com_auto_exit template is
                        // filled with getTimeRemaining and formatted with Locale.CHINA.
                        if (System.currentTimeMillis() > endTimestamp) {
                            binding.tvTimeRemaining.text = getString(R.string.com_during_the_filming3)
                        } else {
                            binding.tvTimeRemaining.text = String.format(
                                Locale.CHINA,
                                getString(R.string.com_auto_exit),
                                viewModel.getTimeRemaining(this)
                            )
                        }
                    }
                }
                // This check runs whatever the status is, so for a task past its end time it
                // overrides the title and remaining text set by the status branch.
                if (System.currentTimeMillis() > endTimestamp) {
                    binding.tvTaskTitle.text =
                        getString(R.string.com_during_the_filming2) + "..."
                    binding.tvTimeRemaining.text = getString(R.string.com_during_the_filming3)
                }
                val name = taskData.id
                binding.tvTaskName.text = name
                binding.tvTaskTime.text = "$startTimeFormat -- $endTimeFormat"
                // The thumbnail URI is built from the task's id and times only when videoList has
                // entries; otherwise showBgImage2 receives an empty string.
                val fileImg: String = if (viewModel.videoList.size > 0) {
                    MyFresco.recordThumbnailToFrescoUri(
                        taskData.id,
                        taskData.startTime,
                        taskData.endTime
                    )
                } else {
                    ""
                }
                viewModel.showBgImage2(this, binding.ivTask, fileImg)
            } else {
                binding.layoutTask.visibility = View.GONE
            }
            if (viewModel.videoList.isNotEmpty()) {
                binding.layoutAlbum.visibility = View.VISIBLE
                // latestVideo is read with safe calls, so if it is null, null times are passed to
                // TimeUtil and the duration falls back to 0.
                val videoData = viewModel.latestVideo
                val startTime = videoData?.startTime
                val startTimeFormat = TimeUtil.timestampToTime(
                    TimeUtil.timeToTimestamp(
                        startTime,
                        viewModel.formatDp
                    ),
                    viewModel.formatShow
                )
                val endTime = videoData?.endTime
                val endTimeFormat = TimeUtil.timestampToTime(
                    TimeUtil.timeToTimestamp(
                        endTime,
                        viewModel.formatDp
                    ),
                    viewModel.formatShow
                )
                binding.tvAlbumTime.text = "$startTimeFormat -- $endTimeFormat"
                binding.tvAlbumDuration.text =
                    TimeUtil.formatMediaTime((videoData?.duration ?: 0) * 1000L)
                val fileImg =
                    if (viewModel.videoList.size > 0) MyFresco.recordThumbnailToFrescoUri(
                        videoData?.id,
                        videoData?.startTime,
                        videoData?.endTime
                    ) else ""
                viewModel.showBgImage2(this, binding.ivAlbum, fileImg)
            } else {
                binding.layoutAlbum.visibility = View.GONE
            }
            // The filler and the add button appear only when there is no task but there are
            // videos; when nothing exists at all, the empty layout's own add button is used.
            if (viewModel.taskList.isEmpty() && viewModel.videoList.isNotEmpty()) {
                binding.fill.visibility = View.VISIBLE
                binding.btnAddTask.visibility = View.VISIBLE
                if (viewModel.taskList.size >= 10) {
                    binding.btnAddTask.visibility = View.GONE
                }
            } else {
                binding.fill.visibility = View.GONE
                binding.btnAddTask.visibility = View.GONE
            }
            // The divider separates the two cards, so it shows only when both the task card and
            // the album card are visible.
            if (viewModel.taskList.isNotEmpty() && viewModel.videoList.isNotEmpty()) {
                binding.divideLine.visibility = View.VISIBLE
            } else {
                binding.divideLine.visibility = View.GONE
            }
        }

        binding.btnAddTask.setOnClickListener {
            // Once videoList holds 10 or more entries, a tip dialog is shown instead of the add
            // screen; otherwise the add screen opens through the launcher so that its result can
            // trigger a reload.
            if (viewModel.videoList != null && viewModel.videoList.size >= 10) {
                DialogUtils.showConfirmDialog(
                    this,
                    getString(R.string.alert_tips),
                    getString(R.string.com_task_too_much),
                    getString(R.string.com_i_see), null
                )
                return@setOnClickListener
            }
            val intent = Intent(this, AddPhotographyTaskActivity::class.java)
            launcher.launch(intent)
        }

        binding.btnAddTaskEmpty.setOnClickListener {
            // This is the same guard and the same launch for the add button in the empty layout.
            if (viewModel.videoList != null && viewModel.videoList.size >= 10) {
                DialogUtils.showConfirmDialog(
                    this,
                    getString(R.string.alert_tips),
                    getString(R.string.com_task_too_much),
                    getString(R.string.com_i_see), null
                )
                return@setOnClickListener
            }
            val intent = Intent(this, AddPhotographyTaskActivity::class.java)
            launcher.launch(intent)
        }
        binding.tvTaskDetails.setOnClickListener {
            // The details screen is opened through the launcher as well, so an updateList result
            // from it also refreshes this screen.
            val intent = Intent(this, PhotographyDetailsActivity::class.java)
            launcher.launch(intent)
        }

        binding.tvAlbumDetails.setOnClickListener {
            val intent = Intent(this, PhotographyAlbumListActivity::class.java)
            val bundle = Bundle()
            // The album list receives the camera's deviceID, the whole videoList and needDefault
            // set to "yes". The Serializable cast throws if the runtime list type does not
            // implement it.
            bundle.putString("deviceID", FenrofenUser.getInstance().cameraInfo.deviceID)
            bundle.putSerializable("videoList", viewModel.videoList as Serializable)
            bundle.putString("needDefault", "yes")
            intent.putExtras(bundle)
            launcher.launch(intent)
        }
        binding.layoutAlbum.setOnClickListener {
            // Tapping the album card opens the same album list with the same extras as the details
            // link.
            val intent = Intent(this, PhotographyAlbumListActivity::class.java)
            val bundle = Bundle()
            bundle.putString("deviceID", FenrofenUser.getInstance().cameraInfo.deviceID)
            bundle.putSerializable("videoList", viewModel.videoList as Serializable)
            bundle.putString("needDefault", "yes")
            intent.putExtras(bundle)
            launcher.launch(intent)
        }
    }

    override fun onDestroy() {
        // Stopping the view model's timer before super.onDestroy ends the ticks that update the
        // countdown text.
        viewModel.stopTimer()
        super.onDestroy()
    }

}
