/*
 * Lets the user pick Celsius or Fahrenheit for one device and stores the choice in MMKV as a list
 * position. initData builds the storage key from the extras and must run before initView, which
 * reads that key to pick the preselected item. Each click then updates the adapter and writes the
 * new position at once.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.util.CustomUiManager
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.utils.MMKVUtil
import com.dormelin.weeye.R
import com.dormelin.weeye.view.adapter.ItemSelectAdapter

class TemperatureUnitActivity : BaseActivity() {
    var sn: String = ""
    lateinit var recyclerView: RecyclerView
    lateinit var itemSelectAdapter :ItemSelectAdapter
    lateinit var itemList: MutableList<SettingItemInfo>
    var key: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temperature_unit)
        CustomUiManager.initStatusBar(this, toolbarLayout)
        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        intent.extras?.let {
            it.getString("snNum")?.let { snNum -> sn = snNum }
        }
        // The key is scoped per user and per device: userID 42 and sn A1 give 42A1TempUnit; with
        // no user or no snNum extra, those parts are empty.
        key = "${FenrofenUser.getInstance().userInfo?.userID ?: ""}${sn}TempUnit"
    }

    override fun initView() {
        super.initView()

        title?.text = getString(R.string.set_temperature_unit_setting)
        rightText?.text = getString(R.string.com_ok)

        recyclerView = findViewById(R.id.recyclerView)

        itemList = ArrayList()
        val itemInfo1 = SettingItemInfo(0,"℃")
        val itemInfo2 = SettingItemInfo(1,"℉")
        itemList.add(itemInfo1)
        itemList.add(itemInfo2)

        // The stored int is an index into itemList, so 0 means ℃ and 1 means ℉; with nothing
        // stored, the default 0 preselects ℃.
        itemSelectAdapter = ItemSelectAdapter(this, itemList[MMKVUtil.mmkv.decodeInt(key,0)])
        recyclerView.adapter = itemSelectAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        itemSelectAdapter.setNewData(itemList)
        itemSelectAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<SettingItemInfo?> {
            override fun onItemClick(adapter: BaseQuickAdapter<SettingItemInfo?, out BaseViewHolder?>, view: View?, position: Int) {
                select(position)
            }
        })
    }

    /**
     * The position comes straight from the adapter, so it matches the 0/1 order of itemList and is
     * stored unchanged.
     */
    private fun select(position: Int) {
        itemSelectAdapter.setItem(itemList[position])
        itemSelectAdapter.notifyDataSetChanged()
        MMKVUtil.mmkv.encode(key, position)
    }
}
