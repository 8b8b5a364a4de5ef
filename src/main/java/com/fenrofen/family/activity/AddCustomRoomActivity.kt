/*
 * Lets the user enter a room name: tapping the custom-room row opens an input dialog whose OK
 * button copies its text into tvRoomName, and the title-bar save button toasts that name, or a
 * fixed placeholder when it is empty.
 */
package com.fenrofen.family.activity

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.view.widget.CustomInputDialog
import com.fenrofen.family.R

class AddCustomRoomActivity : BaseActivity() {
    private lateinit var tvRoomName:TextView
    private lateinit var customInputDialog:CustomInputDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_custom_room)
        initView()
    }

    override fun initView() {
        super.initView()
        title?.text = "自定义"
        rightText?.text = getString(R.string.com_save)
        rightText?.visibility = View.VISIBLE
        rightText?.setTextColor(ContextCompat.getColor(this,R.color.color_main))
        // The listener reads tvRoomName only when clicked, so registering it before tvRoomName is
        // assigned below works.
        rightText?.setOnClickListener {
            val roomName = if(TextUtils.isEmpty(tvRoomName.text)) "未定义" else tvRoomName.text
            Toast.makeText(it.context,roomName,Toast.LENGTH_SHORT).show()
        }
        tvRoomName = findViewById(R.id.tvRoomName)

        findViewById<View>(R.id.layoutCustomRoom).setOnClickListener { showDialog() }

    }

    private fun showDialog() {
        // Each tap builds a new dialog and replaces the field; the OK callback reads
        // customInputDialog only after showInputDlg has returned, so the lateinit field is set by
        // then.
        customInputDialog = CommonUtils.showInputDlg(
            this, getString(R.string.alert_tips),
            "输入房间名称",
            getString(R.string.com_ok),DialogInterface.OnClickListener{ dialog, which ->
                tvRoomName.text = customInputDialog.message
                dialog.dismiss()
            },  getString(R.string.com_cancel) ,DialogInterface.OnClickListener{ dialog, which ->
                dialog.dismiss()
            }, true
        )
    }
}
