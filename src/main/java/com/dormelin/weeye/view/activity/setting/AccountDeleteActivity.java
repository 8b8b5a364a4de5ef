/*
 * Shows an account-deletion screen with a date fourteen days ahead and, once the user confirms,
 * asks the server to delete the account and then ends the session. The delete text view opens a
 * confirm dialog whose OK button runs positiveListener, which calls deleteAccount. On success it
 * disconnects MQTT if a connection is open, calls logout, and runs loginOut only after logout also
 * succeeds. A failure at either server step only toasts the returned message, and the screen stays
 * open.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.ILogoutCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.mqtt.MqttMangerUtils;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The same activity handles clicks for both the cancel and delete text views and tells them apart
 * by view id in onClick.
 */
public class AccountDeleteActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_delete);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        initView();
    }

    @Override
    public void initView() {
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvTime = (TextView) findViewById(R.id.tv_time);
        TextView tvDelete = (TextView) findViewById(R.id.tv_delete);

        tvCancel.setOnClickListener(this);
        tvDelete.setOnClickListener(this);

        //现在时间
        long now = System.currentTimeMillis();
        // Adds 1,209,600,000 ms (14 × 86,400,000, which is fourteen days) to the current time, so
        // the date shown is always two weeks after the moment the screen was built.
        long nowDay = now + 1209600000;

        // The pattern and locale are fixed, so the field order does not follow the device
        // language, but the device's default time zone still applies.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String sd = formatter.format(new Date(nowDay));


        tvTime.setText(sd);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_delete:
                // Only the OK button reaches positiveListener. Cancel just dismisses the dialog,
                // so nothing is sent to the server.
                CommonUtils.showDlg(this, getString(R.string.alert_recycle_account_title),
                        getString(R.string.alert_recycle_account_des), getString(R.string.com_ok), positiveListener
                        , getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true);
                break;
        }
    }

    /**
     * Dismisses the dialog and shows loading before the network call. Both deleteAccount outcomes
     * call stopProgressDialog, so the loading never stays up after a reply.
     */
    private DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
        dialog.dismiss();
        showLoading();
        FenrofenUser.getInstance().deleteAccount(this, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();


                //断开mqtt连接
                if (MqttMangerUtils.getInstance().getConnection() != null) {
                    if (MqttMangerUtils.getInstance().getConnection().isConnected()) {
                        try {
                            if (MqttMangerUtils.getInstance().getConnection() != null) {
                                Logger.i("tag", "断开MQTT连接");
                                MqttMangerUtils.getInstance().getConnection().disconnect();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


                //先注销
                FenrofenUser.getInstance().logout(new ILogoutCallback() {
                    @Override
                    public void onSuccess(int code) {
                        loginOut();

                    }

                    @Override
                    public void onError(int error, String msg) {

                        showToast(msg);
                    }
                });



            }

            @Override
            public void onError(int errorCode, String errorMsg) {

                stopProgressDialog();
                showToast(errorMsg);
            }
        });
    };

    /**
     * Clears the stored auto-login data and opens LoginActivity with token false and loginType 1.
     * It then broadcasts the "com.fenrofen.test.exit_app" action with msgId 0 to any registered
     * receivers.
     */
    public void loginOut() {
        finish();
        CommonUtils.clearAutoLoginData();
        Intent intent1 = new Intent();

        intent1.setClass(this, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("token", false);
        bundle.putInt("loginType", 1);
        intent1.putExtras(bundle);
        startActivity(intent1);
        Intent intent2 = new Intent();
        intent2.putExtra("msgId", 0);
        intent2.setAction("com.fenrofen.test.exit_app");
        sendBroadcast(intent2);
        finish();

    }
}
