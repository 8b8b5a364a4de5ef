package com.dormelin.weeye.view.activity.setting.photography

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dormelin.weeye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.SDCardInfo
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.utils.GsonUtil
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * The camera's time-lapse photography: its recordings on the SD card (the tasks waiting or
 * filming, and the finished videos), the task being written on the add page, and the countdown of
 * a filming task. Everything goes to the camera through FenrofenUser's device requests.
 */
class PhotographyViewModel : ViewModel() {
    /** How the camera writes times, and how the pages show them. */
    val formatDp = "yyyyMMddHHmmss"
    val formatShow = "yyyy-MM-dd HH:mm"

    val timeLapseRecordingInfoData = MutableLiveData<BaseData<List<TimeLapseRecordingInfo>>>()
    private val sdCardInfoData = MutableLiveData<BaseData<SDCardInfo>>()
    val recordingConfigData = MutableLiveData<BaseData<Boolean>>()
    val cancelOrFinishRecordingData = MutableLiveData<BaseData<Boolean>?>()
    /** Ticks (the current time) every second while a filming task counts down. */
    val timerData = MutableLiveData<Long>()

    /** Tasks (status 0 waiting, 1 filming) and finished videos (status 2), as the camera last told. */
    var taskList: MutableList<TimeLapseRecordingInfo> = ArrayList()
    var videoList: MutableList<TimeLapseRecordingInfo> = ArrayList()
    var latestVideo: TimeLapseRecordingInfo? = null
    var isLoaded = false

    /** The task being written: its name, interval code, times (ms) and whether it starts at once. */
    var taskName = ""
    var interval = 0
    var startTime = 0L
    var endTime = 0L
    var startNow = false
    var isStartTime = false

    private var timer: Timer? = null

    fun getTimeLapseRecordingInfo() {
        FenrofenUser.getInstance().getTimeLapseRecordingInfo(object : IStringResultCallback {
            override fun onSuccess(result: String?) {
                val list: List<TimeLapseRecordingInfo> = GsonUtil.fromJson(result,
                    object : TypeToken<List<TimeLapseRecordingInfo>>() {}) ?: emptyList()
                taskList = list.filter { it.status != 2 }.toMutableList()
                videoList = ArrayList(list.filter { it.status == 2 })
                latestVideo = videoList.maxByOrNull { it.endTime }
                timeLapseRecordingInfoData.postValue(result(true, list))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                timeLapseRecordingInfoData.postValue(result(false, emptyList()))
            }
        })
    }

    /** Reads the SD card from the device's parameters (a failure leaves the card unreported). */
    fun getSdCardData() {
        FenrofenUser.getInstance().getDeviceParams(object : IGetDeviceParamsCallback {
            override fun onSuccess(params: DeviceParams) {
                sdCardInfoData.postValue(result(true,
                    SDCardInfo(params.sdStatus, params.sdCapacity, params.sdRemainingCapacity)))
            }

            override fun onFailed(code: Int, errMsg: String?) {
            }
        })
    }

    fun getSdCardInfoData(): LiveData<BaseData<SDCardInfo>> = sdCardInfoData

    /** Sends the task written on the add page to the camera; its file name is the task's name and ".mp4". */
    fun setTimeLapseRecordingWake() {
        val start = if (startNow) System.currentTimeMillis() else startTime
        val name = taskName.ifEmpty { TimeUtil.timestampToTime(start, formatDp) }
        val id = if (name.endsWith(".mp4")) name else "$name.mp4"
        FenrofenUser.getInstance().setTimeLapseRecording(id, interval,
            TimeUtil.timestampToTime(start, formatDp), TimeUtil.timestampToTime(endTime, formatDp),
            reportTo { recordingConfigData.postValue(it) })
    }

    fun cancelOrFinishRecording(id: String) {
        FenrofenUser.getInstance().cancelOrFinishTimeLapseRecording(id, reportTo { cancelOrFinishRecordingData.postValue(it) })
    }

    fun startTimer() {
        stopTimer()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    timerData.postValue(System.currentTimeMillis())
                }
            }, 0, 1000)
        }
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /** The time left until the first task's end, e.g. "1 Hour 5 Minute 0 Second". */
    fun getTimeRemaining(context: Context): String {
        val end = if (taskList.isEmpty()) 0 else TimeUtil.timeToTimestamp(taskList[0].endTime, formatDp)
        val seconds = ((end - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
        return TimeUtil.formatStringTime(context, seconds.toInt())
    }

    /** Shows a recording's thumbnail when the phone has it, else the plain camera picture. */
    fun showBgImage2(context: Context, imageView: ImageView, uri: String) {
        if (uri.isNotEmpty() && File(Uri.parse(uri).path ?: "").exists()) {
            imageView.setImageURI(Uri.parse(uri))
        } else {
            imageView.setImageDrawable(context.getDrawable(R.drawable.ic_default_ipc))
        }
    }

    override fun onCleared() {
        stopTimer()
    }

    private fun <T> result(success: Boolean, data: T): BaseData<T> = BaseData<T>().apply {
        this.success = success
        this.data = data
    }

    private fun reportTo(post: (BaseData<Boolean>) -> Unit) = object : ISetDeviceParamsCallback {
        override fun onSuccess() {
            post(result(true, true))
        }

        override fun onFailed(errorCode: Int, errorMsg: String?) {
            post(result(false, false))
        }
    }
}
