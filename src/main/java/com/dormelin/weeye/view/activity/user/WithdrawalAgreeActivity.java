package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.os.Bundle;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.dormelin.weeye.R;
import com.dormelin.weeye.SplashActivity;

/**
 * Withdraws the consent to the user agreement and privacy policy (opened from the privacy
 * management): once confirmed, the session and the consent are forgotten and the app starts
 * again from the splash, which asks for the consent anew.
 */
public class WithdrawalAgreeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_agree);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        setTitle(getString(R.string.withdraw_agree_title));
        findViewById(R.id.tv_withdraw).setOnClickListener(v ->
                CommonUtils.showDlg(this, getString(R.string.alert_tips), getString(R.string.withdraw_agree_confirm),
                        getString(R.string.com_ok), (dialog, which) -> {
                            dialog.dismiss();
                            withdraw();
                        }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true));
    }

    private void withdraw() {
        CommonUtils.clearAutoLoginData();
        FenrofenUser.getInstance().removeUserInfo();
        PreferenceUtils.getInstance().init(this).setConsentPolicy(false);
        startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
