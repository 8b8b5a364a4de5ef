package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.util.OssUtils;
import com.fenrofen.base.view.CircleCameraPreview;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Presenter of the face capture page: the picture goes to the account's storage (Aliyun OSS, or
 * S3 for devices of IoT type 2), the named face to the device's library at the cloud, and the
 * device is told to reload its library.
 */
public class FaceAddPresenter extends SettingPresenter implements FaceAddContract.Presenter {
    private final FaceAddContract.View view;

    @Inject
    public FaceAddPresenter(FaceAddContract.View view) {
        this.view = view;
    }

    public FenrofenDeviceController getDeviceController() {
        return FenrofenUser.getInstance().getController();
    }

    @Override
    public void getOssToken(byte[] nv21) {
        upload(OssUtils.OssType.ALI, nv21);
    }

    @Override
    public void getS3Token(byte[] nv21) {
        upload(OssUtils.OssType.AWS, nv21);
    }

    /** Stores the picture as JPEG under face/<SN>/; the view hears its object name. */
    private void upload(OssUtils.OssType type, byte[] nv21) {
        File file = new File(FenrofenSmartSdk.getContext().getCacheDir(), "face_" + UUID.randomUUID() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(CircleCameraPreview.toJpeg(nv21, 90));
        } catch (IOException e) {
            file.delete();
            view.uploadFaceFailed();
            return;
        }
        String objName = "face/" + getCameraInfo().getSnNum() + "/" + file.getName();
        OssUtils.upLoadCustomerOss(type, file, objName, new IBaseModelCallback<String>() {
            @Override
            public void onSuccess(String data) {
                file.delete();
                if (!view.isViewClose()) view.uploadFaceSuccess(data);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                file.delete();
                if (!view.isViewClose()) view.uploadFaceFailed();
            }
        });
    }

    /** Adds the named face to the library; then the device takes the new library (faceLibUpdate). */
    @Override
    public void postFaceInfoToServer(String faceName, String faceUrl) {
        FenrofenUser.getInstance().saveFace(getCameraInfo().getSnNum(), faceName, faceUrl, new IResultCallback() {
            @Override
            public void onSuccess() {
                FenrofenUser.getInstance().setDeviceParam("faceLibUpdate", System.currentTimeMillis() / 1000,
                        reportTo(view, result -> {
                            if (result) view.notifyDeviceRefreshFaceSuccess();
                            else view.notifyDeviceRefreshFaceFailed();
                        }));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (!view.isViewClose()) view.notifyDeviceRefreshFaceFailed();
            }
        });
    }

    public void onDestroy() {
        finish();
    }
}
