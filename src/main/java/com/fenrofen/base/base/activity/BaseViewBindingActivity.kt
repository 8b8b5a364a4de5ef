package com.fenrofen.base.base.activity

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import butterknife.ButterKnife
import com.fenrofen.base.common.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * A screen whose views come from a view binding: the binding's root is the content, the shared
 * action bar views are bound as in BaseActivity, then initData and initView run. A screen that
 * names an event type in enableEventBus hears those RxBus events in eventCallback while it lives.
 */
abstract class BaseViewBindingActivity<V : ViewBinding> : BaseActivity() {
    @get:JvmName("binding")
    lateinit var viewBinding: V

    private var eventDisposable: Disposable? = null

    val context: Context
        get() = this

    abstract fun getViewBinding(): V

    open fun enableEventBus(): Class<*>? = null

    open fun eventCallback(data: Any?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = getViewBinding()
        setContentView(viewBinding.root)
        ButterKnife.bind(this)
        enableEventBus()?.let { type ->
            eventDisposable = RxBus.getInstance().toObservable(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { eventCallback(it) }
        }
        initData()
        initView()
    }

    override fun onDestroy() {
        eventDisposable?.dispose()
        super.onDestroy()
    }
}
