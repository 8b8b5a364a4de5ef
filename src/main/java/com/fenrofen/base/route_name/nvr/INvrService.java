/*
 * A router provider for NVR devices. It fetches a camera's device parameters asynchronously
 * through a callback, and turns parameters it already has into a list of CameraInfo channels using
 * a Context.
 */
package com.fenrofen.base.route_name.nvr;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;

import java.util.List;

public interface INvrService extends IProvider {
    void requestNvrParams(CameraInfo cameraInfo, IGetDeviceParamsCallback callback);

    List<CameraInfo> dealChannelList(Context context, DeviceParams deviceParams, CameraInfo cameraInfo);
}
