/*
 * Shows the value-added plan screen for a 4G hunting camera, where the user compares a PLUS tier
 * and a BASE tier and buys a package. onCreate copies the intent extras into the shared viewModel,
 * builds the views, and requests package info for four period codes. When
 * viewModel.serviceInfoData posts a value, switchPackageList filters it for the current tab and
 * fills the horizontal package strip. Tab buttons and package taps keep
 * viewModel.currentTabPosition, currentPackageList and currentPackageBean in step.
 * updateAddValueItem rebuilds the left rights column from the chosen package, and the subscribe
 * button hands off to the inherited pay flow.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.base.statistic.EventRecorder
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityHunting4gServicePlanBinding
import com.dormelin.weeye.view.activity.cloud.AiUtils
import com.dormelin.weeye.view.activity.cloud.BasePayActivity
import com.dormelin.weeye.view.activity.cloud.CloudUtils
import java.util.Locale

class Hunting4gServicePlanActivity : BasePayActivity() {

    /**
     * Set in onCreate before initData and initView run; every view access below depends on that
     * order.
     */
    private lateinit var binding: ActivityHunting4gServicePlanBinding

    /**
     * leftAdapter and rightAdapter draw the two rights columns, and the left column is widened
     * when tab 0 (PLUS) is chosen. All three adapters are created in initRecycleView, so
     * switchTab, switchPackageList and updateAddValueItem must not run before it.
     */
    private lateinit var leftAdapter: HuntingRightsAdapter
    private lateinit var rightAdapter: HuntingRightsAdapter
    private lateinit var middleAdapter: LineAdapter
    /**
     * These lists are val, so they are cleared and refilled in place and then followed by
     * notifyDataSetChanged, never reassigned after the adapters are built with them.
     */
    private val leftList: MutableList<BaseItemInfo> = mutableListOf()
    private val middleList: MutableList<BaseItemInfo> = mutableListOf()
    private val rightList: MutableList<BaseItemInfo> = mutableListOf()

    /**
     * Mirrors viewModel.currentPackageList for adapterServicePackage. switchPackageList clears it
     * first, so an empty filter result leaves it empty.
     */
    private val cloudItemList: MutableList<ServicePackageBean> = mutableListOf()
    private lateinit var adapterServicePackage: PackageAdapter

    /**
     * Index of the HD images row in leftList, or -1 when that row is absent.
     */
    private var hdImagesRow = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHunting4gServicePlanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initData must come first so that the package type and camera are already in viewModel
        // when initView sends the request and the entry event is recorded.
        initData()
        initView()
        EventRecorder.recordEnterServicePlanPage(viewModel.servicePackageType)
    }

    override fun initData() {
        super.initData()
        // Missing keys read as 0 or false. With no extras at all, servicePackageType and
        // formSetting keep whatever viewModel already holds, while showGuid4g6s is forced to
        // false.
        val extras = intent.extras
        if (extras != null) {
            val servicePackageType = extras.getInt("servicePackageType")
            viewModel.servicePackageType = servicePackageType
        }
        val extras2 = intent.extras
        if (extras2 != null) {
            val formSetting = extras2.getBoolean("formSetting")
            viewModel.formSetting = formSetting
        }
        val extras3 = intent.extras
        if (extras3 != null) {
            val showGuid4g6s = extras3.getBoolean("showGuid")
            viewModel.showGuid4g6s = showGuid4g6s
        } else {
            viewModel.showGuid4g6s = false
        }
        val extras4 = intent.extras
        if (extras4 != null) {
            // A cameraInfo extra becomes the single entry of selectedDevice, so the purchase
            // targets that camera. Without it, selectedDevice is left untouched.
            val cameraInfo =
                extras4.getSerializable("cameraInfo") as CameraInfo?
            if (cameraInfo != null) {
                viewModel.cameraInfo = cameraInfo
                val temp: MutableList<CameraInfo> = mutableListOf()
                temp.add(viewModel.cameraInfo!!)
                viewModel.selectedDevice = temp
            }
        }
        // Starts the Google Pay connection with the inherited callback and sets up payment data
        // early, before the user can tap subscribe.
        viewModel.connectGooglePay(this, callback)
        viewModel.initPaymentData(this)
    }

    override fun initView() {
        super.initView()
        title?.text = getString(R.string.service_value_added)

        // Tabs and adapters are set up before the request below because the serviceInfoData
        // observer calls switchPackageList, which uses adapterServicePackage and leftAdapter.
        initActivationCode()
        initTabView()
        initRecycleView()
        // This loading dialog is closed in the serviceInfoData observer once a result arrives.
        showLoading()
        // Sends the four period codes as a JSON array string. showHdImageDialog looks up the same
        // four codes.
        viewModel.getAllServerPackageInfo("[\"Y\", \"X\", \"S\", \"M\"]")
        binding.btnSubscribe.setEnabled(true)
        // Rapid repeat taps are ignored. When viewModel.subscribe is set and the policy box is
        // unchecked, the tap shows the confirm dialog with argument 0 and stops. In every other
        // case it opens the pay dialog directly.
        binding.btnSubscribe.setOnClickListener(View.OnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@OnClickListener
            }
            if (viewModel.subscribe) {
                // 自动续订，需要判断用户勾选框
                if (!binding.cbxUserPolicy.isChecked) {
                    showPayConfirmDialog(0)
                    return@OnClickListener
                }
            }
            showPayDialog()
        })
        val serviceInfoData = viewModel.serviceInfoData
        // Each new value rebuilds the list for the tab the user is on now, not for tab 0, so a
        // late response does not undo a tab switch.
        serviceInfoData.observe(this) { servicePackageInfoBaseData: BaseData<ServicePackageInfo> ->
            dismissLoading() // 关闭等待框
            switchPackageList(viewModel.currentTabPosition)
        }

        val tipStr = getString(R.string.service_hunt_plus_desc)
        val spannableStringBuilder: Spannable = SpannableStringBuilder(tipStr)
        // Colours the four characters of the first PLUS in the text. For example, in "Get PLUS
        // now" the span runs from index 4 to 8.
        spannableStringBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_main)),tipStr.indexOf("PLUS"),tipStr.indexOf("PLUS") +4,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvYearDiscountDes.text= spannableStringBuilder

    }

    /**
     * Weight pairs for the tab buttons, rights columns and pointer row. The chosen side gets the
     * larger share: 5 to 4 for tab 0, and 8 to 9 for tab 1. Only the ratio within each
     * LinearLayout matters, so the PLUS side takes 5/9 of the width on tab 0 and 8/17 on tab 1.
     */
    private val wLong = 5f
    private val wShort = 4f
    private val wLong1 = 9f
    private val wShort1 = 8f
    /**
     * Starts on tab 0 without calling switchTab, so the first look comes from the layout file. A
     * tap on the tab that is already chosen does nothing.
     */
    private fun initTabView(){ //PLUS, BASE
        viewModel.currentTabPosition = 0
        binding.btnPlus.setOnClickListener {
            if (viewModel.currentTabPosition != 0){
                viewModel.currentTabPosition = 0
                switchTab(viewModel.currentTabPosition)
            }
        }
        binding.btnBase.setOnClickListener {
            if (viewModel.currentTabPosition != 1){
                viewModel.currentTabPosition = 1
                switchTab(viewModel.currentTabPosition)
            }
        }
    }

    private fun switchTab(position: Int){
        // Reloads the packages for the tab first. Then it swaps backgrounds and text colours,
        // resizes the buttons, columns and pointer together, and shows only one label of each
        // tvLeft and tvRight pair.
        switchPackageList(position)
        if (position == 0){
            binding.btnPlus.setBackgroundResource(R.drawable.shape_corner8_fill_main2)
            binding.btnBase.setBackgroundResource(0)
            binding.btnPlus.setTextColor(resources.getColor(R.color.font_white))
            binding.btnBase.setTextColor(resources.getColor(R.color.font_new_dark))

            var layoutParamsPlus = binding.btnPlus.layoutParams as LinearLayout.LayoutParams
            var layoutParamsBase = binding.btnBase.layoutParams as LinearLayout.LayoutParams
            layoutParamsPlus.weight = wLong
            layoutParamsBase.weight = wShort
            // The params objects are set again so that the new weights trigger a layout pass.
            // Changing the weight field alone does not request one.
            binding.btnPlus.setLayoutParams(layoutParamsPlus)
            binding.btnBase.setLayoutParams(layoutParamsBase)

            val layoutParamsLeft = binding.recyclerViewLeft.layoutParams as LinearLayout.LayoutParams
            val layoutParamsRight = binding.recyclerViewRight.layoutParams as LinearLayout.LayoutParams

            layoutParamsLeft.weight = wLong
            layoutParamsRight.weight = wShort
            binding.recyclerViewLeft.layoutParams = layoutParamsLeft
            binding.recyclerViewRight.layoutParams = layoutParamsRight
            // Colour type 0 goes to the column of the chosen tab and 1 to the other column. Both
            // adapters are refreshed so that rows already bound repaint.
            leftAdapter.setColorType(0)
            leftAdapter.notifyDataSetChanged()
            rightAdapter.setColorType(1)
            rightAdapter.notifyDataSetChanged()

            var pointerLeft = binding.pointerLeft.layoutParams as LinearLayout.LayoutParams
            var pointerRight = binding.pointerRight.layoutParams as LinearLayout.LayoutParams
            pointerLeft.weight = wLong
            pointerRight.weight = wShort
            binding.pointerLeft.layoutParams = pointerLeft
            binding.pointerRight.layoutParams = pointerRight
            binding.tvLeft1.visibility = View.VISIBLE
            binding.tvLeft2.visibility = View.GONE
            binding.tvRight1.visibility = View.GONE
            binding.tvRight2.visibility = View.VISIBLE
        } else {
            binding.btnPlus.setBackgroundResource(0)
            binding.btnBase.setBackgroundResource(R.drawable.shape_corner8_fill_main2)
            binding.btnPlus.setTextColor(resources.getColor(R.color.font_new_dark))
            binding.btnBase.setTextColor(resources.getColor(R.color.font_white))

            var layoutParamsPlus = binding.btnPlus.layoutParams as LinearLayout.LayoutParams
            var layoutParamsBase = binding.btnBase.layoutParams as LinearLayout.LayoutParams
            layoutParamsPlus.weight = wShort1
            layoutParamsBase.weight = wLong1
            binding.btnPlus.setLayoutParams(layoutParamsPlus)
            binding.btnBase.setLayoutParams(layoutParamsBase)

            val layoutParamsLeft = binding.recyclerViewLeft.layoutParams as LinearLayout.LayoutParams
            val layoutParamsRight = binding.recyclerViewRight.layoutParams as LinearLayout.LayoutParams

            layoutParamsLeft.weight = wShort1
            layoutParamsRight.weight = wLong1
            binding.recyclerViewLeft.layoutParams = layoutParamsLeft
            binding.recyclerViewRight.layoutParams = layoutParamsRight
            leftAdapter.setColorType(1)
            leftAdapter.notifyDataSetChanged()
            rightAdapter.setColorType(0)
            rightAdapter.notifyDataSetChanged()

            var pointerLeft = binding.pointerLeft.layoutParams as LinearLayout.LayoutParams
            var pointerRight = binding.pointerRight.layoutParams as LinearLayout.LayoutParams
            pointerLeft.weight = wShort1
            pointerRight.weight = wLong1
            binding.pointerLeft.layoutParams = pointerLeft
            binding.pointerRight.layoutParams = pointerRight
            binding.tvLeft1.visibility = View.GONE
            binding.tvLeft2.visibility = View.VISIBLE
            binding.tvRight1.visibility = View.VISIBLE
            binding.tvRight2.visibility = View.GONE

        }
    }

    //根据position选择PLUS和BASE
    private fun switchPackageList(position: Int) {
        // If no info has arrived yet, currentPackageList keeps whatever it held before, and the
        // strip is rebuilt from that.
        viewModel.serviceInfoData.value?.let {
            it.data?.let {
                matchTabServicePackageList(position, it)
            }
        }
        cloudItemList.clear()
        if (viewModel.currentPackageList.size > 0) {
            cloudItemList.addAll(viewModel.currentPackageList)
            adapterServicePackage.setEmpty(false)
        }
        // The first package is preselected on every switch. With no packages, currentPackageBean
        // becomes null, subscribe is disabled, and checkProperty still runs with null.
        if (viewModel.currentPackageList.size > 0) {
            viewModel.currentPackageBean = viewModel.currentPackageList[0]
            adapterServicePackage.setSelectedPosition(0)
            binding.btnSubscribe.setEnabled(true)
        } else {
            viewModel.currentPackageBean = null
            binding.btnSubscribe.setEnabled(false)
        }
        viewModel.checkProperty(viewModel.currentPackageBean)
        adapterServicePackage.notifyDataSetChanged()
        // Only a PLUS package changes the left column, so switching to a BASE package leaves the
        // left rows as they were.
        updateAddValueItem()
    }

    private fun initRecycleView(){

        // 左
        leftList.clear()
        // The left list starts with all six rows; updateAddValueItem later trims the last three to
        // those the chosen package supports. The third argument is true on exactly the rows that
        // the click listeners below open dialogs for: rows 0, 2 and 5 on the left, and row 0 on
        // the right.
        leftList.add(BaseItemInfo(R.drawable.icon_4g_data,getString(R.string.four_g_traffic)+"("+getString(R.string.four_g_unlimited)+")",true))
        leftList.add(BaseItemInfo(R.drawable.icon_4g_event_video,getString(R.string.service_hunt_event_video),false))
        leftList.add(BaseItemInfo(R.drawable.ionc_4g_ai_detction,getString(R.string.service_hunt_ai_detection),true))
        leftList.add(BaseItemInfo(R.drawable.icon_4g_weather_forecast,getString(R.string.service_hunt_weather_forecast),false))
        leftList.add(BaseItemInfo(R.drawable.icon_4g_map_service,getString(R.string.service_hunt_map_service),false))
        leftList.add(BaseItemInfo(R.drawable.icon_4g_hd_images,getString(R.string.service_hunt_hd_images)+"("+getString(R.string.com_view_online)+")",true))

        // 中
        middleList.clear()
        // Fifteen empty items give the middle column its rows.
        for (i in 0 until 15){
            middleList.add(BaseItemInfo())
        }

        // 右
        rightList.clear()
        rightList.add(BaseItemInfo(R.drawable.icon_4g_data,getString(R.string.four_g_traffic)+"("+getString(R.string.four_g_unlimited)+")",true))
        rightList.add(BaseItemInfo(R.drawable.icon_4g_event_image,getString(R.string.service_hunt_event_image),false))
        rightList.add(BaseItemInfo(R.drawable.icon_4g_motion_detected,getString(R.string.device_setting_motion_detection),false))

        leftAdapter = HuntingRightsAdapter(this, leftList,R.layout.item_hunting_rights_left)
        leftAdapter.setCornerType(0)
        leftAdapter.setColorType(0)
        binding.recyclerViewLeft.adapter = leftAdapter
        binding.recyclerViewLeft.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        leftAdapter.setOnItemClickListener(object : HuntingRightsAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                // Clicks are matched by row index, so rows 0 and 2 must keep the order built
                // above, and the HD images row is found through hdImagesRow. Other rows do nothing.
                when(position) {
                    0 -> { showDataDialog() } //流量
                    2 -> { showAiDialog() } // ai检测
                    hdImagesRow -> { showHdImageDialog() } // 大图
                }
            }
        })

        middleAdapter = LineAdapter(this, middleList)
        binding.recyclerViewMiddle.visibility = View.VISIBLE
        binding.recyclerViewMiddle.adapter = middleAdapter
        binding.recyclerViewMiddle.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)

        rightAdapter = HuntingRightsAdapter(this, rightList,R.layout.item_hunting_rights_right)
        rightAdapter.setCornerType(1)
        rightAdapter.setColorType(1)
        binding.recyclerViewRight.adapter = rightAdapter
        binding.recyclerViewRight.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        rightAdapter.setOnItemClickListener(object : HuntingRightsAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                when(position) {
                    0 -> {showDataDialog()}  // 流量
                }
            }
        })

        // The strip starts empty and is filled only by switchPackageList.
        cloudItemList.clear()
        adapterServicePackage = PackageAdapter(this, cloudItemList)
        adapterServicePackage.setHunting4g(true)
        binding.recyclerViewPackage.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        binding.recyclerViewPackage.setAdapter(adapterServicePackage)
        adapterServicePackage.setOnItemClickListener(object : PackageAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                // The size check ignores a tap on a position beyond currentPackageList. Otherwise
                // the tapped package becomes current and the left column is rebuilt for it.
                if (viewModel.currentPackageList.size > position) {
                    viewModel.currentPackageBean = viewModel.currentPackageList[position]
                    viewModel.checkProperty(viewModel.currentPackageBean)
                    updateAddValueItem()
                }
            }
        })
    }

    private fun updateAddValueItem(){
        // For a PLUS package, the first three rows are fixed. Weather forecast, map service and HD
        // image rows follow when aiCapabilityList contains 15, 14 and 16, in that order. For
        // example, [16, 14] gives five rows ending with map service and then HD images. A null
        // list leaves three rows.
        if (viewModel.currentPackageBean?.level == "PLUS"){
            leftList.clear()
            hdImagesRow = -1
            leftList.add(BaseItemInfo(R.drawable.icon_4g_data,getString(R.string.four_g_traffic)+"("+getString(R.string.four_g_unlimited)+")",true))
            leftList.add(BaseItemInfo(R.drawable.icon_4g_event_video,getString(R.string.service_hunt_event_video),false))
            leftList.add(BaseItemInfo(R.drawable.ionc_4g_ai_detction,getString(R.string.service_hunt_ai_detection),true))

            val aiCapabilityList = viewModel.currentPackageBean?.aiCapabilityList
            if (aiCapabilityList?.contains(15) == true){
                leftList.add(BaseItemInfo(R.drawable.icon_4g_weather_forecast,getString(R.string.service_hunt_weather_forecast),false))
            }
            if (aiCapabilityList?.contains(14) == true){
                leftList.add(BaseItemInfo(R.drawable.icon_4g_map_service,getString(R.string.service_hunt_map_service),false))
            }
            if (aiCapabilityList?.contains(16) == true){
                hdImagesRow = leftList.size
                leftList.add(BaseItemInfo(R.drawable.icon_4g_hd_images,getString(R.string.service_hunt_hd_images)+"("+getString(R.string.com_view_online)+")",true))
            }
            leftAdapter.notifyDataSetChanged()
        }
    }

    /**
     * These four overrides return null, so the base class gets no policy checkbox, layout or
     * agreement text from this screen. The subscribe handler reads binding.cbxUserPolicy directly
     * instead.
     */
    override val cbxUserPolicy: CheckBox? get() {
        return null
    }

    override val layoutUserPolicy: View? get() {
        return null
    }

    private fun matchTabServicePackageList(position: Int, it: ServicePackageInfo) {
        // Position 0 filters the fetched info for level PLUS and position 1 for BASE, both using
        // the current payType and the fixed arguments 1 and an empty string. Any other position
        // leaves currentPackageList unchanged.
        when(position) {
            0 -> {
                viewModel.currentPackageList = CloudUtils.matchHunting4gPackageList(it, viewModel!!.payType,1,"PLUS","")
            }
            1 -> {
                viewModel.currentPackageList = CloudUtils.matchHunting4gPackageList(it, viewModel!!.payType,1,"BASE","")
            }
        }
    }

    override val tvPrivacyAgreement: TextView? get() {
        return null
    }

    override val tvUserPolicy: TextView? get() {
        return null
    }

    private fun showDataDialog(){
        // A notice dialog whose button only dismisses it.
        DialogUtils.showConfirmDialog(
            this,
            getString(R.string.privacy_policy_kind_tips),
            getString(R.string.service_hunt_data_purchased_tip)
        ) {
                dialog, s -> dialog?.dismiss()
        }
    }

    private fun showAiDialog(){
        val aiItemBeanList : MutableList<SettingAiItemBean> = mutableListOf()
        // Builds the AI item list from the camera's cai value, which is null when no camera extra
        // was passed, and shows the list in the guide dialog.
        AiUtils.createHunting4gAiList(this,viewModel.cameraInfo?.cai, true, null, aiItemBeanList)
        DialogUtils.showAiGuideDialog(this, aiItemBeanList, AiDialogOnClickListener())
    }

    private fun showHdImageDialog(){
        // Pairs the codes M, S, X and Y with the monthly, quarterly, half-annual and annual
        // download strings.
        val hdImagesNumDays90  = viewModel.getHdImagesNum("M")
        val hdImagesNumDays180 = viewModel.getHdImagesNum("S")
        val hdImagesNumDays360 = viewModel.getHdImagesNum("X")
        val hdImagesNumDays720 = viewModel.getHdImagesNum("Y")

        // Locale.CHINA keeps formatting the same whatever the device locale is. Each count is
        // converted to a string before it is formatted in.
        val hdImagesNumDays90Str  = String.format(Locale.CHINA,getString(R.string.service_hunt_monthly_downloads),hdImagesNumDays90.toString())
        val hdImagesNumDays180Str = String.format(Locale.CHINA,getString(R.string.service_hunt_quarterly_downloads),hdImagesNumDays180.toString())
        val hdImagesNumDays360Str = String.format(Locale.CHINA,getString(R.string.service_hunt_half_annual_downloads),hdImagesNumDays360.toString())
        val hdImagesNumDays720Str = String.format(Locale.CHINA,getString(R.string.service_hunt_annual_downloads),hdImagesNumDays720.toString())

        var contents = ""
        // Only positive counts get a line, kept in period order. For example, counts 0, 30, 0 and
        // 0 give just the quarterly line followed by a newline. When every count is zero, the text
        // becomes a single space so the dialog body is never empty.
        if (hdImagesNumDays90 > 0){ contents += hdImagesNumDays90Str + "\n" }
        if (hdImagesNumDays180 > 0){ contents += hdImagesNumDays180Str + "\n" }
        if (hdImagesNumDays360 > 0){ contents += hdImagesNumDays360Str + "\n" }
        if (hdImagesNumDays720 > 0){ contents += hdImagesNumDays720Str }
        if (TextUtils.isEmpty(contents)){ contents = " " }

        DialogUtils.showConfirmDialog(
            this,
            getString(R.string.privacy_policy_kind_tips),
            contents
        ) {
            dialog, s -> dialog?.dismiss()
        }
    }
}
