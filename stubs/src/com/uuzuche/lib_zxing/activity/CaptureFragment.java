// Stand-in for lib_zxing's scanner fragment (com.uuzuche.lib_zxing, a jitpack library, not served by
// the registry). The host has no camera: when the fragment starts it tells the camera-init callback
// so, and it never reports a scanned code.
package com.uuzuche.lib_zxing.activity;


import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private CameraInitCallBack cameraInitCallBack;

    public interface CameraInitCallBack {
        void callBack(Exception e);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setCameraInitCallBack(CameraInitCallBack callBack) {
        this.cameraInitCallBack = callBack;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraInitCallBack != null) cameraInitCallBack.callBack(new RuntimeException("no camera on this host"));
    }
}
