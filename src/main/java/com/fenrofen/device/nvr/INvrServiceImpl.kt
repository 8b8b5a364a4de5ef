/*
 * Exposes NVR operations to other modules through an ARouter route, passing the work to the
 * FenrofenUser singleton and NvrDeviceUtil. requestNvrParams first replaces the global current
 * camera, so the params fetched afterwards belong to the given camera.
 */
package com.fenrofen.device.nvr

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenrofen.base.route_name.AppSkip
import android.content.Context
import com.fenrofen.base.route_name.nvr.INvrService
import com.fenrofen.device.nvr.util.NvrDeviceUtil
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback

@Route(path = AppSkip.DEVICE_MODULE_NVR_SERVICE)
class INvrServiceImpl  :INvrService{
    override fun init(context: Context?) {
    }

    override fun requestNvrParams(
        cameraInfo: CameraInfo,
        callback: IGetDeviceParamsCallback
    ) {
        // Must run before getDeviceParams, which reads the singleton's current camera, and it also
        // changes the camera that other readers of FenrofenUser.cameraInfo see.
        FenrofenUser.getInstance().cameraInfo = cameraInfo
        FenrofenUser.getInstance().getDeviceParams(callback)
    }

    override fun dealChannelList(
        context: Context,
        deviceParams: DeviceParams?,
        cameraInfo: CameraInfo?
    ): List<CameraInfo> {
        return NvrDeviceUtil.dealChannelList(context, deviceParams, cameraInfo)
    }
}
