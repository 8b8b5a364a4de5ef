/*
 * Screen for creating or editing a time-lapse photography task: the user picks a name, a shooting
 * interval, a start time and an end time, and the screen checks them before asking
 * PhotographyViewModel to send the task. All chosen values live on the view model (taskName,
 * interval, startTime, endTime, startNow), while this activity keeps the picker data and a
 * computed duration. Start and end share one date-time picker, and viewModel.isStartTime, set by
 * whichever row was tapped, decides which field a pick writes. Each change of interval or time
 * reruns computerDuration. The save button validates names, times and duration before calling
 * setTimeLapseRecordingWake, whose result comes back through recordingConfigData.
 */
package com.dormelin.weeye.view.activity.setting.photography

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.base.view.dialog.SelectListDialog
import com.fenrofen.base.view.pop.TimeSetPop
import com.fenrofen.base.view.pop.TimeSetPopDouble
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo
import com.fenrofen.sdk.utils.Logger
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityAddPhotographyTaskBinding
import java.util.Calendar
import java.util.Locale

class AddPhotographyTaskActivity : BaseActivity() {
    /**
     * ViewModelProvider scopes the view model to this activity, so the values held on it survive
     * configuration changes such as rotation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(PhotographyViewModel::class.java)
    }
    private lateinit var binding: ActivityAddPhotographyTaskBinding
    /**
     * Interval choices shown in the interval dialog; each intValue is the interval code stored on
     * the view model, and edit mode maps a stored code back to its label through this list.
     */
    private val itemList = mutableListOf<BaseItemInfo>()
    /**
     * Choices for the start row; showSelectStartDialog branches on their intValue 0, 1 and 2.
     */
    private val startItemList = mutableListOf<BaseItemInfo>()

    /**
     * Dialogs and pickers are built on first use and then reused, so their listeners are attached
     * only once.
     */
    private var intervalDialog: SelectListDialog? = null
    private var selectStartDialog: SelectListDialog? = null
    private var setIntervalPop: TimeSetPop? = null
    private var startTimePop: TimeSetPopDouble? = null
    private var endTimePop: TimeSetPopDouble? = null

    /**
     * Interval picker columns: days 00 to 30, each paired with the same 24-hour list and the same
     * 60-minute lists, all built in initData.
     */
    private val intervalDayItems = ArrayList<String>()
    private val intervalHourItems = ArrayList<ArrayList<String>>()
    private val intervalMinItems = ArrayList<ArrayList<ArrayList<String>>>()

    /**
     * Date picker columns indexed as year, then month within that year, then day within that
     * month; years run from the current year to 30 years later, and each year gets the 28- or
     * 29-day February list depending on isLeapYear.
     */
    private val doubleYearItems = ArrayList<String>()
    private val doubleMonthItems = ArrayList<ArrayList<String>>()
    private val doubleDayItems = ArrayList<ArrayList<ArrayList<String>>>()
    /**
     * Hour and minute columns of the second picker; every hour shares the same 00 to 59 minute
     * list.
     */
    private val doubleHourItems = ArrayList<String>()
    private val doubleMinItems = ArrayList<ArrayList<String>>()

    /**
     * Snapshot of the current time refreshed by initCurrentTime; of these fields only year is
     * read, when initData builds the year column.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    private var hour = 0
    private var minute = 0
    private var second = 0

    /**
     * Result of the last computerDuration run; it stays 0 until interval, start and end are all
     * set, so saving before that fails the under-3 check.
     */
    private var duration: Long = 0L
    private var isEdit = false

    /**
     * Receives the name typed in AddTaskNameActivity; an empty or absent taskName extra leaves the
     * current name unchanged.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                if (result != null && result.data != null) {
                    val bundle = result.data?.extras
                    val taskName = bundle?.getString("taskName", "") ?: ""
                    if (!TextUtils.isEmpty(taskName)) {
                        binding.tvTaskName.text = taskName
                        viewModel.taskName = taskName
                    }
                }
            }
        }

    /**
     * initView and initData must run before the extras are read: initData fills itemList, which
     * the edit branch searches to turn the stored interval code into its label, and initView sets
     * the start-now text that the edit branch then overwrites.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAddPhotographyTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToButterKnife()
        initView()
        initData()
        intent?.run {
            extras?.run {
                val id = getString("id", "")
                // A non-empty id switches to edit mode; the id becomes the task name, and the
                // startTime and endTime strings are parsed with formatDp, then shown with
                // formatShow.
                if (id.isNotEmpty()) {
                    viewModel.taskName = id
                    viewModel.interval = getInt("interval")
                    viewModel.startTime =
                        TimeUtil.timeToTimestamp(getString("startTime"), viewModel.formatDp)
                    viewModel.endTime =
                        TimeUtil.timeToTimestamp(getString("endTime"), viewModel.formatDp)
                    binding.tvTaskName.text = viewModel.taskName
                    binding.tvStartTime.text =
                        TimeUtil.timestampToTime(viewModel.startTime, viewModel.formatShow)
                    binding.tvEndTime.text =
                        TimeUtil.timestampToTime(viewModel.endTime, viewModel.formatShow)
                    var intervalName = ""
                    // If no item matches the interval code, the label stays empty; if several
                    // matched, the last one would win.
                    for (info in itemList) {
                        if (info.intValue == viewModel.interval) {
                            intervalName = info.name
                        }
                    }
                    binding.tvIntervalTime.text = intervalName
                    computerDuration()
                    isEdit = true
                    setTitle(getString(R.string.device_modify_photo_task))
                }
            }
        }
    }

    /**
     * initCurrentTime must come first because the year column starts from the current year.
     */
    override fun initData() {
        super.initData()
        initCurrentTime()
        // The first item is pre-checked, but viewModel.interval is only set when the user picks
        // from the dialog or edit mode supplies it.
        itemList.add(BaseItemInfo("20s", 2, true))
        itemList.add(BaseItemInfo("30s", 3, false))
        itemList.add(BaseItemInfo("1min", 4, false))
        itemList.add(BaseItemInfo("5min", 5, false))
        itemList.add(BaseItemInfo("10min", 6, false))
        itemList.add(BaseItemInfo("60min", 7, false))

        startItemList.add(BaseItemInfo(getString(R.string.com_start_now), 0, true))
        startItemList.add(BaseItemInfo(getString(R.string.com_timed_start), 1, false))
        startItemList.add(BaseItemInfo(getString(R.string.com_cancel), 2, false))

        val minItems = arrayListOf<String>()
        val secondHourItems = arrayListOf<String>()
        val secondMinItems = arrayListOf<ArrayList<String>>()
        val secondDayItems = arrayListOf<ArrayList<String>>()
        val dayItems = arrayListOf<ArrayList<String>>()
        val monthItems = arrayListOf<String>()
        // minItems is one list reused by every hour, so all hour entries share the same 60 minute
        // strings.
        for (i in 0..59) {
            minItems.add(String.format(Locale.CHINA, "%02d", i))
        }
        for (i in 0..23) {
            secondHourItems.add(String.format(Locale.CHINA, "%02d", i))
            secondDayItems.add(minItems)
            doubleHourItems.add(String.format(Locale.CHINA, "%02d", i))
            doubleMinItems.add(minItems)
        }
        // For each month this builds a normal and a leap day list, which differ only for February
        // (28 against 29 days); dayItems gathers the normal lists and secondMinItems the leap
        // ones.
        for (i in 1..12) {
            monthItems.add(String.format(Locale.CHINA, "%02d", i))
            var maxDay = 31
            var maxLeapDay = 31
            when (i) {
                2 -> {
                    maxDay = 28
                    maxLeapDay = 29
                }

                4, 6, 9, 11 -> {
                    maxDay = 30
                    maxLeapDay = 30
                }

                1, 3, 5, 7, 8, 10, 12 -> {
                    maxDay = 31
                    maxLeapDay = 31
                }
            }
            val dayItem = arrayListOf<String>()
            val dayLeapItem = arrayListOf<String>()
            for (j in 1..maxDay) {
                dayItem.add(String.format(Locale.CHINA, "%02d", j))
            }
            for (j in 1..maxLeapDay) {
                dayLeapItem.add(String.format(Locale.CHINA, "%02d", j))
            }
            dayItems.add(dayItem)
            secondMinItems.add(dayLeapItem)
        }
        // Thirty-one rows, with index 0 being the current year; a year divisible by 4 but not by
        // 100, or divisible by 400, gets the leap day lists.
        for (i in 0..30) {
            intervalDayItems.add(String.format(Locale.CHINA, "%02d", i))
            intervalHourItems.add(secondHourItems)
            intervalMinItems.add(secondDayItems)

            doubleYearItems.add(String.format(Locale.CHINA, "%04d", year + i))
            doubleMonthItems.add(monthItems)
            if (isLeapYear(year + i)) {
                doubleDayItems.add(secondMinItems)
            } else {
                doubleDayItems.add(dayItems)
            }
        }
        // The shared picker's listener reads the six wheel indexes back through the same lists, so
        // the chosen year index selects that year's own month and day lists.
        startTimePop = TimeSetPopDouble(this, true).apply {
            setStyle1Picker(doubleYearItems, doubleMonthItems, doubleDayItems, true)
            setSecondPicker(doubleHourItems, doubleMinItems, true)
            setLabels("", "", "")
            setSecondLabels("", "")
            setOptionsDoubleListener { options1, options2, options3, options4, options5, options6 ->
                val year = doubleYearItems[options1]
                val month = doubleMonthItems[options1][options2]
                val day = doubleDayItems[options1][options2][options3]
                val hour = doubleHourItems[options4]
                val minute = doubleMinItems[options4][options5]
                // Assembles "year-month-day hour:minute" from the zero-padded strings; it is
                // parsed with formatShow, the same format used to display the chosen time.
                val time =
                    "${year}-${month}-${day}${" "}${hour}:${minute}"
                Logger.i(
                    TAG,
                    "TimeSetPop--time: " + time + "; isStartTime: " + viewModel.isStartTime
                )
                val timestamp = TimeUtil.timeToTimestamp(time, viewModel.formatShow)
                // A pick at or before now is refused for both start and end; the dialog's confirm
                // button instead switches the start to start-now, and either way nothing from this
                // pick is stored.
                if (timestamp <= System.currentTimeMillis()) {
                    DialogUtils.showDialog(this@AddPhotographyTaskActivity,
                        getString(R.string.device_hunt_task_start_time_reset),
                        { dialog, id ->
                            viewModel.startTime = System.currentTimeMillis()
                            viewModel.startNow = true
                            binding.tvStartTime.text = getString(R.string.com_start_now)
                            dialog?.dismiss()
                        },
                        { dialog, id -> dialog?.dismiss() })
                    return@setOptionsDoubleListener
                }
                // Start must be strictly before end: a start equal to or after a set end, or an
                // end equal to or before a set start, shows a toast and keeps the old value; a
                // value of 0 means not set and skips the check.
                if (viewModel.isStartTime) {
                    if (viewModel.endTime > 0L && timestamp >= viewModel.endTime) {
                        showToast(getString(R.string.com_end_time_must_longer_start_time))
                        return@setOptionsDoubleListener
                    }
                } else {
                    if (viewModel.startTime > 0L && timestamp <= viewModel.startTime) {
                        showToast(getString(R.string.com_end_time_must_longer_start_time))
                        return@setOptionsDoubleListener
                    }
                }
                // Picking a start time clears startNow, so the save handler will then check that
                // this start is still in the future.
                if (viewModel.isStartTime) {
                    viewModel.startNow = false
                    viewModel.startTime = timestamp
                    binding.tvStartTime.text = time
                } else {
                    viewModel.endTime = timestamp
                    binding.tvEndTime.text = time
                }
                computerDuration()
            }
        }
    }

    /**
     * Years not divisible by 100 are leap when divisible by 4; century years are leap only when
     * divisible by 400.
     */
    private fun isLeapYear(year: Int): Boolean {
        return if (year % 100 > 0) {
            year % 4 == 0
        } else {
            year % 400 == 0
        }
    }

    /**
     * Sets up the title help dialog, the save button, the default start-now state, the row click
     * handlers and the save-result observer, and loads existing recordings whose taskList and
     * videoList the save handler checks for name clashes.
     */
    override fun initView() {
        super.initView()
        setTitle(getString(R.string.device_add_photo_task))
        title?.apply {
            setTypeface(null, Typeface.BOLD)
            val lp = layoutParams
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = lp
            setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_question_line), null)
            setOnClickListener {
                DialogUtils.showConfirmDialog2(this@AddPhotographyTaskActivity,
                    getString(R.string.tip_tips),
                    getString(R.string.device_hunt_task_newly_shot_infor_1) + "\n\n" + getString(R.string.device_hunt_task_newly_shot_infor_2),
                    "",
                    { dialog, id -> dialog.dismiss() })
            }
        }
        viewModel.getTimeLapseRecordingInfo()
        rightText?.apply {
            text = getString(R.string.com_save)
            setTextColor(
                ResourcesCompat.getColor(
                    resources, R.color.color_main, null
                )
            )
            textSize = 16f
            setPadding(0, 0, 40, 0)
            visibility = View.VISIBLE
            setOnClickListener {
                // Ignores rapid repeat taps so the task is not sent twice.
                if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
                Logger.i("addTask--", binding.tvTaskName.text.toString())
                // A name clashes when an existing task or video id equals the entered name plus
                // ".mp4".
                for (timeLapseRecordingInfo in viewModel.taskList) {
                    if (timeLapseRecordingInfo.id == binding.tvTaskName.text.toString() + ".mp4") {
                        showToast(R.string.com_have_same_name)
                        return@setOnClickListener
                    }
                }
                for (timeLapseRecordingInfo in viewModel.videoList) {
                    if (timeLapseRecordingInfo.id
                        == binding.tvTaskName.text.toString() + ".mp4"
                    ) {
                        showToast(R.string.com_have_same_name)
                        return@setOnClickListener
                    }
                }
                // Checks run in order and stop at the first failure: missing field, start already
                // passed when not start-now, duration above 300, duration below 3, then a span
                // under 29 minutes, which is 29 * 60 * 1000 = 1,740,000 ms.
                if (viewModel.interval <= 0 || viewModel.startTime == 0L || viewModel.endTime == 0L) {
                    showToast(R.string.device_setting_face_select)
                    return@setOnClickListener
                } else if (!viewModel.startNow && viewModel.startTime < System.currentTimeMillis()) {
                    DialogUtils.showDialog(this@AddPhotographyTaskActivity,
                        getString(R.string.device_hunt_task_start_time_reset),
                        { dialog, id ->
                            viewModel.startTime = System.currentTimeMillis()
                            viewModel.startNow = true
                            binding.tvStartTime.text = getString(R.string.com_start_now)
                            dialog?.dismiss()
                        },
                        { dialog, id -> dialog?.dismiss() })
                    return@setOnClickListener
                } else if (duration.toInt() > 300) {
                    DialogUtils.showConfirmDialog(this@AddPhotographyTaskActivity,
                        getString(R.string.alert_tips),
                        getString(R.string.com_no_more_than_five),
                        getString(R.string.com_i_see),
                        null)
                    return@setOnClickListener
                } else if (duration.toInt() < 3) {
                    DialogUtils.showConfirmDialog(this@AddPhotographyTaskActivity,
                        getString(R.string.alert_tips),
                        getString(R.string.device_hunt_task_3_seconds),
                        getString(R.string.com_i_see),
                        null)
                    return@setOnClickListener
                } else if (viewModel.endTime - viewModel.startTime < 29 * 60 * 1000L) {
                    DialogUtils.showConfirmDialog(this@AddPhotographyTaskActivity,
                        getString(R.string.alert_tips),
                        getString(R.string.com_less_than_half_hour),
                        getString(R.string.com_i_see),
                        null)
                    return@setOnClickListener
                } else {
                    // Loading stays visible until recordingConfigData emits, and the observer
                    // dismisses it.
                    showLoading()
                    viewModel.setTimeLapseRecordingWake()
                }
            }
        }
        // Start-now is the default: startTime gets the current time so the required-field check
        // passes without a start being picked.
        viewModel.startTime = System.currentTimeMillis()
        viewModel.startNow = true
        binding.tvStartTime.text = getString(R.string.com_start_now)
        binding.layoutTaskName.setOnClickListener {
            val intent = Intent(this@AddPhotographyTaskActivity, AddTaskNameActivity::class.java)
            launcher.launch(intent)
        }
        binding.layoutSetInterval.setOnClickListener {
            showSetIntervalWindow()
        }
        binding.layoutStartTime.setOnClickListener {
            // isStartTime tells the shared picker listener which field to write; the start row
            // goes through the choice dialog first, while the end row opens the picker directly.
            viewModel.isStartTime = true
            showSelectStartDialog()
        }
        binding.layoutEndTime.setOnClickListener {
            viewModel.isStartTime = false
            showStartTimePop()
        }

        // On success the caller gets RESULT_OK with updateList set to true and the screen closes;
        // on failure only a toast is shown and the screen stays open for another try.
        viewModel.recordingConfigData.observe(this, { result ->
            dismissLoading()
            if (result.isSuccess()) {
                showToast(R.string.toast_operation_success)
                val resultIntent = Intent()
                // 设置结果数据
                val bundle = Bundle()
                bundle.putBoolean("updateList", true)
                resultIntent.putExtras(bundle)
                // 设置结果码和数据
                setResult(Activity.RESULT_OK, resultIntent)
                // 结束Activity
                finish()
            } else {
                showToast(R.string.toast_fail)
            }
        })
    }

    /**
     * Picking an interval stores its code and recomputes the duration right away.
     */
    private fun showSetIntervalWindow() {
        if (null == intervalDialog) {
            intervalDialog = SelectListDialog(this, itemList)
            intervalDialog?.setBaseItemClickListener { itemInfo ->
                viewModel.interval = itemInfo.intValue
                binding.tvIntervalTime.text = itemInfo.name
                intervalDialog?.dismiss()
                computerDuration()
            }
        }
        intervalDialog?.show()
    }

    /**
     * intValue 0 resets to start now, 1 opens the picker and 2 only closes the dialog;
     * computerDuration runs after the start value is changed to now here.
     */
    private fun showSelectStartDialog() {
        if (null == selectStartDialog) {
            selectStartDialog = SelectListDialog(this, startItemList)
            selectStartDialog?.setBaseItemClickListener { itemInfo ->
                selectStartDialog?.dismiss()
                if (itemInfo.intValue == 0) {
                    viewModel.startTime = System.currentTimeMillis()
                    viewModel.startNow = true
                    binding.tvStartTime.text = getString(R.string.com_start_now)
                    computerDuration()
                } else if (itemInfo.intValue == 1) {
                    showStartTimePop()
                }
            }
        }
        selectStartDialog?.show()
    }

    /**
     * Calendar.MONTH is zero-based, so 1 is added to get 1 to 12.
     */
    private fun initCurrentTime() {
        val calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DAY_OF_MONTH)
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)
        second = calendar.get(Calendar.SECOND)
    }

    /**
     * The early return keeps an open picker from being reset. For the start field it preselects
     * the current start, or now when unset; for the end field it preselects the current end, else
     * start plus 30 minutes, else now plus 30 minutes (60 * 30 * 1000 = 1,800,000 ms).
     */
    private fun showStartTimePop() {
        initCurrentTime()
        startTimePop?.apply {
            if (isShowing) return
            val showTime =
                when {
                    viewModel.isStartTime -> {
                        when (viewModel.startTime) {
                            0L -> {
                                TimeUtil.timestampToTime(System.currentTimeMillis(),
                                    viewModel.formatDp)
                            }

                            else -> {
                                TimeUtil.timestampToTime(viewModel.startTime, viewModel.formatDp)
                            }
                        }
                    }

                    else -> {
                        when (viewModel.endTime) {
                            0L -> {
                                when (viewModel.startTime) {
                                    0L -> {
                                        TimeUtil.timestampToTime(System.currentTimeMillis()
                                                + 60 * 30 *
                                                1000,
                                            viewModel.formatDp
                                        )
                                    }

                                    else -> {
                                        TimeUtil.timestampToTime(
                                            viewModel.startTime +
                                                    60 * 30 *
                                                    1000,
                                            viewModel.formatDp
                                        )
                                    }
                                }
                            }

                            else -> {
                                TimeUtil.timestampToTime(viewModel.endTime, viewModel.formatDp)
                            }
                        }
                    }
                }
            // The formatDp string is read by fixed positions: four digits of year, then two each
            // of month, day, hour, minute and seconds, so formatDp must yield that compact digit
            // layout.
            val year = showTime.substring(0, 4).toInt()
            val month = showTime.substring(4, 6).toInt()
            val day = showTime.substring(6, 8).toInt()
            val hour = showTime.substring(8, 10).toInt()
            val minute = showTime.substring(10, 12).toInt()
            val secondMin = showTime.substring(12, 14).toInt()
            showAtLocation(binding.tvIntervalTime, Gravity.BOTTOM, 0, 0)
            resetTab()
            // Month and day become zero-based indexes by subtracting 1, and the year index is
            // found by matching the string in doubleYearItems, which holds four-digit strings;
            // hour and minute already equal their indexes because those lists start at 00.
            setSelectOptions(doubleYearItems.indexOf(year.toString()),
                (month - 1),
                (day - 1),
                0)
            setSecondSelectOptions(hour, minute)
        }
    }

    /**
     * Does nothing until interval, start and end are all set. Otherwise it divides the span in
     * seconds by TimeUtil.formatInterval of the interval code, then by 15, with integer division;
     * for example a one-hour span of 3,600 s with a divisor of 20 gives 180, then 12.
     */
    private fun computerDuration() {
        if (viewModel.interval <= 0 || viewModel.startTime == 0L || viewModel.endTime == 0L) return
        val timeLong: Long =
            (viewModel.endTime - viewModel.startTime) / 1000 / TimeUtil.formatInterval(viewModel.interval) / 15
        duration = timeLong
        Logger.i("tag",
            "--->computerDuration-: start: " + viewModel.startTime + "; end: " + viewModel.endTime + "; duration: " + timeLong)
        binding.tvVideoDuration.text = TimeUtil.formatStringTime(this, duration.toInt())
        // The size shown is duration times 125, so a duration of 12 gives 1,500, which is then
        // formatted by CommonUtils.formatMemory.
        val videoSize = duration.toInt() * 125
        binding.tvVideoSize.text = CommonUtils.formatMemory(videoSize)
        // The over-300 warning that the save button enforces also appears here as soon as a choice
        // pushes the duration past that limit.
        if (duration.toInt() > 300) {
            DialogUtils.showConfirmDialog(this@AddPhotographyTaskActivity,
                getString(R.string.alert_tips),
                getString(R.string.com_no_more_than_five),
                getString(R.string.com_i_see),
                null)
        }
    }
}
