/*
 * Shows the alarm settings screen for one camera, which arrives in the launching intent as the
 * serializable "cameraInfo" extra, and lets the user into the motion/PIR and decibel sub-screens
 * only once device parameters have loaded. initData either connects over LAN through a device
 * controller, waking low-power cameras first, or asks for parameters directly when the iothub path
 * applies. A failed LAN connect leads to reConnect, which allows one retry before the load is
 * marked failed. Parameter callbacks post messages to alarmHandler, which sets getParamsStatus on
 * its looper, and the click listeners read that status. The feedback link asks the server which
 * feedback screen to open, and finish stops the current controller.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.TopicCanBean;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity;
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity;

public class AlarmFrequentlyActivity extends BaseActivity {

    private RelativeLayout mRlDetectionSensitivity, mRlNoiseSensitivity;
    public CameraInfo cameraInfo;
    /**
     * Set in initData and used there only to decide whether a remote wake-up is sent before
     * connecting.
     */
    private boolean isLowPowerDevice;
    /**
     * Replaced with a fresh instance on each reConnect and re-registered with FenrofenUser, so
     * finish always stops whichever instance is current.
     */
    private FenrofenDeviceController controller;
    private TextView mTvFeedback;
    /**
     * Counts connect failures and is reset to 0 on any successful connect. The first failure in
     * initData raises it to 1, so when the retry in reConnect also fails it sees a value above 0
     * and gives up with status 2.
     */
    private int unconnectNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_frequently);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.com_account_move_see));
        mRlDetectionSensitivity = findViewById(R.id.rl_detection_sensitivity);
        mRlNoiseSensitivity = findViewById(R.id.rl_noise_sensitivity);
        mTvFeedback = findViewById(R.id.tv_feedback);
        // Without extras there is no camera to configure, so the screen closes. The return keeps
        // the rest of initView from dereferencing a null cameraInfo.
        if (getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        } else {
            finish();
            return;
        }
        // Cameras the user may not control close the screen before any listener or connection is
        // set up.
        if (!cameraInfo.isAllowControl()){
            finish();
            return;
        }
        // The noise row stays visible only when the app-wide sound detection flag equals 1 and the
        // camera reports a positive getDcb. For example, flag 1 with dcb 0 still hides it.
        boolean support = CustomUiManager.getSoundDetectionEnable(this) == 1;
        if (!support || cameraInfo.getDcb() <= 0) {
            mRlNoiseSensitivity.setVisibility(View.GONE);
        }
        if (FenrofenDeviceUtil.isSupportPir(cameraInfo)) {
            motionType = 1;
        }
        // Motion support is checked after PIR, so a camera that reports both ends with motionType
        // 0 and opens MotionActivity.
        if (FenrofenDeviceUtil.isSupportMotion(cameraInfo)) {
            motionType = 0;
        }
        mRlDetectionSensitivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 means parameters loaded, and 2 means the connect or request failed and
                // is shown as offline. -1 (not started) and 0 (loading) only ask the user to wait.
                if (getParamsStatus == 1) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    if (motionType == 0) {
                        intent.setClass(AlarmFrequentlyActivity.this, MotionActivity.class);
                    } else {
                        intent.setClass(AlarmFrequentlyActivity.this, PirActivity.class);
                    }
                    startActivity(intent);
                } else if (getParamsStatus == 2) {
                    showToast(getString(R.string.com_offline_no_setting));
                } else {
                    showToast(getString(R.string.toast_wait));
                }
            }
        });
        mRlNoiseSensitivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParamsStatus == 1) {
                    Bundle bundle = new Bundle();
                    // Opens the decibel screen with request code 42, gated by the same load status
                    // as the detection row.
                    start2ActivityForResult(DecibelAlarmActivity.class, bundle, 42);
                } else if (getParamsStatus == 2) {
                    showToast(getString(R.string.com_offline_no_setting));
                } else {
                    showToast(getString(R.string.toast_wait));
                }
            }
        });
        mTvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are filtered, so one tap starts a single server check.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    canEnter(cameraInfo.getSnNum(), cameraInfo.getTp(), cameraInfo.getDeviceName());
                }
            }
        });
        initData();
    }

    /**
     * What codes for alarmHandler; the SDK callbacks post these instead of changing status
     * themselves.
     */
    private final int MSG_GET_DEVICE_PARAMS_SUCCESS = 1001;
    private final int MSG_GET_DEVICE_PARAMS_FAILED = 1002;
    private int motionType = 0; //0-motion侦测 1-pir侦测
    private int getParamsStatus = -1; //0获取中；1获取成功；2获取失败

    /**
     * Called from alarmHandler with the final outcome; it hides the loading indicator and sets
     * status 1 on success or 2 on failure. Only a new getDeviceParams call moves status back to 0.
     */
    public void ShowGetDeviceParams(boolean success) {
        dismissLoading();
        if (!success) {
            getParamsStatus = 2;
        } else {
            getParamsStatus = 1;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The shared SDK singleton is given the current camera before isIothub and getDeviceParams
        // run, since getDeviceParams is called without a camera argument.
        FenrofenUser.getInstance().setCameraInfo(cameraInfo);
        //判断走lan还是走iothub
        boolean iothubAlive = FenrofenUser.getInstance().isIothub(cameraInfo);
        // A controller is created on both paths and registered at the end, but it is only
        // connected on the LAN path.
        controller = new FenrofenDeviceController(cameraInfo);
        isLowPowerDevice = FenrofenDeviceUtil.isLowPowerDevice(cameraInfo);
        if (!iothubAlive) { //走lan的情况
            Logger.i(TAG, "deviceController-start:");
            // Low-power cameras with an empty relay license ID get a remote wake-up first. Its
            // result is ignored, and startConnect is called right after without waiting for it.
            if (isLowPowerDevice && cameraInfo.getRelayLicenseID().isEmpty()) {
                FenrofenUser.getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new IResultCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int errorCode, String error) {

                    }
                });
            }
            controller.startConnect(new FenrofenDeviceListener() {

                @Override
                public void onSuccess(String success) {
                    Logger.i(TAG, "deviceController-start:1");
                    unconnectNum = 0;
                    getDeviceParams();
                }

                @Override
                public void onFailed(String error) {
                    // The first failure raises the counter to 1, so reConnect makes exactly one
                    // more attempt from here.
                    unconnectNum++;
                    reConnect();
                    Logger.i(TAG, "deviceController-断开连接:" + error);
                }
            });
        } else { //走iothub的情况
            // On the iothub path no connect is made; parameters are requested straight away.
            getDeviceParams();
        }
        FenrofenUser.getInstance().setController(controller);
    }

    private void reConnect() {
        // Once parameters have loaded, later connect failures leave the screen as it is.
        if (getParamsStatus == 1) {
            return;
        }
        // A new controller replaces the failed one and is registered again below, so FenrofenUser
        // and finish refer to the same instance.
        controller = new FenrofenDeviceController(cameraInfo);
        controller.startConnect(new FenrofenDeviceListener() {

            @Override
            public void onSuccess(String success) {
                Logger.i(TAG, "deviceController-start:2");
                unconnectNum = 0;
                getDeviceParams();
            }

            @Override
            public void onFailed(String error) {
                // A counter above 0 means a failure has already been retried, so the load is
                // marked failed. Otherwise the counter is raised and one more attempt starts.
                if (unconnectNum > 0) {
                    getParamsStatus = 2;
                    Logger.d("show---", "6");
                } else {
                    unconnectNum++;
                    reConnect();
                }
                Logger.i(TAG, "deviceController-断开连接:2---" + error);
            }
        });
        FenrofenUser.getInstance().setController(controller);
    }

    private Handler alarmHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Messages that arrive after the view closes are dropped, so neither dismissLoading
            // nor the status change runs on a closed screen.
            if (isViewClose())
                return false;
            switch (msg.what) {
                case MSG_GET_DEVICE_PARAMS_SUCCESS: {
                    ShowGetDeviceParams(true);
                    break;
                }
                case MSG_GET_DEVICE_PARAMS_FAILED: {
                    ShowGetDeviceParams(false);
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });

    public void getDeviceParams() {
        // Status 0 makes taps show the wait toast until a handler message sets 1 or 2.
        getParamsStatus = 0;
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                Logger.d("deviceParams----", GsonUtil.toJson(deviceParams));
                // The result is handed to alarmHandler instead of being applied here, so the
                // status change runs on the handler's looper. The returned DeviceParams is only
                // logged.
                if (alarmHandler != null && !isViewClose()) {
                    alarmHandler.sendEmptyMessage(MSG_GET_DEVICE_PARAMS_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (alarmHandler != null && !isViewClose()) {
                    alarmHandler.sendEmptyMessage(MSG_GET_DEVICE_PARAMS_FAILED);
                }

            }
        });
    }

    private void canEnter(String sn, String tp, String dName) {
        // The loading indicator covers the server check and is dismissed on both outcomes.
        showLoading();
        FenrofenUser.getInstance().getJudge(sn, tp, new IBaseModelCallback<TopicCanBean>() {
            @Override
            public void onSuccess(TopicCanBean data) {
                dismissLoading();
                // Status "0" opens a new feedback form with the serial, type and name plus the
                // launcher's "buildDefault" extra (default "N"). Any other status opens the list
                // of existing feedback for that serial and type.
                if (data.getStatus().equals("0")) {
                    Intent intent = new Intent(AlarmFrequentlyActivity.this, ProblemFeedbackActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
                    intent.putExtra("snNum", sn);
                    intent.putExtra("KEY_CUS_TP", tp);
                    intent.putExtra("buildDefault", getIntent().getExtras().getString("buildDefault", "N"));
                    intent.putExtra("KEY_CUS_NAME", dName);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(AlarmFrequentlyActivity.this, ProblemFeedBackListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("snNum", sn);
                    bundle.putString("KEY_CUS_TP", tp);
                    intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                // A failed check shows the server's message and stays on this screen.
                ToastUtils.getInstance().showToast(msg);
            }
        });
    }

    @Override
    public void finish() {
        // The controller is stopped after the normal finish. The null check covers the early
        // finish calls in initView, which run before initData creates a controller.
        super.finish();
        if (controller != null) {
            controller.stopConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String success) {
                }

                @Override
                public void onFailed(String error) {

                }
            });
        }
    }

}
