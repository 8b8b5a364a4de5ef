/*
 * Static help screen shown from the code-help links of the bind and change email screens; it only
 * sets its layout and title.
 */
package com.dormelin.weeye.view.activity.user

import android.os.Bundle
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.R

class EmailCodeHelpActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_code_help)
        setTitle(getString(R.string.user_did_not_receive_verification_code))
    }
}
