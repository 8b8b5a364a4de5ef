/*
 * Lists every device from the stored room device list in a RecyclerView, showing the count in the
 * title and an empty-state layout when there are none; the list goes through
 * CommonUtils.getDeviceTypeListOrder before the adapter gets it, and an ItemTouchHelper built from
 * the adapter's callback handles row gestures.
 */
package com.fenrofen.family.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.Preference
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.family.R
import com.fenrofen.family.adapter.AllDeviceAdapter

class AllDeviceActivity : BaseActivity() {

    lateinit var adapter: AllDeviceAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_device)
        initView()
    }

    override fun initView() {
        super.initView()
        // The count comes from its own read of the stored list; with 3 devices the title ends in
        // "（3）".
        val deviceList = Preference.getPreference().roomDeviceList
        title?.text = getString(R.string.device_home_all_device) + "（${deviceList.size}）"
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val deviceList = Preference.getPreference().roomDeviceList
        // With no devices the save text is hidden and the empty layout is shown, but the adapter
        // is still attached with the empty list.
        if(deviceList.size<1){
            rightText?.visibility = View.GONE
            findViewById<View>(R.id.layoutEmptyDevice).visibility = View.VISIBLE
        }
        CommonUtils.getDeviceTypeListOrder(deviceList, "0")
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        adapter = AllDeviceAdapter(this, deviceList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        //给RecyclerView嵌入ItemTouchHelper
        val callback: ItemTouchHelper.Callback = AllDeviceAdapter.ItemDragHelperCallback(adapter)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(recyclerView)

    }
}
