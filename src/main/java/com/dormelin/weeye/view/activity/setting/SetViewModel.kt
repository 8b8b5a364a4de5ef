/*
 * Wraps three NVR-connection calls on the FenrofenUser singleton and publishes each outcome into
 * its own LiveData for observers such as a settings screen. Each public method starts an
 * asynchronous SDK call. Its callback wraps the outcome with one of the getBaseData overloads: a
 * success flag plus data, or on error the SDK's code and message. Results go out through
 * postValue, so the callbacks may arrive on any thread.
 */
package com.dormelin.weeye.view.activity.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.NvrConnectableInfo
import com.fenrofen.sdk.callback.IIntegerPropertyCallback
import com.fenrofen.sdk.callback.INvrConnectableCallback
import com.fenrofen.sdk.callback.IStringResultCallback

class SetViewModel : ViewModel() {

    /**
     * 获取NVR连接状态
     */
    val nvrConnectableStatusData = MutableLiveData<BaseData<NvrConnectableInfo?>>()

    /**
     * 设置NVR连接状态
     */
    val setConnectableData = MutableLiveData<BaseData<Int>>()

    /**
     * 获取NVR连接剩余时间
     */
    val nvrConnectableTimeLeftData = MutableLiveData<BaseData<Int?>>()

    /**
     * 获取NVR连接状态
     */
    fun getNvrConnectableStatus() {
        FenrofenUser.getInstance().getNvrConnectableStatus(object : INvrConnectableCallback {
            override fun onError(error: Int, message: String?) {
                nvrConnectableStatusData.postValue(getBaseData(null, error, message))
            }

            override fun onSuccess(nvrConnectableInfo: NvrConnectableInfo?) {
                nvrConnectableStatusData.postValue(getBaseData(nvrConnectableInfo))
            }
        })
    }

    /**
     * 设置NVR连接状态
     */
    fun setNvrConnectable(enable: Int) {
        FenrofenUser.getInstance().setNvrConnectable(enable, object : IStringResultCallback {
            override fun onError(error: Int, message: String?) {
                // The requested enable value is posted on failure too, so an observer can tell
                // which setting did not apply; the success result string is dropped.
                setConnectableData.postValue(getBaseData(enable, error, message))
            }

            override fun onSuccess(result: String?) {
                setConnectableData.postValue(getBaseData(enable))
            }
        })
    }

    /**
     * 获取NVR连接剩余时间
     */
    fun getNvrConnectableTimeLeft() {
        FenrofenUser.getInstance().getNvrConnectableTimeLeft(object : IIntegerPropertyCallback {
            override fun onError(error: Int, message: String?) {
                // Failures carry null data, so observers must check the success flag before
                // reading the remaining time.
                nvrConnectableTimeLeftData.postValue(getBaseData(null, error, message))
            }

            override fun onSuccess(value: Int) {
                nvrConnectableTimeLeftData.postValue(getBaseData(value))
            }
        })
    }

    /**
     * Failure form: success is false, and the SDK error code and message are kept next to whatever
     * data the caller passes.
     */
    fun <T> getBaseData(data: T, code: Int, msg: String?): BaseData<T> {
        val baseData = BaseData<T>()
        baseData.setSuccess(false)
        baseData.setData(data)
        baseData.setCode(code)
        baseData.setMsg(msg)
        return baseData
    }

    fun <T> getBaseData(data: T): BaseData<T> {
        val baseData = BaseData<T>()
        baseData.setSuccess(true)
        baseData.setData(data)
        return baseData
    }

    /**
     * Success form that also sets the tag flag on the returned BaseData.
     */
    fun <T> getBaseData(data: T, tag: Boolean): BaseData<T> {
        val baseData = BaseData<T>()
        baseData.setSuccess(true)
        baseData.setData(data)
        baseData.setTag(tag)
        return baseData
    }

}
