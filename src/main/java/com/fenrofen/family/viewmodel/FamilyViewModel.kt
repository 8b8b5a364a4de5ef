package com.fenrofen.family.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenrofen.base.common.Preference
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.callback.IFamilyListCallback

/**
 * The family screens' data: the account's families from the cloud, also kept in Preference's cache.
 */
class FamilyViewModel : ViewModel() {
    private val familyList = MutableLiveData<List<FenrofenFamily>>()

    /** Asks the cloud for the families; the returned data hears them (now and on each later call). */
    fun getFamilyList(): MutableLiveData<List<FenrofenFamily>> {
        FenrofenUser.getInstance().getFamilyList(object : IFamilyListCallback {
            override fun onSuccess(fenrofenFamilies: List<FenrofenFamily>) {
                Preference.getPreference().cacheFamilyList = fenrofenFamilies
                familyList.value = fenrofenFamilies
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
            }
        })
        return familyList
    }
}
