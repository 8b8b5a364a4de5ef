/*
 * onCreate turns the date into a month key (yyyyMM) for getVlogList and, only when the extra is
 * present, a day key (yyyyMMdd) to match against videoDay. play then uses the file path MMKV holds
 * for this serial number and day when that file exists, else the cloud url. When no vlog matches,
 * nothing plays and the empty label stays.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import com.dormelin.weeye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.VlogListBean
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.utils.MMKVUtil
import com.google.gson.Gson
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A feeder's time-album video of one day ("timeAlbumDate", ms; without it the newest of this
 * month) of the camera ("cameraInfo"): the day's vlog from the cloud's list of that month, played
 * from the file the feeder page made of it when there is one, else from the cloud.
 */
class PetVlogActivity : BaseActivity() {
    private var cameraInfo: CameraInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pet_vlog)
        title?.text = getString(R.string.com_time_album)
        cameraInfo = intent.getSerializableExtra("cameraInfo") as CameraInfo?
        val date = intent.getLongExtra("timeAlbumDate", System.currentTimeMillis())
        // Without the extra no day is matched, and the month comes from the current time.
        val day = if (intent.hasExtra("timeAlbumDate")) SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date) else null
        FenrofenUser.getInstance().getVlogList(cameraInfo?.deviceID, SimpleDateFormat("yyyyMM", Locale.CHINA).format(date),
            object : IStringResultCallback {
                override fun onSuccess(result: String?) {
                    val vlogs = Gson().fromJson(result, VlogListBean::class.java)?.timeTrajectory ?: emptyList()
                    // Without a day the largest videoDay string is taken; yyyyMMdd strings sort
                    // the same way as the days.
                    val vlog = if (day != null) vlogs.firstOrNull { it.videoDay == day } else vlogs.maxByOrNull { it.videoDay }
                    if (vlog != null) play(vlog)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    ToastUtils.getInstance().showToast(errorMsg)
                }
            })
    }

    private fun play(vlog: VlogListBean.TimeTrajectoryDTO) {
        // A null cameraInfo puts "null" into the key.
        val made = MMKVUtil.getData("PET_VLOG_VIDEO_PATH" + cameraInfo?.snNum + vlog.videoDay)
        // An empty stored path or a deleted file falls back to the cloud url.
        val path = if (!made.isNullOrEmpty() && File(made).exists()) made else vlog.url
        findViewById<TextView>(R.id.tv_vlog_day).text = vlog.videoDay
        // The empty label is hidden only once a vlog is played.
        findViewById<View>(R.id.tv_vlog_empty).visibility = View.GONE
        findViewById<VideoView>(R.id.vv_vlog).let {
            it.visibility = View.VISIBLE
            it.setVideoPath(path)
            it.start()
        }
    }
}
