package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;

import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.R;

/**
 * Help for a verification code that did not arrive, opened from the password screen; it shows the
 * same help as the e-mail binding's EmailCodeHelpActivity.
 */
public class VerificationCodeHelpActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_code_help);
        setTitle(getString(R.string.user_did_not_receive_verification_code));
    }
}
