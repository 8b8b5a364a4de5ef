/*
 * Confirms that the user controls the currently bound email before a new one is bound. A code is
 * sent to the address passed in the "email" extra, and the code the user enters is checked against
 * that same address. When checkEmailCode reports success, BindingEmailActivity opens with
 * from_my_information set, so a successful new binding goes on to MyInformationActivity. The
 * countdown observer mirrors the one in BindingEmailActivity and shows the resend timer on the
 * get-code label.
 */
package com.dormelin.weeye.view.activity.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.CustomUiManager
import com.fenrofen.sdk.http.ResponseData
import com.dormelin.weeye.R

class ChangeEmailActivity : BaseActivity() {
    private lateinit var tvError: TextView
    private lateinit var userViewModel: UserViewModel
    private lateinit var etPassword: EditText
    private lateinit var tvGetCode: TextView
    private lateinit var etCode: EditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_email)
        CustomUiManager.initStatusBar(this,toolbarLayout)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        initView()
    }

    public override fun initView() {
        super.initView()
        val bundle = intent.extras
        // Stays "" without extras, and the getString default also covers a missing or null "email"
        // value, so email is never null.
        var email = ""
        if (bundle != null) {
            email = bundle.getString("email", "")
        }
        val tvDes: TextView = findViewById(R.id.tv_des)
        tvError = findViewById(R.id.tvError)
        etPassword = findViewById(R.id.et_password)
        etCode = findViewById(R.id.etCode)
        tvGetCode = findViewById(R.id.tvGetCode)
        // The current address is shown to the user through the format argument of the description
        // string.
        tvDes.setText(String.format(getString(R.string.third_login_verfy_psw_des), email))
        // Success: code verified, continue to binding the new email
        userViewModel.checkEmailCode.observe(this) { result ->
            if (result != null && result == ResponseData.SUCCESS) {
                tvError.visibility = View.GONE
                // This screen is not finished, so it remains on the back stack under the binding
                // screen.
                val intent = Intent(this, BindingEmailActivity::class.java)
                val bundle = Bundle()
                bundle.putBoolean("from_my_information", true)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                // Failures show the server's description for the code, and the user stays on the
                // screen to retry.
                showToast(CommonUtils.getRequestDesc(this, result!!))
            }
        }
        // -2: request failed, -1: countdown finished, otherwise seconds left
        userViewModel.countdownTime.observe(this) { result ->
            if (result != null && result == -2) {
                showToast(getString(R.string.toast_fail))
            } else if (result != null && result == -1) {
                tvGetCode.setText(getString(R.string.user_get_code))
            } else {
                tvGetCode.setText("$result" + "s")
            }
        }
        // No format check is made here because the address comes from the extras, not from user
        // input.
        tvGetCode.setOnClickListener(View.OnClickListener {
            userViewModel!!.getVerificationCode(
                email
            )
        })
        // Only emptiness is checked locally; whether the code is right comes back asynchronously
        // through checkEmailCode.
        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            val code = etCode.getEditableText().toString().trim()
            if (TextUtils.isEmpty(code)) {
                CommonUtils.showToast(R.string.toast_null_code)
                return@setOnClickListener
            }
            userViewModel.checkThirdLoginEmailCode(
                email,
                code
            )
        }
        findViewById<TextView>(R.id.tvCodeHelp).setOnClickListener {
            startActivity(Intent(this@ChangeEmailActivity, EmailCodeHelpActivity::class.java))
        }
    }
}
