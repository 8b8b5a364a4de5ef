package com.dormelin.weeye.view.activity.setting.photography

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.dormelin.weeye.R
import com.fenrofen.base.base.activity.BaseActivity

/**
 * Names a time-lapse task (the add-task page opens it): Save hands the typed name back as the
 * result's "taskName"; an empty name is refused.
 */
class AddTaskNameActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_task_name)
        setTitle(getString(R.string.device_photo_task_name))
        val name = findViewById<EditText>(R.id.et_task_name)
        rightText?.apply {
            text = getString(R.string.com_save)
            visibility = View.VISIBLE
            setOnClickListener {
                val taskName = name.text.toString().trim()
                if (taskName.isEmpty()) {
                    showToast(R.string.device_photo_task_name_empty)
                    return@setOnClickListener
                }
                setResult(RESULT_OK, Intent().putExtra("taskName", taskName))
                finish()
            }
        }
    }
}
