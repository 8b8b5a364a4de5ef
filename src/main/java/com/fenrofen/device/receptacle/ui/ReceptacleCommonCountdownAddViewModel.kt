package com.fenrofen.device.receptacle.ui

import androidx.lifecycle.MutableLiveData
import com.fenrofen.base.base.BaseViewModel

/** A common countdown being added: the hours and minutes the wheels offer and the time picked (minutes). */
class ReceptacleCommonCountdownAddViewModel : BaseViewModel() {
    val hourItems = (0..23).map { it.toString() }
    val minItems = (0..59).map { it.toString() }
    val curSelectedTime = MutableLiveData(0)
}
