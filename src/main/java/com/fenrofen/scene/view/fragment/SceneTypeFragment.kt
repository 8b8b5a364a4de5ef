/*
 * Shows one kind of scene, chosen by the integer type argument. Type 0 keeps scenes without
 * conditions in a two-column grid, and any other value keeps scenes with conditions in full-width
 * rows. getSceneList fetches the current family's scenes, then filters and sorts them by kind. It
 * hands the result to the adapter and to SceneHelper, then switches between the empty layout, the
 * list and the refresh spinner. Pull-to-refresh, the adapter callback and three RxBus
 * subscriptions all lead back to a refetch, a re-sort or a redraw. The subscriptions open in
 * onViewCreated and close in onDestroy.
 */
package com.fenrofen.scene.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.base.BaseFragment
import com.fenrofen.base.common.Preference
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.entity.app_bean.HomeScene
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.scene.R
import com.fenrofen.scene.adapter.SceneHomeAdapter
import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.scene.databinding.FragmentSceneTypeBinding
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.sdk.scene.bean.SceneBean
import io.reactivex.disposables.Disposable

class SceneTypeFragment : BaseFragment() {

    private var _binding: FragmentSceneTypeBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; the !! throws if it is read before then.
     */
    private val binding get() = _binding!!

    /**
     * The filter, span size, item spacing and SceneHelper target all branch on this value.
     */
    var type = 0 // 区分手动 or 自动场景
    lateinit var sceneHomeAdapter: SceneHomeAdapter

    private var refreshSceneSortDisposable: Disposable? = null
    private var refreshSceneDisposable: Disposable? = null
    private var firstLoadSceneDisposable: Disposable? = null
    /**
     * Lets firstLoad fetch only once per instance, however many FirstLoadSceneEvent posts arrive.
     */
    private var isFirstLoad = true
    private val rxBus = RxBus.getInstance()

    companion object {
        /**
         * @param type 针对手动和自动场景
         */
        fun newInstance(type: Int): SceneTypeFragment {
            // The type is stored in arguments so that onCreateView can read it back, also after
            // the system recreates the fragment.
            val args = Bundle()
            args.putInt("type", type)
            val fragment = SceneTypeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read before any view or callback uses type; without arguments, type stays 0.
        arguments?.let {
            type = requireArguments().getInt("type")
        }
        _binding = FragmentSceneTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(), R.color.color_main
            )
        )
        // Starts with no scenes; the callback refetches only when the adapter passes true.
        sceneHomeAdapter = SceneHomeAdapter(emptyList(), requireActivity()) {
            if (it) {
                getSceneList()
            }
        }
        val gridLayoutManager = GridLayoutManager(requireActivity(), 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With type 0 each item takes one of the two spans, giving two columns; otherwise an
            // item takes both spans, one per row.
            override fun getSpanSize(position: Int): Int {
                return if (type == 0) 1
                else 2
            }
        }
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = sceneHomeAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    // Adds a 1dp gap between the columns for type 0 only: even positions pad on
                    // the right and odd positions on the left, e.g. position 3 gets the space on
                    // its left. NO_POSITION (-1) leaves -1 % 2 == -1, so neither branch sets an
                    // offset.
                    val space = DisplayUtil.dpToPx(context, 1)
                    val position = parent.getChildLayoutPosition(view)
                    if (type == 0) {
                        if (position % 2 == 0) {
                            outRect.set(0, 0, space, 0)
                        } else if (position % 2 == 1) {
                            outRect.set(space, 0, 0, 0)
                        }
                    }
                }
            })
        }
        binding.swipeRefreshLayout.setOnRefreshListener { getSceneList() }
        subscribeEvent()
    }


    fun getSceneList() {
        // Without a current family nothing is fetched; a toast appears and the spinner stops.
        if (Preference.getPreference().currentFamily == null) {
            showToast(R.string.toast_load_failed)
            showErrorView()
            return
        }
        ISceneDataModelImpl.getSceneList(object : ISceneResultCallback<List<SceneBean>> {
            // Type 0 keeps scenes whose conditions are null or empty, and other types keep the
            // rest, so the two fragments split one result with no overlap.
            override fun onSuccess(result: List<SceneBean>) {
                //筛选手动和自动场景
                val sceneBeans =
                    if (type == 0) result.filter { it.conditions.isNullOrEmpty() } else result.filter { !it.conditions.isNullOrEmpty() && it.conditions.size > 0 }
                if (sceneBeans.isEmpty()) {
                    // An empty result still replaces the shared SceneHelper list, so that list
                    // never holds scenes from an earlier fetch.
                    if (type == 0) SceneHelper.tapSceneList = sceneBeans
                    else SceneHelper.autoSceneList = sceneBeans
                    showEmptyView()
                } else {
                    showSceneList()
                    // Scenes are wrapped in HomeScene only to use the CommonUtils sorters, then
                    // unwrapped back to SceneBean.
                    val sortedBeans = if (type == 0) {
                        //先转化为HomeScene列表排序,然后返回SceneBean类型列表
                        CommonUtils.sortManualSceneList(sceneBeans.map { HomeScene(it) })
                            .map { it.sceneBean }
                    } else {
                        CommonUtils.sortAutoSceneList(sceneBeans.map { HomeScene(it) })
                            .map { it.sceneBean }
                    }

                    sceneHomeAdapter.sceneBeans = sortedBeans
                    // SceneHelper receives the same sorted list that the adapter shows.
                    if (type == 0) {
                        SceneHelper.tapSceneList = sceneHomeAdapter.sceneBeans
                    } else {
                        SceneHelper.autoSceneList = sceneHomeAdapter.sceneBeans
                    }
                    sceneHomeAdapter.notifyDataSetChanged()
                }
            }

            override fun onError(errorCode: String, errorMsg: String) {
                // On failure the current list and its visibility stay as they were; only the
                // spinner stops.
                showErrorView()
            }
        })
    }

    private fun subscribeEvent() {
        // Disposing first means a second call, for example after the view is recreated, doesn't
        // stack duplicate subscriptions.
        refreshSceneSortDisposable?.dispose()
        refreshSceneDisposable?.dispose()
        firstLoadSceneDisposable?.dispose()
        //场景排序刷新
        refreshSceneSortDisposable =
            rxBus.toObservable(RxEvent.RefreshSceneSort::class.java).subscribe {
                // Re-sorts the scenes already held by the adapter without fetching; events for the
                // other type are ignored.
                if (it.type == type) {
                    if (it.type == 0) {
                        //手动场景
                        val decidePlaceSceneBeans =
                            CommonUtils.sortManualSceneList(sceneHomeAdapter.sceneBeans.map { sceneBean -> HomeScene(sceneBean) })
                                .map { homeScene -> homeScene.sceneBean }
                        sceneHomeAdapter.sceneBeans = decidePlaceSceneBeans
                    } else {
                        //自动
                        val autoSceneBeans =
                            CommonUtils.sortAutoSceneList(sceneHomeAdapter.sceneBeans.map { sceneBean -> HomeScene(sceneBean) })
                                .map { homeScene -> homeScene.sceneBean }
                        sceneHomeAdapter.sceneBeans = autoSceneBeans
                    }
                    sceneHomeAdapter.notifyDataSetChanged()
                }
            }

        //场景刷新 根据type判断
        refreshSceneDisposable = rxBus.toObservable(RxEvent.RefreshScene::class.java).subscribe {
            // Type 2 reaches every fragment whatever its own type; isGetNewData chooses between a
            // refetch and a redraw of the current data.
            if (it.type == 2) {
                //更新所有场景
                if (it.isGetNewData) {
                    getSceneList()
                } else {
                    sceneHomeAdapter.notifyDataSetChanged()
                }
            } else if (it.type == type) {
                if (it.isGetNewData) {
                    getSceneList()
                } else {
                    //刷新视图
                    sceneHomeAdapter.notifyDataSetChanged()
                }
            }
        }

        //首次加载场景列表
        firstLoadSceneDisposable = rxBus.toObservable(RxEvent.FirstLoadSceneEvent::class.java)
            .subscribe { firstLoad() }
    }


    private fun showEmptyView() {
        // Returns early once the fragment is detached, since a fetch result can arrive after that.
        if (isDetached) return
        binding.swipeRefreshLayout.isRefreshing = false
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun showErrorView() {
        if (isDetached) return
        // The empty layout and list keep whatever visibility they had before.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showSceneList() {
        if (isDetached) return
        //显示列表
        binding.swipeRefreshLayout.isRefreshing = false
        // Hides the empty layout that an earlier empty result may have shown.
        binding.layoutEmpty.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }


    private fun firstLoad() {
        // The flag is cleared before fetching, so an event that arrives while the fetch is pending
        // starts no second load.
        if (isFirstLoad) {
            isFirstLoad = false
            // The spinner is shown only if the view exists, but the fetch runs either way.
            if (_binding != null) binding.swipeRefreshLayout.isRefreshing = true
            getSceneList()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Ends the three RxBus subscriptions opened in subscribeEvent.
        refreshSceneSortDisposable?.dispose()
        refreshSceneDisposable?.dispose()
        firstLoadSceneDisposable?.dispose()
    }

}
