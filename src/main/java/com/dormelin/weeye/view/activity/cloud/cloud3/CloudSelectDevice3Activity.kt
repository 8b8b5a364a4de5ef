/*
 * Lets the user pick the device the chosen package is bought for, then opens the payment dialog.
 * initView fills a single-choice device list either with the view model's camera alone or, when
 * there is none, with devices fetched from the account, and marks the first device as chosen. The
 * pay button collects every listed device whose num is above zero, stores them in the view model
 * and shows the pay dialog; with none chosen it only shows a toast. The base class gets null for
 * each of its eight policy and agreement views.
 */
package com.dormelin.weeye.view.activity.cloud.cloud3

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormelin.weeye.R
import com.dormelin.weeye.view.adapter.ChooseSingleDeviceAdapter
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.callback.ICloudDeviceIdListCallback

/**
 * The v3 plan page's device step: the device the chosen package is bought for (the page's camera,
 * else one of the account's devices the service can be bound to), then the payment sheet of
 * BasePay3Activity. The purchase state is the plan page's, shared through CloudViewModel3.
 */
class CloudSelectDevice3Activity : BasePay3Activity() {
    private lateinit var adapter: ChooseSingleDeviceAdapter

    /**
     * Each of these eight overrides returns null, so the base class finds no policy or agreement
     * views on this page.
     */
    override val layoutUserPolicy: View? get() = null
    override val layoutUserPolicy2: View? get() = null
    override val tvPrivacyAgreement: TextView? get() = null
    override val tvPrivacyAgreement2: TextView? get() = null
    override val tvUserPolicy: TextView? get() = null
    override val tvUserPolicy2: TextView? get() = null
    override val cbxUserPolicy: CheckBox? get() = null
    override val cbxUserPolicy2: CheckBox? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choice_one_device)
        // initData runs before initView, which reads the package, price and camera from the view
        // model.
        initData()
        initView()
    }

    override fun initView() {
        super.initView()
        title?.text = getString(R.string.add_select_device_title)
        adapter = ChooseSingleDeviceAdapter(R.layout.item_single_device, null)
        // When there is no package, the adapter gets the meal type "M" as a fallback.
        adapter.setMealType(viewModel.getRealPackageBean()?.mealType ?: "M")
        val list = findViewById<RecyclerView>(R.id.rv_alarm)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<TextView>(R.id.tv_cloud_price).text = viewModel.getCurrencySymbol() + viewModel.getOrderPrice()
        findViewById<View>(R.id.btn_pay).setOnClickListener {
            // A device counts as chosen when its num is above 0; showDevices sets the first
            // device's num to 1, so it is chosen by default.
            val chosen = adapter.data.filter { it.num > 0 }
            if (chosen.isEmpty()) {
                showToast(R.string.cloud_service_bind_select_device_toast)
            } else {
                viewModel.setSelectedDevice(chosen)
                showPayDialog()
            }
        }
        val camera = viewModel.getCameraInfo()
        if (camera != null) {
            showDevices(listOf(camera))
            // When the view model has a camera, only that camera is listed and no fetch is made.
            return
        }
        showLoading()
        // The second argument is 2 when the real service type is 1 and 1 otherwise. For example,
        // service type 0 on tab 2 gives a real type of 1, which sends 2.
        FenrofenUser.getInstance().getCanBindOrder(null, if (viewModel.getRealServicePackageType() == 1) 2 else 1,
            object : ICloudDeviceIdListCallback {
                override fun onSuccess(list: List<CameraInfo>) {
                    dismissLoading()
                    showDevices(list)
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    dismissLoading()
                    showErrorToast(errorCode)
                }
            })
    }

    /** The first device starts chosen. */
    private fun showDevices(devices: List<CameraInfo>) {
        findViewById<View>(R.id.ll_null).visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
        // Only the first device gets num 1; an empty list leaves nothing chosen and shows the
        // ll_null view. The adapter receives a new ArrayList, not the list passed in.
        devices.firstOrNull()?.num = 1
        adapter.setNewData(ArrayList(devices))
    }
}
