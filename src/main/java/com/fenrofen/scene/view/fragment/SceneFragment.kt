/*
 * Shows the scene screen: a ViewPager of scene-type pages under a scrollable tab strip, an add
 * button, and a toolbar button that opens a drop-down menu. The add button clears the scene cache
 * and then opens the create screen. The menu is built on its first tap and reused after that.
 * While it is open the window is dimmed, and its dismiss listener restores full opacity. Manage
 * opens on the selected page's index. Each time the fragment becomes visible, it posts a
 * FirstLoadSceneEvent on RxBus.
 */
package com.fenrofen.scene.view.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.fenrofen.base.base.BaseFragment
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.scene.R
import com.fenrofen.scene.adapter.SceneTypeAdapter
import com.fenrofen.scene.databinding.FragmentDeviceSceneBinding
import com.fenrofen.scene.databinding.ItemSceneOperationBinding
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.scene.view.activity.SceneCreateActivity
import com.fenrofen.scene.view.activity.SceneLogActivity
import com.fenrofen.scene.view.activity.SceneManageActivity
import com.fenrofen.scene.view.widget.CustomLinePagerIndicator
import com.fenrofen.scene.view.widget.CustomPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class SceneFragment : BaseFragment() {

    private var _binding: FragmentDeviceSceneBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Set in initViewPager. The navigator adapter reads its count and titles from it, so it must
     * exist before initMagicIndicator runs.
     */
    lateinit var sceneTypeAdapter: SceneTypeAdapter
    /**
     * Both the tab click handler and onPageSelected write this, so it follows taps and swipes
     * alike.
     */
    private var currentIndex = 0
    private lateinit var sceneOperationMenuBinding: ItemSceneOperationBinding
    private lateinit var sceneOperationPopWindow: PopupWindow
    /**
     * Guards the one-time build of the popup and its binding. Both are lateinit and would throw if
     * used before that build.
     */
    private var isInitSceneOperation = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDeviceSceneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners are wired first, then subscribeEvent runs.
        initView()
        subscribeEvent()
    }

    private fun initView() {
        initToolbar()
        initViewPager()

        binding.imgAdd.setOnClickListener {

            SceneHelper.clearSceneCache()
            startActivity(SceneCreateActivity::class.java)
        }
    }

    private fun initToolbar() {
        binding.ivSceneOperation.setOnClickListener {
            // The popup is built on the first tap only; later taps reuse the same window and menu
            // views.
            if (!isInitSceneOperation) {
                initSceneOperationPopupWindow()
                isInitSceneOperation = true
            }
            // Dims the window to 0.8 alpha; the dismiss listener set in
            // initSceneOperationPopupWindow restores 1.0.
            showShadow()

            // The menu has not been laid out before it is shown, so it is measured here to get a
            // usable measuredWidth.
            sceneOperationMenuBinding.root.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            // This x offset lines up the menu's right edge with the button's right edge. For
            // example, a 48px button and a 300px menu give an offset of -252px.
            sceneOperationPopWindow.showAsDropDown(
                it,
                it.width - sceneOperationMenuBinding.root.measuredWidth,
                0
            )
        }
    }

    private fun initSceneOperationPopupWindow() {
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        sceneOperationMenuBinding = ItemSceneOperationBinding.inflate(inflater, null, false)
        sceneOperationMenuBinding.layoutSceneManage.setOnClickListener {
            activity?.let {
                // Passes the visible page index, so the manage screen opens on the same scene
                // type.
                SceneManageActivity.start(
                    it,
                    binding.viewPager.currentItem
                )
            }
            sceneOperationPopWindow.dismiss()
        }
        sceneOperationMenuBinding.layoutSceneLog.setOnClickListener {
            startActivity(Intent(activity, SceneLogActivity::class.java))
            sceneOperationPopWindow.dismiss()
        }

        // Passing focusable as true lets the popup take key focus, so the back key dismisses it.
        sceneOperationPopWindow = PopupWindow(
            sceneOperationMenuBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // Runs on every dismissal, whether from a menu item or not, so the dimming is always
        // undone.
        sceneOperationPopWindow.setOnDismissListener {
            requireActivity().window.attributes.also {
                it.alpha = 1.0f
                requireActivity().window.attributes = it
            }
        }
    }
    private fun showShadow() {
        // The attributes object is changed and then set back on the window; the new alpha takes
        // effect only through that reassignment.
        requireActivity().window.attributes.also {
            it.alpha = 0.8f
            requireActivity().window.attributes = it
        }
    }


    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        // Uses childFragmentManager because the pages are nested inside this fragment. Tab titles
        // come from the scene_main_type string array.
        sceneTypeAdapter = SceneTypeAdapter(
            childFragmentManager, resources.getStringArray(R.array.scene_main_type)
        )
        binding.viewPager.adapter = sceneTypeAdapter
        // Keeps one page on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 1
        initMagicIndicator()
        // Picks the first page after the indicator is bound to the pager.
        binding.viewPager.currentItem = 0
    }

    /**
     * 初始化指示器
     */
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return sceneTypeAdapter.count
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)

                // The cast exposes normalColor and selectedColor, which switch as the tab becomes
                // selected.
                val simplePagerTitleView = CustomPagerTitleView(context) as SimplePagerTitleView
                simplePagerTitleView.run {
                    normalColor = ContextCompat.getColor(context, R.color.text_title_normal)
                    selectedColor = ContextCompat.getColor(context, R.color.color_main)
                    text = sceneTypeAdapter.getPageTitle(index)
                    textSize = 16f
                    setTypeface(null, Typeface.BOLD)
                    // The 25dp right padding spaces the tabs apart; the indicator's xOffset below
                    // uses the same value.
                    setPadding(0, 0, UIUtil.dip2px(context, 25.0), 0)
                    setOnClickListener {
                        // Switching the page also fires onPageSelected, which sets currentIndex
                        // again to the same value.
                        currentIndex = index
                        binding.viewPager.currentItem = index
                    }
                }


                // Wrapping the title in BadgePagerTitleView lets a badge be drawn over the tab.
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView

                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = CustomLinePagerIndicator(context)
                indicator.run {
                    // In MODE_EXACTLY the line is drawn at the fixed lineWidth of 12dp, not at the
                    // title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY

                    lineWidth = UIUtil.dip2px(context, 12.0).toFloat()
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                    xOffset = UIUtil.dip2px(context, 25.0).toFloat()
                    setColors(ContextCompat.getColor(context, R.color.color_main))
                }

                return indicator
            }


        }
        // With adjust mode off, tabs keep their natural widths and the strip scrolls instead of
        // splitting the width evenly.
        commonNavigator.isAdjustMode = false
        binding.magicIndicator.navigator = commonNavigator

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentIndex = position
            }
        })
        // Forwards the pager's scroll and selection callbacks to the indicator, so the line
        // follows swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    private fun subscribeEvent() {

    }

    /**
     * Runs when the hosting pager changes visibility. The event is posted every time the fragment
     * becomes visible, not only the first time.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            RxBus.getInstance().postSticky(RxEvent.FirstLoadSceneEvent())
        }
    }
}
