package com.fenrofen.device.receptacle.ui

import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.device.receptacle.entity.ReceptacleTimer

/** The timer screen's state: the plug, the timers it was opened with, and whether it is editing. */
class ReceptacleTimerViewModel : BaseViewModel() {
    lateinit var deviceSN: String
    var timerList: ArrayList<ReceptacleTimer>? = null
    var isInEdit = false
}
