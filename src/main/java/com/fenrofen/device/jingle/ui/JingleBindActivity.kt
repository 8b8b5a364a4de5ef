/*
 * Screen that gets its layout by inflating ActivityJingleBindBinding and uses a
 * JingleBindViewModel as its view model.
 */
package com.fenrofen.device.jingle.ui

import androidx.activity.viewModels

import com.fenrofen.base.base.activity.BaseViewBindingModelActivity
import com.fenrofen.device.databinding.ActivityJingleBindBinding

class JingleBindActivity  : BaseViewBindingModelActivity<com.fenrofen.device.databinding.ActivityJingleBindBinding,JingleBindViewModel>(){
    override fun getViewBinding(): ActivityJingleBindBinding {
        return ActivityJingleBindBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): JingleBindViewModel {
        // Reading value on the viewModels lazy delegate creates or reuses the activity-scoped
        // instance at once.
        return viewModels<JingleBindViewModel>().value
    }


}
