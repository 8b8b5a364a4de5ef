/*
 * Reads the trimmed name when Save is tapped and refuses an empty one with a toast; otherwise it
 * sends the name to the cloud through FenrofenUser. On success it posts two RxBus events, so the
 * family manager and the device list reload, then returns RESULT_OK to the caller. On failure it
 * shows the cloud's message and leaves the screen open for another try.
 */
package com.fenrofen.family.activity

import android.os.Bundle
import android.widget.EditText
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.family.R
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.callback.IResultCallback

/**
 * Creates a family with the name typed in; on success the family screens refresh and this closes
 * with RESULT_OK.
 */
class CreateFamilyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_family)
        title?.text = getString(R.string.family_create)
        val etName = findViewById<EditText>(R.id.etFamilyName)
        findViewById<android.view.View>(R.id.tvSave).setOnClickListener {
            val name = etName.text.toString().trim()
            // Because of the trim above, a name of only spaces counts as empty and is never sent.
            if (name.isEmpty()) {
                showToast(getString(R.string.family_name_empty))
                return@setOnClickListener
            }
            FenrofenUser.getInstance().createFamily(name, object : IResultCallback {
                override fun onSuccess() {
                    RxBus.getInstance().post(RxEvent.RefreshFamilyManager())
                    RxBus.getInstance().post(RxEvent.RefreshDevices(true))
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    showToast(errorMsg)
                }
            })
        }
    }
}
