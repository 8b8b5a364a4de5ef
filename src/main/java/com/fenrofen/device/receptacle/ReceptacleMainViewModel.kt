package com.fenrofen.device.receptacle

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.device.receptacle.entity.ReceptacleTimer
import com.fenrofen.device.receptacle.entity.ReceptacleTimerAct
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONObject

/**
 * A smart plug: deviceState 1 offline, 2 on, 3 off, 0 still connecting; the day's and month's
 * power use (kWh); its timers as the timer screens saved them; switch() turns it the other way at
 * the cloud.
 */
class ReceptacleMainViewModel : BaseViewModel() {
    lateinit var device: CameraInfo
    val deviceState = MutableLiveData(0)
    val dayPowerConsumption = MutableLiveData<Float>()
    val monthPowerConsumption = MutableLiveData<Float>()
    var timerList: ArrayList<ReceptacleTimer>? = null

    fun getAllInfo() {
        if (device.status <= 0) {
            deviceState.value = 1
            return
        }
        FenrofenUser.getInstance().getReceptacleInfo(device.snNum, object : IStringResultCallback {
            override fun onSuccess(json: String) {
                val info = BaseJSONObject(json)
                deviceState.value = if (info.optInt("1", 0) == 1) 2 else 3
                dayPowerConsumption.value = info.optDouble("20", 0.0).toFloat()
                monthPowerConsumption.value = info.optDouble("21", 0.0).toFloat()
                // The timers as the timer screen saved them (fastjson names isActive "active").
                timerList = info.optString("timer").takeIf { it.isNotEmpty() }?.let { saved ->
                    JSON.parseArray(saved, JSONObject::class.java).mapTo(ArrayList()) { timer ->
                        val acts = timer.getJSONArray("act").toJavaList(JSONObject::class.java)
                            .map { ReceptacleTimerAct(it.getBooleanValue("active"), it.getIntValue("type"), it.getString("time")) }
                        ReceptacleTimer(timer.getBooleanValue("active"),
                            timer.getJSONArray("activeDayInWeek")?.toJavaList(Int::class.java), acts, timer.getString("name"))
                    }
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
    }

    /** Turns an online plug off when on and on when off; an offline plug is left alone. */
    fun switch() {
        val state = deviceState.value
        if (state != 2 && state != 3) return
        showLoading()
        FenrofenUser.getInstance().setReceptacleSwitch(device.snNum, state == 3, object : IStringResultCallback {
            override fun onSuccess(result: String?) {
                dismissLoading()
                deviceState.value = if (state == 3) 2 else 3
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                dismissLoading()
                showToast(errorMsg)
            }
        })
    }
}
