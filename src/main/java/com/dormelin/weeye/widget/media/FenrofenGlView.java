/*
 * Adapts a PPSGLSurfaceView, built for one account id and one device id, to the IRenderView
 * interface so the player widget can treat it as a render view, with getView handing back the view
 * itself. Its init override runs the base setup, then attaches a SurfaceHolder callback whose
 * three methods only log surface creation, size changes and destruction.
 */
package com.dormelin.weeye.widget.media;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import com.dormelin.ppsplayer.PPSGLSurfaceView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FenrofenGlView extends PPSGLSurfaceView implements IRenderView {
    private static final String TAG = "FenrofenGlView";
    private SurfaceHolder.Callback callback;
    private Map<IRenderCallback, Object> mRenderCallbackMap;
    /**
     * Both ids go straight to the base view, and nothing here keeps its own copy.
     */
    public FenrofenGlView(Context context, int accountId, int devId) {
        super(context, accountId, devId);
    }

    @Override
    protected void init(Context context) {
        super.init( context);
        callback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.e(TAG, "surfaceCreated: " );
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // On a size change the log line reads as width_height, for example
                // "surfaceChanged: 1280_720".
                Log.e(TAG, "surfaceChanged: "+ width+"_"+height );
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.e(TAG, "surfaceDestroyed: " );
            }
        } ;
        mRenderCallbackMap = new ConcurrentHashMap<IRenderCallback, Object>(16);

        // The callback object exists before it is added, and the holder then reports each later
        // surface event to it.
        getHolder().addCallback(callback);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean shouldWaitForResize() {
        return false;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {

    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {

    }

    @Override
    public void setVideoRotation(int degree) {

    }

    @Override
    public void setAspectRatio(int aspectRatio) {

    }

    @Override
    public void addRenderCallback(IRenderCallback callback) {

    }

    @Override
    public void removeRenderCallback(IRenderCallback callback) {

    }
}
