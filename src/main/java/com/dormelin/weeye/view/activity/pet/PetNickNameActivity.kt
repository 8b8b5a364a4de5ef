/*
 * Shows the pet's current nickname in a text field and puts a Done action in the title bar; Done
 * sends the trimmed name to the cloud and closes the screen on success.
 */
package com.dormelin.weeye.view.activity.pet

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.dormelin.weeye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.PetInfo
import com.fenrofen.sdk.callback.IStringResultCallback

/**
 * Renames a pet ("petInfo"): Done saves the new name at the cloud and closes the screen.
 */
class PetNickNameActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pet_nick_name)
        // Without petInfo the field starts empty and the save goes out with a null pet id.
        val petInfo = intent.getSerializableExtra("petInfo") as PetInfo?
        val name = findViewById<EditText>(R.id.et_name)
        name.setText(petInfo?.nickName)
        title?.text = getString(R.string.com_pet_nick)
        rightText?.visibility = View.VISIBLE
        rightText?.text = getString(R.string.com_done)
        rightText?.setOnClickListener {
            val nickName = name.text.toString().trim()
            // Trimming first means a name of only spaces is refused here too.
            if (nickName.isEmpty()) {
                ToastUtils.getInstance().showToast(getString(R.string.toast_null_nickname))
                return@setOnClickListener
            }
            // The loading view stays until one of the callbacks dismisses it; on error the screen
            // stays open with the cloud's message so the name can be tried again.
            showLoading()
            // Only the third value, the nickname, and the pet id are filled; every other value is
            // passed as null.
            FenrofenUser.getInstance().savePetInfo(null, null, nickName, null, null, null, null, null, null,
                petInfo?.id, object : IStringResultCallback {
                    override fun onSuccess(result: String?) {
                        dismissLoading()
                        finish()
                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                        dismissLoading()
                        ToastUtils.getInstance().showToast(errorMsg)
                    }
                })
        }
    }
}
