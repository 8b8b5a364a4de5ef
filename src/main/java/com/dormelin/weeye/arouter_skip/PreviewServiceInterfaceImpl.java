/*
 * Gives other modules access to PreviewService. They can stop its float window through the static
 * stopFloatWindow, and read the device ID of the camera held by the running service.
 */
package com.dormelin.weeye.arouter_skip;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.fenrofen.base.route_name.route_interface.PreviewServiceInterface;
import com.dormelin.weeye.service.PreviewService;

@Route(path = "/app/previewService/stop")
public class PreviewServiceInterfaceImpl implements PreviewServiceInterface {

    @Override
    public void stopFloatWindow(Context context) {
        PreviewService.stopFloatWindow(context);
    }

    @Override
    public boolean isNotNull() {
        if (PreviewService.getInstance() == null) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isNotNullCameraInfo() {
        // Reads the instance without checking it, so isNotNull must be true before this is called.
        if (PreviewService.getInstance().getCameraInfo() == null) {
            return false;
        }
        return true;
    }

    @Override
    public String getDeviceId() {
        // Requires a live service and non-null camera info, checked in that order by isNotNull and
        // then isNotNullCameraInfo.
        return PreviewService.getInstance().getCameraInfo().getDeviceID();
    }

    @Override
    public void init(Context context) {

    }
}
