/*
 * Sets or changes a camera's video password. In reset mode the old-password field is shown, and
 * the old password is checked by opening a device connection with it; only when that succeeds is
 * the new password sent. Otherwise the new password is sent straight away. On success the password
 * and an is-set flag are stored under keys built from the serial number, the cloud helper saves
 * it, a reset-connect event is posted on the bus and the screen closes. The connection controller
 * is kept in a field so onDestroy can stop it.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.ToastUtils;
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
import com.dormelin.weeye.utils.PasswordCheck;

import org.json.JSONException;

public class SetPasswordActivity extends BaseActivity {

    private TextInputLayout mLayoutOldPwd;
    private EditText mClearOldPwd;
    private TextInputLayout mLayoutPwd;
    private EditText mClearPwd;
    private TextInputLayout mLayoutPwdConfig;
    private EditText mClearPwdConfig;
    private TextView mPpsSubmit;

    private TextView tv_this_title;
    private boolean isReset;
    private String snNum;
    private CameraInfo cameraInfo;

    private FenrofenDeviceController controller;

    /**
     * What-code posted only by setRePwd's failure path; the handler below turns it into the
     * old-password error toast.
     */
    private final int MSG_CONNECT_FAILED = 0x1001;

    /**
     * Bound to the main looper, so the toast runs on the UI thread whatever thread posts the
     * message; once the activity is finishing the message is dropped.
     */
    private Handler mEventHandler = new Handler(Looper.getMainLooper(), message -> {
        if (isFinishing()) {
            return false;
        }
        switch (message.what) {
            case MSG_CONNECT_FAILED:
                showToast(getString(R.string.device_old_pwd_error));
                break;
        }
        return false;
    });

    /**
     * The call chain is onCreate, initView, initData, onListener, so the views are looked up
     * before initData changes their text and visibility.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);

        initView();
    }

    @Override
    public void initView() {
        super.initView();

        mLayoutOldPwd = findViewById(R.id.layout_old_pwd);
        mClearOldPwd = findViewById(R.id.clear_old_pwd);
        mLayoutPwd = findViewById(R.id.layout_pwd);
        mClearPwd = findViewById(R.id.clear_pwd);
        mLayoutPwdConfig = findViewById(R.id.layout_pwd_config);
        mClearPwdConfig = findViewById(R.id.clear_pwd_config);
        mPpsSubmit = findViewById(R.id.pps_submit);
        tv_this_title = findViewById(R.id.tv_this_title);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // A missing flag defaults to false, which is set mode with the old-password field hidden.
        isReset = getIntent().getExtras().getBoolean("isReset", false);
        cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        // The serial number becomes the suffix of every storage key written in setPwd.
        snNum = cameraInfo.getSnNum();

        if (isReset) {
            tv_this_title.setText(getString(R.string.user_change_password));
            mLayoutOldPwd.setVisibility(View.VISIBLE);
            mLayoutPwd.setHint(getString(R.string.user_new_password));
            mLayoutPwdConfig.setHint(getString(R.string.device_reset_new_pwd));
        } else {
            tv_this_title.setText(getString(R.string.device_set_pwd));
            mLayoutOldPwd.setVisibility(View.GONE);
            mLayoutPwd.setHint(getString(R.string.user_password));
            mLayoutPwdConfig.setHint(getString(R.string.device_reset_pwd));
        }

        onListener();
    }

    private void onListener() {

        mPpsSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are dropped, so one burst of taps starts at most one
                // request.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    String pwd = mClearPwd.getText().toString().trim();
                    if (pwd.isEmpty()) {
                        CommonUtils.showToast(R.string.toast_null_password);
                        return;
                    }
                    // Checks run in order: empty, then length and format, then confirmation, then
                    // old password. A 7- or 21-character password fails here even if PasswordCheck
                    // would accept it.
                    if (pwd.length() < 8 || pwd.length() > 20 || !PasswordCheck.checkPwd(pwd)) {
                        CommonUtils.showToast(R.string.tip_valid_pwd);
                        return;
                    }
                    // Both values are trimmed, so "abcd1234 " and "abcd1234" count as equal.
                    if (!TextUtils.equals(pwd, mClearPwdConfig.getText().toString().trim())) {
                        CommonUtils.showToast(getString(R.string.tip_two_pwd_not_same));
                        return;
                    }
                    if (isReset) {
                        String oldPwd = mClearOldPwd.getText().toString().trim();
                        // The old password is only checked for being empty; the device decides
                        // whether it is correct.
                        if (oldPwd.isEmpty()) {
                            CommonUtils.showToast(R.string.toast_null_password);
                            return;
                        }
                        setRePwd(oldPwd, pwd);
                    } else {
                        setPwd(pwd);
                    }
                }
            }
        });
    }


    private void setRePwd(String oldPwd, String newPwd) {
        showLoading();
        // Each attempt creates a new controller and replaces the field, so onDestroy stops only
        // the latest one.
        controller = new FenrofenDeviceController(cameraInfo);
        controller.startConnect(oldPwd, new FenrofenDeviceListener() {

            @Override
            public void onSuccess(String message) {
                Logger.i(TAG, "deviceController-start:1");
                // setPwd can be reached from this callback, which is why setPwd posts showLoading
                // through runOnUiThread.
                setPwd(newPwd);
            }

            @Override
            public void onFailed(String error) {
                dismissLoading();
                try {
                    // The error string is parsed as JSON and its "code" field is read; a parse
                    // failure is only printed, and the loading view has already been dismissed.
                    BaseJSONObject jsonObject = new BaseJSONObject(error);
                    int code = jsonObject.optInt("code");
                    if (mEventHandler == null) {
                        return;
                    }
                    // Only code -18 gives the old-password toast; any other code closes the
                    // loading view with no message.
                    if (code == -18) {
                        Message message = Message.obtain();
                        message.what = MSG_CONNECT_FAILED;
                        mEventHandler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setPwd(String pwd) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading();
            }
        });
        FenrofenUser.getInstance().setVidePwd(pwd, new ISetDeviceParamsCallback() {

            @Override
            public void onSuccess() {
                // Once the handler is gone or the view is closed, the result is ignored so a
                // closed screen is not touched.
                if (handler == null || isViewClose())
                    return;
                dismissLoading();
                // Keys are a prefix plus the serial, such as the is-set prefix plus "SN01"; the
                // flag is written as 1 before the password itself.
                MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + snNum);
                MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + snNum, 1);
                MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + snNum, pwd);
                showToast(getString(R.string.toast_set_success));
                CloudPwdHelper.savePwd(snNum, pwd);
                RxBus.getInstance().post(new RxEvent.ReSetConnect());
                finish();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (handler == null || isViewClose())
                    return;
                dismissLoading();
                showToast(getString(R.string.toast_setting_fail));
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is non-null only after the reset path ran; the stop result is ignored by the
        // empty listener.
        if (controller != null) {
            controller.stopConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String message) {
                }

                @Override
                public void onFailed(String error) {
                }
            });
        }

    }

    /**
     * Returns the device parameters cached on the shared user instance, with no device request.
     */
    public DeviceParams getCacheDeviceParams() {
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }
}
