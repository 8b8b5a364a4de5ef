/*
 * Hosts one test button that plays an audio file from a fixed local path with MediaPlayer. test2
 * and preview lay out the device-video flow. A PPSGLSurfaceView is added to the ll_video layout,
 * and the FenrofenUser singleton's camera info is set on its controller. After startConnect
 * succeeds, preview issues the controller's start-preview, change-resolution, stop-preview and
 * disconnect calls in that order. The calendar callbacks return null and do nothing.
 */
package com.dormelin.weeye.view.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;

import java.io.IOException;
import java.util.ArrayList;

public class TestActivity extends BaseActivity implements CalendarDialog.CalendarDayInterface {

    private PPSGLSurfaceView videoSurfaceView;
    private FenrofenDeviceController deviceController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // toolbarLayout is a field inherited from BaseActivity.
        CustomUiManager.initStatusBar(TestActivity.this, toolbarLayout);
        initView();
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_test1).setOnClickListener(v -> {
            test1();
        });
    }

    private void test1(){

        MediaPlayer mediaPlayer = new MediaPlayer();
        // Releasing on completion frees the player after playback ends, so no reference to it is
        // kept.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        try {
            mediaPlayer.setDataSource("/storage/emulated/0/Download/shape_rectangle_stroke_bottom.mp3");
            // prepare is synchronous; on an IOException the player is released at once and start
            // is never reached.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            return;
        }
        mediaPlayer.start();
    }

    private void test2(){
        LinearLayout llVideo = findViewById(R.id.ll_video);
        // The surface is sized from Constant.width and Constant.height, and keep-screen-on holds
        // the display awake while it is shown.
        videoSurfaceView = new PPSGLSurfaceView(this, Constant.width, Constant.height);
        videoSurfaceView.setKeepScreenOn(true);
        llVideo.addView(videoSurfaceView);

        CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        deviceController = FenrofenUser.getInstance().getController();
        deviceController.setCameraInfo(cameraInfo);

        // Connecting is asynchronous: preview runs only from onSuccess, and a failure is ignored.
        deviceController.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String message) {
                preview();

                // The connected camera info and controller are stored back on the FenrofenUser
                // singleton.
                FenrofenUser.getInstance().setCameraInfo(cameraInfo);
                FenrofenUser.getInstance().setController(deviceController);
                FenrofenUser.getInstance().getCameraInfo();
                FenrofenUser.getInstance().getController();
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void preview(){
        // Each call takes its own listeners, and each is made right after the one before without
        // waiting for any callback.
        deviceController.startPreview(videoSurfaceView, 0, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String message) {

            }

            @Override
            public void onFailed(String error) {

            }
        }, new FenrofenDeviceVideoStopListener() {
            @Override
            public void onVideoClosed(int code) {

            }
        });

        deviceController.changeVideoResolution(videoSurfaceView, 0, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String message) {

            }

            @Override
            public void onFailed(String error) {

            }
        }, new FenrofenDeviceVideoStopListener() {
            @Override
            public void onVideoClosed(int code) {

            }
        });

        deviceController.stopPreview(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String message) {

            }

            @Override
            public void onFailed(String error) {

            }
        });

        deviceController.stopConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String message) {

            }

            @Override
            public void onFailed(String error) {

            }
        });


    }

    @Override
    public ArrayList<Integer> getDaysOfMonth(int year, int month) {
        // Returns null for every year and month.
        return null;
    }

    @Override
    public void searchVideoByMonth(int year, int month) {

    }
}
