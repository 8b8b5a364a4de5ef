/*
 * Handles the result of a vlog video download for PetFeedFragment. On success it saves finalOutput
 * in MMKV under keys made of a prefix, the camera's snNum and the date, registering each key with
 * addDeleteList before writing it. The PET key is written only when the date is not today; the
 * BABY key is always written. Unless the activity is destroyed, it resets fragment.ret and asks
 * the fragment to play.
 */
package com.dormelin.weeye.view.fragment

import com.dormelin.weeye.utils.CloudVideoCacheUtil
import com.fenrofen.sdk.utils.MMKVUtil

class PetFeedVlogDownloadResult(private val yearMouthDay: String, private val todayYearMouthDay: String, private val fragment: PetFeedFragment, private val finalOutput: String) : CloudVideoCacheUtil.IDownloadResult {
    override fun success(path: String) {
        if (yearMouthDay != todayYearMouthDay) {
            MMKVUtil.addDeleteList("PET_VLOG_VIDEO_PATH" + fragment.presenter.cameraInfo.snNum + yearMouthDay)
            MMKVUtil.setData(
                "PET_VLOG_VIDEO_PATH" + fragment.presenter.cameraInfo.snNum + yearMouthDay,
                finalOutput
            )
        }
        MMKVUtil.addDeleteList("BABY_VLOG_VIDEO_PATH" + fragment.presenter.cameraInfo.snNum + yearMouthDay)
        MMKVUtil.setData("BABY_VLOG_VIDEO_PATH" + fragment.presenter.cameraInfo.snNum + yearMouthDay, finalOutput)
        val activity = fragment.activity
        // A null activity passes this check. A destroyed one stops here after the MMKV writes are
        // done, so ret is not reset and playback is not started.
        if (activity != null && activity.isDestroyed)return
        // ret is written while holding the executorService object's monitor.
        synchronized(fragment.executorService) { fragment.ret = 0 }
        fragment.haveVideoToPlay()
    }

    override fun error() {
        val activity = fragment.activity
        if (activity != null && activity.isDestroyed)return
        synchronized(fragment.executorService) { fragment.ret = 0 }
    }

}
