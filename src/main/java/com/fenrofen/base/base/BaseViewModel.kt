package com.fenrofen.base.base

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A screen's view model. The screen (BaseViewBindingModelActivity) hands it the LiveData it
 * observes, so the helpers below show loading, toasts and open screens there.
 */
open class BaseViewModel : ViewModel() {
    var loading: MutableLiveData<Boolean>? = null
    var toast: MutableLiveData<ToastData>? = null
    var actionIntent: MutableLiveData<IntentData>? = null

    /** A text to show: toastResId, or toastStr when toastResId is 0. */
    class ToastData(val toastResId: Int, val toastStr: String?)

    /** A screen to open: targetClazz, or the ARouter path when targetClazz is null. */
    class IntentData(val targetClazz: Class<*>?, val targetRouterPath: String?, val extra: Bundle?)

    fun showLoading() {
        loading?.value = true
    }

    fun dismissLoading() {
        loading?.value = false
    }

    fun showToast(msg: String?) {
        toast?.value = ToastData(0, msg)
    }

    fun showToast(resId: Int) {
        toast?.value = ToastData(resId, null)
    }
}
