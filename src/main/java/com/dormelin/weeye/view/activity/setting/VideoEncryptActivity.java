/*
 * Lets the user turn video encryption for one camera on or off and change its password, with every
 * stored value keyed by the camera's serial number. The switch and the reset-password row mirror
 * the cached device parameter isVideoSetPwd, which is reread on every resume. Turning encryption
 * on or resetting it hands off to SetPasswordActivity. Turning it off asks for confirmation, calls
 * the SDK directly, then clears the locally stored password. A password dialog, initConnect and
 * startConnect form a loop: a typed password is stored, a connection is opened with it, and a
 * wrong-password failure is routed through mEventHandler back to the dialog.
 */
package com.dormelin.weeye.view.activity.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.weeye.R;

import org.json.JSONException;

@Route(path = AppSkip.SET_DEVICE_VIDEO_ENCRYPT)
public class VideoEncryptActivity extends BaseActivity {

    private RelativeLayout mLayoutVideoEncrypt;
    private SwitchButton mSwitchVideoEncrypt;
    private RelativeLayout mLayoutResetPwd;

    /**
     * Message code posted by startConnect when the device rejects the password; mEventHandler
     * reacts to it on the main thread.
     */
    private final int MSG_CONNECT_FAILED = 0x1001;

    /**
     * Created only by startConnect and stopped in onDestroy; it stays null until a connection has
     * been attempted.
     */
    private FenrofenDeviceController controller;
    /**
     * Camera whose serial number keys every stored value here; set once in initData and
     * dereferenced without checks from then on, so it must be non-null.
     */
    private CameraInfo cameraInfo;
    /**
     * Most recently built password dialog; each setVideoPwdDialog call creates a new one and
     * overwrites this reference.
     */
    private Dialog pwdDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_encrypt);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_video_encryption_enable));
        mLayoutVideoEncrypt = findViewById(R.id.layout_video_encrypt);
        mSwitchVideoEncrypt = findViewById(R.id.switch_video_encrypt);
        mLayoutResetPwd = findViewById(R.id.layout_reset_pwd);
        // initData must run after the views are found, because it ends in setListener, which
        // attaches listeners to mSwitchVideoEncrypt and mLayoutResetPwd.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // State is reread from the cached parameters each time the screen comes to the front, so
        // returning from SetPasswordActivity shows the current value. isVideoSetPwd 1 gives a
        // checked switch and a visible reset row; any other value gives an unchecked switch and a
        // hidden row.
        if (mSwitchVideoEncrypt != null) {
            setSwitch(mSwitchVideoEncrypt, getCacheDeviceParams().getIsVideoSetPwd() == 1);
        }
        if (mLayoutResetPwd != null) {
            if (getCacheDeviceParams().getIsVideoSetPwd() == 1) {
                mLayoutResetPwd.setVisibility(View.VISIBLE);
            } else {
                mLayoutResetPwd.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The camera passed as the "cameraInfo" extra wins; without it the SDK user's current
        // camera is used.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        }
        if (cameraInfo == null) {
            cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        }
        // Copies an enabled encryption flag into local storage under DEVICE_VIDEO_PASSWORD_IS_SET
        // plus the serial number; the value 0 is never written here, only by the turn-off path.
        if (getCacheDeviceParams().getIsVideoSetPwd() == 1) {
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + cameraInfo.getSnNum(), 1);
        }
        setListener();
    }

    private void setListener() {
        mSwitchVideoEncrypt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles that arrive while the switch is disabled are ignored, so only changes
                // made while it is enabled start a flow.
                if (!buttonView.isEnabled()) {
                    return;
                }
                // Turning encryption on does not talk to the device here; SetPasswordActivity,
                // opened with isReset false, handles it, and onResume later reflects the outcome.
                if (isChecked) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isReset", false);
                    start2Activity(SetPasswordActivity.class, bundle);
                } else {
                    CommonUtils.showDlg(VideoEncryptActivity.this, getString(R.string.alert_tips), getString(R.string.device_setting_video_encryption_close_alert), getString(R.string.com_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    showLoading();
                                    // Turning encryption off goes straight to the SDK; the loading
                                    // indicator stays up until one of the callbacks below runs.
                                    FenrofenUser.getInstance().setVidePwdSwitch(new ISetDeviceParamsCallback() {
                                        @Override
                                        public void onSuccess() {
                                            // The SDK answers asynchronously, so the UI is touched
                                            // only if the inherited handler is still set and
                                            // isViewClose() reports the screen open.
                                            if (handler != null && !isViewClose()) {
                                                dismissLoading();
                                                // On success a reconnect is requested over RxBus and
                                                // the stored password for this serial is cleared:
                                                // its key is registered through addDeleteList, the
                                                // set-flag becomes 0 and the password value becomes
                                                // an empty string.
                                                RxBus.getInstance().post(new RxEvent.ReSetConnect());
                                                MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum());
                                                MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + cameraInfo.getSnNum(), 0);
                                                MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum(), "");
                                                showToast(getString(R.string.toast_set_success));
                                                mLayoutResetPwd.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onFailed(int code, String msg) {
                                            if (handler != null && !isViewClose()){
                                                dismissLoading();
                                                // Failure undoes the user's toggle through
                                                // setSwitchBack so the switch again matches the
                                                // device, which still has encryption on.
                                                setSwitchBack(mSwitchVideoEncrypt);
                                                showToast(getString(R.string.toast_setting_fail));
                                            }
                                        }
                                    });
                                }
                            }, getString(R.string.com_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Cancelling the confirmation reverts the switch in the same
                                    // way and leaves encryption unchanged.
                                    setSwitchBack(mSwitchVideoEncrypt);
                                }
                            }, true);
                }
            }
        });

        mLayoutResetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped so only one confirmation dialog opens.
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                CommonUtils.showDlg(VideoEncryptActivity.this, getString(R.string.alert_tips), getString(R.string.device_setting_video_encryption_update_alert), getString(R.string.com_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                // Opens the same screen as enabling; the two cases differ only in
                                // the isReset value, which is true here.
                                bundle.putBoolean("isReset", true);
                                start2Activity(SetPasswordActivity.class, bundle);
                            }
                        }, getString(R.string.com_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, true, Gravity.START);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A controller exists only if startConnect ran; its connection is stopped on exit and the
        // result is ignored.
        if (controller != null) {
            controller.stopConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String result) {}

                @Override
                public void onFailed(String result) {}
            });
        }
    }

    /**
     * Acts only when encryption is on. With a non-blank stored password for this serial it
     * connects using that password; otherwise it opens the password dialog. When encryption is off
     * it does nothing.
     */
    private void initConnect() {
        if (getCacheDeviceParams().getIsVideoSetPwd() == 1) {//存在密码，需要连接设备得到密码验证通过
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + cameraInfo.getSnNum(), 1);
            if (!AppUtil.isNull2(MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum()))) {
                startConnect(1);
            } else {
                setVideoPwdDialog();
            }
        }
    }

    /**
     * 开启连接
     */
    private void startConnect(int supportWake) {
        showLoading();
        // Each call builds a fresh controller and overwrites the field, so onDestroy stops only
        // the latest connection.
        controller = new FenrofenDeviceController(cameraInfo);
        controller.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                Logger.i(TAG, "deviceController-start:1");
            }

            @Override
            public void onFailed(String result) {
                dismissLoading();
                try {
                    // Failure details arrive as a JSON string; only its "code" field is read, and
                    // a malformed string is just logged.
                    BaseJSONObject jsonObject = new BaseJSONObject(result);
                    int code = jsonObject.optInt("code");
                    if (mEventHandler == null) {
                        return;
                    }
                    // Code -18 is handled as a wrong password: the stored password for this serial
                    // is blanked and MSG_CONNECT_FAILED is posted so the main thread can reopen
                    // the dialog. Any other code only dismisses the loading indicator.
                    if (code == -18) {
                        ToastUtils.getInstance().showToast(getString(R.string.device_setting_video_encryption_wrong_pwd), 1);
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum(), "");
                        Message msgFailed = Message.obtain();
                        msgFailed.what = MSG_CONNECT_FAILED;
                        mEventHandler.sendMessage(msgFailed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Bound to the main looper, so UI work for connection failures runs on the UI thread whatever
     * thread the SDK callback used; messages that arrive after the activity starts finishing are
     * dropped.
     */
    private Handler mEventHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            if (isFinishing()) {
                return false;
            }

            switch (msg.what) {
                case MSG_CONNECT_FAILED:
                    showToast(getString(R.string.device_setting_video_encryption_wrong_pwd));
                    setVideoPwdDialog();
                    break;
            }
            return false;
        }
    });


    /**
     * Builds and shows a password prompt that cannot be cancelled by back press or outside tap.
     * The keyboard's action and the OK button share one path: a trimmed, non-blank entry is stored
     * under DEVICE_VIDEO_PASSWORD plus the serial, registered via addDeleteList, saved with
     * CloudPwdHelper, and then initConnect runs. Storing first matters because initConnect reads
     * that key: with "1234" saved it goes to startConnect(1), whereas with nothing saved it would
     * open this dialog again.
     */
    public void setVideoPwdDialog() {
        pwdDialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
        TextView mTvCancel = view.findViewById(R.id.negativeButton);
        TextView mTvOk = view.findViewById(R.id.positiveButton);
        EditText mEtPassword = view.findViewById(R.id.et_password);
        // Masks the typed characters as a password field.
        mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String videoPassword = mEtPassword.getText().toString().trim();
                // Whitespace-only input such as "  " trims to empty, so it only produces a toast
                // and the dialog stays open.
                if (!AppUtil.isNull2(videoPassword)) {
                    MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum());
                    MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum(), videoPassword);
                    CloudPwdHelper.savePwd(cameraInfo.getSnNum(), videoPassword);
                    initConnect();
                    pwdDialog.dismiss();
                    CommonUtils.hideKeyBoard(VideoEncryptActivity.this, view);
                } else {
                    showToast(getString(R.string.toast_null_password));
                }
                // Returning false lets the editor keep its default handling of the action.
                return false;
            }
        });


        // Cancel closes the dialog without storing anything or connecting.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyBoard(VideoEncryptActivity.this, mEtPassword);
                pwdDialog.dismiss();
            }
        });

        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoPassword = mEtPassword.getText().toString().trim();
                if (!AppUtil.isNull2(videoPassword)) {
                    MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum());
                    MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum(), videoPassword);
                    CloudPwdHelper.savePwd(cameraInfo.getSnNum(), videoPassword);
                    initConnect();
                    CommonUtils.hideKeyBoard(VideoEncryptActivity.this, view);
                    pwdDialog.dismiss();
                } else {
                    showToast(getString(R.string.toast_null_password));
                }
            }
        });

        // Focus and the soft keyboard are requested after a 200 ms delay, so the request runs
        // after show() below has put the dialog on screen.
        mEtPassword.postDelayed(() -> {
            mEtPassword.setFocusable(true);
            mEtPassword.setFocusableInTouchMode(true);
            mEtPassword.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mEtPassword, InputMethodManager.SHOW_FORCED);
        }, 200);

        // Back presses and outside taps cannot close the prompt; only Cancel or a valid entry
        // dismisses it.
        pwdDialog.setCancelable(false);

        Window dlgWindow = pwdDialog.getWindow();
        WindowManager.LayoutParams params = dlgWindow.getAttributes();
        // The dialog window is sized to its content in both directions.
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dlgWindow.setAttributes(params);
        pwdDialog.setContentView(view);
        pwdDialog.show();
    }

    /**
     * Reads the SDK's cached device parameters without a round trip to the device. Every caller
     * here dereferences the result directly, so it must be non-null while this screen is open.
     */
    public DeviceParams getCacheDeviceParams() {
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }
}
