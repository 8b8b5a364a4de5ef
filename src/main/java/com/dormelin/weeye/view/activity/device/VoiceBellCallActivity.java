/*
 * Runs a voice call to one bell through the bell controller. It connects if needed, opens the talk
 * line and ticks a seconds counter on the main thread into an mm:ss label. The counter starts from
 * the speak_time extra, so a call can resume with its time so far. Going to the floating window
 * passes the count on without closing the talk or the connection. Hanging up, by button or by
 * back, stops the counter, the talk and the connection in that order, then closes the page.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.service.FloatingService;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;

import java.util.Locale;

/**
 * Talking to a voice bell (one without a camera): it connects to the bell, opens the talk line
 * and counts the talk time; the call can shrink to the floating window (FloatingService), which
 * brings it back with floating_back and the time so far. Extras: cameraInfo, fragment_type (0
 * the talk), floating_back, speak_time.
 */
public class VoiceBellCallActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FenrofenDeviceController controller;
    private TextView tvSpeakTime;
    private int speakTime;
    /**
     * Ticks once a second and reposts itself until removed; 125 seconds show as 02:05, and past 99
     * minutes the minute field just grows wider.
     */
    private final Runnable speakTimer = new Runnable() {
        @Override
        public void run() {
            speakTime++;
            tvSpeakTime.setText(String.format(Locale.US, "%02d:%02d", speakTime / 60, speakTime % 60));
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Shared no-op listener for the teardown calls, whose results hangUp doesn't wait for.
     */
    private final FenrofenDeviceListener ignore = new FenrofenDeviceListener() {
        @Override
        public void onSuccess(String result) {
        }

        @Override
        public void onFailed(String error) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_bell_call);
        // With no extras, an empty Bundle gives a null camera, a blank name and a time of 0
        // instead of a crash.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        CameraInfo cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
        speakTime = extras.getInt("speak_time", 0);
        tvSpeakTime = findViewById(R.id.tv_speak_time);
        tvSpeakTime.setText(String.format(Locale.US, "%02d:%02d", speakTime / 60, speakTime % 60));
        ((TextView) findViewById(R.id.tv_bell_name)).setText(cameraInfo == null ? "" : cameraInfo.getDeviceName());
        findViewById(R.id.iv_hangup).setOnClickListener(v -> hangUp());
        findViewById(R.id.iv_floating).setOnClickListener(v -> toFloatingWindow());
        controller = FenrofenUser.getInstance().getBellController();
        controller.setCameraInfo(cameraInfo);
        // An open connection goes straight to the talk; otherwise the talk waits for the connect
        // callback, and a failed connect closes the page.
        if (controller.isConnected()) {
            startTalk();
        } else {
            controller.startConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String result) {
                    startTalk();
                }

                @Override
                public void onFailed(String error) {
                    CommonUtils.showToast(R.string.toast_connect_fail);
                    finish();
                }
            });
        }
    }

    private void startTalk() {
        controller.startVoiceTalk(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(String error) {
                CommonUtils.showToast(R.string.toast_connect_fail);
                hangUp();
            }
        });
        // The counter starts without waiting for the talk reply; a failed talk calls hangUp, which
        // removes it again.
        handler.postDelayed(speakTimer, 1000);
    }

    private void hangUp() {
        handler.removeCallbacks(speakTimer);
        controller.stopVoiceTalk(ignore);
        controller.stopConnect(ignore);
        finish();
    }

    /** The call goes on in the floating window; its back button opens this page again. */
    private void toFloatingWindow() {
        // Only the counter stops here; the talk and the connection are left open for the floating
        // window.
        handler.removeCallbacks(speakTimer);
        startService(new Intent(this, FloatingService.class).putExtra("speak_time", speakTime));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back ends the call instead of leaving it running behind a closed page.
        hangUp();
    }

    @Override
    protected void onDestroy() {
        // Removes the tick so the runnable, which holds this page, stops once the page is gone,
        // whichever way it closed.
        handler.removeCallbacks(speakTimer);
        super.onDestroy();
    }
}
