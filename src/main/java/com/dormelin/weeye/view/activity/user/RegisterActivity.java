/*
 * Completes sign-up for an account that the presenter already holds, together with its region.
 * Mobile-number accounts get an SMS code field and a countdown button, and a code is requested as
 * soon as the screen opens; other accounts see the account prefilled and no code step. Submitting
 * checks network, code, passwords and nickname in that order, then calls the user SDK. On success
 * the account is saved through the presenter and RESULT_OK is returned with type 1. The
 * presenter's region and account are written to the saved state and handed back to
 * presenter.initData on recreation.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.EmojiFilter;
import com.fenrofen.base.util.LoginFormatUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.statistic.StatInterface;
import com.fenrofen.base.view.VerifyEditText;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IRegisterCallback;
import com.fenrofen.sdk.callback.IValidateCallback;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.user.DaggerRegisterComponent;
import com.dormelin.weeye.di.modules.user.RegisterModule;
import com.dormelin.weeye.presenter.user.RegisterContract;
import com.dormelin.weeye.presenter.user.RegisterPresenter;
import com.dormelin.weeye.utils.PasswordCheck;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity implements RegisterContract.View {

    /**
     * Holds the account, its region and the code countdown; every SDK call reads the country code,
     * phone code and account from it, so it must be initialised before initView runs.
     */
    @Inject
    RegisterPresenter presenter;

    @BindView(R.id.clear_et_pwd)
    public EditText clearEtPwd;
    @BindView(R.id.clear_et_pwd1)
    public EditText clearEtPwd1;
    @BindView(R.id.verify_edit_text)
    public VerifyEditText verifyEditText;
    @BindView(R.id.tv_time_left)
    public TextView tvTimeLeft;

    @BindView(R.id.layout_input_account)
    public View accountLayout;

    @BindView(R.id.et_nickname)
    public EditText etNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        DaggerRegisterComponent.builder()
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);

        // Here the saved state is preferred over the intent extras, so a recreated screen keeps
        // the values written in onSaveInstanceState.
        presenter.initData(this, savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a statistics event each time the screen comes to the front.
        StatInterface.getInstance().addData(null, "010201");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super, so they land in the same bundle that onCreate later passes to
        // presenter.initData.
        outState.putSerializable("regionInfo", presenter.getRegionInfo());
        outState.putString("userAccount", presenter.getAccount());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.user_register));
        ((TextView) findViewById(R.id.tv_account)).setText(presenter.getAccount());

        // The account's format alone decides the layout. A mobile number gets the code field and
        // the countdown and triggers a code request immediately; anything else shows the account
        // in the editable account layout.
        if (LoginFormatUtils.isMobileNOs(presenter.getAccount())) {
            findViewById(R.id.layout_verification).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_account).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_time_left).setVisibility(View.VISIBLE);
            onGetVerificationClick();
            accountLayout.setVisibility(View.GONE);
        } else {
            findViewById(R.id.layout_verification).setVisibility(View.GONE);
            findViewById(R.id.layout_account).setVisibility(View.GONE);
            findViewById(R.id.tv_time_left).setVisibility(View.GONE);
            accountLayout.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.et_account)).setText(presenter.getAccount());
        }

        TextView tvSendVerification = findViewById(R.id.tv_send_verification);
        if (LoginFormatUtils.isMobileNOs(presenter.getAccount())) {
            tvSendVerification.setText(getString(R.string.user_send_code_phone));
        } else {
            tvSendVerification.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.tv_submit, R.id.tv_time_left, R.id.iv_back_arrow})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_arrow:
                finish();
                break;
            case R.id.tv_submit:
                // Only submit is throttled by CommonUtils.isFrequently; back and resend go
                // straight through, and resend is limited instead by the countdown disabling its
                // view.
                if (CommonUtils.isFrequently()) {
                    return;
                }
                onSubmitRegisterClick();
                break;
            case R.id.tv_time_left:
                onGetVerificationClick();
                break;
        }
    }

    /**
     * Returns type 0, as opposed to type 1 after a successful registration, so the caller can tell
     * the two outcomes apart.
     */
    public void onLoginClick() {
        Intent intent = new Intent();
        intent.putExtra("type", 0);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setCodeEffectiveTimeView(int timeLeft) {
        if (timeLeft <= 0) {
            tvTimeLeft.setEnabled(true);
            tvTimeLeft.setText(getString(R.string.user_get_code));
        } else {
            tvTimeLeft.setEnabled(false);
            tvTimeLeft.setText(
                    getString(R.string.user_get_code)
                            + "(" + String.valueOf(timeLeft) + ")");
        }
    }

    /**
     * submit register
     */
    public void onSubmitRegisterClick() {
        // The checks run in this order, and each failure shows a toast and stops, so only the
        // first problem is reported.
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        CommonUtils.hideKeyBoard(this);

        final String verificationCode = verifyEditText.getContent().trim();
        // The code is required only for mobile-number accounts; for other accounts the field's
        // content, possibly empty, is still passed to the SDK.
        if (LoginFormatUtils.isMobileNOs(presenter.getAccount()) && verificationCode.isEmpty()) {
            CommonUtils.showToast(R.string.toast_null_code);
            return;
        }

        // Both passwords are trimmed before they are compared, so leading or trailing spaces are
        // neither counted nor sent.
        final String pwdTxt = clearEtPwd.getText().toString().trim();
        final String reConfirmTxt = clearEtPwd1.getText().toString().trim();
        if (pwdTxt.isEmpty()) {
            CommonUtils.showToast(R.string.toast_null_password);
            return;
        }
        if (!TextUtils.equals(pwdTxt, reConfirmTxt)) {
            CommonUtils.showToast(getString(R.string.tip_two_pwd_not_same));
            return;
        }
        if (!PasswordCheck.checkPwd(pwdTxt)) {
            CommonUtils.showToast(R.string.tip_valid_pwd);
            return;
        }

        String userName = etNickname.getText().toString().trim();
        if (userName.isEmpty()) {
            showToast(getString(R.string.toast_null_nickname));
            return;
        } else if (userName.length() > 32) {
            CommonUtils.showToast(R.string.toast_nickname_too_long);
            return;
        } else if (EmojiFilter.containsEmoji(userName)) {
            showToast(getString(R.string.toast_name_format_error));
            return;
        }
        // The nickname is URL-encoded as UTF-8; if encoding fails, the unencoded name is sent.
        try {
            userName = URLEncoder.encode(userName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        showLoading();
        FenrofenUser.getInstance().registerWithAccount(presenter.getRegionInfo().getCountryCode(), presenter.getRegionInfo().getPhoneCode(), presenter.getAccount(), pwdTxt, userName,
                verificationCode, new IRegisterCallback() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        stopProgressDialog();
                        addLog(verificationCode, presenter.getRegionInfo().getCountryCode(),
                                presenter.getRegionInfo().getPhoneCode(), presenter.getAccount(),
                                userInfo.getUserToken(), ResponseData.SUCCESS);

                        // The region is copied onto the returned user before saving, so the stored
                        // account carries the country and phone codes it was registered with.
                        userInfo.setCountryCode(presenter.getRegionInfo().getCountryCode());
                        userInfo.setPhoneCode(presenter.getRegionInfo().getPhoneCode());
                        presenter.saveAccountData(userInfo, pwdTxt);
                        showToast(R.string.alert_registered_message);
                        Intent intent = new Intent();
                        intent.putExtra("type", 1);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        stopProgressDialog();
                        // For this error code, msg is read as JSON and its countryCode field is
                        // shown as a country name. If msg does not parse, the exception is printed
                        // and no toast appears.
                        if (errorCode == 1048) {
                            try {
                                final String countryCode = new BaseJSONObject(msg).optString("countryCode");
                                // Pairing the device language with the returned country makes
                                // getDisplayCountry give the country name in the user's language.
                                Locale locale = new Locale(Locale.getDefault().getLanguage(), countryCode);
                                showToast(String.format(Locale.CHINA, getString(R.string.user_already_register_country), locale.getDisplayCountry()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showToast(CommonUtils.getRequestDesc(RegisterActivity.this, errorCode));
                        }
                        // Every failure is recorded with a null token and the server's error code;
                        // success records the success code.
                        addLog(verificationCode, presenter.getRegionInfo().getCountryCode(),
                                presenter.getRegionInfo().getPhoneCode(), presenter.getAccount(),
                                null, errorCode);
                    }
                });
    }

    /**
     * get verification
     */
    public void onGetVerificationClick() {
        // A successful request starts the presenter's countdown with the time the SDK returns.
        // Both outcomes record the same statistics event with the account, phone code, country
        // code and a result code; on failure that result code is the error code.
        if (!NetUtil.isConnected(this)) {
            CommonUtils.showToast(getString(R.string.toast_network_error));
            return;
        }
        showLoading();
        FenrofenUser.getInstance().getValidateCodeWithAccount(presenter.getRegionInfo().getCountryCode(), presenter.getRegionInfo().getPhoneCode(), presenter.getAccount(), new IValidateCallback() {
            @Override
            public void onSuccess(int time) {
                stopProgressDialog();
                presenter.startTimeCount(time);
                Map<String, String> map = new HashMap<>();
                map.put("account", presenter.getAccount());
                map.put("phonecode", presenter.getRegionInfo().getPhoneCode());
                map.put("countrycode", presenter.getRegionInfo().getCountryCode());
                map.put("resultcode", "1001");
                StatInterface.getInstance().addData(map, "010202");
            }

            @Override
            public void onError(int errorCode, String msg) {
                stopProgressDialog();
                showToast(CommonUtils.getRequestDesc(RegisterActivity.this, errorCode));
                Map<String, String> map = new HashMap<>();
                map.put("account", presenter.getAccount());
                map.put("phonecode", presenter.getRegionInfo().getPhoneCode());
                map.put("countrycode", presenter.getRegionInfo().getCountryCode());
                map.put("resultcode", String.valueOf(errorCode));
                StatInterface.getInstance().addData(map, "010202");
            }
        });
    }

    /**
     * Reorders the arguments for the recorder: the verification code moves from first to fifth
     * place, and the token is null on failure.
     */
    private void addLog(String mobileCode, String countryCode, String phoneCode, String account, String token, int errorCode) {
        EventRecorder.recordActionRegister(countryCode, phoneCode, account, token, mobileCode, errorCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's teardown runs after the activity's own.
        presenter.onDestroy();
    }

}
