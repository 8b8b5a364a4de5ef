/*
 * Screen for picking one device to bind to the device whose id and type come in the launch intent.
 * initData passes the extras to the view model, creates the adapter and starts loading the binding
 * info. initView wires the list and the confirm text, and observes the view model's list and
 * change flag. The adapter is created in initData and used in initView, so initData has to run
 * first or the lateinit field is read before it is set. Row taps go to changeSelected, and the
 * confirm text calls bindDevice.
 */
package com.fenrofen.device.common

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenrofen.base.route_name.AppSkip
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrofen.base.base.activity.BaseViewBindingModelActivity
import com.fenrofen.device.R
import com.fenrofen.device.common.adapter.DeviceListIoTBindAdapter
import com.fenrofen.device.databinding.ActivityIotDeviceBindBinding

@Route(path = AppSkip.IOT_DEVICE_BIND)
class IoTDeviceBindActivity : BaseViewBindingModelActivity<ActivityIotDeviceBindBinding, IoTDeviceBindViewModel>() {

    private lateinit var adapter: DeviceListIoTBindAdapter
    override fun getViewBinding() = ActivityIotDeviceBindBinding.inflate(layoutInflater)
    override fun createViewModel(): IoTDeviceBindViewModel {
        // The activity-scoped viewModels delegate returns the instance kept by the
        // ViewModelProvider, so the same model survives configuration changes.
        val model: IoTDeviceBindViewModel by viewModels()
        return model
    }

    override fun initData() {
        val deviceId = intent.getStringExtra("deviceID")
        // A missing type becomes -1, and the view model's filter then accepts no devices, so the
        // empty view shows.
        val deviceType = intent.getIntExtra("deviceTypeID", -1)
        viewModel.deviceId = deviceId
        viewModel.deviceType = deviceType
        initAdapter()
        viewModel.getBindInfo()
    }

    @Suppress("DEPRECATION")
    private fun initAdapter() {
        adapter = DeviceListIoTBindAdapter().apply {
            // Selection state lives in the view model, and the list is redrawn from its dataList
            // update.
            setOnItemClickListener { _, _, position ->
                viewModel.changeSelected(position)
            }
        }
    }

    override fun initView() {
        setTitle(getString(R.string.device_setting_chime_device_list))
        rightText?.apply {
            setText(R.string.com_ok)
            setOnClickListener {
                viewModel.bindDevice()
            }
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val deviceDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        deviceDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_list_divider)!!)
        viewBinding.recyclerView.addItemDecoration(deviceDecoration)
        // Inflated with no parent; the adapter shows this view while its list is empty.
        val emptyView = layoutInflater.inflate(R.layout.empty_view, null)
            .apply { findViewById<TextView>(R.id.tv_empty_view_tip).setText(R.string.device_null) }
        adapter.setEmptyView(emptyView)
        adapter.bindToRecyclerView(viewBinding.recyclerView)
        viewModel.dataList.observe(this) {
            // A null list clears the adapter instead of passing null to setNewData.
            if (it != null) {
                adapter.setNewData(it)
            } else {
                adapter.emptyList()
            }
        }
        viewModel.bindChanged.observe(this) {
            // The confirm text is visible only while the chosen device differs from the current
            // binding.
            rightText?.visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}
