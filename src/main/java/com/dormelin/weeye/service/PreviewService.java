/*
 * Shows live video from one camera in a draggable floating overlay window that runs as a started
 * service. startFloatWindow passes a CameraInfo to onStartCommand, which builds a
 * FenrofenDeviceController and calls showFloatingWindow; that attaches the window and runs
 * connectDevice, then startConnect, and on success startPreview renders into the PPSGLSurfaceView.
 * Connection and preview callbacks share deviceController, cameraInfo and videoSurfaceView with
 * the main-thread handler, and compare the controller they captured against the field so that work
 * for a replaced camera is dropped. onDestroy detaches the window, closes the connection, and
 * opens SingleVideoPlayActivity when a single tap started the shutdown.
 */
package com.dormelin.weeye.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.view.wheelview.DensityUtil;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;

import java.util.ArrayList;

public class PreviewService extends Service {
    private static final String TAG = PreviewService.class.getSimpleName();

    FenrofenApplication application;
    private static final String SERVICE_PATH = "com.dormelin.weeye.service.PreviewService";
    /**
     * One retry is allowed after a failed connect; startConnect's onFailed compares retryCount
     * with this before calling stopSelf.
     */
    private static final int MAX_RETRY_COUNT = 1;
    /**
     * Two clicks closer than this many milliseconds count as a double tap, and a single tap's
     * message 1 is delayed by the same amount so that a second click can cancel it.
     */
    private static final int doubleClickIntervalTime = 500;
    private CameraInfo cameraInfo;
    private View windowView;
    private WindowManager windowManager;
    private android.view.WindowManager.LayoutParams layoutParams;
    /**
     * Set once windowView is added to the WindowManager; onStartCommand reads it to release the
     * previous camera, and onDestroy reads it to remove the view.
     */
    private boolean isAttachedWindow;
    private PPSGLSurfaceView videoSurfaceView;
    private LinearLayout floatParentLayout;
    private FenrofenDeviceController deviceController;
    private ImageView voiceView;
    private boolean soundEnable;
    private SharedPreferences soundPreferences;
    private TextView multiple;
    /**
     * Set in onDestroy so that connect callbacks arriving later skip the preview and do not
     * schedule a retry.
     */
    private boolean isDestroy;
    /**
     * Index into rangeTexts and rangeRates, kept in 0..2 by scale() and persisted through
     * PreferenceUtils.
     */
    private int scaleIndex = 0;
    private int touchSlop;
    private String[] rangeTexts = {"1x", "2x", "3x"};
    /**
     * Fraction of the screen width used as the video width; for example, index 0 on a 1080 px wide
     * screen gives 540 px.
     */
    private float[] rangeRates = {0.5f, 0.7f, 0.9f};
    /**
     * Read in onDestroy: true only when message 1 (single tap) stopped the service, which then
     * opens the full player.
     */
    private boolean isGoSingleVideo;
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null before the service is
     * created and after it is destroyed.
     */
    private static PreviewService instance;
    /**
     * mLastTime and mCurTime hold the times of the two most recent clicks on windowView.
     */
    private long mLastTime = 0;
    private long mCurTime = 0;
    /**
     * Counts failed connect attempts for the current controller; reset on success, on a new start
     * command and in onDestroy.
     */
    private int retryCount = 0;

    public static PreviewService getInstance() {
        synchronized (PreviewService.class){
            return instance;
        }
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    // 1: single tap opens the full player, 2: double tap changes the size, 3: clears the video view
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The flag must be set before stopSelf because onDestroy reads it to decide
                    // whether to open SingleVideoPlayActivity.
                    isGoSingleVideo = true;
                    stopSelf();
                    break;
                case 2:
                    scale();
                    break;
                case 3:
                    // Message 3 is sent once stopConnect finishes, either way; it drops the
                    // surface from the layout and stops its rendering.
                    if (floatParentLayout != null) {
                        floatParentLayout.removeAllViews();
                    }
                    if (videoSurfaceView != null) {
                        videoSurfaceView.stopRendering();
                        videoSurfaceView = null;

                    }
                    break;
            }
        }
    };

    /**
     * The camera travels under the key "cameraInfo", which onStartCommand reads back; if the
     * service is already running, that start command swaps the camera shown in the window.
     */
    public static void startFloatWindow(Context mContext, CameraInfo cameraInfo) {
        Logger.i(TAG, "开启悬浮窗");
        Intent intent = new Intent(mContext, PreviewService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", cameraInfo);
        intent.putExtras(bundle);
        mContext.startService(intent);
    }

    public static void stopFloatWindow(Context mContext) {
        // stopService is only sent when CommonUtils reports this service class as running.
        boolean isRun = CommonUtils.isRunService(mContext, SERVICE_PATH);
        if (isRun) {
            Logger.i(TAG, "关闭悬浮窗");
            Intent names = new Intent(mContext, PreviewService.class);
            mContext.stopService(names);
        }
    }

    /**
     * Closes the window only when it is showing the camera with this device ID; deviceId must be
     * non-null, since equals is called on it.
     */
    public static void stopFloatWindow(Context mContext, String deviceId) {
        if (PreviewService.getInstance() != null) {
            if (PreviewService.getInstance().getCameraInfo() != null && deviceId.equals(PreviewService.getInstance().getCameraInfo().getDeviceID())) {
                boolean isRun = CommonUtils.isRunService(mContext, SERVICE_PATH);
                if (isRun) {
                    Logger.i(TAG, "关闭悬浮窗");
                    Intent names = new Intent(mContext, PreviewService.class);
                    mContext.stopService(names);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        isDestroy = false;
        // Movement up to this many pixels between down and up still counts as a tap in the touch
        // listener.
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        application = (FenrofenApplication) getApplication();
        windowView = LayoutInflater.from(this).inflate(R.layout.window_preview, null);
        floatParentLayout = (LinearLayout) windowView.findViewById(R.id.layout_window);
        voiceView = (ImageView) windowView.findViewById(R.id.iv_voice);
        multiple = (TextView) windowView.findViewById(R.id.multiple);
        soundPreferences = getSharedPreferences("SOUNDINFOS", MODE_PRIVATE);
        multiple.setOnClickListener(view -> {
            scale();
        });
        // The first click schedules message 1 after 500 ms; a second click within 500 ms cancels
        // it and sends message 2 instead. For example, clicks at t=1000 and t=1300 give a gap of
        // 300, so the size changes. Zeroing both times stops a third click from pairing with the
        // second. With mCurTime starting at 0, the first click's gap is the whole clock value, so
        // it is always treated as a single tap.
        windowView.setOnClickListener(view -> {
            mLastTime = mCurTime;
            mCurTime = System.currentTimeMillis();
            if (mCurTime - mLastTime < doubleClickIntervalTime) {
                mCurTime = 0;
                mLastTime = 0;
                handler.removeMessages(1);
                handler.sendEmptyMessage(2);
            } else {
                handler.sendEmptyMessageDelayed(1, doubleClickIntervalTime);
            }
        });
        windowView.findViewById(R.id.close).setOnClickListener(view -> {
            isGoSingleVideo = false;
            stopSelf();
        });
        layoutParams = new WindowManager.LayoutParams();
        // Android O and later require TYPE_APPLICATION_OVERLAY for windows drawn over other apps;
        // older releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // NOT_FOCUSABLE leaves key input with the app behind, and NOT_TOUCH_MODAL lets touches
        // outside the window reach the windows beneath it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    /**
     * Cycles 0→1→2→0, saves the choice, recomputes the sizes, and pushes layoutParams to the
     * window; updateViewLayout requires windowView to be attached already.
     */
    private void scale() {
        if (scaleIndex == rangeRates.length - 1) {
            scaleIndex = 0;
        } else {
            scaleIndex += 1;
        }
        PreferenceUtils.getInstance().setScale(scaleIndex);
        refreshScale();
        windowManager.updateViewLayout(windowView, layoutParams);
    }

    /**
     * soundEnable is passed straight to setMute, so true means muted; the icon is chosen from that
     * flag.
     */
    private void refreshVoiceStatus(ImageView voiceView) {
        if (!soundEnable) {
            voiceView.setImageResource(R.drawable.ic_voice_open_n);
        } else {
            voiceView.setImageResource(R.drawable.ic_voice_close_n);
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Stops the service when the app's task is removed from recents, which also tears down the
     * window and the connection.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopSelf();
    }

    /**
     * Width is the screen width times the rate, and height is 16:9 by default. For example, a 1080
     * px screen at index 0 gives width 540 and height 540*9/16 = 303 (integer division). The
     * window is the video size plus 28 dp of padding and is placed against the right and bottom
     * edges. Requires videoSurfaceView to be inside floatParentLayout and cameraInfo to be set.
     */
    private void refreshScale() {
        multiple.setText(rangeTexts[scaleIndex]);
        float scale = rangeRates[scaleIndex];
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int width = (int) (screenWidth * scale);
        int height = width * 9 / 16;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                videoSurfaceView.getLayoutParams();
        SharedPreferences videoTypePreferences = getSharedPreferences("videoType_Preference", MODE_PRIVATE);
        // The video type is stored as a string per serial number with a default of "1"; a stored
        // value that is not numeric makes parseInt throw.
        int videoType = Integer.parseInt(videoTypePreferences.getString(cameraInfo.getSnNum(), "1"));
        ArrayList<Integer> pixel_nums1 = CommonUtils.getPixel(cameraInfo, videoType, 0);
        if (CommonUtils.isNewPixel(cameraInfo, videoType, 0)) {
            // For the newer pixel formats, height keeps the reported aspect ratio; for example,
            // 1920x1080 with width 540 gives 1080*540/1920 = 303.
            height = pixel_nums1.get(1) * width / pixel_nums1.get(0);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = height;
            params.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            params.width = width;
            params.height = height;
        }
        videoSurfaceView.setLayoutParams(params);
        // window sits in the bottom-right corner of the screen
        layoutParams.width = width + DensityUtil.dip2px(this, 28);
        layoutParams.height = height + DensityUtil.dip2px(this, 28);
        layoutParams.x = screenWidth - layoutParams.width;
        layoutParams.y = screenHeight - layoutParams.height;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored and leaves the current camera and window unchanged.
        if (intent != null) {
            isGoSingleVideo = false;
            application.isOpenSuspensionWindow = true;
            // Each start command replaces the controller and camera. If the window is already
            // attached, the previous connection and surface are released first.
            if (isAttachedWindow) {
                // Dropping the pending retry and resetting the count keeps a retry scheduled for
                // the old camera from running against the new controller.
                handler.removeCallbacks(startConnectRunnable);
                retryCount = 0;
                releaseController(deviceController);
                floatParentLayout.removeView(videoSurfaceView);
                // The old surface is discarded; showFloatingWindow creates a fresh one for the new
                // camera.
                videoSurfaceView.stopRendering();
            }
            // getExtras() must be non-null here; intents built by startFloatWindow always carry
            // the bundle.
            cameraInfo = (CameraInfo) intent.getExtras().getSerializable("cameraInfo");
            deviceController = new FenrofenDeviceController(cameraInfo);
            application.currentFloatCamera = cameraInfo;
            // Mute state is remembered per camera serial number and defaults to false.
            soundEnable = soundPreferences.getBoolean(cameraInfo.getSnNum(), false);
            scaleIndex = PreferenceUtils.getInstance().getScale();

            refreshVoiceStatus(voiceView);
            // The listener is replaced on each start, so it toggles the current controller,
            // updates the icon and saves the flag under the current camera's serial number.
            voiceView.setOnClickListener(view -> {
                soundEnable = !soundEnable;
                refreshVoiceStatus(voiceView);
                deviceController.setMute(soundEnable);
                soundPreferences.edit().putBoolean(cameraInfo.getSnNum(), soundEnable).apply();
            });
            // Without overlay permission on Android M or later, nothing is shown and no connection
            // starts, yet the service stays running with the controller already built.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    showFloatingWindow();
                }
            } else {
                showFloatingWindow();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i(TAG, "deviceController--悬浮窗onDestroy");
        // Clearing instance and setting isDestroy first makes connect callbacks that are still
        // pending bail out instead of touching a torn-down service.
        instance = null;
        isDestroy = true;
        handler.removeCallbacks(startConnectRunnable);
        application.isOpenSuspensionWindow = false;
        retryCount = 0;
        synchronized (this) {
            if (isAttachedWindow) {
                // removeView is skipped when the window was never added, for example when overlay
                // permission was missing.
                windowManager.removeView(windowView);
                isAttachedWindow = false;
            }
        }
        stopConnect();
        if (isGoSingleVideo) {
            // Runs after stopConnect starts, and still uses cameraInfo, which is not cleared here.
            goSingleVideo();
        }
    }

    /**
     * Both outcomes release the controller, clear the field and the SDK user's controller, and
     * send message 3 so the surface is cleared on the handler's thread.
     */
    private void stopConnect() {
        Logger.i(TAG, "deviceController-开始关洞" + deviceController);
        if (deviceController == null) {
            return;
        }
        deviceController.stopConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String message) {
                Logger.i(TAG, "deviceController-关闭洞成功:" + deviceController);
                if (deviceController != null) {
                    deviceController.release();
                }
                deviceController = null;
                FenrofenUser.getInstance().setController(null);
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onFailed(String error) {
                Logger.i(TAG, "deviceController-关闭洞失败:" + deviceController);
                if (deviceController != null) {
                    deviceController.release();
                }
                deviceController = null;
                FenrofenUser.getInstance().setController(null);
                handler.sendEmptyMessage(3);
            }
        });
    }

    /**
     * Works on the passed controller rather than the field, so releasing a replaced camera never
     * touches the controller that onStartCommand has just created.
     */
    private void releaseController(FenrofenDeviceController controller) {
        controller.stopConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String message) {
                controller.release();
            }

            @Override
            public void onFailed(String error) {
                controller.release();
            }
        });
    }

    private void goSingleVideo() {
        Intent intent = new Intent(PreviewService.this, SingleVideoPlayActivity.class);
        // NEW_TASK is required to start an activity from a Service context; the extras mirror the
        // ones this service receives, with type 0.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", cameraInfo);
        bundle.putInt("type", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showFloatingWindow() {
        videoSurfaceView = new PPSGLSurfaceView(this, Constant.width, Constant.height);
        floatParentLayout.addView(videoSurfaceView);
        // refreshScale sizes the window; the surface is then switched to MATCH_PARENT so it fills
        // that window.
        refreshScale();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                videoSurfaceView.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        videoSurfaceView.setLayoutParams(params);
        // Dragging moves the window by the raw finger movement, and an up event returns false only
        // for a short, still tap, so the click listener handles taps alone.
        windowView.setOnTouchListener(new View.OnTouchListener() {
            private int x;
            private int y;
            private int downX;
            private int downY;
            private long downTime;
            // A press held longer than this many milliseconds is consumed at ACTION_UP and does
            // not become a click.
            private long minTime = 200;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x = (int) event.getRawX();
                        y = (int) event.getRawY();
                        downX = x;
                        downY = y;
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int nowX = (int) event.getRawX();
                        int nowY = (int) event.getRawY();
                        int movedX = nowX - x;
                        int movedY = nowY - y;
                        x = nowX;
                        y = nowY;
                        // For example, a finger moving from (500,800) to (520,790) shifts the
                        // window 20 px right and 10 px up.
                        layoutParams.x = layoutParams.x + movedX;
                        layoutParams.y = layoutParams.y + movedY;
                        windowManager.updateViewLayout(v, layoutParams);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // a drag or a long press is consumed so it is not taken as a click
                        if (Math.abs(downX - event.getRawX()) > touchSlop || Math.abs(downY - event.getRawY()) > touchSlop) {
                            return true;
                        } else {
                            long gapTime = System.currentTimeMillis() - downTime;
                            if (gapTime > minTime) {
                                return true;
                            }
                        }
                        break;

                }
                return false;
            }
        });
        // Guards against adding the same view twice, which WindowManager rejects; an attached
        // window is updated and reconnected instead.
        if (windowView.getParent() == null) {
            windowManager.addView(windowView, layoutParams);
            isAttachedWindow = true;
            connectDevice();
        } else {
            windowManager.updateViewLayout(windowView, layoutParams);
            connectDevice();
        }
    }

    /**
     * The voice server comes from the user info, with FenrofenDeviceController.mserverip as the
     * fallback. The camera's tp and version are sent only when both are non-empty, otherwise the
     * literal "unkown" is used, and voice parameters are skipped entirely when there is no user
     * info.
     */
    private void connectDevice() {
        deviceController.enableHardDecode(true);
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo != null) {
            String server_ip = userInfo.getAudioServer();
            if (TextUtils.isEmpty(server_ip)) {
                server_ip = FenrofenDeviceController.mserverip;
            }

            if (!TextUtils.isEmpty(cameraInfo.getTp()) && !TextUtils.isEmpty(cameraInfo.getDeviceVersionID())) {
                deviceController.setVoiceParams(server_ip, String.valueOf(userInfo.getUserID()), cameraInfo.getTp(), cameraInfo.getDeviceVersionID());
            } else {
                deviceController.setVoiceParams(server_ip, String.valueOf(userInfo.getUserID()), "unkown", "unkown");

            }
        }
        deviceController.setPlayMode(0);
        startConnect();
    }

    private void startConnect() {
        Logger.i(TAG, "deviceController-开始打洞" + deviceController);
        // Captures the controller at call time so callbacks can tell whether onStartCommand has
        // since replaced it.
        FenrofenDeviceController controller = deviceController;
        deviceController.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String message) {
                Logger.i(TAG, "deviceController-打洞成功:" + message);
                // The surface work is posted to the main thread. It uses the fields as they are
                // when it runs, so it is skipped once the service is torn down or the controller
                // replaced.
                handler.post(() -> {
                    if (isDestroy || controller != deviceController) {
                        return;
                    }
                    retryCount = 0;
                    videoSurfaceView.bringToFront();
                    deviceController.setNoiseSuppression(1);
                    startPreview(videoSurfaceView, 0);
                });
            }

            @Override
            public void onFailed(String error) {
                Logger.i(TAG, "deviceController-打洞失败:" + deviceController);
                // Failures for a replaced controller are ignored, so they neither retry nor stop
                // the service showing the new camera.
                if (controller != deviceController) {
                    return;
                }
                // With MAX_RETRY_COUNT 1: the first failure finds retryCount 0, so it retries
                // after 2000 ms and sets the count to 1; a second failure stops the service.
                if (isDestroy || retryCount >= MAX_RETRY_COUNT) {
                    stopSelf();
                } else {
                    Logger.i(TAG, "deviceController-打洞重试:" + deviceController);
                    retryCount++;
                    handler.postDelayed(startConnectRunnable, 2000);
                    Logger.i(TAG, "deviceController-retryCount:" + retryCount);
                }
            }
        });
    }

    /**
     * Posted with a delay after a failed connect, and removed in onStartCommand and onDestroy; it
     * reconnects whichever controller the field holds when it runs.
     */
    private Runnable startConnectRunnable = () -> startConnect();

    /**
     * Once the preview starts, the saved mute flag is applied; a failure to start, or the video
     * closing with one of the listed codes, stops the service and thus closes the window.
     */
    public void startPreview(PPSGLSurfaceView videoSurfaceView, int videoType) {
        deviceController.startPreview(videoSurfaceView, videoType, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String message) {
                Logger.i(TAG, "deviceController-预览成功:");
                deviceController.setMute(soundEnable);
            }

            @Override
            public void onFailed(String error) {
                Logger.i(TAG, "deviceController-预览失败:");
                stopSelf();
            }
        }, new FenrofenDeviceVideoStopListener() {
            @Override
            public void onVideoClosed(int code) {
                // Only codes 3, 6, 7 and 8 stop the service; any other close code leaves the
                // window open.
                if (code == 3 || code == 6 || code == 7 || code == 8) {
                    Logger.i(TAG, "deviceController-异常:" + code);
                    stopSelf();
                }
            }
        });
    }
}
