package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.util.List;

/** Hears one day's alarm messages of a device, with the device's information from the same reply. */
public interface IDeviceAlarmMessagesCallback {
    void onSuccess(List<DeviceAlarmMessage> deviceAlarmMessage, CameraInfo cameraInfo);

    void onError(int errorCode, String description);
}
