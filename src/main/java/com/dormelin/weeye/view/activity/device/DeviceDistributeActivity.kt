/*
 * Shows a list of cameras received through the intent extras, lets the user tick some of them, and
 * passes the ticked ones to an assignment screen. onCreate runs initData before initView, so the
 * incoming list is ready when the adapter is filled. The adapter reports selection changes through
 * onCheck, which switches the distribute button between an active and an inactive look. When the
 * assignment screen returns RESULT_OK with "needClose" set, this screen finishes as well.
 */
package com.dormelin.weeye.view.activity.device

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.R
import com.dormelin.weeye.view.activity.setting.DeviceAssignmentActivity
import com.dormelin.weeye.view.adapter.DevDistributeAdapter

import java.io.Serializable

// 分配设备
class DeviceDistributeActivity: BaseActivity(), DevDistributeAdapter.CheckListener {
    lateinit var recyclerView: RecyclerView
    lateinit var tvDistribute: TextView
    lateinit var adapter: DevDistributeAdapter

    /**
     * Stays an empty list when the intent carries no "cameraInfo" extra, and the list then shows
     * no rows.
     */
    var cameraInfoList : MutableList<CameraInfo> = mutableListOf()
    private var currentFamilyId : String = ""
    private var currentRoomId : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_distribute)
        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        val serializable = intent.extras?.getSerializable("cameraInfo")
        if(serializable != null) {
            // The extra is cast to a mutable list of CameraInfo without any check of its element
            // types.
            cameraInfoList = serializable as MutableList<CameraInfo>
        }
        currentFamilyId = intent.extras?.getString("currentFamilyId","").toString()
        currentRoomId = intent.extras?.getString("currentRoomId","").toString()
    }

    override fun initView() {
        super.initView()
        title?.text = getString(R.string.device_family_device_allocation_management)
        recyclerView = findViewById(R.id.recyclerView)
        tvDistribute = findViewById(R.id.tvDistribute)
        // Starts disabled because nothing is ticked yet; onCheck enables it once the adapter
        // reports a selection.
        tvDistribute.isEnabled = false
        adapter = DevDistributeAdapter(this)
        adapter.setItemList(cameraInfoList)
        adapter.setCheckListener(this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        tvDistribute.setOnClickListener {
            val intent = Intent(this, DeviceAssignmentActivity::class.java)
            val bundle = Bundle()
            // Only the devices the adapter reports as ticked are forwarded, while the family and
            // room ids are sent as empty strings with type 1.
            bundle.putSerializable("cameraInfo", adapter.getCheckDevice() as Serializable)
            bundle.putString("currentFamilyId", "")
            bundle.putString("currentRoomId", "")
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            // The request code 1000 is not compared in onActivityResult, so any returned result
            // goes through the same close check.
            startActivityForResult(intent, 1000)
        }
    }

    /**
     * The top drawable is replaced with intrinsic bounds on each call: true gives font_main text
     * and the _n icon, false gives font_light text and the _d icon.
     */
    override fun onCheck(hasCheck: Boolean) {
        if(hasCheck) {
            tvDistribute.isEnabled = true
            tvDistribute.setTextColor(ResourcesCompat.getColor(resources, R.color.font_main, null))
            tvDistribute.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.icon_device_distribute_n,
                    null
                ),
                null,
                null
            )
        } else {
            tvDistribute.isEnabled = false
            tvDistribute.setTextColor(ResourcesCompat.getColor(resources, R.color.font_light, null))
            tvDistribute.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.icon_device_distribute_d,
                    null
                ),
                null,
                null
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold; a missing extras bundle or a false "needClose" leaves
        // this screen open.
        if(resultCode == RESULT_OK
            && data?.extras != null
            && data.extras!!.getBoolean("needClose")
        ) {
            finish()
        }
    }

}
