/*
 * Collects debug values for two screens and exposes each one as MutableLiveData. The plain getters
 * fill their LiveData at once from fixed values, package info, the sp_common preferences, the SDK
 * or the current user, and then return it. getCloudConfig and getIotConfig instead start an SDK
 * request and return a shared LiveData that a callback fills later with a ResultData. Every getter
 * writes its value again on each call, so calling it again refreshes what observers see.
 */
package com.dormelin.weeye.view.activity.debug

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.CustomUiManager
import com.fenrofen.sdk.FenrofenIotManager
import com.fenrofen.sdk.FenrofenSmartSdk
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.UserInfo
import com.fenrofen.sdk.callback.IGetUserConfigCallback
import com.fenrofen.sdk.callback.IStringResultCallback

class DebugViewModel : ViewModel() {

    private val debugModel = DebugModel()
    private val sourceAppData = MutableLiveData<String>()
    private val versionNameData = MutableLiveData<String>()
    private val versionCodeData = MutableLiveData<String>()
    private val appUiTypeData = MutableLiveData<String>()
    private val domainNameData = MutableLiveData<String>()
    private val redirectDomainNameData = MutableLiveData<String>()
    private val userInfoData = MutableLiveData<UserInfo>()
    /**
     * Unlike the private holders above, these two are public and reused by every call to their
     * getters, so an observer sees each response in the order it arrives.
     */
    val cloudConfigData = MutableLiveData<ResultData>()
    val iotConfigData = MutableLiveData<ResultData>()

    fun getSourceApp(): MutableLiveData<String> {
        sourceAppData.value = "84"
        return sourceAppData
    }

    fun getVersionName(): MutableLiveData<String> {
        versionNameData.value =
            CommonUtils.getVersion(FenrofenApplication.getInstance())
        return versionNameData
    }

    fun getVersionCode(): MutableLiveData<String> {
        versionCodeData.value =
            CommonUtils.getVersionCode(FenrofenApplication.getInstance()).toString()
        return versionCodeData
    }

    fun getAppUiType(): MutableLiveData<String> {
        appUiTypeData.value = "2"
        return appUiTypeData
    }

    fun getDomainName(): MutableLiveData<String> {
        val spCommon = FenrofenApplication.getInstance().getSharedPreferences("sp_common", Context.MODE_PRIVATE)
        // Falls back to the built-in default when no base_url has been stored.
        domainNameData.value = spCommon.getString("base_url", "https://api.example")
        return domainNameData
    }

    fun getRedirectDomainName(): MutableLiveData<String> {
        redirectDomainNameData.value = FenrofenSmartSdk.apiServer
        return redirectDomainNameData
    }

    fun getUserInfo(): MutableLiveData<UserInfo> {
        userInfoData.value = FenrofenUser.getInstance().userInfo
        return userInfoData
    }

    fun getCloudConfig(): MutableLiveData<ResultData> {
        // Each call makes a fresh ResultData with code 1001, an empty message and a placeholder
        // Any(). Success replaces the code and data, while an error replaces the code and msg but
        // keeps the placeholder data.
        val resultData = ResultData(1001, "", Any())
        val versionCode = CustomUiManager.getCloudConfigVersion(FenrofenApplication.getInstance())
        FenrofenUser.getInstance()
            .getConfigurations(versionCode, object : IStringResultCallback{
                override fun onSuccess(data: String?) {
                    resultData.code = IResultCode.ERR_SUCCESS
                    resultData.data = data
                    // LiveData.setValue must run on the main thread, and this callback relies on
                    // the SDK to deliver it there.
                    cloudConfigData.value = resultData
                }

                override fun onError(code: Int, error: String?) {
                    resultData.code = code
                    resultData.msg = error
                    cloudConfigData.value = resultData
                }

            })
        return cloudConfigData
    }

    fun getIotConfig(): MutableLiveData<ResultData> {
        val resultData = ResultData(1001, "", Any())
        // The user ID is sent as a string. Unlike the Int code of IStringResultCallback, this
        // callback's onError receives its code as a String.
        FenrofenIotManager.getInstance().getUserConfig(FenrofenUser.getInstance().userInfo.userID.toString(), null, object : IGetUserConfigCallback {
            override fun onSuccess(data: String?) {
                resultData.code = IResultCode.ERR_SUCCESS
                resultData.data = data
                iotConfigData.value = resultData
            }

            // For example, a code of "403" is stored as 403, while "E42" is stored as -1.
            override fun onError(code: String?, error: String?) {
                // A null or non-numeric code maps to -1.
                resultData.code = code?.toIntOrNull() ?: -1
                resultData.msg = error
                iotConfigData.value = resultData
            }

        })
        return iotConfigData
    }

}
