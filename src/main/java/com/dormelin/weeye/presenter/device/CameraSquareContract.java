package com.dormelin.weeye.presenter.device;

import android.content.Intent;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.NVRInfo;

/** Contract of the draggable device square: what its cards ask the screen hosting them to do. */
public class CameraSquareContract {
    public interface View {
        void showDeleteChimeDialog(BaseDeviceInfo deviceInfo);

        void showDeleteDeviceDialog(BaseDeviceInfo deviceInfo);

        void goActivityForResult(Intent intent, int requestCode);

        void goSettingActivity(NVRInfo nvrInfo);

        void goMessageActivity(CameraInfo cameraInfo);

        void showOfflineDialog();

        void startSingleVideo(CameraInfo cameraInfo, int type);
    }
}
