/*
 * Shows the channels of one NVR, received in the launching intent, as a two-column grid and routes
 * taps on them to live video, message and settings screens. On create, the device is placed in the
 * FenrofenUser singleton and the view model is asked for its params. Each result that arrives goes
 * through initChannelList, which rebuilds the channel list, works out whether all channel slots
 * are taken and keeps the list for the multi-view screen. Pull-to-refresh and two RxBus events
 * start the same request again. The bus subscriptions are kept in fields so that onDestroy can
 * dispose them.
 */
package com.fenrofen.device.nvr

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenrofen.base.route_name.AppSkip
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.entity.app_bean.ToolItem
import com.fenrofen.base.util.ARouterUtil
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.PreferenceUtils
import com.fenrofen.base.view.ToolItemAdapter
import com.fenrofen.device.R
import com.fenrofen.device.nvr.util.NvrDeviceUtil
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceMessageStatus
import com.fenrofen.sdk.bean.DeviceParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Serializable

/**
 * Acts as the adapter's channel listener; only selection, single video and the set-all dialog have
 * behaviour here, and the other callbacks do nothing.
 */
@Route(path = AppSkip.DEVICE_NVR_MAIN)
class NvrMainActivity : BaseActivity(), NvrMainAdapter.NvrChannelAdapterListener {
    private val nvrViewModel by viewModels<NvrViewModel>()

    /**
     * The NVR itself, read from the "cameraInfo" extra in initData; it stays null if the extra is
     * missing.
     */
    var cameraInfo: CameraInfo? = null
    /**
     * The channel list built by NvrDeviceUtil from the latest params, and the list given to the
     * adapter.
     */
    var itemList = mutableListOf<CameraInfo>()
    /**
     * Subset of itemList with nvrChannelStatus above zero, rebuilt on every initChannelList and
     * passed to the multi-view screen.
     */
    var multiList = mutableListOf<CameraInfo>()
    /**
     * Last params received, kept so that onActivityResult can rebuild the list without a new
     * request.
     */
    var deviceParams: DeviceParams? = null
    private lateinit var nvrChannelAdapter: NvrMainAdapter
    private var dialog: Dialog? = null
    private var refreshScreenshotsDisposable: Disposable? = null
    private var refreshDevicesDisposable: Disposable? = null
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var tvAddDevice: TextView

    /**
     * Set by isFull and read by the add-device click to choose between a toast and the search
     * screen.
     */
    private var isChannelFull = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_main)
        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        intent.extras?.getSerializable("cameraInfo")?.let {
            cameraInfo = it as CameraInfo
        }
    }

    override fun initView() {
        super.initView()
        title?.text = "NVR"
        ivSubmit?.visibility = View.VISIBLE
        ivSubmit?.setImageResource(R.drawable.ic_setting_customer_2)
        ivSubmit?.setOnClickListener {
            FenrofenUser.getInstance().cameraInfo = cameraInfo
            val intent = Intent(this, NvrMainSettingActivity::class.java)
            startActivity(intent)
        }
        ivMulti?.setOnClickListener {
            val bundle = Bundle()
            // Only channels with a bound device are passed.
            bundle.putSerializable("deviceList", multiList as Serializable)
            ARouterUtil.goActivity("/app/home/multi/video/activity",bundle)
        }
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
        tvAddDevice = findViewById(R.id.tvAddDevice)

        // -1 is kept as the value for a missing cameraInfo because -1 has every bit set and would
        // otherwise pass the mask test. For example, rwm 12 or 4 shows the add button, while rwm 3
        // or a null cameraInfo hides it.
        var rwm = -1
        cameraInfo?.let {
            rwm = it.rwm
        }
        // Adding channels is offered only when rwm has bit 4 or bit 8 set
        if (rwm != -1 && (4 == (rwm and 4) || 8 == (rwm and 8))) {
            tvAddDevice.visibility = View.VISIBLE
        } else {
            tvAddDevice.visibility = View.GONE
        }
        tvAddDevice.setOnClickListener {
            if (isChannelFull) {
                showToast(getString(R.string.toast_channel_full))
            } else {
                start2Activity(NvrSearchDeviceActivity::class.java)
            }
        }
        swipeRefreshLayout.setColorSchemeColors(this.resources.getColor(R.color.color_main))
        swipeRefreshLayout.setOnRefreshListener {
            FenrofenUser.getInstance().cameraInfo = cameraInfo
            nvrViewModel.requestNvrParams()
        }

        nvrChannelAdapter = NvrMainAdapter(this)
        nvrChannelAdapter.setChannelListener(this)
        recyclerView.adapter = nvrChannelAdapter
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        // The view model reads the current device from the FenrofenUser singleton, so it is set
        // before every requestNvrParams call; other screens may have replaced it in between.
        FenrofenUser.getInstance().cameraInfo = cameraInfo
        // The same LiveData receives results from the later refresh calls, so this observer also
        // ends the refresh spinner and redraws the grid for them.
        nvrViewModel.requestNvrParams().observe(this) {
            swipeRefreshLayout.isRefreshing = false
            initChannelList(it)
        }
        refreshScreenshotsDisposable = RxBus.getInstance()
            .toObservable(RxEvent.RefreshScreenshot::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val cameraInfo = it.cameraInfo
                val refresh = it.isRefreshImage
                if (cameraInfo != null && refresh) {
                    // A positive nvrChannelId means the event came from a single channel, so the
                    // params are fetched again directly; otherwise the NVR itself is re-selected
                    // in FenrofenUser first.
                    if (cameraInfo.nvrChannelId > 0) {
                        nvrViewModel.getNvrParams()
                    } else {
                        FenrofenUser.getInstance().cameraInfo = this.cameraInfo
                        nvrViewModel.requestNvrParams()
                    }
                }
            }
        // Only events that ask for a server pull start a request, and this one passes the device
        // directly instead of going through the singleton.
        refreshDevicesDisposable = RxBus.getInstance().toObservable(
            RxEvent.RefreshDevices::class.java
        )
            .subscribe { rxEventRefreshDevices ->
                if (rxEventRefreshDevices.isNeedPullServer) {
                    nvrViewModel.requestNvrParams(cameraInfo!!)
                }
            }
    }

    /**
     * Runs for each params result and again from onActivityResult with the stored params, so it
     * has to give the same result when it is repeated.
     */
    private fun initChannelList(deviceParams: DeviceParams?) {
        this.deviceParams = deviceParams
        val maxChannelNumber = deviceParams?.nvrNeutralParams?.maxChannelNumber
        // A null or non-positive maximum skips both saving it and the device-refresh broadcast. A
        // non-null maximum means deviceParams was non-null, which the !! below depends on.
        maxChannelNumber?.let { max ->
            if (max > 0) {
                // Stored under the device's snNum, so each NVR keeps its own maximum.
                PreferenceUtils.getInstance().init(this)
                    .setNvrMaxChannelNum(deviceParams!!.snNum, max)
                RxBus.getInstance().post(RxEvent.RefreshDevices(false))
            }
        }
        this.itemList = NvrDeviceUtil.dealChannelList(this, deviceParams, cameraInfo)
        // An empty list leaves the adapter untouched, so the grid keeps showing the previous
        // channels and isChannelFull keeps its last value.
        if (itemList.size > 0) {
            maxChannelNumber?.let { max ->
                isFull(max)
            }
            nvrChannelAdapter.setItemList(itemList)
            nvrChannelAdapter.notifyDataSetChanged()
        }
        // Recomputed even when itemList is empty, and the multi-view button is shown only after
        // the first result has been handled.
        multiList = selectMultiChannel()
        ivMulti?.visibility = View.VISIBLE
    }

    private fun selectBindChannel() {
        val list = mutableListOf<CameraInfo>()
        if (itemList.size > 0) {
            for (data in itemList) {
                if (data.nvrChannelStatus > 0) {
                    list.add(data)
                }
            }
        }
        itemList.clear()
        itemList.addAll(list)
    }

    /**
     * Counts channels with a positive nvrChannelStatus and sets the flag when that count reaches
     * maxNum. For example, with maxNum 4, four bound channels out of eight entries make it full,
     * while three do not.
     */
    private fun isFull(maxNum: Int) {
        val tempList = mutableListOf<CameraInfo>()
        if (itemList.size > 0) {
            for (cameraInfo in itemList) {
                if (cameraInfo.nvrChannelStatus > 0) {
                    tempList.add(cameraInfo)
                }
            }
            isChannelFull = tempList.size >= maxNum
        } else {
            isChannelFull = false
        }
    }

    /**
     * Returns a new list rather than a view of itemList, so a later reassignment of itemList does
     * not change what the multi-view button passes on.
     */
    private fun selectMultiChannel(): MutableList<CameraInfo> {
        val list = mutableListOf<CameraInfo>()
        if (itemList.size > 0) {
            for (data in itemList) {
                if (data.nvrChannelStatus > 0) {
                    list.add(data)
                }
            }
        }

        return list
    }

    /**
     * The adapter supplies the play mode, while onSelect below always opens the same screen with
     * type 0.
     */
    override fun startSingleVideo(cameraInfo: CameraInfo, playMode: Int) {
        val bundle = Bundle()
        bundle.putSerializable("cameraInfo", cameraInfo)
        bundle.putInt("type",playMode)
        bundle.putBoolean("IS_DELAY_INIT", false)
        ARouterUtil.goActivity("/app/device/single/video/activity",bundle)
    }

    override fun onShare(cameraInfo: CameraInfo) {
    }

    override fun onSettings(cameraInfo: CameraInfo) {
    }

    override fun onSwitchPush(cameraInfo: CameraInfo) {
    }

    override fun onSetAll(cameraInfo: CameraInfo) {
        showSetAllDialog(cameraInfo)
    }

    override fun onCloseCamera(cameraInfo: CameraInfo) {
    }

    override fun onDelete(cameraInfo: CameraInfo) {
    }

    override fun onSelect(cameraInfo: CameraInfo) {
        val bundle = Bundle()
        bundle.putSerializable("cameraInfo", cameraInfo)
        bundle.putInt("type",0)
        bundle.putBoolean("IS_DELAY_INIT", false)
        ARouterUtil.goActivity("/app/device/single/video/activity",bundle)
    }

    override fun onPreview(cameraInfo: CameraInfo) {
    }

    override fun onAlarmMessage(cameraInfo: CameraInfo) {
    }

    /**
     * Returns early while a dialog is already showing, so repeated taps do not stack dialogs on
     * top of each other.
     */
    private fun showSetAllDialog(cameraInfo: CameraInfo) {
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        dialog = Dialog(this, R.style.PPSDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_home_set_all, null)
        dialog!!.setContentView(view)
        dialog!!.show()
        // Window attributes are changed after show(), so the dialog is centred, full width and
        // only as tall as its content.
        val window = dialog!!.window!!
        val lp: WindowManager.LayoutParams = window.attributes
        lp.gravity = Gravity.CENTER
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.y = 0
        window.attributes = lp
        val tvDeviceName = dialog!!.findViewById<TextView>(R.id.tvDeviceName)
        tvDeviceName.text = CommonUtils.getNvrChannelName(this, cameraInfo)
        val list = mutableListOf<ToolItem>()
        // Only these two items are listed, so in practice only the 3 and 4 branches below run, and
        // the other tags do nothing.
        list.add(ToolItem(3))
        list.add(ToolItem(4))
        val recyclerTool = dialog!!.findViewById<RecyclerView>(R.id.recyclerTool)
        val adapter = ToolItemAdapter(this, cameraInfo, list)
        // Every click, handled or not, closes the dialog after its branch has run.
        adapter.setItemClickListener { item ->
            when (item.tag) {
                0 -> {

                }
                1 -> {

                }

                2 -> {

                }
                3 -> {
                    val bundle = Bundle()
                    // Copies the identity and event fields of the channel into a message-status
                    // object, with deviceID widened to Long and nvrChannelId used as the channel.
                    val deviceMessageStatus = DeviceMessageStatus()
                    deviceMessageStatus.deviceUUID = cameraInfo.deviceUUID
                    deviceMessageStatus.deviceID = cameraInfo.deviceID.toLong()
                    deviceMessageStatus.snNum = cameraInfo.snNum
                    deviceMessageStatus.userAccount = cameraInfo.userAccount
                    deviceMessageStatus.deviceName = cameraInfo.deviceName
                    deviceMessageStatus.channel = cameraInfo.nvrChannelId
                    deviceMessageStatus.evt = cameraInfo.evt
                    bundle.putSerializable("msgInfo", deviceMessageStatus)
                    ARouterUtil.goActivity("/app/message/device", bundle)
                }
                4 -> {
                    // The settings screen reads the selected channel from FenrofenUser as well as
                    // from the bundle, so both are set.
                    FenrofenUser.getInstance().cameraInfo = cameraInfo
                    val bundle = Bundle()
                    bundle.putSerializable("cameraInfo", cameraInfo)
                    ARouterUtil.goActivity("/app/device/set/activity", bundle)
                }

                5 -> {

                }
            }
            dialog!!.dismiss()
        }
        recyclerTool.adapter = adapter
        recyclerTool.layoutManager = StaggeredGridLayoutManager(3,
            StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * Ignores the request and result codes and redraws from the stored params. Nothing happens if
     * no result has arrived yet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        deviceParams?.let {
            initChannelList(it)
        }
    }

    /**
     * Disposing both subscriptions stops RxBus events from reaching the view model and views after
     * the activity has been destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (refreshScreenshotsDisposable != null) {
            refreshScreenshotsDisposable!!.dispose()
        }
        if (refreshDevicesDisposable != null) {
            refreshDevicesDisposable!!.dispose()
        }
    }
}
