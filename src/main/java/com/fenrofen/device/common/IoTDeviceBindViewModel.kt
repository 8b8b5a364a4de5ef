/*
 * Loads which device is currently bound to deviceId, builds the candidate list from the cached
 * devices and families, tracks a single selection, and sends the new binding. getBindInfo passes
 * the bound id, or null on failure, to getAvailableDeviceList, which fills dataList.
 * changeSelected moves the selection and sets bindChanged. On success, bindDevice updates the
 * cached device and posts a device refresh event.
 */
package com.fenrofen.device.common

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.base.common.Preference
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.device.R
import com.fenrofen.device.common.entity.DeviceToBind
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.IoTDeviceBindingInfo
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo
import com.fenrofen.sdk.callback.IBaseModelCallback
import com.fenrofen.sdk.callback.IStringResultCallback

class IoTDeviceBindViewModel : BaseViewModel() {

    var deviceId: String? = null
    /**
     * Id bound at load or after the last successful bind; bindChanged compares the selection
     * against it.
     */
    var preBindDeviceId: String? = null
    var selectedDeviceId: String? = null
    var deviceType = 0
    val dataList: MutableLiveData<List<DeviceToBind>> by lazy {
        MutableLiveData<List<DeviceToBind>>()
    }
    val bindChanged = MutableLiveData<Boolean>()

    fun getBindInfo() {
        showLoading()
        FenrofenUser.getInstance().getIoTDeviceBindingInfo(
            deviceId,
            object : IBaseModelCallback<IoTDeviceBindingInfo> {
                override fun onSuccess(data: IoTDeviceBindingInfo?) {
                    // A null result gives a null bound id, so the list is built with no row
                    // preselected.
                    getAvailableDeviceList(data?.bindDeviceID)
                    dismissLoading()
                }

                override fun onFailed(code: Int, msg: String?) {
                    // Failure still fills the list, with no row selected, and then shows the
                    // message.
                    getAvailableDeviceList(null)
                    showToast(msg)
                    dismissLoading()
                }

            }
        )
    }

    private fun getAvailableDeviceList(bindArea: String?) {
        // Lookup from family id to family, used to build each row's description.
        val familyMap = HashMap<String, FenrofenFamily>()
        Preference.getPreference().cacheFamilyList?.forEach {
            familyMap[it.familyId] = it
        }
        val availableList = Preference.getPreference().cacheDeviceList.filter { filterDevice(it) }
        val collect = availableList.map {
            val family: FenrofenFamily? = familyMap[it.familyId]
            val describe: String
            if (family == null) {
                describe = FenrofenApplication.getInstance().getString(R.string.com_device_no_location)
            } else {
                // Family name, four spaces, then the room name; devices whose family is not cached
                // get the no-location text instead.
                describe = family.familyName + "    " + it.roomName
            }
            val selected: Boolean = TextUtils.equals(it.deviceID, bindArea)
            if (selected) {
                // Both ids start equal, so bindChanged stays false until the user picks another
                // row.
                selectedDeviceId = bindArea
                preBindDeviceId = bindArea
            }
            DeviceToBind(
                it.deviceID,
                it.deviceIcon,
                describe,
                it.deviceName,
                selected
            )
        }
        dataList.value = collect
    }

    private fun filterDevice(cameraInfo: CameraInfo): Boolean {
        // Only types 12 and 13 accept any candidate. For type 12 with cached devTypeIDs 4, 5 and
        // 6, two rows result.
        if (deviceType != 12 && deviceType != 13) {
            return false
        }
        return cameraInfo.devTypeID == 4 || cameraInfo.devTypeID == 6
    }

    fun changeSelected(position: Int) {
        // position must be a valid index of the current list; tapping the already selected row
        // does nothing.
        dataList.value?.let {
            val item = it[position]
            if (item.selected.not()) {
                // Clearing every flag first keeps exactly one row selected.
                it.forEach { bind -> bind.selected = false }
                item.selected = true
                selectedDeviceId = item.deviceId
                // Example: bound "A" and tap "B" gives true and shows confirm; tapping "A" again
                // gives false.
                bindChanged.value = TextUtils.equals(preBindDeviceId, selectedDeviceId).not()
                // The items were changed in place, so the same list is set again to notify the
                // observers.
                dataList.value = it
            }
        }
    }

    fun bindDevice() {
        showLoading()
        FenrofenUser.getInstance().IoTDeviceBindDevice(deviceId, selectedDeviceId, object : IStringResultCallback {
            override fun onError(errorCode: Int, errorMsg: String?) {
                dismissLoading()
                showToast(errorMsg)
            }

            override fun onSuccess(result: String?) {
                dismissLoading()
                showToast(R.string.toast_operation_success)
                // After success the confirm action is hidden and preBindDeviceId takes the new binding.
                preBindDeviceId = selectedDeviceId
                bindChanged.value = false
                //更新bind信息
                val device = Preference.getPreference().cacheDeviceMap[deviceId]
                if(device is NewIoTDeviceInfo) {
                    device.bindDeviceID = selectedDeviceId
                    RxBus.getInstance().post(RxEvent.RefreshDevices(false))
                }
            }

        })
    }
}
