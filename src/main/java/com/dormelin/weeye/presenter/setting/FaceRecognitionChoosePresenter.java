/*
 * Sends the face recognition switch to the device as faceRecognitionEnable, 1 for on and 0 for
 * off. It also counts the faces in the device's cloud library and keeps that count in faceNum,
 * which the view reads through getFaceNum. getFaceList is asynchronous, so faceNum stays 0 until
 * the first reply arrives, and a failed request leaves the previous count.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;

import org.json.JSONException;

import javax.inject.Inject;

/**
 * Presenter of face recognition: the switch goes to the device, the number of faces comes from
 * the device's face library at the cloud.
 */
public class FaceRecognitionChoosePresenter extends SettingPresenter implements FaceRecognitionChooseContract.Presenter {
    private FaceRecognitionChooseContract.View view;
    /**
     * Set to 0 when the reply has no "result" array or cannot be parsed.
     */
    private int faceNum;

    @Inject
    public FaceRecognitionChoosePresenter(FaceRecognitionChooseContract.View view) {
        this.view = view;
    }

    public int getFaceNum() {
        return faceNum;
    }

    @Override
    public void getFaceList() {
        FenrofenUser.getInstance().getFaceList(getCameraInfo().getSnNum(), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    BaseJSONArray faces = new BaseJSONObject(result).optBaseJSONArray("result");
                    faceNum = faces == null ? 0 : faces.length();
                } catch (JSONException e) {
                    faceNum = 0;
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void switchFaceRecognition(boolean isOn) {
        // The device's answer reaches the view's switchFaceRecognition through reportTo.
        FenrofenUser.getInstance().setDeviceParam("faceRecognitionEnable", isOn ? 1 : 0,
                reportTo(view, view::switchFaceRecognition));
    }

    @Override
    public void destroy() {
        finish();
    }
}
