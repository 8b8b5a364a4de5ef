/*
 * Plays the video named by the launch intent's "videoPath" extra on a SurfaceView, with a
 * tap-to-show control overlay. onCreate binds the views, reads the path in initData, then initView
 * sizes the frame, creates the MediaPlayer, wires its listeners and starts async preparation;
 * onPrepared enables the controls and starts playback. Two java.util.Timer instances post messages
 * to a main-thread Handler: one refreshes the time label and seek bar every second, the other
 * hides the overlay after ten seconds. The isPlaying flag decides whether progress updates run and
 * whether playback resumes after a seek. Rotating to landscape fills the screen and hides the
 * system bars, and finish releases the player and cancels both timers.
 */
package com.elvifen.module_add_device.view;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseAppCompatActivity;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.util.CommonDateUtils;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.view.PlayLoadingView;
import com.fenrofen.sdk.utils.Logger;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity registers itself with the MediaPlayer in initView as its prepared, completion,
 * seek-complete and error listener.
 */
public class VideoPlayerActivity extends BaseAppCompatActivity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener {

    @BindView(R2.id.layout_frame)
    RelativeLayout layout_frame;
    @BindView(R2.id.iv_preview)
    ImageView iv_preview;
    @BindView(R2.id.loadingView)
    PlayLoadingView loadingView;
    @BindView(R2.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R2.id.layout_control)
    RelativeLayout layout_control;
    @BindView(R2.id.iv_play)
    ImageView iv_play;
    @BindView(R2.id.iv_full_screen)
    ImageView iv_full_screen;
    @BindView(R2.id.iv_play_small)
    ImageView iv_play_small;
    @BindView(R2.id.tv_current_time)
    TextView tv_current_time;
    @BindView(R2.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R2.id.seekBar)
    SeekBar seekBar;

    /**
     * Read from the intent extras; it stays null when the intent carries no extras, and becomes ""
     * when the key is absent.
     */
    private String videoPath;
    /**
     * Created in initView, then released and set to null in onError and finish; surfaceCreated
     * checks for null before using it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set by playVideo and cleared by pauseVideo and onError; the progress message and
     * onSeekComplete read it.
     */
    private boolean isPlaying = false;

    private Timer autoHideTimer;
    /**
     * Delay in milliseconds before HideTask hides the control overlay.
     */
    private final int AUTO_HIDE_TIME = 10 * 1000;
    private Timer updateTimer;
    /**
     * Message codes posted by UpdateTask and HideTask and dispatched in mHandler.
     */
    private final int MSG_UPDATE_PROGRESS = 1000;
    private final int MSG_HIDE_TOOL = 1001;
    /**
     * Timer tasks run on the Timer's own thread, so they post here and this Handler touches the
     * views on the thread that built the activity.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // finish releases and nulls the player, but a message may already be queued, so queued
            // messages are dropped once the activity is finishing.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    // Drops a tick that was queued just before a pause or an error.
                    if (!isPlaying) {
                        return false;
                    }
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    tv_current_time.setText(CommonDateUtils.formatTime(currentPosition));
                    // Maps the position onto the 0 to 10000 scale used throughout this class, for
                    // example 30000 of 120000 ms gives 2500. The long cast keeps position times
                    // 10000 from overflowing int once the position passes about 214748 ms.
                    seekBar.setProgress((int) ((long) currentPosition * 10000 / (long) mediaPlayer.getDuration()));
                    break;
                case MSG_HIDE_TOOL:
                    // Only hides the overlay; tapping layout_frame shows it again.
                    layout_control.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be bound before initData and initView, because initView uses the bound
        // fields straight away.
        super.onCreate(savedInstanceState);
        // 设置页面的布局
        setContentView(R.layout.activity_video_player);
        // 初始化控件
        ButterKnife.bind(this);
        // 初始化数据
        initData();
        // 初始化视图
        initView();
    }

    @Override
    public void initData() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            videoPath = extras.getString("videoPath", "");
        }
        if (TextUtils.isEmpty(videoPath)) {
        }

    }

    /**
     * Controls stay disabled and the loading view stays visible until onPrepared or a
     * buffering-end event.
     */
    @Override
    public void initView() {
        // The frame starts at the portrait 16:9 size.
        initVideoViewSize(Configuration.ORIENTATION_PORTRAIT);
        enableView(false);
        // The overlay starts visible and hides itself after AUTO_HIDE_TIME even if the user never
        // taps.
        startAutoHideTimer();
        loadingView.init(false);
        startLoading();
        // The surface callback attaches the display once the surface exists, which can happen
        // before or after preparation starts.
        surfaceView.getHolder().addCallback(new MyCallback());
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnErrorListener(this);

        // Buffering percent 0 to 100 becomes the secondary progress on the same 0 to 10000 scale,
        // for example 45 gives 4500.
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                seekBar.setSecondaryProgress(percent * 100);
                if (mp.isPlaying()) {

                }
            }
        });

        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // While playback stalls for buffering, the controls are disabled and the loading
                // view is shown, and both are undone when buffering ends.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    enableView(false);
                    startLoading();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    enableView(true);
                    stopLoading();
                }
                return false;
            }
        });

        // The player is given the URL returned by the application's proxy for this path, not the
        // path itself.
        String url = FenrofenApplication.getProxy().getProxyUrl(videoPath);
        try {
            mediaPlayer.setDataSource(this, Uri.parse(url));
            // Returns at once; onPrepared or onError follows later.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // If setDataSource fails, the loading view is hidden and a toast is shown, and the
            // controls stay disabled.
            Logger.e(getClass().getName(), e.getMessage());
            stopLoading();
            CommonUtils.showToast(getString(R.string.toast_play_video_fail));
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags recompute the label; the handler's own setProgress calls leave
                // it alone.
                if (fromUser) {
                    // Inverse of the progress mapping, for example progress 2500 of a 120000 ms
                    // video gives 30000 ms.
                    int position = (int) ((long) seekBar.getProgress() * mediaPlayer.getDuration() / 10000);
                    tv_current_time.setText(CommonDateUtils.formatTime(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the ticks so they cannot move the thumb mid-drag. isPlaying is left
                // unchanged so onSeekComplete knows whether to resume.
                stopUpdateTimer();
                mediaPlayer.pause();

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int position = (int) ((long) seekBar.getProgress() * mediaPlayer.getDuration() / 10000);
                // The seekTo overload that takes a mode exists only from API 26; SEEK_CLOSEST asks
                // for the exact frame.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(position, mediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(position);
                }
                // Ticks restart straight away, but the handler ignores them unless isPlaying is
                // still true.
                startUpdateTimer();
            }
        });
    }


    private void startLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void stopLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * The large iv_play button, the small button and the seek bar are enabled or disabled together.
     */
    private void enableView(boolean enable) {
        iv_play.setEnabled(enable);
        iv_play_small.setEnabled(enable);
        seekBar.setEnabled(enable);
    }

    /**
     * Click entry point for the five views whose listeners are installed by
     * VideoPlayerActivity_ViewBinding.
     */
    @OnClick({
            R2.id.iv_back,
            R2.id.layout_frame,
            R2.id.iv_play,
            R2.id.iv_play_small,
            R2.id.iv_full_screen
    })
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.layout_frame) {
            // Showing the overlay restarts the ten-second hide timer. Hiding it leaves any pending
            // HideTask to fire harmlessly on an already hidden view.
            if (layout_control.getVisibility() == View.VISIBLE) {
                layout_control.setVisibility(View.GONE);
            } else {
                layout_control.setVisibility(View.VISIBLE);
                startAutoHideTimer();
            }
        } else if (i == R.id.iv_play) {
            if (isPlaying) {
                pauseVideo();
            } else {
                playVideo();
            }
        } else if (i == R.id.iv_play_small) {
            if (isPlaying) {
                pauseVideo();
            } else {
                playVideo();
            }
        } else if (i == R.id.iv_full_screen) {
            // Only the orientation and the icon change here; resizing happens in
            // onConfigurationChanged when the rotation arrives there.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                iv_full_screen.setImageResource(R.mipmap.video_player_half_screen);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                iv_full_screen.setImageResource(R.mipmap.video_player_full_screen);
            }
        }
    }

    /**
     * pauseVideo clears isPlaying and stops the ticks before the bar and label are reset to zero.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        pauseVideo();
        seekBar.setProgress(0);
        tv_current_time.setText(CommonDateUtils.formatTime(0));
    }

    /**
     * The player is released and nulled, so the controls are disabled and can no longer reach it.
     * Returning true reports the error as handled, so the completion listener is not called.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        stopUpdateTimer();
        isPlaying = false;
        enableView(false);
        mediaPlayer.release();
        mediaPlayer = null;
        stopLoading();
        CommonUtils.showToast(getString(R.string.toast_play_video_fail));
        return true;
    }

    /**
     * Hides the preview image, fills in the current and total times, and starts playback without
     * waiting for a tap.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        iv_preview.setVisibility(View.GONE);
        enableView(true);
        tv_current_time.setText(CommonDateUtils.formatTime(player.getCurrentPosition()));
        tv_total_time.setText(CommonDateUtils.formatTime(player.getDuration()));
        playVideo();
        stopLoading();
    }

    /**
     * Only the small button's icon tracks the play state; the large iv_play button's image is not
     * changed here.
     */
    private void playVideo() {
        mediaPlayer.start();
        isPlaying = true;
        iv_play_small.setImageResource(R.mipmap.video_player_pause_small);
        startUpdateTimer();
    }

    private void pauseVideo() {
        mediaPlayer.pause();
        isPlaying = false;
        iv_play_small.setImageResource(R.mipmap.video_player_play_small);
        stopUpdateTimer();
    }

    /**
     * onStartTrackingTouch paused the player without clearing isPlaying, so playback resumes only
     * if it was running before the drag.
     */
    @Override
    public void onSeekComplete(MediaPlayer player) {
        if (isPlaying) {
            mediaPlayer.start();
        }
    }

    /**
     * The landscape icon is set in the click handler, but the portrait icon is reset here so that
     * a back-key rotation also restores it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initVideoViewSize(newConfig.orientation);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreen(true);
        } else {
            fullscreen(false);
            iv_full_screen.setImageResource(R.mipmap.video_player_full_screen);
        }
    }


    /**
     * In portrait the frame is Constant.width wide with a 16:9 height by integer division, for
     * example 1080 gives 1080*9/16 = 607.
     */
    private void initVideoViewSize(int orientation) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layout_frame.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            lp.width = Constant.width;
            lp.height = Constant.width * 9 / 16;
        }
        layout_frame.setLayoutParams(lp);
    }

    /**
     * On KitKat and later, immersive sticky mode keeps the bars hidden after a swipe reveals them.
     * Both paths then add FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS to the window.
     */
    private void fullscreen(boolean enable) {
        if (enable) {
            int systemUiVisibility;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                this.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                this.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            this.getWindow().setAttributes(lp);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            // Undoes the full-screen path by clearing both window flags and making the system UI
            // visible again.
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            this.getWindow().setAttributes(params);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * A cancelled Timer cannot be rescheduled, so any existing timer is stopped and a new one is
     * created. The first tick comes after one second, then one follows every second.
     */
    private void startUpdateTimer() {
        stopUpdateTimer();
        updateTimer = new Timer();
        updateTimer.scheduleAtFixedRate(new UpdateTask(), 1000, 1000);
    }

    private void stopUpdateTimer() {
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
        }
    }

    /**
     * Runs on the timer thread and only posts a message, leaving the view work to mHandler.
     */
    private class UpdateTask extends TimerTask {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        }
    }

    /**
     * One-shot timer: each call replaces the pending hide, so the overlay hides AUTO_HIDE_TIME
     * after the most recent call.
     */
    private void startAutoHideTimer() {
        stopAutoHideTimer();
        autoHideTimer = new Timer();
        autoHideTimer.schedule(new HideTask(), AUTO_HIDE_TIME);
    }

    private void stopAutoHideTimer() {
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
            autoHideTimer = null;
        }
    }

    private class HideTask extends TimerTask {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(MSG_HIDE_TOOL);
        }
    }


    /**
     * In landscape, back first returns to portrait and only closes the screen when pressed again
     * in portrait. Returning true consumes the key either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                finish();
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // The player is released and nulled here, and the timers are cancelled, so any message
        // still queued is skipped by the isFinishing check in mHandler.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopUpdateTimer();
        stopAutoHideTimer();
    }

    /**
     * Attaches the new surface to the player; the null check covers a player already released by
     * onError or finish.
     */
    private class MyCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    }
}
