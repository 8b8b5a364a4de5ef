/*
 * Lets the user pick which NVR channel of the current camera is the default, and stores that
 * choice per camera serial number. initView takes the current camera from the FenrofenUser
 * singleton, loads the saved default channel from PreferenceUtils, sets up a single-select list,
 * then observes NvrViewModel.requestNvrParams. Each params emission goes through
 * NvrDeviceUtil.dealChannelList and is turned into ItemBean rows. A tapped row is saved as the new
 * default only when its channel status is positive.
 */
package com.fenrofen.device.nvr

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.base.adapter.SingleSelectAdapter
import com.fenrofen.base.entity.app_bean.ItemBean
import com.fenrofen.base.util.PreferenceUtils
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.device.R
import com.fenrofen.device.nvr.util.NvrDeviceUtil
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams

class HomeShowActivity : BaseActivity() {

    private val nvrViewModel by viewModels<NvrViewModel>()

    private var channelList: MutableList<CameraInfo> = mutableListOf()
    /**
     * Rows backing the adapter; its indexes match adapter positions, so the click handler reads
     * the tapped row directly.
     */
    private val itemList: MutableList<ItemBean> = mutableListOf()
    private lateinit var adapter: SingleSelectAdapter
    /**
     * Channel id kept as a string, so it can be compared with nvrChannelId.toString() to mark the
     * selected row.
     */
    private lateinit var defaultChannel: String
    private lateinit var cameraInfo: CameraInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_show)
        initView()
    }

    override fun initView() {
        super.initView()

        if (title != null) {
            title.text = "首页展示"
        }
        // cameraInfo must be set first, because the saved default channel is looked up by its
        // snNum.
        cameraInfo = FenrofenUser.getInstance().cameraInfo
        defaultChannel = PreferenceUtils.getInstance()
            .init(this).getNvrDefaultChannel(cameraInfo.snNum)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        adapter = SingleSelectAdapter(this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        // value holds the channel status: a positive status is stored as the new default and
        // highlighted, while 0 or less only shows a toast and leaves the stored choice unchanged.
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            if (itemList[position].value > 0) {
                defaultChannel = itemList[position].tag
                // Keyed by serial number, so each camera keeps its own default channel.
                PreferenceUtils.getInstance().setNvrDefaultChannel(cameraInfo.snNum, defaultChannel)
                adapter.updateSelect(position)
            } else {
                showToast("通道无设备")
            }
        }

        // Every emission appends rows to itemList and does not replace the ones already there.
        nvrViewModel.requestNvrParams().observe(this) {
            initChannelList(it)
        }
    }

    private fun initChannelList(deviceParams: DeviceParams?) {
        channelList = NvrDeviceUtil.dealChannelList(this, deviceParams, cameraInfo);
        // An empty channel list adds no rows, but the adapter is still refreshed below.
        if (channelList.size > 0) {
            channelList.forEach {
                val bean = ItemBean()
                // Label is the channel string resource followed by the id, for example resource
                // text plus "3" for channel 3.
                bean.name =  getString(R.string.com_channel) + it.nvrChannelId
                bean.tag = it.nvrChannelId.toString()
                bean.value = it.nvrChannelStatus
                bean.selected = it.nvrChannelId.toString() == defaultChannel
                itemList.add(bean)
            }
        }
        adapter.setNewData(itemList)
        adapter.notifyDataSetChanged()
    }
}
