/*
 * Receives a device SDK result and posts startPreview for the same camera to the fragment's
 * handler on both failure and success. The preview therefore starts on that handler's looper
 * thread, not on the thread that delivered the result.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;

class StartPreviewListener implements FenrofenDeviceListener
{
    final HomeFragment fragment;
    final CameraInfo cameraInfo;
    
    StartPreviewListener(HomeFragment fragment, CameraInfo cameraInfo) {
        this.fragment = fragment;
        this.cameraInfo = cameraInfo;
    }
    
    @Override
    public void onFailed(String msg) {
        this.fragment.handler.post(() -> {
            this.fragment.startPreview(cameraInfo);
        });
    }
    
    @Override
    public void onSuccess(String value) {
        this.fragment.handler.post(() -> {
            this.fragment.startPreview(cameraInfo);
        });
    }
}
