// Stand-in for lib_zxing's scanner fragment (com.uuzuche.lib_zxing, a jitpack library, not served by
// the registry): shows the camera preview under the layout given by CodeUtils.setFragmentArgs, reads
// the preview frames with ZXing's core (served) until one holds a code, reports it and stops until
// restart(). The camera is android.hardware.Camera, which the host's camera shadow serves.
package com.uuzuche.lib_zxing.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.io.IOException;

/**
 * Unlike lib_zxing, which decodes frames on a separate decode thread through a handler, this stub
 * decodes each preview frame directly in onPreviewFrame and re-arms the one-shot callback until a
 * code is read.
 */
public class CaptureFragment extends Fragment implements Camera.PreviewCallback {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private ViewInitCallBack viewInitCallBack;
    private CameraInitCallBack cameraInitCallBack;
    private SurfaceView preview;

    public interface ViewInitCallBack {
        void onViewInit(View rootView);
    }

    /** Hears whether the camera opened (null) or why not. */
    public interface CameraInitCallBack {
        void callBack(Exception e);
    }

    public void setCameraInitCallBack(CameraInitCallBack callBack) {
        this.cameraInitCallBack = callBack;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setViewInitCallBack(ViewInitCallBack callBack) {
        this.viewInitCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        preview = new SurfaceView(inflater.getContext());
        root.addView(preview);
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        if (layoutId != 0) {
            root.addView(inflater.inflate(layoutId, root, false));
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewInitCallBack != null) {
            viewInitCallBack.onViewInit(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            CameraManager.get().openDriver().setPreviewDisplay(preview.getHolder());
        } catch (IOException | RuntimeException e) {
            if (cameraInitCallBack != null) cameraInitCallBack.callBack(e);
            if (analyzeCallback != null) analyzeCallback.onAnalyzeFailed();
            return;
        }
        if (cameraInitCallBack != null) cameraInitCallBack.callBack(null);
        restart();
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraManager.get().closeDriver();
    }

    /** Scans again after a code was reported. */
    public void restart() {
        Camera camera = CameraManager.get().getCamera();
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
            camera.startPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String result = CodeUtils.decode(new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false));
        if (result == null) {
            camera.setOneShotPreviewCallback(this);
        } else if (analyzeCallback != null) {
            // lib_zxing passes the scanned frame here as a bitmap, but this stub passes null.
            analyzeCallback.onAnalyzeSuccess(null, result);
        }
    }
}
