/*
 * Lets the user rename either a whole device or one NVR channel of the camera held by
 * FenrofenUser. A positive nvrChannelId marks a channel: its name is saved only in local
 * preferences under a "deviceID-channelId" key. A device name goes through the view model, whose
 * isRenameDeviceSuccess result clears the loading state and shows a toast. The save button checks
 * the trimmed text before either path, and finish reports RESULT_OK to the caller.
 */
package com.fenrofen.device.nvr

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.EmojiFilter
import com.fenrofen.base.util.PreferenceUtils
import com.fenrofen.device.R
import com.fenrofen.sdk.FenrofenUser

class NvrRenameActivity : BaseActivity() {
    private val nvrViewModel: NvrViewModel by viewModels()
    private lateinit var edtDeviceName: EditText
    private lateinit var imgDelete: ImageView
    /**
     * Stays 0 for a plain device; a positive value sends saving to local preferences instead of
     * the view model.
     */
    private var channelId = 0
    private var nameId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_rename)
        initView()
    }

    override fun initView() {
        super.initView()
        title?.text = getString(R.string.device_setting_device_name)
        rightText?.visibility = View.VISIBLE
        rightText?.text = getString(R.string.com_save)

        edtDeviceName = findViewById(R.id.edt_device_name)
        imgDelete = findViewById(R.id.img_delete)
        val bean = FenrofenUser.getInstance().cameraInfo
        // A channel shows its channel name from CommonUtils; otherwise the device name is shown.
        if(bean!=null && bean.nvrChannelId>0) {
            this.channelId = bean.nvrChannelId
            edtDeviceName.setText(CommonUtils.getNvrChannelName(this, bean))
        }else{
            edtDeviceName.setText(bean?.deviceName)
        }
        // Key under which the channel name is stored locally
       nameId = "${bean?.deviceID}-${bean?.nvrChannelId}"
        imgDelete.setOnClickListener {
            edtDeviceName.setText("")
        }

        edtDeviceName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // The delete button is visible only while there is text, so clearing the field
                // through imgDelete also hides it.
                val isEmpty = TextUtils.isEmpty(editable.toString())
                if (isEmpty) {
                    imgDelete.visibility = View.GONE
                } else {
                    imgDelete.visibility = View.VISIBLE
                }
            }
        })

        rightText?.setOnClickListener {
            // Trimmed first, so input of only spaces counts as empty and is rejected.
            val name = edtDeviceName.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                showToast(R.string.toast_null_nickname)
                return@setOnClickListener
            }
            if (EmojiFilter.containsEmoji(name)) {
                showToast(getString(R.string.toast_name_format_error))
                return@setOnClickListener
            }
            // A name equal to the current device name counts as success without any save call, and
            // the screen closes.
            if (name == bean?.deviceName) {
                edtDeviceName.setText(name)
                edtDeviceName.setSelection(name.length)
                showToast(R.string.device_update_name_success)
                finish()
                return@setOnClickListener
            }
            showLoading()
            // Channel names are stored locally, and device names go through the view model.
            if(channelId>0){
                saveNvrChannelName(edtDeviceName.text.toString().trim())
            }else{
                nvrViewModel.renameDevice(edtDeviceName.text.toString().trim())
            }

        }
        // Only the device path reaches this observer; the channel path dismisses loading in
        // saveNvrChannelName. The screen stays open either way.
        nvrViewModel.isRenameDeviceSuccess.observe(this){
            dismissLoading()
            if(it){
                showToast(R.string.device_update_name_success)
            }else{
                showToast(R.string.toast_setting_fail)
            }
        }

    }

    private fun saveNvrChannelName(name: String) {
        // Dismissed straight away, because this path waits for no network result.
        dismissLoading()
        PreferenceUtils.getInstance().init(this).setNvrChannelName(nameId, name)
        showToast(R.string.device_update_name_success)
    }

    override fun finish() {
        // RESULT_OK is set on every call to finish, whether or not a rename happened.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

}
