/*
 * Handles the redirect that brings an Alexa account-link authorization code back into the app and
 * asks the signed-in user to confirm the link. The code is read from the intent's data URI on
 * creation and on every new intent. LINK sends it to the server, and on success AlexaActivity
 * opens with a "data" extra and this screen closes. Cancel just closes the screen.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;

public class AppAccountLinkCallbackActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_des)
    TextView desTv;
    @BindView(R.id.btn_cancel)
    Button cancelBtn;
    @BindView(R.id.confirm_button)
    Button confirmBtn;

    /**
     * Keeps the last non-empty code; it is never cleared once set.
     */
    private String authCode; //App获取的授权临时授权码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_account_link_callback);
        // The login check comes before the code is read, so an expired session never reaches
        // linking.
        if (!FenrofenUser.getInstance().isLogin()) {
            showToast(R.string.toast_login_expire);
            finish();
            return;
        }
        initData();
        initView();
    }

    @Override
    public void initView() {
        setTitleResId(R.string.alexa_link_title);
        titleTv.setText(R.string.alexa_link_title);
        desTv.setText("Enable the VelriZo link your account with Alexa. To unlink your account at any time, disable the skill in the Alexa app.");
        cancelBtn.setText(R.string.com_cancel);
        confirmBtn.setText("LINK");
    }

    @Override
    public void initData() {
        getAlexaAppData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getAlexaAppData parse the newly delivered URI.
        setIntent(intent);
        if (!FenrofenUser.getInstance().isLogin()) {
            showToast(R.string.toast_login_expire);
            finish();
            return;
        }
        getAlexaAppData();
    }

    @OnClick(R.id.confirm_button)
    public void onLinkClick() {
        // A tap on LINK with no code shows a missing-parameter toast instead of calling the
        // server.
        if (TextUtils.isEmpty(authCode)) {
            showToast(R.string.toast_param_null);
            return;
        }
        linkApp(authCode);
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        finish();
    }

    private void getAlexaAppData() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        Logger.i("app_link", String.valueOf(uri));
        String code = null, error = null;
        if (uri != null) {
            code = uri.getQueryParameter("code");
            if (TextUtils.isEmpty(code)) {
                code = null;
                error = uri.getQueryParameter("error");
            }
        }
        // A URI without a code leaves any earlier authCode in place, and an error parameter only
        // shows a toast.
        if (!TextUtils.isEmpty(code)) {
            authCode = code;
        } else if (!TextUtils.isEmpty(error)) {
            showToast(error);
        }
    }

    private void linkApp(String code) {
        showLoading();
        FenrofenUser.getInstance().linkAlexa(code, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                Intent intent = new Intent(AppAccountLinkCallbackActivity.this, AlexaActivity.class);
                intent.putExtra("data", true);
                startActivity(intent);
                // This screen finishes after starting AlexaActivity, so going back does not return
                // to the confirmation.
                finish();
            }

            @Override
            public void onError(int errorCode, String error) {
                dismissLoading();
                // On failure the screen stays open with the same code, so LINK can be tapped
                // again.
                showToast(error);
            }
        });
    }

}
