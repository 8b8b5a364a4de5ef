/*
 * Lets the user move a list of cameras into a room of one of the families they own. The camera
 * list and the starting family and room ids come from intent extras. getFamilyList loads the
 * families, keeps only owned ones with display names filled in, and builds one
 * DeviceAssignmentFragment page per family, bound to a tab indicator. The family and room ids are
 * written to MMKVUtil on each load, and the confirm action reads them back from there rather than
 * from this activity's fields. After the first successful load, every onResume fetches the list
 * again, rebuilds the pages and posts a RefreshDevices event.
 */
package com.dormelin.weeye.view.activity.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.callback.IFamilyListCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.utils.MMKVUtil
import com.dormelin.weeye.R
import com.dormelin.weeye.view.fragment.DeviceAssignmentFragment

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Device reallocation
 *
 */
class DeviceAssignmentActivity : BaseActivity() {

    /**
     * 0: standard, add according to room
     * 1: after adding successfully, return a result with "needClose" before finishing
     */
    private var type = 0

    /**
     * Index of the selected page. It follows swipes, is set on the first load to the family whose
     * id equals currentFamilyId, and is reapplied whenever the adapter is rebuilt.
     */
    private var currentItem = 0
    /**
     * Stays false until the first successful load. After that, onResume reloads the list, and a
     * reload keeps currentItem instead of searching for currentFamilyId again.
     */
    private var isRefresh = false

    private lateinit var mMagicIndicator: MagicIndicator
    private lateinit var mViewPager: ViewPager

    /**
     * Owned families after checkName, in the same order as fragmentList and the tab titles, so an
     * index means the same family in all three.
     */
    private var allFenrofenFamilies: MutableList<FenrofenFamily> = ArrayList()

    private val fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * Sent unchanged to addDeviceToRoom as the devices to move.
     */
    var cameraInfoList: MutableList<CameraInfo> = ArrayList()

    /**
     * Both ids default to an empty string when the extra is absent. Empty values make the confirm
     * action stop with a "select room" toast.
     */
    private var currentFamilyId = ""
    private var currentRoomId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because initView looks up views by id.
        setContentView(R.layout.activity_device_assignment)
        initView()
    }

    override fun initView() {
        // Views are looked up first, because setOnListener registers on mViewPager and initData
        // then starts the load that fills it.
        super.initView()
        setTitle(resources.getString(R.string.device_family_device_allocation_management))
        mMagicIndicator = findViewById(R.id.magic_indicator)
        mViewPager = findViewById(R.id.view_pager)
        rightText?.visibility = View.VISIBLE
        rightText?.text = resources.getString(R.string.com_ok)
        rightText?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        setOnListener()
        initData()
    }

    private fun setOnListener() {
        rightText?.setOnClickListener {
            // addDeviceToRoom runs only when NoDoubleClickUtil reports the tap is not a repeat.
            if(!NoDoubleClickUtil.isDoubleClick()) addDeviceToRoom()
        }
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Recording the position lets a rebuilt adapter reopen on the same page after a
                // refresh.
                currentItem = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun initData() {
        // Reading the extras throws if the intent has no extras. "cameraInfo" must hold a
        // serializable list of CameraInfo.
        cameraInfoList =
            intent.extras!!.getSerializable("cameraInfo") as MutableList<CameraInfo>
        currentFamilyId = intent.extras!!.getString("currentFamilyId", "")
        currentRoomId = intent.extras!!.getString("currentRoomId", "")
        type = intent?.extras?.getInt("type", 0)!!
        getFamilyList()
    }

    override fun onResume() {
        super.onResume()
        // onResume right after onCreate does nothing, because isRefresh only becomes true once the
        // first fetch succeeds.
        if(isRefresh) getFamilyList()
    }

    private fun getFamilyList() {
        showLoading()
        FenrofenUser.getInstance().getFamilyList(object : IFamilyListCallback {
            override fun onSuccess(familyList: List<FenrofenFamily>) {
                dismissLoading()
                // An empty list keeps the existing pages unchanged and only hides the loading
                // indicator.
                if (familyList.isEmpty()) {
                    return
                }
                allFenrofenFamilies.clear()
                allFenrofenFamilies.addAll(checkName(familyList))
                // The stored family and room selection is reset to the intent's ids on every
                // successful load, including refreshes.
                MMKVUtil.setDeviceAssignmentRoomId(currentRoomId)
                MMKVUtil.setDeviceAssignmentFamilyId(currentFamilyId)
                fragmentList.clear()
                if(isRefresh){
                    for (i in allFenrofenFamilies.indices){
                        val fragment: Fragment = DeviceAssignmentFragment.newInstance(allFenrofenFamilies[i])
                        fragmentList.add(fragment)
                    }
                    RxBus.getInstance().post(RxEvent.RefreshDevices(true))
                }else{
                    for (i in allFenrofenFamilies.indices){
                        // If no family matches, currentItem keeps its previous value, which is 0
                        // on the first load.
                        if(allFenrofenFamilies[i].familyId == currentFamilyId) currentItem = i
                        val fragment: Fragment = DeviceAssignmentFragment.newInstance(allFenrofenFamilies[i])
                        fragmentList.add(fragment)
                    }
                    isRefresh = true
                }
                // A new adapter and new fragments are created on every load, so the pages always
                // reflect the latest list.
                val adapter =
                    fragmentList.let { TabPagerAdapter(supportFragmentManager, it) }
                mViewPager.adapter = adapter
                initMagicIndicator1()
                // This is set after the indicator is bound, so the tab highlight moves to the
                // restored page as well.
                mViewPager.currentItem = currentItem
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                // On failure the current pages stay as they are, and no message is shown.
                dismissLoading()
            }
        })
    }

    /**
     * Filters the list to families where isOwner is true and fills in missing names on those same
     * objects. A family with an empty name gets the default-name string formatted with its
     * userName, or with the signed-in user's nickname when userName is empty. A room with an empty
     * name and roomTarget 1 to 4 gets the matching fixed room name. Any other roomTarget keeps its
     * empty name.
     */
    private fun checkName(familyList: List<FenrofenFamily>): List<FenrofenFamily> {
        val familyList: List<FenrofenFamily> = familyList.filter { it.isOwner }.toList()
        // filter never returns null. If no family is owned, an empty list is returned and no pages
        // or tabs are shown.
        if (familyList != null && familyList.size > 0) {
            for (family in familyList) {
                var familyName = family.familyName
                if (TextUtils.isEmpty(familyName)) {
                    var name = resources.getString(R.string.device_home_default_name_android)
                    if (TextUtils.isEmpty(family.userName)) {
                        familyName = String.format("" + name, FenrofenUser.getInstance().userInfo.nickName)
                    } else {
                        familyName = String.format("" + name, family.userName)
                    }
                }
                family.familyName = familyName
                if (family.roomList != null && family.roomList.size > 0) {
                    for (room in family.roomList) {
                        var roomName = room.roomName
                        if (TextUtils.isEmpty(roomName)) {
                            roomName = when (room.roomTarget) {
                                1 -> resources.getString(R.string.com_device_living_room)
                                2 -> resources.getString(R.string.device_home_bedroom)
                                3 -> resources.getString(R.string.device_home_door)
                                4 -> resources.getString(R.string.device_home_backyard)
                                else -> roomName
                            }
                            room.roomName = roomName
                        }
                    }
                }
            }
        }
        return familyList
    }

    /**
     * 初始化viewPagerIndicator
     */
    private fun initMagicIndicator1() {
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, titles keep their natural width instead of being spread evenly
        // across the bar.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // This count must match fragmentList.size, and it does because both are built from
                // allFenrofenFamilies in the same pass.
                return allFenrofenFamilies.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = allFenrofenFamilies[index].familyName
                simplePagerTitleView.normalColor = resources.getColor(R.color.color_device_assign_normal)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.color_device_assign_selected)
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.setOnClickListener {
                    // A tap updates the indicator at once and switches the pager to the same
                    // index.
                    mMagicIndicator.onPageSelected(index)
                    mViewPager.currentItem = index
                }
                return simplePagerTitleView
            }
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // The line's vertical offset is 10dp converted to pixels for the current screen
                // density.
                indicator.yOffset = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.setColors(resources.getColor(R.color.colorPrimary))
                return indicator
            }
        }
        mMagicIndicator.navigator = commonNavigator
        // Binding keeps the indicator in step with swipes, while title taps are handled above.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager)
    }

    //Add the device to the specified room
    private fun addDeviceToRoom() {
        // Both the stored family id and room id must be non-empty. Either one missing gives the
        // same "select room" toast and sends no request.
        if (TextUtils.isEmpty(MMKVUtil.getDeviceAssignmentFamilyId())) {
            showToast(resources.getString(R.string.com_device_pleash_select_room))
            return
        }
        if (TextUtils.isEmpty(MMKVUtil.getDeviceAssignmentRoomId())) {
            showToast(resources.getString(R.string.com_device_pleash_select_room))
            return
        }
        showLoading()
        FenrofenUser.getInstance().addDeviceToRoom(MMKVUtil.getDeviceAssignmentFamilyId(), MMKVUtil.getDeviceAssignmentRoomId(),
            cameraInfoList, object :
                IStringResultCallback {
                override fun onSuccess(result: String) {
                    // Other screens are told to refresh their device lists before this one closes.
                    // For type 1, the caller receives RESULT_OK with needClose set to true. Any
                    // other type finishes without setting a result.
                    RxBus.getInstance().post(RxEvent.RefreshDevices(true))
                    dismissLoading()
                    if (type == 1) {
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putBoolean("needClose", true)
                        intent.putExtras(bundle)
                        setResult(Activity.RESULT_OK, intent)
                    }
                    finish()
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    // On failure the screen stays open and shows the error message returned to the
                    // callback.
                    dismissLoading()
                    showToast(errorMsg)
                }
            })
    }

    /**
     * One page per owned family, in the same order as allFenrofenFamilies, which also supplies the
     * tab titles.
     */
    class TabPagerAdapter(fm: FragmentManager?, private val fragment_list: List<Fragment>) :
        FragmentStatePagerAdapter(fm!!) {
        private var tab_title_list: List<String>? = null

        override fun getItem(position: Int): Fragment {
            // Pages are the prebuilt fragments, returned by position in the same order as
            // allFenrofenFamilies.
            return fragment_list[position]
        }

        override fun getCount(): Int {
            return fragment_list.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tab_title_list!![position]
        }

    }

}
