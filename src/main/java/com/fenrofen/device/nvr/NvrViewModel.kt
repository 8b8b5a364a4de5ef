/*
 * ViewModel that drives an NVR device and its channels through the FenrofenUser singleton and
 * publishes every outcome through MutableLiveData fields that the UI observes. Each action method
 * starts an asynchronous SDK call and returns at once, and the callback later writes true/false, a
 * percent, or fetched parameters. Fetched parameters are also stored in companion fields that
 * outlive any one instance, so getNvrParams and checkNewFirmware can reuse them without another
 * request. Device search runs in three steps: nvrStartSearchDevice opens a 30-second window,
 * nvrGetSearchResult polls only inside it, and the add methods and nvrGetAddResult report through
 * BaseData wrappers built by the getBaseData overloads.
 */
package com.fenrofen.device.nvr

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.util.AppUtil
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.DeviceUpgradeInfo
import com.fenrofen.sdk.bean.NvrAddInfo
import com.fenrofen.sdk.callback.ICheckNewFirmwareForDevCallback
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback
import com.fenrofen.sdk.callback.INVRAddCallback
import com.fenrofen.sdk.callback.INVRGetAddResultCallback
import com.fenrofen.sdk.callback.INVRSearchCallback
import com.fenrofen.sdk.callback.IPushStatusCallback
import com.fenrofen.sdk.callback.IResultCallback
import com.fenrofen.sdk.callback.ISDCardFormatCallback
import com.fenrofen.sdk.callback.ISDCardFormatPercentCallback
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.utils.SdkCacheUtil

import java.util.Timer
import java.util.TimerTask

import kotlin.concurrent.schedule

class NvrViewModel : ViewModel() {
    companion object {
        /**
         * Shared by all instances and kept after a ViewModel is cleared. It is written only by the
         * requestNvrParams overloads, and it keeps its previous value when a request fails.
         */
        var nvrNeutralCacheParams: DeviceParams? = null
        /**
         * Holds whichever channel was fetched last. It does not record the channel ID, so a reader
         * cannot tell which channel these parameters belong to.
         */
        var nvrChannelCacheParams: DeviceParams? = null
    }

    /**
     * 设备参数
     */
    val nvrNeutralParams = MutableLiveData<DeviceParams>()
    /**
     * Receives null when a channel request fails, so observers must handle a null value.
     */
    val nvrChannelParams = MutableLiveData<DeviceParams>()

    /**
     * 是否设置消息推送成功
     */
    val isSwitchAlarmPushSuccess = MutableLiveData<Boolean>()
    /**
     * 是否设置指示灯成功
     */
    val isSwitchLedSuccess = MutableLiveData<Boolean>()
    /**
     * 是否设置抗干扰成功
     */
    val isSwitchAntiJammingSuccess = MutableLiveData<Boolean>()

    val isSwitchChannelLedSuccess = MutableLiveData<Boolean>()
    val isSwitchAllAlarmSuccess = MutableLiveData<Boolean>()

    /**
     * 是否删除设备成功
     */
    val isDeleteNvrNeutralSuccess = MutableLiveData<Boolean>()

    /**
     * 是否重启设备成功
     */
    val isRebootNvrNeutralSuccess = MutableLiveData<Boolean>()

    /**
     * 是否格式化sd卡成功
     */
    val isFormatSdCardSuccess = MutableLiveData<Boolean>()
    /**
     * 是否重命名设备成功
     */
    val isRenameDeviceSuccess = MutableLiveData<Boolean>()

    val hasNewVersion = MutableLiveData<Boolean>()


    /**
     * Written from a Timer thread with postValue, so observers get it on the main thread.
     */
    val formatSdCardPercent = MutableLiveData<Int>()


    val nvrStartSearchData = MutableLiveData<BaseData<Boolean>>()
    val nvrSearchResultData = MutableLiveData<BaseData<MutableList<NvrAddInfo>?>>()
    val nvrAddResultData = MutableLiveData<BaseData<NvrAddInfo?>>()
    val nvrSetAllDayRecordData = MutableLiveData<BaseData<Boolean>>()

    /**
     * Set true when a search starts successfully and set false by the search timer's thread 30
     * seconds later. nvrGetSearchResult reads it.
     */
    private var isSearching = false

    /**
     * Kept so that a new search can cancel the previous search's timer before starting its own.
     */
    private var searchTimer: Timer? = null

    /**
     * Asks the SDK for the current device's parameters. It returns the LiveData at once, and the
     * value arrives later. On success it updates the shared cache and the LiveData. On failure
     * only the LiveData is set to null, and the cache keeps the old data.
     */
    fun requestNvrParams(): MutableLiveData<DeviceParams> {
        FenrofenUser.getInstance().getDeviceParams(object : IGetDeviceParamsCallback {
            override fun onSuccess(deviceParams: DeviceParams?) {
                nvrNeutralCacheParams = deviceParams
                nvrNeutralParams.value = nvrNeutralCacheParams
                // The QR code key is stored only when present, so a response without one leaves
                // the key saved earlier in SdkCacheUtil in place.
                deviceParams?.nvrNeutralParams?.qrCodeKey?.let {
                    SdkCacheUtil.getInstance().nvrQrcodeKey = it
                }
            }

            override fun onFailed(code: Int, errMsg: String?) {
                nvrNeutralParams.value = null
            }
        })
        return nvrNeutralParams
    }

    /**
     * Same flow for an explicit camera, except that this overload never updates the QR code key in
     * SdkCacheUtil.
     */
    fun requestNvrParams(cameraInfo: CameraInfo): MutableLiveData<DeviceParams> {
        FenrofenUser.getInstance().getDeviceParams(cameraInfo, object : IGetDeviceParamsCallback {
            override fun onSuccess(deviceParams: DeviceParams?) {
                nvrNeutralCacheParams = deviceParams
                nvrNeutralParams.value = nvrNeutralCacheParams
            }

            override fun onFailed(code: Int, errMsg: String?) {
                nvrNeutralParams.value = null
            }
        })
        return nvrNeutralParams
    }

    /**
     * Republishes the cached parameters without a request. The value is null if no request has
     * succeeded yet in this process.
     */
    fun getNvrParams(): MutableLiveData<DeviceParams> {
        nvrNeutralParams.value = nvrNeutralCacheParams
        return nvrNeutralParams
    }

    fun requestNvrChannelParams(channelId:Int): MutableLiveData<DeviceParams> {
        FenrofenUser.getInstance().getNrvChannelParams(channelId,object : IGetDeviceParamsCallback {
            override fun onSuccess(deviceParams: DeviceParams?) {
                nvrChannelCacheParams = deviceParams
                nvrChannelParams.value = nvrChannelCacheParams
            }

            override fun onFailed(code: Int, errMsg: String?) {
                nvrChannelParams.value = null
            }
        })
        return nvrChannelParams
    }

    /**
     * 开关设备消息推送
     */
    fun switchAlarmPush(status:Int) {
        // Uses the device ID of the SDK's current camera, which is null when there is none. The
        // status is passed through unchanged.
        FenrofenUser.getInstance().closeDeviceAlarmPush(cameraInfo?.deviceID, status,
            object : IPushStatusCallback {
                override fun onSuccess(pushStatus: Int) {
                    isSwitchAlarmPushSuccess.value = true
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    isSwitchAlarmPushSuccess.value = false

                }

            }
        )
    }

    fun switchLed(status:Int) {
      FenrofenUser.getInstance().setLED(status,object :ISetDeviceParamsCallback{
          override fun onSuccess() {
              isSwitchLedSuccess.value = true
          }

          override fun onFailed(errorCode: Int, errorMsg: String?) {
              isSwitchLedSuccess.value = false
          }
      })
    }

    fun switchAntiJamming(status:Int){
        FenrofenUser.getInstance().setAntiJamming(status,object :ISetDeviceParamsCallback{
            override fun onSuccess() {
                isSwitchAntiJammingSuccess.value =true
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                isSwitchAntiJammingSuccess.value =false
            }
        })
    }

    /**
     * The SDK call takes status before channelId, the reverse of this method's parameter order.
     */
    fun switchNvrChannelLed(channelId: Int, status: Int) {
        FenrofenUser.getInstance().setNvrChannelLED(status,channelId,object : ISetDeviceParamsCallback{
            override fun onSuccess() {
                isSwitchChannelLedSuccess.value =true
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                isSwitchChannelLedSuccess.value =false
            }

        })
    }

    fun switchNvrAllAlarm(enable: Int) {
        FenrofenUser.getInstance().nvrSetAllAlarm(enable,object :ISetDeviceParamsCallback{
            override fun onSuccess() {
                isSwitchAllAlarmSuccess.value =true
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                isSwitchAllAlarmSuccess.value =false
            }

        })
    }

    /**
     * 删除设备
     */
    fun deleteNvrNvrNeutral():MutableLiveData<Boolean>{
        // Deletes the SDK's current camera. The same LiveData is returned so the caller can
        // observe the result.
        FenrofenUser.getInstance().deleteDevice(FenrofenUser.getInstance().cameraInfo?.deviceID, 11, object : IResultCallback{
            override fun onSuccess() {
                isDeleteNvrNeutralSuccess.value =true
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                isDeleteNvrNeutralSuccess.value =false
            }
        })
        return isDeleteNvrNeutralSuccess
    }

    fun rebootNvrNvrNeutral():MutableLiveData<Boolean> {
        FenrofenUser.getInstance().setDevicesReboot(object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                isRebootNvrNeutralSuccess.value = true
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                isRebootNvrNeutralSuccess.value = false
            }
        })
        return isRebootNvrNeutralSuccess
    }


    /**
     * Read from the SDK on every access, so it always reflects the SDK's current camera rather
     * than a copy taken when this ViewModel was created.
     */
    val cameraInfo: CameraInfo? get() = FenrofenUser.getInstance().getCameraInfo()


    /**
     * Uses postValue, so the result reaches observers whichever thread runs the callback.
     */
    fun startSDCardFormat(seq:Int){
        FenrofenUser.getInstance().startSDCardFormat(seq,object :ISDCardFormatCallback{
            override fun onSuccess() {
                isFormatSdCardSuccess.postValue(true)
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                isFormatSdCardSuccess.postValue(false)
            }
        })
    }

    /**
     * Makes a single query. It waits 1000 ms, asks for the format percent once, and cancels its
     * own timer so the thread ends. Callers must call this again to keep polling. Failures post
     * nothing, so the last percent stays visible.
     */
    fun getFormatPercent(){
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                FenrofenUser.getInstance().getSDCardFormatPercent(object : ISDCardFormatPercentCallback {
                    override fun onSuccess(percent: Int) {
                        formatSdCardPercent.postValue(percent)
                    }

                    override fun onFailed(errorCode: Int, errorMsg: String?) {
                    }
                })
            }
        }, 1000)

    }


    /**
     * Does nothing when there is no current camera. On success it also updates the SDK's cached
     * camera name, so later cameraInfo reads show the new name, and it posts RefreshDevices so
     * other screens reload the device list.
     */
    fun renameDevice(name: String) {
        cameraInfo?.let { camera ->
            val typeId: Int = camera.devTypeID
            FenrofenUser.getInstance()
                .renameDevice(cameraInfo?.deviceID, typeId, name, object : IResultCallback {
                    override fun onSuccess() {
                        FenrofenUser.getInstance().cameraInfo.deviceName = name
                        isRenameDeviceSuccess.value = true
                        RxBus.getInstance().post(RxEvent.RefreshDevices(true))
                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                        isRenameDeviceSuccess.value = false
                    }
                })
        }
    }



    /**
     * Sends the firmware code from nvrNeutralCacheParams. Until requestNvrParams has succeeded,
     * that code is null.
     */
    fun checkNewFirmware() {
        cameraInfo?.let { camera ->
            FenrofenUser.getInstance().checkNewFirmwareForDev(
                nvrNeutralCacheParams?.firmwareCode,
                camera.snNum,
                camera.tp,
                object : ICheckNewFirmwareForDevCallback {
                    override fun onSuccess(info: DeviceUpgradeInfo?) {
                        // An empty or missing appProtocolVer gives false, and so does a value
                        // above 11, such as "12". For "11" or lower, upgradeStatus decides: 1
                        // gives true, and anything else gives false.
                        if(TextUtils.isEmpty(info?.appProtocolVer)||(AppUtil.toInt(info?.appProtocolVer)>11)){
                            hasNewVersion.value = false
                        }else{
                            hasNewVersion.value = info?.upgradeStatus == 1
                        }
                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                        hasNewVersion.value = false
                    }
                })
        }
    }

    /**
     * The first step of a search. On success it marks searching and starts a 30-second window
     * during which nvrGetSearchResult may poll.
     */
    fun nvrStartSearchDevice() {
        FenrofenUser.getInstance().nvrStartSearchDevice(object : IStringResultCallback {
            override fun onSuccess(result: String?) {
                isSearching = true
                nvrStartSearchData.postValue(getBaseData(true))
                // 搜索30秒后结束
                searchTimer?.cancel()
                val timer = Timer()
                searchTimer = timer
                // Runs once after 30000 ms and then cancels its own timer so the thread ends.
                timer.schedule(30000) {
                    isSearching = false
                    timer.cancel()
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                nvrStartSearchData.postValue(getBaseData(false, errorCode, errorMsg))
            }
        })
    }

    /**
     * Outside the search window, nothing is requested and nothing is posted, so observers get no
     * update.
     */
    fun nvrGetSearchResult() {
        if(isSearching){
            FenrofenUser.getInstance().nvrGetSearchResult(object : INVRSearchCallback {
                override fun onSuccess(isSearchFinish: Boolean, searchResultList: MutableList<NvrAddInfo>) {
                    // Uses the overload that stores isSearchFinish in tag, so the UI can tell
                    // whether to keep polling.
                    nvrSearchResultData.postValue(getBaseData(searchResultList, isSearchFinish))
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    nvrSearchResultData.postValue(getBaseData(null, errorCode, errorMsg))
                }
            })
        }
    }

    /**
     * Posts to the same LiveData as nvrAddOnvifDevice, so observers cannot tell which add produced
     * a result.
     */
    fun nvrAddDevice(ip: String) {
        FenrofenUser.getInstance().nvrAddDevice(ip, object : INVRAddCallback {
            override fun onSuccess(nvrAddInfo: NvrAddInfo?) {
                nvrAddResultData.postValue(getBaseData(nvrAddInfo))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                nvrAddResultData.postValue(getBaseData(null, errorCode, errorMsg))
            }

        })
    }

    /**
     * ONVIF variant that also sends a user name and password. Its outcome reaches nvrAddResultData
     * exactly as with nvrAddDevice.
     */
    fun nvrAddOnvifDevice(ip: String, user: String, pwd: String) {
        FenrofenUser.getInstance().nvrAddOnvifDevice(ip, user, pwd, object : INVRAddCallback {
            override fun onSuccess(nvrAddInfo: NvrAddInfo?) {
                nvrAddResultData.postValue(getBaseData(nvrAddInfo))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                nvrAddResultData.postValue(getBaseData(null, errorCode, errorMsg))
            }

        })
    }

    /**
     * Reuses nvrSearchResultData with the one-argument overload, so tag is not set on these
     * results, unlike results from nvrGetSearchResult.
     */
    fun nvrGetAddResult() {
        FenrofenUser.getInstance().nvrGetAddResult(object : INVRGetAddResultCallback {
            override fun onSuccess(searchResultList: MutableList<NvrAddInfo>?) {
                nvrSearchResultData.postValue(getBaseData(searchResultList))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                nvrSearchResultData.postValue(getBaseData(null, errorCode, errorMsg))
            }

        })
    }

    /**
     * A successful call posts true, and the SDK's result string is dropped.
     */
    fun nvrSetAllDayRecord(enable:Int){
        FenrofenUser.getInstance().nvrSetAllDayRecord(enable,object :IStringResultCallback{
            override fun onSuccess(result: String?) {
                nvrSetAllDayRecordData.postValue(getBaseData(true))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                nvrSetAllDayRecordData.postValue(getBaseData(false, errorCode, errorMsg))
            }

        })
    }

    /**
     * Failure wrapper: success is always false, and the error code and message are kept, e.g.
     * getBaseData(null, 5, "x") gives success=false, data=null, code=5, msg="x".
     */
    fun <T> getBaseData(data:T, code: Int, msg: String?):BaseData<T>{
        val baseData = BaseData<T>()
        baseData.success = false
        baseData.data = data
        baseData.code = code
        baseData.msg = msg
        return baseData
    }

    /**
     * Success wrapper. Code and msg are left unset.
     */
    fun <T> getBaseData(data:T):BaseData<T>{
        val baseData = BaseData<T>()
        baseData.success = true
        baseData.data = data
        return baseData
    }

    /**
     * Success wrapper that also records a flag in tag, such as whether a search has finished.
     */
    fun <T> getBaseData(data:T, tag: Boolean):BaseData<T>{
        val baseData = BaseData<T>()
        baseData.success = true
        baseData.data = data
        baseData.tag = tag
        return baseData
    }

}
