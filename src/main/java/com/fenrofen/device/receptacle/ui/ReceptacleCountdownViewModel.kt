package com.fenrofen.device.receptacle.ui

import androidx.lifecycle.MutableLiveData
import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.device.receptacle.util.CommonCountdownUtil

/**
 * The plug's countdown: the hours and minutes the wheels offer, the time picked (minutes), the
 * common countdown picked (-1 none) and the list of common countdowns.
 */
class ReceptacleCountdownViewModel : BaseViewModel() {
    val hourItems = (0..23).map { it.toString() }
    val minItems = (0..59).map { it.toString() }
    val curSelectedTime = MutableLiveData(0)
    val curCommonCountdown = MutableLiveData(-1)
    val commonTimeList = MutableLiveData(CommonCountdownUtil.getTimes())

    fun updateCommonCountdown() {
        commonTimeList.value = CommonCountdownUtil.getTimes()
    }
}
