package com.fenrofen.device.receptacle.event

import com.fenrofen.device.receptacle.entity.ReceptacleTimer

/** The plug's timers after the timer screen changed them (null: none). */
class EventTimerList(val timers: List<ReceptacleTimer>?)
