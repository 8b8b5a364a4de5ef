/*
 * Builds one CameraInfo per NVR channel by cloning the given camera info, then fills each copy
 * from the channel entry at the same index. Each copy gets its channel id, name, state and type, a
 * privacy status stored under the device ID plus channel id, capabilities from the caps entry at
 * that index, and the source's dpc. If caps is null or empty, the unfilled clones are returned.
 */
package com.fenrofen.device.nvr.util

import android.content.Context
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.PreferenceUtils
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.utils.JsonUtil

object NvrDeviceUtil {
    
    /**
     * Result index matches channel index: three channels and a non-null cameraInfo give three
     * entries. The list is empty when deviceParams, its channels or cameraInfo is null, or when
     * channels is empty.
     */
    fun dealChannelList(context: Context, deviceParams: DeviceParams?, cameraInfo: CameraInfo?): MutableList<CameraInfo> {
        val channelSrc = deviceParams?.nvrNeutralParams?.channels
        val capSrc = deviceParams?.nvrNeutralParams?.caps
        // 填充 allChannelsList
        val allChannelsList: MutableList<CameraInfo> = mutableListOf()
        if (channelSrc != null && channelSrc.isNotEmpty()) {
            if (allChannelsList.size < channelSrc.size) {
                for (i in channelSrc.indices) {
                    // A null cameraInfo skips every channel, so the returned list stays empty.
                    val info = cameraInfo?.clone() ?: continue
                    allChannelsList.add(info as CameraInfo)
                }
            }
            if (allChannelsList.isNotEmpty()) {
                // Skipped if caps is null or empty; caps is indexed by the channel index,
                // and channels beyond its end get no capability.
                if (capSrc != null && capSrc.size > 0) {
                    val num = channelSrc.size
                    for (i in 0 until num) {
                        allChannelsList[i].nvrChannelId = channelSrc[i].id
                        // Runs after nvrChannelId is assigned, so the entry passed in already
                        // carries this channel's id.
                        allChannelsList[i].nvrChannelName = CommonUtils.getNvrChannelName(context, allChannelsList[i])
                        allChannelsList[i].nvrChannelStatus = channelSrc[i].state
                        allChannelsList[i].nvrChannelType = channelSrc[i].type
                        // The key is deviceID followed directly by the channel id, so device "A1"
                        // with channel id 2 reads key "A12".
                        allChannelsList[i].privacyStatus = PreferenceUtils.getInstance().getPrivacyStatus(allChannelsList[i].deviceID + allChannelsList[i].nvrChannelId)
                        capSrc.getOrNull(i)?.let { JsonUtil.getCameraCapability(allChannelsList[i], it) }
                        if (cameraInfo != null) {
                            // dpc is copied from the source onto every filled copy.
                            allChannelsList[i].setDpc(cameraInfo.dpc)
                        }
                    }
                }
            }
        }

        return allChannelsList
    }
}
