/*
 * Binds an email address to the account from an email, verification code and password, with the
 * network work done by UserViewModel and the results coming back through two LiveData streams
 * observed in initView. The countdownTime stream drives the get-code label. The bindEmailResult
 * stream decides what happens after a bind request, based on the from_my_information extra read at
 * the start of initView. On success it either opens MyInformationActivity with the email or hands
 * RESULT_OK back to the caller. onCreate must obtain userViewModel before initView, because
 * initView registers observers and click handlers on it.
 */
package com.dormelin.weeye.view.activity.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.CustomUiManager
import com.fenrofen.base.util.LoginFormatUtils
import com.fenrofen.base.view.ClearAutoCompleteEditText
import com.fenrofen.sdk.http.ResponseData
import com.dormelin.weeye.R
import com.dormelin.weeye.utils.PasswordCheck

class BindingEmailActivity : BaseActivity() {
    /**
     * Only becomes true when the launching intent carries from_my_information as true, which
     * ChangeEmailActivity does; otherwise success returns a result to the caller.
     */
    private var fromMyInformation = false
    private lateinit var userViewModel: UserViewModel
    private lateinit var etPassword: EditText
    private lateinit var etEmail: ClearAutoCompleteEditText
    private lateinit var tvGetCode: TextView
    private lateinit var etCode: EditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_binding_email)
        CustomUiManager.initStatusBar(this,toolbarLayout)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        initView()
    }

    public override fun initView() {
        super.initView()
        val bundle = intent.extras
        if (bundle != null) {
            // getBoolean falls back to false when the key is missing, so a plain launch keeps the
            // result-returning path.
            val b = bundle.getBoolean("from_my_information", false)
            if (b != null) fromMyInformation = b
        }
        // These lookups must happen before the observers and listeners below, since all of them
        // read these lateinit fields.
        etEmail = findViewById(R.id.et_email)
        etPassword = findViewById(R.id.et_password)
        etCode = findViewById(R.id.etCode)
        tvGetCode = findViewById(R.id.tvGetCode)
        // Success: bound, 1191: email already bound
        userViewModel.bindEmailResult.observe(this) { result ->
            if (result != null && result == ResponseData.SUCCESS) {
                // The success branch always ends the screen; only the way the outcome is reported
                // differs.
                CommonUtils.showToast(R.string.toast_bind_success)
                val intent = Intent()
                // The MyInformation path starts a fresh MyInformationActivity carrying the email,
                // while the other path only sets a result, which reaches a caller that used
                // startActivityForResult.
                if (fromMyInformation) {
                    intent.setClass(this, MyInformationActivity::class.java)
                    // The email is read from the field when the result arrives, not when done was
                    // tapped, so text edited in between is what gets passed on.
                    intent.putExtra(
                        "email",
                        etEmail.getEditableText().toString().trim()
                    )
                    startActivity(intent)
                } else {
                    intent.putExtra("bindSuccess", true)
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            } else if (result != null && result == 1191) {
                // The screen stays open here so the user can enter another address.
                CommonUtils.showToast(R.string.toast_email_has_bound)
            } else {
                // Any code other than success or 1191 reaches here; a null result would throw on the
                // !!.
                CommonUtils.showToast(CommonUtils.getRequestDesc(this, result!!))
            }
        }
        // -2: request failed, -1: countdown finished, otherwise seconds left
        userViewModel.countdownTime.observe(this) { result ->
            if (result != null && result == -2) {
                // A failed request only toasts and leaves the label text unchanged.
                showToast(getString(R.string.toast_fail))
            } else if (result != null && result == -1) {
                tvGetCode.setText(getString(R.string.user_get_code))
            } else {
                // Any other value is seconds remaining, e.g. 59 shows "59s".
                tvGetCode.setText("$result" + "s")
            }
        }
        // The email format is checked before a code is requested; an invalid address shows a toast
        // and sends no request.
        tvGetCode.setOnClickListener {
            val email = etEmail.getEditableText().toString().trim()
            if (checkEmail(email)) {
                userViewModel.getVerificationCode(email)
            }
        }
        // Inputs are trimmed, then checked as email, code, password; the first failure shows its
        // own toast and blocks the request.
        findViewById<TextView>(R.id.tv_done).setOnClickListener {
            val email =
                etEmail.getEditableText().toString().trim()
            val password = etPassword.getEditableText().toString().trim()
            val code = etCode.getEditableText().toString().trim()
            if (checkEmailAndCodeAndPassword(email, password, code)) {
                // The view model takes code before password, unlike the order of the local check.
                userViewModel.bindThirdLoginEmail(email, code, password)
            }
        }
        findViewById<TextView>(R.id.tvCodeHelp).setOnClickListener {
            startActivity(Intent(this@BindingEmailActivity, EmailCodeHelpActivity::class.java))
        }
    }

    /**
     * Returns the LoginFormatUtils.isEmail result and shows a toast when it is false.
     */
    private fun checkEmail(email: String): Boolean {
        var isPass = LoginFormatUtils.isEmail(email)
        if (!isPass) {
            isPass = false
            CommonUtils.showToast(R.string.toast_email_not_correct)
        }
        return isPass
    }

    /**
     * A bad email or an empty code returns early, so at most one toast appears. When the code
     * reaches the password check, isPass is already true, so the result equals check. E.g. a valid
     * email and code "1234" with a password PasswordCheck rejects shows tip_valid_pwd and returns
     * false.
     */
    private fun checkEmailAndCodeAndPassword(
        email: String,
        password: String,
        code: String
    ): Boolean {
        var isPass = LoginFormatUtils.isEmail(email)
        if (!isPass) {
            isPass = false
            CommonUtils.showToast(R.string.toast_email_not_correct)
            return false
        }
        if (TextUtils.isEmpty(code)) {
            CommonUtils.showToast(R.string.toast_null_code)
            return false
        }
        val check = PasswordCheck.checkPwd(password)
        if (!check) {
            CommonUtils.showToast(R.string.tip_valid_pwd)
        }
        return isPass && check
    }
}
