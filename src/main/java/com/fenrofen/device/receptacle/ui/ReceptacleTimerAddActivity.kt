package com.fenrofen.device.receptacle.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Switch
import android.widget.TimePicker
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.device.R
import com.fenrofen.device.receptacle.entity.ReceptacleTimer
import com.fenrofen.device.receptacle.entity.ReceptacleTimerAct
import java.util.Locale

/**
 * Adds one timer to the plug's list: a time of day and whether the plug goes on or off then, once.
 * The timer goes back to the list under "data"; the list screen saves it to the plug.
 */
class ReceptacleTimerAddActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receptacle_timer_add)
        setTitleResId(R.string.timer)
        val picker = findViewById<TimePicker>(R.id.time_picker).apply { setIs24HourView(true) }
        val on = findViewById<Switch>(R.id.switch_on).apply { isChecked = true }
        findViewById<android.view.View>(R.id.btn_bottom).setOnClickListener {
            val time = String.format(Locale.US, "%02d:%02d", picker.hour, picker.minute)
            val act = ReceptacleTimerAct(true, if (on.isChecked) 0 else 1, time)
            setResult(Activity.RESULT_OK, Intent().putExtra("data", ReceptacleTimer(true, null, listOf(act), null)))
            finish()
        }
    }
}
