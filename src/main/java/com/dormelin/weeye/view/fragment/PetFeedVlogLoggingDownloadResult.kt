/*
 * Same download callback as the plain vlog variant, but it writes the MMKV keys without
 * registering them through addDeleteList. It logs finalOutput before calling haveVideoToPlay.
 */
package com.dormelin.weeye.view.fragment

import com.dormelin.weeye.utils.CloudVideoCacheUtil
import com.fenrofen.sdk.utils.Logger
import com.fenrofen.sdk.utils.MMKVUtil

class PetFeedVlogLoggingDownloadResult (private val yearMouthDay: String, private val todayYearMouthDay: String, private val fragment: PetFeedFragment, private val finalOutput: String) : CloudVideoCacheUtil.IDownloadResult {
    override fun success(path: String) {
        if (yearMouthDay != todayYearMouthDay) {
            MMKVUtil.setData(
                    "PET_VLOG_VIDEO_PATH" + fragment.presenter.cameraInfo.snNum + yearMouthDay,
                    finalOutput
            )
        }
        MMKVUtil.setData("BABY_VLOG_VIDEO_PATH" + fragment.presenter.cameraInfo.snNum + yearMouthDay, finalOutput)
        val activity = fragment.activity
        // The storage writes above happen even when the activity is destroyed; only the reset and
        // playback are skipped.
        if (activity != null && activity.isDestroyed)return
        synchronized(fragment.executorService) { fragment.ret = 0 }
        Logger.i("vlog----","下载----密码正确"+finalOutput)
        fragment.haveVideoToPlay()
    }

    override fun error() {
        val activity = fragment.activity
        if (activity != null && activity.isDestroyed)return
        synchronized(fragment.executorService) { fragment.ret = 0 }
    }
}
