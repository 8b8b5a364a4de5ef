/*
 * Shows a searchable list of time zones and returns the picked zone's value to the caller as the
 * timeZone extra with RESULT_OK. getData asks the SDK for the list, sending the cached version,
 * and saves any new list and version to MMKV. When the reply has no list or the call fails, the
 * cached JSON is used instead. initZomeList turns the JSON into totalTimeZoneList and sets up the
 * adapter. The text watcher swaps timeZoneList between the full list and the filtered one, so a
 * clicked position indexes the list on screen.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.TimeZoneBean
import com.fenrofen.base.util.AppUtil
import com.fenrofen.base.util.GsonUtil
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONArray
import com.fenrofen.sdk.json.BaseJSONObject
import com.fenrofen.sdk.utils.MMKVUtil
import com.dormelin.weeye.R
import com.dormelin.weeye.view.adapter.TimeZoneSelectAdapter
import java.util.Locale

class TimeZoneSelectActivity : BaseActivity() {

    private val recyclerRegion by lazy { findViewById<RecyclerView>(R.id.recycler_region) }
    private val mEtRegionSearch by lazy { findViewById<EditText>(R.id.et_region_search) }
    /**
     * totalTimeZoneList holds every parsed zone; timeZoneList points at whichever list the adapter
     * is currently showing.
     */
    private var totalTimeZoneList: MutableList<TimeZoneBean>? = ArrayList()
    private var timeZoneList: MutableList<TimeZoneBean>? = ArrayList()
    /**
     * Reused by searchData for every query, so its contents are replaced on each keystroke.
     */
    private val searchList= ArrayList<TimeZoneBean>()

    private lateinit var timeZoneSelectAdapter : TimeZoneSelectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_zone_select)

        initView()
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.com_set_time_zone_select))
        recyclerRegion.layoutManager = LinearLayoutManager(this)
        //获取时区
        getData()
        mEtRegionSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The full list is restored only when the field holds no text at all.
                if (s.isEmpty()) {
                    timeZoneList = totalTimeZoneList
                    timeZoneSelectAdapter.setData(totalTimeZoneList)
                } else {
                    if (searchData != null) {
                        timeZoneList = searchData
                        timeZoneSelectAdapter.setData(searchData)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * 获得时区List
     */
    fun getData() {
        showLoading()
        // With no cached version, the string "0" is sent.
        FenrofenUser.getInstance().getTimeZoneList(MMKVUtil.getDataDefault(MMKVUtil.TIME_ZONE_VERSION, "0"), object : IStringResultCallback{
            override fun onSuccess(result: String) {
                dismissLoading()
                var finalResponse = BaseJSONObject(result).optBaseJSONObject("result")
                // A reply without a result object, or one equal to an empty BaseJSONObject, leaves
                // the screen without any list, not even the cached one.
                if (finalResponse == null || finalResponse == BaseJSONObject()) {
                    return
                }
                val version = finalResponse.optString("version")
                val dataList = finalResponse.optBaseJSONArray("dataMap")
                // No dataMap in the reply means the cached list is shown and the stored version is
                // left as it was.
                if (dataList == null || dataList == BaseJSONArray()) {
                    initZomeList(MMKVUtil.getData(MMKVUtil.TIME_ZONE_STRING))
                    return
                }
                var timeZoneString = dataList.toString()
                if (!AppUtil.isNull(timeZoneString)) {
                    MMKVUtil.setData(MMKVUtil.TIME_ZONE_STRING, timeZoneString)
                    MMKVUtil.setData(MMKVUtil.TIME_ZONE_VERSION, version)
                } else {
                    timeZoneString = MMKVUtil.getData(MMKVUtil.TIME_ZONE_STRING)
                }
                //初始化时区列表
                initZomeList(timeZoneString)
            }

            override fun onError(error: Int, message: String) {
                dismissLoading()
                //错误
                val timeZoneString = MMKVUtil.getData(MMKVUtil.TIME_ZONE_STRING)
                initZomeList(timeZoneString)
            }
        })
    }

    /**
     * 初始化时区列表
     */
    private fun initZomeList(timeZone: String?) {
        if (!AppUtil.isNull(timeZone)) {
            try {
                // Parsing happens inside the try, so malformed JSON ends in the catch below and
                // the screen gets no adapter.
                totalTimeZoneList = GsonUtil.fromJsonKotlin(timeZone!!, object : TypeToken<MutableList<TimeZoneBean>>() {})
                if (totalTimeZoneList!!.size == 0) {
                    return
                }
                timeZoneList = totalTimeZoneList
                if (timeZoneList == null || timeZoneList!!.size <= 0) {
                    return
                }
                // The adapter is created, and the search field made visible, only once a non-empty
                // list has been parsed.
                timeZoneSelectAdapter = TimeZoneSelectAdapter(timeZoneList, R.layout.item_time_zone)
                recyclerRegion.adapter = timeZoneSelectAdapter
                mEtRegionSearch.visibility = View.VISIBLE

                timeZoneSelectAdapter.setOnItemClickListener { position ->
                    val intent = Intent()
                    val bundle = Bundle()
                    // The bean's value is what goes back to the caller, while searches match on
                    // its key.
                    bundle.putString("timeZone", timeZoneList?.get(position)?.value)
                    intent.putExtras(bundle)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 获得处理过的时区列表
     */
    private val searchData: MutableList<TimeZoneBean>
        /**
         * 获得处理过的时区列表
         */
        private get() {
            searchList.clear()
            // Matching is a case-insensitive substring search on each bean's key: typing " PAR "
            // becomes par and keeps any key containing it. A query of only spaces trims to empty
            // and keeps every zone, since every string contains the empty string.
            val searchStr: String = mEtRegionSearch.text.toString().trim().lowercase(Locale.getDefault())
            for (i in totalTimeZoneList!!.indices) {
                if (totalTimeZoneList!![i].key.lowercase(Locale.getDefault()).contains(searchStr)) {
                    searchList.add(totalTimeZoneList!![i])
                }
            }
            return searchList
        }
}
