/*
 * Shows the NVR devices a search found, starting from the list passed in the intent and adding new
 * devices as the view model reports them. onCreate calls initData before initView because initView
 * hands nvrAddInfoList to the adapter. Each result from nvrSearchResultData is merged by device
 * id, and the adapter is redrawn only when something new was added. Another query is then
 * requested, so polling continues while the observer is active. The adapter holds the same list
 * object, so merged devices appear in it directly.
 */
package com.fenrofen.device.nvr

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenrofen.base.route_name.AppSkip
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.device.R
import com.fenrofen.sdk.bean.NvrAddInfo

@Route(path = AppSkip.DEVICE_NVR_SEARCH_RESULT)
class NvrSearchResultActivity:BaseActivity() {

    lateinit var tvNotFound:TextView
    lateinit var tvDone:TextView
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: NvrSearchAdapter
    private val nvrViewModel: NvrViewModel by viewModels()

    lateinit var nvrAddInfoList: MutableList<NvrAddInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_search_result)
        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        val extras = intent.extras
        // The launching intent must carry a serializable list under "NvrAddInfo"; if the value is
        // missing, the cast of null to this non-null type throws.
        nvrAddInfoList = extras?.getSerializable("NvrAddInfo") as MutableList<NvrAddInfo>
    }

    override fun findView() {
        super.findView()
        recyclerView = findViewById(R.id.recyclerView)
        tvNotFound = findViewById(R.id.tvNotFound)
        tvDone = findViewById(R.id.tvDone)
    }


    override fun initView() {
        super.initView()
        title?.text=getString(R.string.com_device_connect_success)
        val addAdapter = NvrSearchAdapter(this)
        addAdapter.itemList = nvrAddInfoList
        recyclerView.adapter = addAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Starts the first query; each later one is requested from inside the observer.
        nvrViewModel.nvrGetAddResult()
        nvrViewModel.nvrSearchResultData.observe(this) {
            // Failed or empty results skip the merge, but still reach the re-request below.
            if(it.success&&!it.data.isNullOrEmpty()){
                val nvrAddInfos = it.data!!
                val refresh = needRefresh(nvrAddInfos)
                if(refresh){
                    addAdapter.notifyDataSetChanged()
                }
            }
            // Requesting again on every result keeps this a repeating loop of queries.
            nvrViewModel.nvrGetAddResult()
        }

        tvNotFound.setOnClickListener {
            // The tips dialog's confirm action only dismisses it.
            DialogUtils.showConfirmDialog(this,getString(R.string.add_not_connect_tips),{
                d,s->d?.dismiss()
            })
        }

        tvDone.setOnClickListener {
            jumpTo(NvrMainActivity::class.java)
        }


    }

    /**
     * 设备是否已在列表中
     */
    private fun hasDevice(nvrAddInfo: NvrAddInfo): Boolean {
        // Devices match by id alone; an empty list never matches.
        if (nvrAddInfoList.size > 0) {
            for (nvrAddInfoitem in nvrAddInfoList) {
                if (nvrAddInfoitem.id.equals(nvrAddInfo.id)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * New devices are checked only against the list as it was before this call. For example, with
     * ids {A, B} and a result {B, C, C}, both copies of C are appended and true is returned.
     */
    private fun needRefresh(nvrAddInfos:List<NvrAddInfo>):Boolean{
        val newNvrAddInfoList = mutableListOf<NvrAddInfo>()
        for (nvrAddInfo in nvrAddInfos) {
            //查询新设备是否已在通道列表中
            if (!hasDevice(nvrAddInfo)) {
                newNvrAddInfoList.add(nvrAddInfo)
            }
        }
        if (newNvrAddInfoList.size > 0) {
            nvrAddInfoList.addAll(newNvrAddInfoList)
        }
        return newNvrAddInfoList.size>0
    }
}
