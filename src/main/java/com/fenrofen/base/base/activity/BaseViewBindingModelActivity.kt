/*
 * Connects a view model's loading, toast and navigation signals to the activity. At creation it
 * puts new MutableLiveData objects into the view model and observes them with this activity as
 * lifecycle owner, so values the view model posts show or hide loading, show toasts, or start
 * activities. The view model is built by the subclass's createViewModel on first access, and that
 * access happens in initViewModel before super.onCreate runs.
 */
package com.fenrofen.base.base.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.base.util.ARouterUtil

abstract class BaseViewBindingModelActivity<V : ViewBinding, M : BaseViewModel> : BaseViewBindingActivity<V>() {

    /**
     * Lazy, so createViewModel runs once, the first time onCreate reaches initViewModel.
     */
    protected val viewModel: M by lazy { createViewModel() }

    abstract fun createViewModel(): M

    override fun onCreate(savedInstanceState: Bundle?) {
        // Observers are attached on every start, also after a restore, so the view model's posts
        // reach this activity rather than the one it replaces.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    private fun initViewModel() {
        viewModel.loading = MutableLiveData<Boolean>().also {
            it.observe(this) { loading ->
                if (loading) {
                    showLoading()
                } else {
                    dismissLoading()
                }
            }
        }
        viewModel.toast = MutableLiveData<BaseViewModel.ToastData>().also {
            it.observe(this) { toast ->
                if (toast.toastResId == 0) {
                    showToast(toast.toastStr)
                } else {
                    showToast(toast.toastResId)
                }
            }
        }
        viewModel.actionIntent = MutableLiveData<BaseViewModel.IntentData>().also {
            it.observe(this) { action ->
                if (action.targetClazz == null) {
                    ARouterUtil.goActivity(action.targetRouterPath, action.extra)
                } else {
                    val intent = Intent(this, action.targetClazz)
                    // Extras are copied into the explicit intent only when present.
                    if (action.extra != null) {
                        intent.putExtras(action.extra!!)
                    }
                    startActivity(intent)
                }
            }
        }
    }
}
