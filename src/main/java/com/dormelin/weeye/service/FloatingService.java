/*
 * Shows a draggable overlay window during a voice bell call and keeps a talk-time counter running
 * while the call screen is closed. onStartCommand adds the collapsed window once and resets the
 * counter from the passed "speak_time" extra, while a Timer thread adds one each second. Tapping
 * the collapsed view swaps in the expanded view using the same layout parameters. The expanded
 * view can end the connection and stop the service, or return to VoiceBellCallActivity carrying
 * the counter. currentView and currentPosition record which view is attached, so dragging moves
 * that view and onDestroy removes it.
 */
package com.dormelin.weeye.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fenrofen.base.common.Constant;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.VoiceBellCallActivity;

import java.util.Timer;
import java.util.TimerTask;

public class FloatingService extends Service {
    private static final String TAG = FloatingService.class.getSimpleName();
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager.LayoutParams layoutOpenParams;

    private View floatingOpenView;
    private View floatingView;

    /**
     * The view currently attached to the window manager. Its null check also keeps a repeated
     * start from adding a second window.
     */
    private View currentView;
    /**
     * 0 when the collapsed view is attached and 1 when the expanded one is; onDestroy uses it to
     * pick the view to remove.
     */
    private int currentPosition = 0;

    /**
     * Seconds of talk time. It is written by the Timer thread and by onStartCommand on the main
     * thread, hence volatile.
     */
    private volatile int speakTime = 0;
    /**
     * A java.util.Timer task can be scheduled once, so it is scheduled only on the first
     * onStartCommand of this instance.
     */
    private Timer timer = new Timer();
    private boolean timerScheduled = false;
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            speakTime++;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i(TAG, "Floating--service--onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i(TAG, "Floating--service--onStartCommand");
        if (currentView == null)
            showFloatingWindow();
        // Resumes the talk counter from the value passed by the call screen; its next second
        // counts a second later.
        if (intent != null && intent.getExtras() != null)
            speakTime = intent.getExtras().getInt("speak_time", 0);
        if (!timerScheduled) {
            timerScheduled = true;
            // The first tick comes one second after scheduling and then once per second, on the
            // Timer's own thread.
            timer.schedule(timerTask, 1000, 1000);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void showFloatingWindow() {
        // Without overlay permission nothing is added, and windowManager stays null.
        if (Settings.canDrawOverlays(this)) {
            Logger.i(TAG, "Floating--service--showFloatingWindow");
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            floatingView = LayoutInflater.from(this).inflate(R.layout.float_window, null);
            floatingOpenView = LayoutInflater.from(this).inflate(R.layout.float_window_open, null);

            ImageView open = floatingView.findViewById(R.id.open);
            ImageView close = floatingOpenView.findViewById(R.id.close);
            ImageView back = floatingOpenView.findViewById(R.id.back);
            floatingView.findViewById(R.id.layout_open);
            floatingView.findViewById(R.id.layout_close);

            // Each view gets its own listener instance, since each one tracks its own last touch
            // point and press time.
            floatingView.setOnTouchListener(new FloatingOnTouchListener());
            floatingOpenView.setOnTouchListener(new FloatingOnTouchListener());
            open.setOnTouchListener(new FloatingOnTouchListener());
            close.setOnTouchListener(new FloatingOnTouchListener());
            back.setOnTouchListener(new FloatingOnTouchListener());
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The expanded view reuses layoutParams, so it appears at the collapsed view's
                    // current position, and dragging either view moves the same coordinates.
                    close.setVisibility(View.VISIBLE);
                    windowManager.removeView(floatingView);
                    windowManager.addView(floatingOpenView, layoutParams);
                    currentView = floatingOpenView;
                    currentPosition = 1;
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The connection stop is asynchronous; its result is only logged, and the
                    // service stops without waiting for it.
                    FenrofenUser.getInstance().getBellController().stopConnect(new FenrofenDeviceListener() {
                        @Override
                        public void onSuccess(String data) {
                            Logger.i(TAG, "Floating--service--关洞成功");
                        }

                        @Override
                        public void onFailed(String errorMsg) {
                            Logger.i(TAG, "Floating--service--关洞失败");
                        }
                    });
                    stopSelf();
                }
            });
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The service is stopped before the activity starts, so the overlay goes away.
                    // The current counter and the controller's camera info go with the intent so
                    // the call screen can resume from them.
                    stopSelf();
                    Bundle bundle1 = new Bundle();
                    Intent intent = new Intent(FloatingService.this, VoiceBellCallActivity.class);
                    bundle1.putInt("fragment_type", 0);
                    bundle1.putBoolean("floating_back", true);
                    bundle1.putInt("speak_time", speakTime);
                    bundle1.putSerializable("cameraInfo", FenrofenUser.getInstance().getBellController().getCameraInfo());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                }
            });
            layoutParams = new WindowManager.LayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //安卓8.0增加了TYPE_APPLICATION_OVERLAY
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // x starts at Constant.width and y at seven tenths of Constant.height, so a height of
            // 2000 gives 1400. With START|TOP gravity these are offsets from the top-left corner.
            layoutParams.x = Constant.width;
            layoutParams.y = Constant.height * 7 / 10;
            // The window takes no focus and lets touches outside it pass to the windows behind.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            windowManager.addView(floatingView, layoutParams);
            currentView = floatingView;
            currentPosition = 0;
        }
    }

    /**
     * Does nothing unless a service named FloatingService is found running. Otherwise it stops the
     * bell connection, logging the result, and stops the service.
     */
    public static void closeFloatingWindow(Context context) {
        if (!AppUtil.isServiceRunning(context, "FloatingService"))
            return;
        FenrofenUser.getInstance().getBellController().stopConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String data) {
                Logger.i(TAG, "Floating--service--关洞成功");
            }

            @Override
            public void onFailed(String errorMsg) {
                Logger.i(TAG, "Floating--service--关洞失败");
            }
        });
        context.stopService(new Intent(context, FloatingService.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i(TAG, "Floating--service--onDestroy");
        // Removes whichever view currentPosition says is attached. windowManager is null when
        // overlay permission was missing, in which case nothing was ever added.
        if (windowManager != null && currentPosition == 0)
            windowManager.removeViewImmediate(floatingView);
        else if (windowManager != null)
            windowManager.removeViewImmediate(floatingOpenView);
        // Cancelling the Timer ends its thread, so the counter stops.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Drags the window by the raw-coordinate change between successive move events. Release
     * returns true for a press longer than 200 ms, which consumes the release so that a drag does
     * not also fire a click. A shorter press returns false, so a click listener still runs.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;
        private long downTime, minTime = 200;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    // Trace: a move from raw x 300 to 340 adds 40 to layoutParams.x. The stored
                    // point becomes 340, so the next move is measured from there.
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    windowManager.updateViewLayout(currentView, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    return System.currentTimeMillis() - downTime > minTime;
                default:
                    break;
            }
            return false;
        }
    }

}
