/*
 * Builds the SD-card playback screen for hunt-style cameras on top of PlaybackSdFragment. It has
 * an alarm list in a vertical RecyclerView and a ViewPager of control pages, five feature views
 * per page, with a bar indicator under the pager. initView must run its steps in order: the
 * feature step fills the shared views list, the indicator count is read from views.size, and the
 * pager adapter serves that same list. featuresViews, views, indicators and mAdapter are inherited
 * state that later calls also walk, such as activationCommonView and invalidAllView.
 */
package com.dormelin.weeye.view.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView
import com.fenrofen.base.view.widget.playcontrolview.EmptyFeatureView
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp
import com.fenrofen.base.view.widget.playcontrolview.PlayControlViewUtil
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntCalendarOpenView
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntDeviceAlbumView
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntRecordVideoView
import com.dormelin.weeye.R
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter
import com.dormelin.weeye.view.adapter.HuntAlarmRecyclerAdapter

class HuntPlaybackSdFragment : PlaybackSdFragment() {

    private lateinit var linearLayoutManager: LinearLayoutManager
    override fun getLayoutResId(): Int {
        return R.layout.fragment_playback_hunt
    }


    override fun initView(inflater: LayoutInflater, playControlImp: PlayControlImp?) {
        initAlarmView()
        initFeaturesView(inflater, playControlImp)
        initIndicatorView(views.size)
        initViewPager()
    }

    /**
     * Sets up the alarm list with HuntAlarmRecyclerAdapter, passing isLowPowerDevice through to
     * it, and hooks scroll events into the fragment's progress handler.
     */
    private fun initAlarmView() {
        linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        alarmRecyclerView.layoutManager = linearLayoutManager
        mAdapter = HuntAlarmRecyclerAdapter(activity, this, isLowPowerDevice)
        alarmRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        alarmRecyclerView.adapter = mAdapter
        alarmRecyclerView.layoutManager = linearLayoutManager
        alarmRecyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // removeMessages comes first, so only one MSG_PROGRESS is ever pending. Each
                    // stop of the scroll restarts the full 2000 ms delay instead of stacking
                    // messages.
                    androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE -> {
                        this@HuntPlaybackSdFragment.mScrollHandle.removeMessages(MSG_PROGRESS)
                        this@HuntPlaybackSdFragment.mScrollHandle.sendEmptyMessageDelayed(
                            MSG_PROGRESS,
                            2000
                        )
                    }
                    // Only this listener's dragging branch clears isCanRefreshItem; the idle
                    // branch leaves the flag as it is.
                    androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING -> this@HuntPlaybackSdFragment.isCanRefreshItem =
                        false
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * views is replaced before the early return. With no feature views the indicator and pager
     * steps then see an empty list, so no page and no indicator is built.
     */
    private fun initFeaturesView(inflater: LayoutInflater, playControlImp: PlayControlImp?) {
        featuresViews = PlayControlViewUtil.getHuntPlaybackControlView(context, presenter.cameraInfo, playControlImp)
        views = ArrayList()
        if (featuresViews == null || featuresViews.size == 0)return
        // Pads the count up to a multiple of five so every page row is full. For example, 7 views
        // give 7 % 5 = 2, so 3 empty views are added, making 10; 10 views get 0.
        val otherCount = if (featuresViews.size % 5 == 0) 0 else 5 - featuresViews.size % 5
        for (i in 0 until otherCount) {
            featuresViews.add(EmptyFeatureView(context, BasePlayControlView.ViewStyle.NORMAL, this, R.layout.item_hunt_play_control))
        }
        initFeaturesPageSingle(inflater)
    }

    private fun initFeaturesPageSingle(inflater: LayoutInflater) {
        // (size + 4) / 5 is a ceiling division. After padding it is exact: 10 views give 2 pages.
        for (i in 0 until (featuresViews.size + 4) / 5) {
            views.add(inflater.inflate(com.fenrofen.base.R.layout.layout_play_control_hunt, null))
        }
        val size = featuresViews.size
        for (i in 0 until size) {
            // Feature i goes to page i / 5, so index 7 lands on page 1 in slot 2.
            val pageIndex = i / 5
            if (pageIndex >= views.size)continue
            val view = views[pageIndex]
            val commonFeaturesLL = view.findViewById<LinearLayout>(R.id.ll_common_features)
            val featuresView: View = featuresViews[i]
            // MATCH_PARENT with weight 1 in a horizontal LinearLayout splits the row width evenly
            // among its five items.
            val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            layoutParams.gravity = Gravity.CENTER
            layoutParams.weight = 1f
            featuresView.setLayoutParams(layoutParams)
            commonFeaturesLL.addView(featuresView)
            view.setBackgroundColor(resources.getColor(R.color.white))
        }
    }

    /**
     * A single page returns before any indicator is created, so indicators stays empty. Otherwise
     * bar 0 starts white (selected) and the rest gray, each 16x3 dp. The 6 left margin goes
     * through setMargins as raw pixels, not dp.
     */
    override fun initIndicatorView(pageCount: Int) {
        indicatorLayout = fragmentView.findViewById(R.id.indicator)
        if (pageCount == 1) {
            return
        }
        for (i in 0 until pageCount) {
            val imageView = ImageView(context)
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.shape_rectangle_white_radius3)
                var layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layoutParams.width = DisplayUtil.dip2px(context, 16f)
                layoutParams.height = DisplayUtil.dip2px(context, 3f)
                imageView.setLayoutParams(layoutParams)
            } else {
                imageView.setBackgroundResource(R.drawable.shape_rectangle_gray_radius3)
                var layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layoutParams.width = DisplayUtil.dip2px(context, 16f)
                layoutParams.height = DisplayUtil.dip2px(context, 3f)
                layoutParams.setMargins(6, 0, 0, 0)
                imageView.setLayoutParams(layoutParams)
            }
            indicators.add(imageView)
            indicatorLayout?.addView(imageView)
        }
    }

    /**
     * The pager's page objects are the View instances themselves. instantiateItem attaches
     * views[position], destroyItem detaches it, and isViewFromObject matches by identity.
     */
    override fun initViewPager() {
        val viewHolderAdapter: androidx.viewpager.widget.PagerAdapter =
            object : androidx.viewpager.widget.PagerAdapter() {
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val view = views[position]
                    container.addView(view)
                    return view
                }

                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                    container.removeView(obj as View)
                }

                override fun getCount(): Int {
                    return views.size
                }

                override fun isViewFromObject(view: View, obj: Any): Boolean {
                    return view === obj
                }
            }
        val viewPager: androidx.viewpager.widget.ViewPager = fragmentView.findViewById(R.id.vp_playback)
        viewPager.setAdapter(viewHolderAdapter)
        viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Every bar is first set white, then all but the selected position are turned gray, so
            // exactly one bar stays white.
            override fun onPageSelected(position: Int) {
                if (indicators.size == 1) {
                    return
                }
                for (i in 0 until indicators.size) {
                    indicators[i].setBackgroundResource(R.drawable.shape_rectangle_white_radius3)
                    if (position != i) {
                        indicators[i].setBackgroundResource(R.drawable.shape_rectangle_gray_radius3)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Returns at once when already in SD download mode. Otherwise it builds the download view and
     * shows area selection before making it visible.
     */
    override fun showDownload() {
        if (isOnDownloadSdRecord)return
        initDownloadView()
        showHideVideoAreaSelect(true)
        downloadSdRecordV.setVisibility(View.VISIBLE)
    }

    /**
     * Mirrors showDownload and only acts while isOnDownloadSdRecord is true.
     */
    override fun dismissDownload() {
        if (!isOnDownloadSdRecord)return
        showHideVideoAreaSelect(false)
        downloadSdRecordV.setVisibility(View.GONE)
    }


    /**
     * Only features that are BaseHuntPlayControlView get activationView; padding and other views
     * are left untouched.
     */
    override fun activationCommonView() {
        for (view in featuresViews) {
            if (view is BaseHuntPlayControlView) {
                view.activationView()
            }
        }
    }

    /**
     * After the base invalidation, calendar and album features are activated rather than
     * invalidated. The record-video feature uses invalidate2, and everything else, including empty
     * padding views, gets invalidView.
     */
    override fun invalidAllView() {
        super.invalidAllView()
        for (view in featuresViews) {
            if (view is HuntCalendarOpenView) {
                view.activationView()
            } else if (view is HuntDeviceAlbumView) {
                view.activationView()
            } else if (view is HuntRecordVideoView) {
                view.invalidate2()
            } else {
                view.invalidView()
            }
        }
    }

    override fun showCalendarView() {
        presenter.showCalendarNew(mType)
    }
    companion object {
        /**
         * The presenter is assigned directly on the new instance, while the type int goes into the
         * arguments bundle under "type".
         */
        fun newInstance(presenter: SingleVideoPlayPresenter, type: Int): HuntPlaybackSdFragment {
            val huntPlaybackSdFragment = HuntPlaybackSdFragment()
            huntPlaybackSdFragment.presenter = presenter
            val bundle = Bundle()
            bundle.putSerializable("type", type)
            huntPlaybackSdFragment.arguments = bundle
            return huntPlaybackSdFragment
        }
    }
}
