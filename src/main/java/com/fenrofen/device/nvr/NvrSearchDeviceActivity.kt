/*
 * Runs a device search screen. On start it asks NvrViewModel to begin a search, then reacts to
 * three observed streams: search started, search result and add result. Each reaction switches
 * between a full-screen searching/retry layout and a result list with its own retry button.
 * Results are copied into itemList, which the adapter holds by reference, so refilling it and
 * notifying the adapter redraws the list. Taps on an item's add action reach searchListener. Two
 * optional connection entries are shown according to the current user's camera rwm flags.
 */
package com.fenrofen.device.nvr

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.ARouterUtil
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.ImageUtil
import com.fenrofen.device.R
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.NvrAddInfo

class NvrSearchDeviceActivity : BaseActivity() {
    private val nvrViewModel by viewModels<NvrViewModel>()

    lateinit var layoutSearchDevice:View
    lateinit var ivSearch:ImageView
    lateinit var ivSearchRotate:ImageView
    lateinit var tvNotFound:TextView
    lateinit var layoutSearchResult:View
    lateinit var ivLoading:ImageView
    lateinit var ivRetry:ImageView
    lateinit var recyclerView:RecyclerView
    lateinit var tvNotFound2:TextView
    lateinit var layoutConnectNvr:View
    lateinit var layoutConnectRouter:View
    /**
     * Starts empty and is filled from the intent extra "key" or, failing that, from
     * requestNvrParams; the router entry forwards whatever value it holds at tap time.
     */
    private var key = ""

    lateinit var adapter:NvrSearchAdapter
    /**
     * Handed to the adapter by reference, so clearing and refilling this list changes what the
     * adapter shows once notified.
     */
    var itemList = mutableListOf<NvrAddInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_search_device)
        // initData must run before initView so the intent key is already known when initView
        // decides whether to fetch one.
        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        intent.extras?.let {
            it.getString("key","")?.let { value ->
                key = value
            }
        }
    }

    override fun findView() {
        super.findView()
        layoutSearchDevice = findViewById(R.id.layoutSearchDevice)
        ivSearch = findViewById(R.id.ivSearch)
        ivSearchRotate = findViewById(R.id.ivSearchRotate)
        tvNotFound = findViewById(R.id.tvNotFound)
        layoutSearchResult = findViewById(R.id.layoutSearchResult)
        ivLoading = findViewById(R.id.ivLoading)
        ivRetry = findViewById(R.id.ivRetry)
        recyclerView = findViewById(R.id.recyclerView)
        tvNotFound2 = findViewById(R.id.tvNotFound2)
        layoutConnectNvr = findViewById(R.id.layoutConnectNvr)
        layoutConnectRouter = findViewById(R.id.layoutConnectRouter)
    }

    override fun initView() {
        super.initView()
        title?.let {
            it.text = getString(R.string.add_camera)
        }
        // The key is fetched only when the intent supplied none, and it is overwritten only if
        // every nested value in the response is non-null.
        if (TextUtils.isEmpty(key)) {
            nvrViewModel.requestNvrParams().observe(this) {
                it?.let {
                    it.nvrNeutralParams?.let {
                        it.qrCodeKey?.let {
                            key = it
                        }
                    }
                }
            }
        }
        tvNotFound.setOnClickListener {
            jumpTo(NvrNotFoundDeviceActivity::class.java)
        }
        tvNotFound2.setOnClickListener {
            jumpTo(NvrNotFoundDeviceActivity::class.java)
        }
        // rwm bit flags decide which connection options are offered
        val cameraInfo = FenrofenUser.getInstance().cameraInfo
        // A missing camera info gives -1, which hides both entries. For example, rwm 12 (4 | 8)
        // shows both entries, rwm 4 shows only the NVR entry, and rwm 8 shows only the router
        // entry.
        val rwm = if (cameraInfo != null) cameraInfo.rwm else -1
        if (rwm != -1 && 4 == (rwm and 4)) {
            layoutConnectNvr.visibility = View.VISIBLE
        } else {
            layoutConnectNvr.visibility = View.GONE
        }
        if (rwm != -1 && 8 == (rwm and 8)) {
            layoutConnectRouter.visibility = View.VISIBLE
        } else {
            layoutConnectRouter.visibility = View.GONE
        }

        layoutConnectNvr.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type",1)
            jumpTo(NvrQrcodeActivity::class.java,bundle)
        }
        layoutConnectRouter.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("deviceTypeID",102)
            bundle.putInt("DistributionType",1)
            bundle.putString("key",key)
            ARouterUtil.goActivity("/module_add_device/power/on/activity",bundle)
        }

        val adapter = NvrSearchAdapter(this)
        adapter.itemList = itemList
        adapter.searchListener = searchListener
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        // The full-screen search icon restarts from the searching layout. The list's retry icon
        // keeps the current items visible and shows the loading spinner while the search runs
        // again.
        ivSearch.setOnClickListener {
            showSearch()
            nvrViewModel.nvrStartSearchDevice()
        }
        ivRetry.setOnClickListener {
            showSearchList()
            nvrViewModel.nvrStartSearchDevice()
        }

        showSearch()
        nvrViewModel.nvrStartSearchDevice()

        nvrViewModel.nvrStartSearchData.observe(this) {
            // The data is cast to Boolean. True means the search has started, so the result is
            // requested. False shows a retry in whichever layout is currently visible, which keeps
            // an existing list on screen.
            if (it.data as Boolean) {
                nvrViewModel.nvrGetSearchResult()
            } else {
                if (layoutSearchResult.visibility == View.VISIBLE) {
                    showSearchListRetry()
                } else {
                    showSearchRetry()
                }
            }
        }
        nvrViewModel.nvrSearchResultData.observe(this) {
            // On failure, retry is shown in the current layout, as it is for a failed start.
            if (!it.success) {
                if (layoutSearchResult.visibility == View.VISIBLE) {
                    showSearchListRetry()
                } else {
                    showSearchRetry()
                }
                return@observe
            }
            // A tag of false is treated as not finished: the result is requested again at once, so
            // this observer keeps polling until tag is true or a failure arrives.
            if (!it.tag) {
                nvrViewModel.nvrGetSearchResult()
                return@observe
            }
            // Null data leaves the views unchanged. A non-empty list replaces all items and shows
            // the list with its retry button instead of the spinner. An empty list is handled like
            // a failure.
            if (it.data != null) {
                if (it.data!!.isNotEmpty()) {
                    showSearchListRetry()
                    itemList.clear()
                    itemList.addAll(it.data!!)
                    adapter.notifyDataSetChanged()
                } else {
                    if (layoutSearchResult.visibility == View.VISIBLE) {
                        showSearchListRetry()
                    } else {
                        showSearchRetry()
                    }
                }
            }
        }
        nvrViewModel.nvrAddResultData.observe(this) {
            if (it.success) {
                // Status 1 marks every listed item with the returned id as added and redraws the
                // list. Any other status, or a failed call, only shows a toast.
                if (it.data!!.addStatus == 1) {
                    itemList.forEach { item ->
                        if (item.id == it.data!!.id) {
                            item.addStatus = 1
                        }
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    CommonUtils.showToast(getString(R.string.toast_fail))
                }

            } else {
                CommonUtils.showToast(getString(R.string.toast_fail))
            }
        }
    }

    /**
     * Shows the full-screen state with the rotating overlay, used while a search is running.
     */
    private fun showSearch() {
        layoutSearchDevice.visibility = View.VISIBLE
        layoutSearchResult.visibility = View.GONE
        ivSearchRotate.visibility = View.VISIBLE
        ImageUtil.showImg(ivSearch,R.drawable.add_wired_device_loading_search)
        ImageUtil.showImg(ivSearchRotate,R.drawable.add_device_loading)
    }

    /**
     * Hides the rotating overlay and swaps the search icon to the retry image, so a tap on
     * ivSearch starts a new search.
     */
    private fun showSearchRetry() {
        layoutSearchDevice.visibility = View.VISIBLE
        layoutSearchResult.visibility = View.GONE
        ivSearchRotate.visibility = View.GONE
        ImageUtil.showImg(ivSearch,R.drawable.nvr_search_retry)
    }

    /**
     * Shows the list state with the loading spinner in place of the retry icon.
     */
    private fun showSearchList() {
        layoutSearchDevice.visibility = View.GONE
        layoutSearchResult.visibility = View.VISIBLE
        ivRetry.visibility = View.GONE
        ivLoading.visibility = View.VISIBLE
        ImageUtil.showImg(ivLoading,R.drawable.ic_loading)
    }

    /**
     * Shows the list state with the retry icon, once a search round has ended in either success or
     * failure.
     */
    private fun showSearchListRetry() {
        layoutSearchDevice.visibility = View.GONE
        layoutSearchResult.visibility = View.VISIBLE
        ivRetry.visibility = View.VISIBLE
        ivLoading.visibility = View.GONE
    }

    /**
     * The dialog is dismissed before validation, so an empty account or password ends with a toast
     * and a closed dialog. The array is read as account at index 0 and password at index 1.
     */
    private fun showOnvifDialog(nvrAddInfo:NvrAddInfo){
        DialogUtils.showInputOnvif(this,{dialog:DialogInterface?,s:Array<String>? ->
            dialog?.let {
                it.dismiss()
            }
            val account = s!![0]
            val password = s[1]
            if (TextUtils.isEmpty(account)) {
                showToast(getString(R.string.toast_null_account))
                return@showInputOnvif
            }
            if (TextUtils.isEmpty(password)) {
                showToast(getString(R.string.toast_null_password))
                return@showInputOnvif
            }
            nvrViewModel.nvrAddOnvifDevice(nvrAddInfo.ip,account,password)
        },null)
    }

    /**
     * Initialized at construction, before onCreate, so it already exists when initView gives it to
     * the adapter. Items of type 1 first go through the ONVIF credentials dialog; all other types
     * are added by IP right away.
     */
    val searchListener = object : NvrSearchAdapter.SearchListener {
        override fun add(nvrAddInfo: NvrAddInfo) {
            if (nvrAddInfo.type == 1) {
                showOnvifDialog(nvrAddInfo)
            } else {
                nvrViewModel.nvrAddDevice(nvrAddInfo.ip)
            }
        }
    }

}
