/*
 * Shows the privacy-management screen with three tappable rows: one opens the privacy policy page
 * in CommonWebViewActivity, and the others start SystemPermissionActivity and
 * WithdrawalAgreeActivity. Each row's listener first checks NoDoubleClickUtil, so a quick repeated
 * tap does not open a second copy of the target screen.
 */
package com.dormelin.weeye.view.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CustomUiManager
import com.fenrofen.base.util.NoDoubleClickUtil
import com.dormelin.weeye.R
import com.dormelin.weeye.view.CommonWebViewActivity

/**
 * 隐私政策管理
 *
 */
class PrivacyPolicyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        // Runs after setContentView, so the inflated layout is already in place when the status
        // bar is set up.
        CustomUiManager.initStatusBar(this, toolbarLayout)
        // initView is called here to attach the row listeners once the content view exists.
        initView()
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.privacy_policy_management))
        val url = "https://privacy-docs.example/common/app/privacy/84/zh/privacy.html"
        findViewById<View>(R.id.layout_privacy_policy).setOnClickListener {
            // A tap that counts as a double click returns early and launches nothing.
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            CommonWebViewActivity.createWebView(
                this, url,
                getString(R.string.com_privacy_policy), 1
            )
        }

        findViewById<View>(R.id.layout_system_permission).setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            val intent = Intent()
            intent.setClass(this, SystemPermissionActivity::class.java)
            startActivity(intent)
        }

        findViewById<View>(R.id.layout_withdraw_agree).setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            val intent = Intent()
            intent.setClass(this, WithdrawalAgreeActivity::class.java)
            startActivity(intent)
        }
    }
}
