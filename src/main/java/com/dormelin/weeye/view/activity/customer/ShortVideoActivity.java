/*
 * Records a short video of at most 15 seconds. The record button first asks for camera and audio
 * permission, then toggles between startRecord and stopRecord, with isPlay tracking whether a
 * recording is running. An Rx interval ticks every 100 ms to move the seek bar and time label, and
 * it stops the recording by itself when the limit is reached. The other buttons close the screen,
 * switch camera, open the preview screen, or finish with RESULT_OK.
 */
package com.dormelin.weeye.view.activity.customer;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.view.VideoCameraView;
import com.dormelin.weeye.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ShortVideoActivity extends BaseActivity {

    /**
     * In seconds. The ticker counts tenths, so the limit is 150 ticks.
     */
    private static final int MAX_RECORD_TIME = 15;
    @BindView(R.id.camera)
    VideoCameraView videoCameraView;
    @BindView(R.id.record)
    ImageView record;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_record_time)
    TextView recordTimeText;
    @BindView(R.id.layout_preview)
    View previewLayout;
    @BindView(R.id.layout_finish)
    View finishLayout;
    @BindView(R.id.change_camera)
    ImageView cameraView;
    /**
     * True while recording. It flips only after a start that did not throw or after a stop.
     */
    private boolean isPlay;
    private VideoRecordManager videoRecordManager;
    private Disposable seekBarDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video);
        videoRecordManager = new VideoRecordManager(videoCameraView, this);
    }

    private void startAnimation() {
        // Ticks 0, 1, 2 and so on arrive every 100 ms. takeUntil lets tick 150 through and then
        // completes, so the bar ends at 150 and the label at 15.0. doOnComplete then stops the
        // recording and clears isPlay.
        seekBarDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .takeUntil(aLong -> aLong >= MAX_RECORD_TIME * 10)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    stopRecord();
                    isPlay = false;
                })
                .subscribe(aLong -> {
                    seekBar.setProgress(aLong.intValue());
                    // Tenths are shown as seconds; tick 37 shows 3.7 followed by the seconds
                    // string.
                    recordTimeText.setText(aLong / 10.0 + getString(R.string.com_seconds));
                });
    }

    @OnClick({R.id.close, R.id.record, R.id.layout_preview, R.id.layout_finish, R.id.change_camera})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.close:
                finish();
                break;
            case R.id.record:
                requestPermission(new PermissionCallBack() {
                    @Override
                    public void permissionGranted() {
                        if (isPlay) {
                            stopRecord();
                        } else {
                            try {
                                startRecord();
                            } catch (IllegalStateException e) {
                                // The recorder could not start, so the screen goes back to idle.
                                stopRecord();
                                showToast(R.string.toast_fail);
                                return;
                            }
                        }
                        // Reached only when start or stop did not fail, because the failed-start
                        // path returns before this line.
                        isPlay = !isPlay;
                    }

                    @Override
                    public void permissionDenied() {
                        showToast(R.string.toast_need_permission);
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
                break;
            case R.id.layout_finish:
                // Tells the calling screen that a recording is ready.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.change_camera:
                videoCameraView.changeCamera();
                break;
            case R.id.layout_preview:
                start2Activity(PreViewShortRecordActivity.class);
                break;
        }
    }

    /**
     * Hides the preview, finish and switch-camera controls while recording, then starts the ticker
     * before the recorder. If the recorder throws IllegalStateException, the caller runs
     * stopRecord, which disposes that ticker.
     */
    private void startRecord() {
        previewLayout.setVisibility(View.GONE);
        finishLayout.setVisibility(View.GONE);
        cameraView.setVisibility(View.GONE);
        startAnimation();
        record.setImageResource(R.drawable.icon_customer_recording);
        videoRecordManager.start(videoCameraView);

    }

    /**
     * Restores the controls and stops both the ticker and the recorder. It may run only after
     * startAnimation has set seekBarDisposable, because that field is used here without a check.
     */
    private void stopRecord() {
        previewLayout.setVisibility(View.VISIBLE);
        finishLayout.setVisibility(View.VISIBLE);
        cameraView.setVisibility(View.VISIBLE);
        seekBarDisposable.dispose();
        record.setImageResource(R.drawable.icon_customer_record);
        videoRecordManager.stop();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticker and the recorder only while a recording is running, so a running
        // recording never outlives the screen.
        if (isPlay) {
            seekBarDisposable.dispose();
            videoRecordManager.stop();
            isPlay = false;
        }
        super.onDestroy();
    }

}
