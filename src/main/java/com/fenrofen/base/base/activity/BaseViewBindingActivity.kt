package com.fenrofen.base.base.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import butterknife.ButterKnife

/**
 * A screen whose views come from a view binding: the binding's root is the content, the shared
 * action bar views are bound as in BaseActivity, then initData and initView run.
 */
abstract class BaseViewBindingActivity<V : ViewBinding> : BaseActivity() {
    @get:JvmName("binding")
    lateinit var viewBinding: V

    abstract fun getViewBinding(): V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = getViewBinding()
        setContentView(viewBinding.root)
        ButterKnife.bind(this)
        initData()
        initView()
    }
}
