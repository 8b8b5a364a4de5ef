/*
 * Shows the bound email passed in the "email" extra and opens ChangeEmailActivity with that same
 * address when the change link is tapped. Nothing here talks to a view model or the network.
 */
package com.dormelin.weeye.view.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CustomUiManager
import com.dormelin.weeye.R

class EmailDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_details)
        CustomUiManager.initStatusBar(this,toolbarLayout)
        initView()
    }

    public override fun initView() {
        super.initView()
        // The title view from BaseActivity is only filled in when it exists.
        if (title != null) {
            title!!.text = getString(R.string.user_email)
        }
        val bundle = intent.extras
        // Stays null without extras. Then the email text is empty, and ChangeEmailActivity
        // receives a null extra, which its getString default turns into "".
        var email: String? = null
        if (bundle != null) {
            email = bundle.getString("email")
        }
        val tvEmail: TextView = findViewById(R.id.tv_email)
        tvEmail.text = email
        findViewById<TextView>(R.id.tvChangeEmail).setOnClickListener(View.OnClickListener {
            val intent = Intent(this, ChangeEmailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("email", email)
            intent.putExtras(bundle)
            startActivity(intent)
        })
    }
}
