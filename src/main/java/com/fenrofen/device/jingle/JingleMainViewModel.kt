/*
 * Drives a jingle device screen by holding LiveData for the plan switch, online state, newest
 * message, plan dialog request and battery, and filling them from calls on the FenrofenUser
 * singleton. jingleDevice must be assigned before any method runs, because every call reads it.
 * getAllInfo maps the device status, loads plan and battery data, and loads the newest message.
 * enablePlan either asks the UI for the plan dialog or sends the new switch value, depending on
 * isExistPlan, which only a successful getJingleInfo response sets.
 */
package com.fenrofen.device.jingle

import androidx.lifecycle.MutableLiveData

import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.device.jingle.db.JingleMsgDbUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceJingleMsg
import com.fenrofen.sdk.callback.IBaseModelCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONObject
import com.fenrofen.sdk.utils.JsonUtil

class JingleMainViewModel : BaseViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var jingleDevice: CameraInfo
    val planSwitch = MutableLiveData<Boolean>(false)
    val deviceState = MutableLiveData<Int>(0)
    val newestMsg = MutableLiveData<DeviceJingleMsg>()
    /**
     * Only enablePlan sets this, to 1, when the switch is turned on while no plan exists.
     */
    val planDialog = MutableLiveData<Int>()
    val batteryLevel = MutableLiveData<Int>() //1000 表示在充电，整形表示插电电量
    /**
     * Stays false until getJingleInfo returns a non-empty plan list, so enablePlan(true) before
     * that opens the dialog instead of sending a request.
     */
    var isExistPlan = false
    /**
     * Raw text of the "827" array, kept even when it parses to an empty list.
     */
    var plan: String? = null


    fun enablePlan(isOn: Boolean) {
        // Turning on with no plan sends nothing: the switch is pushed back to false and planDialog
        // asks for a plan first.
        if (isOn && !isExistPlan) {
            planDialog.value = 1
            planSwitch.value = !isOn
        } else {
            showLoading()
            FenrofenUser.getInstance().setJinglePlanEnable(jingleDevice.snNum, isOn, object : IStringResultCallback {
                override fun onSuccess(success: String?) {
                    dismissLoading()
                    // On success the switch keeps the user's value and the newest message is
                    // reloaded.
                    getNewestMsg()
                }

                override fun onError(errorCode: Int, error: String?) {
                    dismissLoading()
                    showToast(error)
                    // A failed request reverts the switch to its previous state.
                    planSwitch.value = !isOn
                }

            })
        }
    }

    fun getAllInfo() {
        getDeviceAllInfo()
        getNewestMsg()
    }

    /**
     * Chooses between the server's newest message and the local database's newest one, preferring
     * local unless the server time is parseable and strictly later; for example, server 10:00 and
     * local 10:05 shows the local message, and if both are null, null is posted.
     */
    private fun getNewestMsg() {
        FenrofenUser.getInstance().getDeviceNewestMsg(jingleDevice.deviceID, object : IBaseModelCallback<DeviceJingleMsg> {
            override fun onSuccess(serverMsg: DeviceJingleMsg?) {
                var result = serverMsg
                if (serverMsg == null) {
                    val localNewestMsg = JingleMsgDbUtils.getDeviceNewestMsgTime(jingleDevice.deviceID)
                    result = localNewestMsg
                } else {
                    val newMsg = serverMsg
                    val localNewestMsg = JingleMsgDbUtils.getDeviceNewestMsgTime(jingleDevice.deviceID)
                    localNewestMsg?.let {
                        val localNewestTime = JingleDateUtils.parseLocalDate(it.devLocalTime)
                        val newMsgTime = JingleDateUtils.parseLocalDate(newMsg.devLocalTime)
                        // If only the local time fails to parse, the server message is kept.
                        if (newMsgTime == null || (localNewestTime != null && newMsgTime <= localNewestTime)) {
                            result = it
                        }
                    }
                }
                newestMsg.value = result
            }

            // A failure leaves newestMsg as it was.
            override fun onFailed(code: Int, msg: String?) {
                showToast(msg)
            }
        })
    }

    private fun getDeviceAllInfo() {
        // Statuses 1 and 2 pass through, and any other value becomes 0.
        when (jingleDevice.status) {
            1 -> deviceState.value = 1
            2 -> deviceState.value = 2
            else -> deviceState.value = 0
        }
        FenrofenUser.getInstance().setCameraInfo(jingleDevice)
        FenrofenUser.getInstance().getJingleInfo(jingleDevice.snNum, object : IStringResultCallback {
            override fun onSuccess(json: String) {
                val response = BaseJSONObject(json)
                // A missing key yields -1, so only an explicit 1 shows the switch as on.
                val enable = response.optInt("828", -1)
                planSwitch.value = enable == 1
                val planArray = response.optBaseJSONArray("827")
                val planList = JsonUtil.getSleepTimeInfos(planArray)
                isExistPlan = planList.isNotEmpty()
                plan = planArray.toString()
                // Battery is read only for devTypeID 13, so other types leave batteryLevel unset.
                if (jingleDevice.devTypeID == 13) {
                    val status =
                        response.optInt("156", -1)
                            .takeIf { it > -1 }
                    status?.let {
                        // A charge status of 1 adds 1000 to the level: for example, 1 with "154" =
                        // 80 posts 1080, and 0 with 80 posts 80.
                        val chargeStatus = if (it == 1) 1000 else 0
                        val battery = response.optInt("154")
                        batteryLevel.value = chargeStatus + battery
                    }

                }
            }

            override fun onError(errorCode: Int, msg: String?) {
                showToast(msg)
            }

        })

    }
}
