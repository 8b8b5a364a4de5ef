// Build placeholder for the first-commit class of this name, which is still on build/out-of-build.txt:
// only what in-build code names. build/prepare.sh drops it once the real class is in the build.
package com.dormelin.weeye.presenter.device;

import com.dormelin.weeye.play.PlayVideoMode;
import com.fenrofen.sdk.bean.CameraInfo;

public class SingleVideoPlayPresenter {
    public interface PlayCallback {
        void onPlayStop();
    }

    public SingleVideoPlayPresenter(SingleVideoPlayContract.View view) {
    }

    public void initData(android.content.Context context, android.os.Bundle bundle) {
    }

    public CameraInfo getCameraInfo() {
        return null;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
    }

    public void setVideoView(com.dormelin.ppsplayer.PPSGLSurfaceView view) {
    }

    public void setPopMechanical(boolean pop) {
    }

    public PlayVideoMode getCurPlayMode(int channel) {
        return null;
    }

    public PlayVideoMode getPlayVideoMode(int channel) {
        return null;
    }

    public void stopPlayAndConnect(int channel, PlayCallback callback) {
    }

    public void onResumePreview() {
    }

    public void startPreview3(com.dormelin.ppsplayer.PPSGLSurfaceView view, int streamId) {
    }

    public void startRecordVideo(int channel) {
    }

    public void stopRecordVideo(int channel) {
    }

    public void startOneWayIntercom() {
    }

    public void stopOneWayIntercom() {
    }

    public void startTwoWayIntercom() {
    }

    public void stopTwoWayIntercom() {
    }

    public void finish() {
    }

    public void onDestroy() {
    }
}
