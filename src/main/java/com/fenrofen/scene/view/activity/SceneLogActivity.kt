/*
 * Shows scene execution logs as a paged list grouped by date, with pull-to-refresh and load-more.
 * initData shows a loading state and fetches the first page. Refresh resets paging state and then
 * fetches, while load-more only fetches. Each successful non-empty response goes to handleData,
 * which builds SceneLogInfo rows on a background coroutine, then on the main thread replaces or
 * extends logInfoList, advances pageNum and passes the whole list to the adapter. pageNum, section
 * and sectionMap persist across pages until resetData clears them.
 */
package com.fenrofen.scene.view.activity

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.decoration.AbsGroupedLinearItemDecoration
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonDateUtils
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.scene.R
import com.fenrofen.scene.adapter.SceneLogAdapter
import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.scene.databinding.ActivitySceneLogBinding
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.sdk.scene.bean.SceneLogInfo
import com.fenrofen.sdk.scene.bean.SceneLogResBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SceneLogActivity : BaseActivity() {

    private lateinit var binding: ActivitySceneLogBinding
    private var adapter: SceneLogAdapter? = null
    /**
     * Zero-based index of the next page to request; while it is 0, the next response replaces the
     * list instead of appending to it.
     */
    private var pageNum = 0
    private var logInfoList : ArrayList<SceneLogInfo> = ArrayList()
    private var lastId: String? = null
    private var lastRecordTime: Long = 0
    private val pageSize = 10
    /**
     * Next unused group number handed out by handleData.
     */
    private var section = 0
    /**
     * Maps a date string to its group number, so rows on the same date share one group even across
     * pages.
     */
    private var sectionMap: HashMap<String, Int> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneLogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToButterKnife()
        setTitle(getString(R.string.scene_menu_log))
        initView()
        initData()
    }

    override fun initView() {
        binding.materialHeader.setColorSchemeResources(R.color.color_main)
        binding.footer.setAnimatingColor(ContextCompat.getColor(this, R.color.color_main))
        // The reset must run before the fetch so the request asks for page 0 and its response
        // replaces the list.
        binding.smartRefresh.setOnRefreshListener {
            resetData()
            getLogData()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            getLogData()
        }

        adapter = SceneLogAdapter(this)
        binding.recyclerViewSceneManage.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewSceneManage.adapter = adapter
        // Adds spacing only after the last row of each group.
        binding.recyclerViewSceneManage.addItemDecoration(CustomLinearItemDecoration(this, adapter))
    }

    class CustomLinearItemDecoration(val context: Context, adapter: GroupedRecyclerViewAdapter?) : AbsGroupedLinearItemDecoration(adapter) {
        override fun getChildDivider(groupPosition: Int, childPosition: Int): Drawable? {
            return null
        }

        override fun getChildDividerSize(groupPosition: Int, childPosition: Int): Int {
            // For a group of 3 children, only childPosition 2 gets 20dp; positions 0 and 1 get
            // none.
            if(childPosition == mAdapter.getChildrenCount(groupPosition) -1){
                return DisplayUtil.dpToPx(context, 20)
            }
            return 0
        }

        override fun getHeaderDivider(groupPosition: Int): Drawable? {
            return null
        }

        override fun getHeaderDividerSize(groupPosition: Int): Int {
            return 0
        }

        override fun getFooterDivider(groupPosition: Int): Drawable? {
            return null
        }

        override fun getFooterDividerSize(groupPosition: Int): Int {
            return 0
        }

    }

    override fun initData() {
        showLoading()
        getLogData()
    }

    private fun resetData(){
        pageNum = 0
        lastId = null
        lastRecordTime = 0
        logInfoList.clear()
        sectionMap.clear()
        section = 0
        // Re-enables load-more after an earlier page marked the end of the data.
        binding.smartRefresh.resetNoMoreData()
    }

    /**
     * 首页加载 & 向上滑动刷新
     * 上滑更多 & 底部为数据末尾
     * 日志为空
     * 请求失败 & 请求成功
     */
    private fun getLogData(){
        ISceneDataModelImpl.getSceneLogs(pageNum, pageSize, object :
            ISceneResultCallback<SceneLogResBean> {
            override fun onSuccess(result: SceneLogResBean) {
                println("xxxGetSceneLogs success:${result.totalCount}")
                // Only an empty first page shows the empty layout; an empty later page goes to
                // handleData, where its size 0 < 10 ends load-more.
                if(pageNum == 0 && result.datas.size == 0){
                    showEmpty()
                }else {
                    handleData(result.datas)
                }
            }

            override fun onError(errorCode: String, errorMsg: String) {
                // The callback does not know whether a refresh or a load-more was pending, so
                // showError finishes both. pageNum is left unchanged, so a retry asks for the same
                // page.
                showError()
                println("xxxGetSceneLogs error:${errorMsg}")
            }

        })
    }

    private fun showEmpty(){
        dismissLoading()
        binding.smartRefresh.finishRefresh()
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.recyclerViewSceneManage.visibility = View.GONE

    }
    private fun showError(){
        dismissLoading()
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        showToast(R.string.toast_load_failed)
    }

    private fun handleData(logs:List<SceneLogResBean.SceneLog>){
        GlobalScope.launch {
            var infos = arrayListOf<SceneLogInfo>()
            logs.forEach {
                val info = SceneLogInfo()
                info.id = it.eventId
                info.sceneId = it.sceneId
                info.time = CommonDateUtils.paserTimeToYMD(this@SceneLogActivity, it.execTime)
                if(sectionMap.containsKey(info.time)){
                    info.section = sectionMap[info.time]!!
                }else {
                    // Example: the first row dated A gets 0, a second row dated A reuses 0, the
                    // first row dated B gets 1, and section becomes 2.
                    info.section = section
                    sectionMap[info.time] = section
                    section++
                }
                info.day = CommonDateUtils.parseTimeToDay(this@SceneLogActivity, it.execTime)
                info.month = CommonDateUtils.parseTimeToMonth(this@SceneLogActivity, it.execTime)
                info.week = CommonDateUtils.parseTimeToWeek(this@SceneLogActivity, it.execTime)
                info.success = it.execResult == 1
                info.time = CommonDateUtils.parseTimeToHM(it.execTime)
                info.name = it.name
                infos.add(info)
            }
            GlobalScope.launch(Dispatchers.Main) {
                if(pageNum == 0){
                    logInfoList = infos
                    // A short page is taken as the last one; for example, 7 rows against a
                    // pageSize of 10 marks no more data.
                    if(logs.size < pageSize)
                        binding.smartRefresh.finishRefreshWithNoMoreData()
                    else
                        binding.smartRefresh.finishRefresh()

                }else {
                    logInfoList.addAll(infos)
                    if(logs.size < pageSize)
                        binding.smartRefresh.finishLoadMoreWithNoMoreData()
                    else
                        binding.smartRefresh.finishLoadMore()

                }
                // A later page may come back empty
                if (logs.isNotEmpty()) {
                    // Kept from the last entry of each non-empty page.
                    lastId = logs[logs.size-1].eventId
                    lastRecordTime = logs[logs.size-1].execTime
                }
                // pageNum advances even after an empty later page.
                pageNum++
                dismissLoading()
                binding.layoutEmpty.visibility = View.GONE
                binding.recyclerViewSceneManage.visibility = View.VISIBLE
                // The adapter always receives the full accumulated list, not just the new rows.
                adapter!!.setData(logInfoList)
            }
        }
    }


}
