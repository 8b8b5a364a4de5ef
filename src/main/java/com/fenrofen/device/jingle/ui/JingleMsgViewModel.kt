package com.fenrofen.device.jingle.ui

import androidx.lifecycle.MutableLiveData
import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.device.jingle.JingleDateUtils
import com.fenrofen.device.jingle.db.JingleMsgDbUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.DeviceJingleMsg
import com.fenrofen.sdk.callback.IBaseModelCallback
import java.util.Date

/**
 * The records of one jingle, a day at a time: read from the cloud and kept on the phone; when the
 * cloud cannot be reached, the day's records kept on the phone. dataList is null for a day with none.
 */
class JingleMsgViewModel : BaseViewModel() {
    val curMsgTime = MutableLiveData<Date>()
    val dataList = MutableLiveData<List<DeviceJingleMsg>?>()
    private lateinit var deviceID: String

    fun setDeviceId(deviceID: String) {
        this.deviceID = deviceID
    }

    fun getMsgList(date: Date) {
        val day = JingleDateUtils.formatDay(date)
        showLoading()
        FenrofenUser.getInstance().getJingleMsgList(deviceID, day, object : IBaseModelCallback<List<DeviceJingleMsg>> {
            override fun onSuccess(msgs: List<DeviceJingleMsg>) {
                dismissLoading()
                JingleMsgDbUtils.saveMsgs(msgs)
                dataList.value = msgs.ifEmpty { null }
            }

            override fun onFailed(code: Int, msg: String?) {
                dismissLoading()
                showToast(msg)
                dataList.value = JingleMsgDbUtils.getDayMsgs(deviceID, day).ifEmpty { null }
            }
        })
    }
}
