/*
 * Runs the verification-code and password-reset flow for an account supplied through the
 * presenter. onCreate injects the presenter, restores its data from saved state or the intent,
 * sets the labels and requests a code at once. onGetVerificationClick stores countryCode and
 * phoneCode, and the reset call on submit reuses them, so a code request must come before a
 * submit. The presenter drives the resend countdown back into setCodeEffectiveTimeView, and it
 * persists its state through onSaveInstanceState.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.LoginFormatUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.view.ClearEditText;
import com.fenrofen.base.view.VerifyEditText;
import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IResetPasswordCallback;
import com.fenrofen.sdk.callback.IValidateCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.user.DaggerPasswordComponent;
import com.dormelin.weeye.di.modules.user.PasswordModule;
import com.dormelin.weeye.presenter.user.PasswordContract;
import com.dormelin.weeye.presenter.user.PasswordPresenter;
import com.dormelin.weeye.utils.PasswordCheck;

import javax.inject.Inject;

public class PasswordActivity extends BaseActivity implements PasswordContract.View {
    @BindView(R.id.tv_send_verification)
    public TextView tvSendVerification;

    @BindView(R.id.clear_ec_pwd)
    public ClearEditText clearEcPwd;
    @BindView(R.id.clear_ec_pwd_1)
    public ClearEditText clearEcPwd_1;
    @BindView(R.id.verify_edit_text)
    public VerifyEditText verifyEditText;
    @BindView(R.id.tv_time_left)
    public TextView tvTimeLeft;
    @BindView((R.id.tips_no_receive))
    public TextView noReceiveText;
    /**
     * Injected inside onCreate, so it must not be used before the component injects it.
     */
    @Inject
    PasswordPresenter presenter;
    /**
     * Set only by onGetVerificationClick and then read by the reset request.
     */
    private String countryCode;
    private String phoneCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection has to come before initData and initView, since both use the presenter.
        DaggerPasswordComponent.builder().passwordModule(new PasswordModule(this)).build().inject(this);
        // Saved state takes precedence, so a recreated activity keeps what the presenter stored
        // instead of the original extras.
        presenter.initData(this, savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
        initView();
        // A code is sent as soon as the screen opens, without a tap.
        onGetVerificationClick();
    }

    @Override
    public void initView() {
        ((TextInputLayout) findViewById(R.id.layout_input_account)).setHint(getString(R.string.user_password));
        // Activity type 1 shows the forgot-password title, and any other value shows
        // change-password.
        setTitle(getString(presenter.getActivityType() == 1 ? R.string.user_forgot_password : R.string.user_change_password));
        // Accounts that look like a mobile number get the phone label and hide the not-received
        // tip, while other accounts get the email label and show it.
        if (LoginFormatUtils.isMobileNOs(presenter.getAccount())) {
            tvSendVerification.setText(getString(R.string.user_send_code_phone));
            noReceiveText.setVisibility(View.GONE);
        } else {
            tvSendVerification.setText(getString(R.string.user_send_code_email));
            noReceiveText.setVisibility(View.VISIBLE);
        }
        TextView accountText = findViewById(R.id.tv_account);
        accountText.setText(presenter.getAccount());
        stopProgressDialog();
    }

    @OnClick({R.id.tips_no_receive,R.id.tv_submit, R.id.tv_time_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tips_no_receive:
                start2Activity(VerificationCodeHelpActivity.class);
                break;
            case R.id.tv_submit:
                onSubmitRegisterClick();
                break;
            case R.id.tv_time_left:
                onGetVerificationClick();
                break;
        }
    }

    /**
     * Checks run in a fixed order and each failure shows one toast and stops: network, then a
     * non-empty code, then a non-empty password, then PasswordCheck, then equality with the
     * confirmation field.
     */
    public void onSubmitRegisterClick() {
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        CommonUtils.hideKeyBoard(this);
        String pwdTxt = clearEcPwd.getText().toString().trim();
        String code = verifyEditText.getContent().trim();
        if (code.isEmpty()) {
            CommonUtils.showToast(R.string.toast_null_code);
            return;
        }
        if (pwdTxt.isEmpty()) {
            CommonUtils.showToast(R.string.toast_null_password);
            return;
        }
        if (!PasswordCheck.checkPwd(pwdTxt)) {
            CommonUtils.showToast(R.string.tip_valid_pwd);
            return;
        }

        if (!TextUtils.equals(pwdTxt, clearEcPwd_1.getText().toString().trim())) {
            CommonUtils.showToast(getString(R.string.tip_two_pwd_not_same));
            return;
        }
        showLoading();
        postForgotPasswordData(presenter.getAccount(), code, pwdTxt, presenter.getRegionInfo());
    }

    /**
     * 修改密码
     *
     * @param account  账号
     * @param code     验证码
     * @param pwdTxt   密码
     * @param regionId 地区信息
     */
    public void postForgotPasswordData(String account, String code, String pwdTxt, RegionInfo regionId) {
        // The regionId argument is not used here; region data reaches the request only through
        // countryCode and phoneCode.
        FenrofenUser.getInstance().resetPasswordWithAccount(countryCode,phoneCode,account, code, pwdTxt, new IResetPasswordCallback() {
            @Override
            public void onError(int code, String msg) {
                showToast(CommonUtils.getRequestDesc(PasswordActivity.this, code));
                stopProgressDialog();
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                // The region codes are copied onto the returned user before the presenter saves it
                // together with the new password.
                if (userInfo != null) {
                    userInfo.setCountryCode(countryCode);
                    userInfo.setPhoneCode(phoneCode);
                }
                presenter.saveAccountData(userInfo, pwdTxt);
                // RESULT_OK tells the caller that the password changed before this screen closes.
                setResult(RESULT_OK);
                stopProgressDialog();
                showToast(getString(R.string.toast_user_change_pwd_success));
                finish();
            }
        });
    }

    /**
     * 获取验证码
     */
    public void onGetVerificationClick() {
        if (!NetUtil.isConnected(this)) {
            CommonUtils.showToast(getString(R.string.toast_network_error));
            return;
        }
        showLoading();
        // Region info from the presenter wins, and the signed-in user's stored codes are the
        // fallback.
        if (presenter.getRegionInfo() != null){
            countryCode = presenter.getRegionInfo().getCountryCode();
            phoneCode = presenter.getRegionInfo().getPhoneCode();
        } else {
            countryCode = FenrofenUser.getInstance().getUserInfo().getCountryCode();
            phoneCode = FenrofenUser.getInstance().getUserInfo().getPhoneCode();
        }
        FenrofenUser.getInstance().getValidateCodeWithAccount(countryCode,phoneCode,presenter.getAccount(), new IValidateCallback() {
            @Override
            public void onSuccess(int sec) {
                stopProgressDialog();
                // The seconds the server returns start the presenter's countdown, which feeds
                // setCodeEffectiveTimeView.
                presenter.startTimeCount(sec);
            }

            @Override
            public void onError(int code, String msg) {
                stopProgressDialog();
                showToast(CommonUtils.getRequestDesc(PasswordActivity.this, code));
            }
        });
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the base class.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setCodeEffectiveTimeView(int sec) {
        // Zero or below re-enables the resend label; otherwise it stays disabled and shows the
        // count, so 45 gives the label followed by "(45)".
        if (sec <= 0) {
            tvTimeLeft.setEnabled(true);
            tvTimeLeft.setText(getString(R.string.user_get_code));
        } else {
            tvTimeLeft.setEnabled(false);
            tvTimeLeft.setText(getString(R.string.user_get_code) + "(" + String.valueOf(sec) + ")");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Cancels pending SDK requests tagged with this activity so their callbacks do not run
            // after the user backs out.
            FenrofenSdk.getInstance().cancelRequestByTag(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }
}
