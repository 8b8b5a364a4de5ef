/*
 * Shows a purchase page for cloud or 4G service plans. A package type from the view model picks
 * the tab labels, the package filters, the web intro page and the themes. Three observers pass
 * package data through matchTabPackageList into packageItemList, the list the horizontal adapter
 * draws. The selected ServicePackageBean then drives the description texts, the discount banner
 * and whether the subscribe buttons are enabled. When the page is opened from settings for a 4G
 * device, traffic info is loaded first. It decides between a card summary of existing 4G packages
 * and the plan list, and backCard lets the back key switch between them. A subscribe tap checks
 * order status, then the agreement, then opens device selection.
 */
package com.dormelin.weeye.view.activity.cloud.cloud3

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.google.QueryPurchasesCallback
import com.fenrofen.base.statistic.EventRecorder
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.DiscountsUtils
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.util.PreferenceUtils
import com.fenrofen.base.util.StringUtil as StrUtil
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.base.view.GuideComponentCard
import com.fenrofen.sdk.FenrofenSmartSdk
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.fenrofen.sdk.bean.Traffic4gInfo
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityCloudServicePlan3Binding
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.cloud.CloudUtils
import com.dormelin.weeye.view.activity.cloud.TrafficPackageAdapter
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * @Description: 云服务升级版套餐界面
 */
class CloudServicePlan3Activity : BasePay3Activity() {

    /**
     * Inflated in onCreate before initView runs; every view in this class is reached through it,
     * so using it earlier throws an uninitialized-property error.
     */
    private lateinit var binding: ActivityCloudServicePlan3Binding
    @JvmName("viewModel3") private fun getViewModel() = viewModel
    /**
     * Filled by initTabItemList and shared by both tab layouts, so index 0–2 in either layout is
     * the same tab position stored in the view model.
     */
    private val tabItemList: MutableList<BaseItemInfo> = ArrayList()
    /**
     * The adapter holds this same list instance, so every refresh clears and refills it in place
     * and then calls notifyDataSetChanged instead of assigning a new list.
     */
    private val packageItemList: MutableList<ServicePackageBean> = ArrayList()
    /**
     * Created in initServiceList; the data observers, tab clicks and switchTheme all call into it,
     * so they rely on initServiceList having run first inside initView.
     */
    private lateinit var packageAdapter: PackageAdapter3
    /**
     * Only ever set to true in this class, so once the user picks continue-buying in the
     * pending-order dialog, every later subscribe tap goes straight to clickNext.
     */
    private var showOrderAfterWaitTime = false  //点击 添加-继续购买 后，可以展示订单处理中
    /**
     * Drives the one-second discount countdown; it is created by showDiscountCountdown and
     * cancelled when the discount ends or in onDestroy.
     */
    var timer: Timer? = null

    /**
     * Passed to queryPurchasesAsync on every resume. The dialog is built inside runOnUiThread, so
     * it lands on the main thread whatever thread calls the callback.
     */
    private val queryPurchasesCallback  = QueryPurchasesCallback {
        runOnUiThread {
            DialogUtils.showConfirmDialog5(this, "", getString(R.string.service_google_pay_refund_tips), "", "", { dialog, which ->
                dialog.dismiss()
            }, null)
        }
    }

    /**
     * The binding must exist before initView reads any view; the page-entry event is recorded
     * after setup with the package type, the source and the fixed value 2.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudServicePlan3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToButterKnife()
        initData()
        initView()
        EventRecorder.recordEnterServicePlanPage2(getViewModel().getServicePackageType(), getViewModel().getFrom(), 2)
    }

    /**
     * Runs on every resume, so the purchase query and its possible refund dialog repeat each time
     * the user comes back from another screen.
     */
    override fun onResume() {
        super.onResume()
        getViewModel().queryPurchasesAsync(queryPurchasesCallback)
    }

    /**
     * Base of the intro pages shown in the WebView; getUrl adds a route and theme/type/lang query
     * after the '#'.
     */
    private val prefix = FenrofenSmartSdk.apiServer + "/html/PackageIntroduction/dist/index.html#"
    private val prefix2 = "http://203.0.113.23:7000/#"
    /**
     * True while the 4G plan list covers the card view; both back handlers then return to the card
     * instead of leaving the page.
     */
    private var backCard: Boolean = false

    /**
     * Sets up the transparent toolbar and every section, then picks a branch. A 4G page opened
     * from settings waits for traffic info before showing the card or the plan list. Any other
     * page shows the plan list at once and requests packages.
     */
    override fun initView() {
        super.initView()
        setSystemBarInsets(false, true)
        isChangeToolbar = false
        setToolBarColorSingle(R.color.transparent)
        // setMargins takes pixels, so the toolbar is pushed down by 100 px whatever the screen
        // density.
        val layoutParams = toolbarLayout?.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 100, 0, 0)
        toolbarLayout?.setLayoutParams(layoutParams)
        if (getViewModel().getServicePackageType() == 2) {
            title?.setText(getString(R.string.service_4g_smart_care))
        } else {
            title?.setText(getString(R.string.service_cloud_care_plan))
        }
        // The title stays hidden until the scroll listener sees that the in-page description has
        // scrolled out of view.
        title?.visibility = View.GONE
        // Every top-level section starts hidden, so neither the card nor the plan list shows
        // before the branch below picks one.
        hideView()
        // 基础功能显示
        initBaseFunction()
        initActivationCode()
        initBase6sCloud(binding.cloudPlan.layoutBasicCloud, binding.cloudPlan.ivBaseCheck, binding.cloudPlan.tvBaseTips)
        initUserAgreement(R.color.red)
        initWebView()
        // 云套餐tab
        initServiceTab()
        // 套餐列表
        initServiceList()
        // 监听滑动
        addScrollViewListener()
        // For 4G the in-page header text and icon are replaced; switchTheme sets the 4G icon again
        // on each tab change.
        if (getViewModel().getServicePackageType() == 2) {
            initDataView()
        }
        // The loading indicator is dismissed by whichever observer answers first, or by the
        // data-free branch below.
        showLoading()
        // Fetched early so that dealOrderStatus can read the stored LiveData value the moment a
        // subscribe button is tapped.
        getViewModel().getOrderDealStatus()
        // Only a 4G page opened from settings checks the device's existing traffic packages before
        // it decides what to show.
        if (getViewModel().getFormSetting() && getViewModel().getServicePackageType() == 2) {
            getViewModel().getTrafficInfoData().observe(this) {
                if (it.isSuccess) {
                    val cameraInfo = getViewModel().getCameraInfo()
                    // A data-free device only gets the card with its SIM number; this branch
                    // requests no package list.
                    if (CommonUtils.hasDataFree(cameraInfo?.deviceID)) {
                        dismissLoading()
                        binding.dataCard.layoutDataCard.visibility = View.VISIBLE
                        init4GDataFree(it.data)
                    } else {
                        // Example: currentPackageInfo null and prePackageInfoList empty gives
                        // true, a first-time buyer. A null list makes the == true test false, so
                        // it counts as having earlier packages.
                        val noCurrentAndNoPre = it.data?.currentPackageInfo == null && it.data?.prePackageInfoList?.isEmpty() == true
                        val isTrial = it.data?.currentPackageInfo?.trialType == 1
                        // A trial package (trialType 1) is handled like no purchase: the plan list
                        // is shown and repurchase is set to false.
                        if (noCurrentAndNoPre || isTrial) {
                            getViewModel().setRepurchase4g(false)
                            //本机没购买过 4G套餐
                            binding.ivCloudTop.visibility = View.VISIBLE
                            binding.cloudPlan.layoutCloudPlan.visibility = View.VISIBLE
                        } else {
                            // Earlier buyers see the card first; initCardInfo calls
                            // dealBackClick(true), and the plan list appears only after tapping
                            // the card's buy button.
                            getViewModel().setRepurchase4g(true)
                            //本机购买过 4G套餐
                            binding.dataCard.layoutDataCard.visibility = View.VISIBLE
                            binding.layoutBottom.visibility = View.VISIBLE
                            initCardInfo(it.data)
                        }

                        // Both non-free paths request the package list; the getServiceInfoData
                        // observer fills the list and dismisses loading.
                        getViewModel().getAllServerPackageInfo(false)
                    }
                } else {
                    dismissLoading()
                    showErrorToast(it.code)
                }

            }
            // Starts the traffic request whose result the observer above handles.
            getViewModel().get4gTrafficInfo()
        } else {
            // Pages not opened from settings as 4G show the plan list directly.
            binding.ivCloudTop.visibility = View.VISIBLE
            binding.cloudPlan.layoutCloudPlan.visibility = View.VISIBLE
            getViewModel().getAllServerPackageInfo(false)
        }

        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Replaces the cloud header with the 4G title, icon and description; used only for package
     * type 2.
     */
    private fun initDataView() {
        binding.cloudPlan.tvCloudTitle.setText(getString(R.string.service_4g_smart_care))
        binding.cloudPlan.tvCloudTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.data_plan_title_0, 0, 0, 0)
        binding.cloudPlan.tvCloudTitleDes.setText(getString(R.string.service_wireless_guardian_more_free))
    }

    /**
     * On every scroll position change it recomputes three visibilities: the bottom bar, the
     * floating tab bar and the toolbar title.
     */
    private fun addScrollViewListener() {
        binding.cloudPlan.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (CommonUtils.isViewVisibleInScrollView(binding.cloudPlan.nestedScrollView, binding.cloudPlan.btnSubscribe2)) {
                binding.layoutBottom.visibility = View.GONE
            } else {
                binding.layoutBottom.visibility = View.VISIBLE
            }
            // When the inline tabs reach the top they turn INVISIBLE rather than GONE, so they
            // keep their space and the content does not jump while the floating copy shows.
            if (CommonUtils.isViewAtScrollViewTop(binding.cloudPlan.nestedScrollView, binding.cloudPlan.cloudTabLayout)) {
                binding.cloudPlan.cloudTabLayout.visibility = View.INVISIBLE
                binding.cloudPlan.cloudTabLayout2.visibility = View.VISIBLE
            } else {
                binding.cloudPlan.cloudTabLayout.visibility = View.VISIBLE
                binding.cloudPlan.cloudTabLayout2.visibility = View.GONE
            }
            // The toolbar title appears only after the in-page description has scrolled off.
            if (CommonUtils.isViewVisibleInScrollView(binding.cloudPlan.nestedScrollView, binding.cloudPlan.tvCloudTitleDes)) {
                title?.visibility = View.GONE
            } else {
                title?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * These getters give the base class the agreement views. The versions without a suffix sit in
     * the bottom bar; the "2" versions sit inside the scrolling plan layout.
     */
    override val cbxUserPolicy: CheckBox get() {
        return binding.cbxUserPolicy
    }

    override val tvUserPolicy: TextView get() {
        return binding. tvUserPolicy
    }

    override val layoutUserPolicy: View get() {
        return binding. layoutUserPolicy
    }

    override val tvPrivacyAgreement: TextView get() {
        return binding. tvPrivacyAgreement
    }

    override val cbxUserPolicy2: CheckBox get() {
        return binding.cloudPlan.cbxUserPolicy2
    }

    override val tvUserPolicy2: TextView get() {
        return binding.cloudPlan. tvUserPolicy2
    }

    override val layoutUserPolicy2: View get() {
        return binding.cloudPlan. layoutUserPolicy2
    }

    override val tvPrivacyAgreement2: TextView get() {
        return binding.cloudPlan. tvPrivacyAgreement2
    }

    /**
     * With backCard set, back returns to the card view and stays on this page. Otherwise the
     * callback disables itself, then calls onBackPressed, so the dispatcher uses its default and
     * finishes the page.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 在这里自定义返回键逻辑
            if (backCard) {
                dealBackClick(true)
            } else {
                this.isEnabled = false
                onBackPressed()
            }
        }
    }

    /**
     * Debounced entry point for both subscribe buttons. getOrderStatusTime gives -1 to go on at
     * once and 0 for the pending dialog that offers continue-buying. Any other value shows a
     * wait-only dialog, with the value formatted by formatActiveTime.
     */
    private fun dealOrderStatus() {
        if (NoDoubleClickUtil.isDoubleClick()) {
            return
        }
        if (showOrderAfterWaitTime) {
            clickNext()
            return
        }
        val servicePackageType = getViewModel().getServicePackageType()
        // The stored order-status value is null if the status request has not answered yet, and
        // then null data is passed to getOrderStatusTime.
        val data = getViewModel().getOrderDealStatusData().value
        val orderStatusTime = CommonUtils.getOrderStatusTime(servicePackageType, data?.data)
        if (orderStatusTime == -1L) {
            clickNext()
        } else if (orderStatusTime == 0L) {
            // Choosing the continue button sets showOrderAfterWaitTime, so later taps skip this
            // dialog; the wait button only closes it.
            DialogUtils.showCommonDialog3(this, getString(R.string.privacy_policy_kind_tips), getString(R.string.service_payment_order_being_processed), "*" + getString(R.string.service_check_paypal_bill), getString(R.string.add_continue_buy), { dialog, which ->
                dialog?.dismiss()
                showOrderAfterWaitTime = true
                clickNext()
            }, getString(R.string.com_wait_little), { dialog, which ->
                dialog?.dismiss()
            }, false)
        } else {
            // This dialog has only a wait button, so in this case the purchase never reaches
            // clickNext.
            DialogUtils.showConfirmDialog5(
                this, getString(R.string.privacy_policy_kind_tips), String.format(
                    getString(R.string.service_payment_order_being_processed_check_later), CommonUtils.formatActiveTime(this, orderStatusTime)
                ), "*" + getString(R.string.service_check_paypal_bill), getString(R.string.com_wait_little), null, null
            )
        }
    }

    /**
     * Records the confirm event with the current package id and saleId. For subscription packages
     * it reads only the bottom-bar checkbox: when that is unchecked, showPayConfirmDialog opens
     * device selection itself after the user agrees.
     */
    private fun clickNext() {
        // 确认开通事件
        EventRecorder.recordConfirmOpen(getViewModel().getRealServicePackageType(), getViewModel().getCurrentPackageBean()?.id, getViewModel().getCurrentPackageBean()?.saleId, 2)
        if (getViewModel().getSubscribe()) {
            if (!binding.cbxUserPolicy.isChecked) {
                showPayConfirmDialog()
                return
            }
        }
        // The launcher comes from the base class, which handles the device selection result.
        val intent = Intent(this@CloudServicePlan3Activity, CloudSelectDevice3Activity::class.java)
        launcher.launch(intent)
    }

    /**
     * Holds the highlight overlay built by showGuide.
     */
    var guide: Guide? = null

    /**
     * Both subscribe buttons share one handler. The three observers below rebuild the package list
     * when their data arrives, each for the tabs it serves.
     */
    private fun initBaseFunction() {
        binding.btnSubscribe.setOnClickListener {
            dealOrderStatus()
        }
        binding.cloudPlan.btnSubscribe2.setOnClickListener {
            dealOrderStatus()
        }
        // On success for cloud type (0) it chains an AI package request. It then rebuilds the list
        // only for tabs 0 and 1, since tab 2 is rebuilt by the AI or cloud observers.
        getViewModel().getServiceInfoData().observe(this) { data: BaseData<ServicePackageInfo> ->
            dismissLoading()
            val success = data.isSuccess
            if (success) {
                if (getViewModel().getServicePackageType() == 0) {
                    getViewModel().getAiPackageInfo()
                }
                // 第三个tab的套餐列表由其他数据刷新
                if (getViewModel().getCurrentTabPosition() > 1) {
                    return@observe
                }
                packageAdapter.setServicePackageInfo(data.data)
                matchTabPackageList(getViewModel().getCurrentTabPosition(), data.data)

                // Rebuild rule shared by all refresh paths: a non-empty match preselects index 0.
                // An empty match shows placeholder entries with a null bean, so showChangeView
                // disables the subscribe buttons.
                packageItemList.clear()
                if (getViewModel().getCurrentPackageList().size > 0) {
                    packageItemList.addAll(getViewModel().getCurrentPackageList())
                    packageAdapter.setEmpty(false)
                    getViewModel().setCurrentPackageBean(getViewModel().getCurrentPackageList()[0])
                    packageAdapter.setSelectedPosition(0)
                } else {
                    packageItemList.addAll(getViewModel().getEmptyPackageList())
                    packageAdapter.setEmpty(true)
                    getViewModel().setCurrentPackageBean(null)
                }
                // The view model gets the new bean before showChangeView, which reads view model
                // values such as storage type and meal type to compute discount text.
                getViewModel().checkProperty(getViewModel().getCurrentPackageBean())
                packageAdapter.notifyDataSetChanged()
                showChangeView(getViewModel().getCurrentPackageBean())
            } else {
                // On failure the list falls back to placeholders and the buttons are disabled,
                // just as for an empty match.
                showErrorToast(data.code)
                packageItemList.clear()
                packageItemList.addAll(getViewModel().getEmptyPackageList())
                packageAdapter.setEmpty(true)
                getViewModel().setCurrentPackageBean(null)
                packageAdapter.notifyDataSetChanged()
                showChangeView(getViewModel().getCurrentPackageBean())
            }
        }
        // AI info is always stored on the adapter, but it rebuilds the list only while tab 2 is
        // selected.
        getViewModel().getAiInfoData().observe(this) { data: BaseData<ServicePackageInfo> ->
            dismissLoading()
            if (data.isSuccess) {
                packageAdapter.setAiPackageInfo(data.data)
                // 当前为第三个tab时刷新套餐列表
                if (getViewModel().getCurrentTabPosition() == 2) {
                    matchTabPackageList(getViewModel().getCurrentTabPosition(), data.data)

                    packageItemList.clear()
                    if (getViewModel().getCurrentPackageList().size > 0) {
                        packageItemList.addAll(getViewModel().getCurrentPackageList())
                        packageAdapter.setEmpty(false)
                        getViewModel().setCurrentPackageBean(getViewModel().getCurrentPackageList()[0])
                        packageAdapter.setSelectedPosition(0)
                    } else {
                        packageItemList.addAll(getViewModel().getEmptyPackageList())
                        packageAdapter.setEmpty(true)
                        getViewModel().setCurrentPackageBean(null)
                    }
                    getViewModel().checkProperty(getViewModel().getCurrentPackageBean())
                    packageAdapter.notifyDataSetChanged()
                    showChangeView(getViewModel().getCurrentPackageBean())
                }
            }
        }
        // Cloud info rebuilds the list only on tab 2, and it replaces the adapter's service
        // package info with this data.
        getViewModel().getCloudInfoData().observe(this) { data: BaseData<ServicePackageInfo> ->
            dismissLoading()
            if (data.isSuccess) {
                // 当前为第三个tab时刷新套餐列表
                if (getViewModel().getCurrentTabPosition() == 2) {
                    packageAdapter.setServicePackageInfo(data.data)
                    matchTabPackageList(getViewModel().getCurrentTabPosition(), data.data)

                    packageItemList.clear()
                    if (getViewModel().getCurrentPackageList().size > 0) {
                        packageItemList.addAll(getViewModel().getCurrentPackageList())
                        packageAdapter.setEmpty(false)
                        getViewModel().setCurrentPackageBean(getViewModel().getCurrentPackageList()[0])
                        packageAdapter.setSelectedPosition(0)
                    } else {
                        packageItemList.addAll(getViewModel().getEmptyPackageList())
                        packageAdapter.setEmpty(true)
                        getViewModel().setCurrentPackageBean(null)
                    }
                    getViewModel().checkProperty(getViewModel().getCurrentPackageBean())
                    packageAdapter.notifyDataSetChanged()
                    showChangeView(getViewModel().getCurrentPackageBean())
                }
            }
        }
    }

    /**
     * Agreeing in this dialog records the agreement, ticks the bottom checkbox and opens device
     * selection, just as clickNext does. The last lambda formats the dialog's message view as
     * agreement text.
     */
    private fun showPayConfirmDialog() {
        DialogUtils.showConfirmUserPolicyDialog(this, getString(R.string.com_confirmation_agreement), getString(R.string.user_automatic_deduction_protocol), getString(R.string.com_agree_pay), { dialog, which ->
            dialog?.dismiss()
            getViewModel().setCheckAgreement(true)
            binding.cbxUserPolicy.isChecked = true
            val intent = Intent(this@CloudServicePlan3Activity, CloudSelectDevice3Activity::class.java)
            launcher.launch(intent)
        }, { dialog, which ->
            dialog?.dismiss()
        }, { tvMessage ->
            initAgreementText2(tvMessage[0] as TextView)
        })
    }

    /**
     * Hides both main sections, the header image and the card-only buttons; the branch in initView
     * shows the right ones again.
     */
    private fun hideView() {
        binding.cloudPlan.layoutCloudPlan.visibility = View.GONE
        binding.dataCard.layoutDataCard.visibility = View.GONE
        binding.ivCloudTop.visibility = View.GONE
        binding.btnSubscribeCard.visibility = View.GONE
        binding.tvCustomerService.visibility = View.GONE
    }

    /**
     * Two tab layouts mirror each other: a click on either one sets the other's selection and then
     * handles the click once. The web intro opens at tab 0.
     */
    private fun initServiceTab() {
        initTabItemList()
        getViewModel().setCurrentTabPosition(0)
        binding.cloudPlan.cloudTabLayout.setItems(tabItemList)
        binding.cloudPlan.cloudTabLayout.setThemeModel(true)
        binding.cloudPlan.cloudTabLayout.setSelectedPosition(0)
        binding.cloudPlan.cloudTabLayout.setOnItemClickListener { position: Int ->
            binding.cloudPlan.cloudTabLayout2.setSelectedPosition(position)
            dealCloudTabClick(position)
        }

        // 上滑时悬浮
        binding.cloudPlan.cloudTabLayout2.setItems(tabItemList)
        binding.cloudPlan.cloudTabLayout2.setThemeModel(true)
        binding.cloudPlan.cloudTabLayout2.setSelectedPosition(0)
        binding.cloudPlan.cloudTabLayout2.setOnItemClickListener { position: Int ->
            binding.cloudPlan.cloudTabLayout.setSelectedPosition(position)
            dealCloudTabClick(position)
        }
        binding.cloudPlan.webView.loadUrl(getUrl(getViewModel().getServicePackageType(), 0, 0))
    }

    /**
     * Three tabs per type. The second field of each item comes from cloud, AI and 4G strings, and
     * tab 2 always holds the narrowest tier.
     */
    private fun initTabItemList() {
        tabItemList.clear()
        if (getViewModel().getServicePackageType() == 2) {
            tabItemList.add(BaseItemInfo(getString(R.string.service_worry_free_version), "4G+" + getString(R.string.com_cloud) + "+AI"));
            tabItemList.add(BaseItemInfo(getString(R.string.service_universal_version), "4G+" + getString(R.string.com_cloud)));
            tabItemList.add(BaseItemInfo(getString(R.string.service_basic_version), "4G"));
        } else {
            tabItemList.add(BaseItemInfo(getString(R.string.service_plus), "${getString(R.string.com_cloud)}+AI"))
            tabItemList.add(BaseItemInfo(getString(R.string.cloud_storage_basic_edition), getString(R.string.device_setting_cloud)));
            tabItemList.add(BaseItemInfo(getString(R.string.cloud_storage_basic_edition), "AI"))
        }
    }

    /**
     * Updates the theme and web page, then picks source data. Tabs 0 and 1 use service info; tab 2
     * uses service info for 4G and AI info otherwise. Missing data gives an empty list, which ends
     * in placeholders.
     */
    private fun dealCloudTabClick(position: Int) {
        getViewModel().setCurrentTabPosition(position)
        switchTheme(position)
        binding.cloudPlan.webView.loadUrl(getUrl(getViewModel().getServicePackageType(), position, 0))
        if (position > 1) {
            if (getViewModel().getServicePackageType() == 2) {
                val data = getViewModel().getServiceInfoData().value?.data
                if (data != null) {
                    matchTabPackageList(position, data)
                } else {
                    getViewModel().setCurrentPackageList(ArrayList())
                }
            } else {
                val data = getViewModel().getAiInfoData().value?.data
                if (data != null) {
                    matchTabPackageList(position, data)
                } else {
                    getViewModel().setCurrentPackageList(ArrayList())
                }
            }
        } else {
            val data = getViewModel().getServiceInfoData().value?.data
            if (data != null) {
                matchTabPackageList(position, data)
            } else {
                getViewModel().setCurrentPackageList(ArrayList())
            }

        }

        packageItemList.clear()
        if (getViewModel().getCurrentPackageList().size > 0) {
            packageItemList.addAll(getViewModel().getCurrentPackageList())
            packageAdapter.setEmpty(false)
            getViewModel().setCurrentPackageBean(getViewModel().getCurrentPackageList()[0])
            packageAdapter.setSelectedPosition(0)
            // Only a real package can refine the web page, so an empty tab keeps the tab-level URL
            // loaded above.
            dealCloudBaseWeb()
        } else {
            packageItemList.addAll(getViewModel().getEmptyPackageList())
            packageAdapter.setEmpty(true)
            getViewModel().setCurrentPackageBean(null)
        }
        getViewModel().checkProperty(getViewModel().getCurrentPackageBean())
        // checkProperty runs before showChangeView here too, so the description uses the newly
        // selected first package.
        showChangeView(getViewModel().getCurrentPackageBean())
        packageAdapter.notifyDataSetChanged()
    }

    /**
     * Only for cloud type on tab 1. It reloads the intro page for the selected package's storage;
     * e.g. storageTime 7 with storageType 0 gives position 1, and getUrl then uses theme=2&type=2.
     */
    private fun dealCloudBaseWeb() {
        if (getViewModel().getServicePackageType() == 0 && getViewModel().getCurrentTabPosition() == 1) {
            val position = when {
                getViewModel().getCurrentPackageBean()?.storageTime == 30 && getViewModel().getCurrentPackageBean()?.storageType == 0 -> {
                    0
                }

                getViewModel().getCurrentPackageBean()?.storageTime == 7 && getViewModel().getCurrentPackageBean()?.storageType == 0 -> {
                    1
                }

                getViewModel().getCurrentPackageBean()?.storageTime == 30 && getViewModel().getCurrentPackageBean()?.storageType == 1 -> {
                    2
                }

                else -> {
                    0
                }
            }
            binding.cloudPlan.webView.loadUrl(getUrl(getViewModel().getServicePackageType(), 1, position))
        }
    }

    /**
     * Each tab passes its own fixed set of numeric arguments to a CloudUtils matcher; cloud tab 2
     * uses the AI matcher. A package type other than 0 or 2 leaves the current list unchanged.
     */
    private fun matchTabPackageList(position: Int, data: ServicePackageInfo) {
        if (getViewModel().getServicePackageType() == 0) {
            when (position) {
                0 -> {
                    getViewModel().setCurrentPackageList(CloudUtils.matchCloudPackageList(data, getViewModel().getPayType(), 1, 1, ""))
                }

                1 -> {
                    getViewModel().setCurrentPackageList(CloudUtils.matchCloudPackageList(data, getViewModel().getPayType(), 1, 0, ""))
                }

                2 -> {
                    getViewModel().setCurrentPackageList(CloudUtils.matchAiPackageList(data, getViewModel().getPayType(), 1, ""))
                }
            }
        } else if (getViewModel().getServicePackageType() == 2) {
            when (position) {
                0 -> {
                    getViewModel().setCurrentPackageList(CloudUtils.matchDataPackageList(data, getViewModel().getPayType(), 1, 1, 1, ""))
                }

                1 -> {
                    getViewModel().setCurrentPackageList(CloudUtils.matchDataPackageList(data, getViewModel().getPayType(), 1, 1, 0, ""))
                }

                2 -> {
                    getViewModel().setCurrentPackageList(CloudUtils.matchDataPackageList(data, getViewModel().getPayType(), 1, 0, 0, ""))
                }
            }
        }
    }

    /**
     * The adapter gets packageItemList itself and starts in empty mode with placeholder entries
     * until an observer rebuilds it. The cloud and 4G flags come from the package type, and the
     * list scrolls horizontally.
     */
    private fun initServiceList() {
        packageItemList.clear()
        packageItemList.addAll(getViewModel().getCurrentPackageList())
        packageAdapter = PackageAdapter3(this@CloudServicePlan3Activity, packageItemList)
        packageItemList.addAll(getViewModel().getEmptyPackageList())
        packageAdapter.setEmpty(true)
        packageAdapter.setCloud(getViewModel().getServicePackageType() == 0)
        packageAdapter.setAi(false)
        packageAdapter.set4G(getViewModel().getServicePackageType() == 2)
        packageAdapter.setFromDiscountPage(getViewModel().getFromDiscountPage())
        binding.cloudPlan.RecyclerViewPackage.setLayoutManager(LinearLayoutManager((this), RecyclerView.HORIZONTAL, false))
        binding.cloudPlan.RecyclerViewPackage.setAdapter(packageAdapter)
        packageAdapter.setOnItemClickListener(object : PackageAdapter3.OnItemClickListener {
            // The bounds check ignores taps past the real package list. For example, when the list
            // is empty (size 0) any tap on a placeholder does nothing.
            override fun onItemClick(position: Int) {
                if (getViewModel().getCurrentPackageList().size > position) {
                    getViewModel().setCurrentPackageBean(getViewModel().getCurrentPackageList()[position])
                    getViewModel().checkProperty(getViewModel().getCurrentPackageBean())
                    showChangeView(getViewModel().getCurrentPackageBean())
                    dealCloudBaseWeb()
                    // 点击套餐事件
                    EventRecorder.recordClickPackage(getViewModel().getRealServicePackageType(), getViewModel().getCurrentPackageBean()?.id, getViewModel().getCurrentPackageBean()?.saleId, 2)
                }
            }
        })
    }

    /**
     * Applies tab colors to the header, floating tabs, title, buttons and checkboxes. The last
     * theme also puts the adapter in AI mode for cloud type and uses white button text. The redraw
     * at the end shows the adapter's new theme.
     */
    private fun switchTheme(theme: Int) {
        themeType = theme
        when (theme) {
            0 -> {
                binding.ivCloudTop.setImageResource(R.drawable.bg_cloud_plan_top_0)
                binding.cloudPlan.cloudTabLayout2.setBackgroundResource(R.drawable.bg_cloud_plan_top_mid_0)
                binding.cloudPlan.tvCloudTitle.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.cloud_plan_title_0, null), null, null, null)
                binding.cloudPlan.tvCloudTitle.setTextColor(ContextCompat.getColor(this, R.color.font_service_theme_0_0))
                binding.cloudPlan.tvCloudTitleDes.setTextColor(ContextCompat.getColor(this, R.color.font_service_theme_0_1))
                packageAdapter.setThemeType(0)
                packageAdapter.setCloud(getViewModel().getServicePackageType() == 0)
                packageAdapter.setAi(false)
                packageAdapter.set4G(getViewModel().getServicePackageType() == 2)
                binding.btnSubscribe.setBackgroundResource(R.drawable.btn_service_theme_0)
                binding.cloudPlan.btnSubscribe2.setBackgroundResource(R.drawable.btn_service_theme_0)
                binding.btnSubscribe.setTextColor(ContextCompat.getColor(this, R.color.font_service_theme_0_0))
                binding.cloudPlan.btnSubscribe2.setTextColor(ContextCompat.getColor(this, R.color.font_service_theme_0_0))
                binding.cbxUserPolicy.setButtonDrawable(R.drawable.checkbox_service_theme_0)
                binding.cloudPlan.cbxUserPolicy2.setButtonDrawable(R.drawable.checkbox_service_theme_0)
            }

            1 -> {
                binding.ivCloudTop.setImageResource(R.drawable.bg_cloud_plan_top_1)
                binding.cloudPlan.cloudTabLayout2.setBackgroundResource(R.drawable.bg_cloud_plan_top_mid_1)
                binding.cloudPlan.tvCloudTitle.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(resources, R.drawable.cloud_plan_title_1, null), null, null, null
                )
                binding.cloudPlan.tvCloudTitle.setTextColor(ContextCompat.getColor(this, R.color.font_service_theme_1_0))
                binding.cloudPlan.tvCloudTitleDes.setTextColor(ContextCompat.getColor(this, R.color.font_service_theme_1_1))
                packageAdapter.setThemeType(1)
                packageAdapter.setCloud(getViewModel().getServicePackageType() == 0)
                packageAdapter.setAi(false)
                packageAdapter.set4G(getViewModel().getServicePackageType() == 2)
                binding.btnSubscribe.setBackgroundResource(R.drawable.btn_service_theme_1)
                binding.cloudPlan.btnSubscribe2.setBackgroundResource(R.drawable.btn_service_theme_1)
                binding.btnSubscribe.setTextColor(ContextCompat.getColor(this, R.color.font_service_theme_1_0))
                binding.cloudPlan.btnSubscribe2.setTextColor(ContextCompat.getColor(this, R.color.font_service_theme_1_0))
                binding.cbxUserPolicy.setButtonDrawable(R.drawable.checkbox_service_theme_1)
                binding.cloudPlan.cbxUserPolicy2.setButtonDrawable(R.drawable.checkbox_service_theme_1)
            }

            else -> {
                binding.ivCloudTop.setImageResource(R.drawable.bg_cloud_plan_top_2)
                binding.cloudPlan.cloudTabLayout2.setBackgroundResource(R.drawable.bg_cloud_plan_top_mid_2)
                binding.cloudPlan.tvCloudTitle.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(resources, R.drawable.cloud_plan_title_2, null), null, null, null
                )
                binding.cloudPlan.tvCloudTitle.setTextColor(ContextCompat.getColor(this, R.color.font_service_theme_2_0))
                binding.cloudPlan.tvCloudTitleDes.setTextColor(ContextCompat.getColor(this, R.color.font_service_theme_2_1))
                packageAdapter.setThemeType(2)
                packageAdapter.setCloud(false)
                packageAdapter.setAi(getViewModel().getServicePackageType() == 0)
                packageAdapter.set4G(getViewModel().getServicePackageType() == 2)
                binding.btnSubscribe.setBackgroundResource(R.drawable.btn_service_theme_2)
                binding.cloudPlan.btnSubscribe2.setBackgroundResource(R.drawable.btn_service_theme_2)
                binding.btnSubscribe.setTextColor(ContextCompat.getColor(this, R.color.font_white))
                binding.cloudPlan.btnSubscribe2.setTextColor(ContextCompat.getColor(this, R.color.font_white))
                binding.cbxUserPolicy.setButtonDrawable(R.drawable.checkbox_service_theme_2)
                binding.cloudPlan.cbxUserPolicy2.setButtonDrawable(R.drawable.checkbox_service_theme_2)
            }
        }

        // For 4G this runs after the when above and replaces the cloud title icon it set, so these
        // two blocks must stay in this order.
        if (getViewModel().getServicePackageType() == 2) {
            when (theme) {
                0 -> {
                    binding.cloudPlan.tvCloudTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.data_plan_title_0, 0, 0, 0)
                }

                1 -> {
                    binding.cloudPlan.tvCloudTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.data_plan_title_1, 0, 0, 0)
                }

                else -> {
                    binding.cloudPlan.tvCloudTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.data_plan_title_2, 0, 0, 0)
                }
            }
        }
        packageAdapter.notifyDataSetChanged()
    }

    /**
     * A null bean hides the description and disables both buttons. A non-null bean picks agreement
     * rows or privacy text by subscription status, then one of the free-trial, limited-discount or
     * period-discount lines.
     */
    private fun showChangeView(packageBean: ServicePackageBean?) {
        if (packageBean != null) {
            // While the card's buy button is showing, the bottom-bar agreement and privacy rows
            // stay hidden whatever the package.
            if (binding.btnSubscribeCard.visibility == View.VISIBLE) {
                binding.layoutUserPolicy.visibility = View.GONE
                binding.tvPrivacyAgreement.visibility = View.GONE
            } else {
                if (getViewModel().getSubscribe()) {
                    binding.layoutUserPolicy.visibility = View.VISIBLE
                    binding.cloudPlan.layoutUserPolicy2.visibility = View.VISIBLE
                    binding.tvPrivacyAgreement.visibility = View.GONE
                    binding.cloudPlan.tvPrivacyAgreement2.visibility = View.GONE
                } else {
                    binding.layoutUserPolicy.visibility = View.GONE
                    binding.cloudPlan.layoutUserPolicy2.visibility = View.GONE
                    binding.tvPrivacyAgreement.visibility = View.VISIBLE
                    binding.cloudPlan.tvPrivacyAgreement2.visibility = View.VISIBLE
                }
            }
            binding.btnSubscribe.isEnabled = true
            binding.cloudPlan.btnSubscribe2.isEnabled = true
            binding.cloudPlan.layoutPackageDes.visibility = View.VISIBLE
            binding.cloudPlan.tvPackageDes.visibility = View.VISIBLE
            // For a free trial the days come from freeMealType and freeMealQuantity; Locale.CHINA
            // fixes the number format used inside the string.
            if (CloudUtils.isFreeTrial(packageBean)) {
                binding.cloudPlan.tvYearDiscountDes.visibility = View.GONE
                binding.cloudPlan.tvFreeTrialDes.visibility = View.VISIBLE
                binding.cloudPlan.tvDiscount4gDes.visibility = View.GONE
                val quantity = CommonUtils.getQuantity(packageBean.freeMealType, packageBean.freeMealQuantity)
                val days = String.format(Locale.CHINA, getString(R.string.cloud_service_days), quantity)
                val format = String.format(Locale.CHINA, getString(R.string.service_free_trial_added_desc), days)
                binding.cloudPlan.tvFreeTrialDes.text = format
            } else {
                binding.cloudPlan.tvFreeTrialDes.visibility = View.GONE
                binding.cloudPlan.tvDiscount4gDes.visibility = View.GONE
                // "", "0" and "0.00" all mean no limited-time discount; any other value hides the
                // period text, and the countdown banner covers the discount instead.
                if (packageBean.discount != "" && packageBean.discount != "0" && packageBean.discount != "0.00") {
                    // 限时折扣
                    binding.cloudPlan.tvYearDiscountDes.visibility = View.GONE
                } else if (getViewModel().getFromDiscountPage() || packageBean.mealType != "Y" && packageBean.mealType != "X" && packageBean.mealType != "S") {
                    binding.cloudPlan.tvYearDiscountDes.visibility = View.GONE
                } else {
                    // Uses AI info when the real package type is 1, otherwise service info. An
                    // empty computeDiscount result hides the line; otherwise S, X and any other
                    // type (Y) each pick their own format string.
                    val data = if (getViewModel().getRealServicePackageType() == 1) getViewModel().getAiInfoData().value?.data else getViewModel().getServiceInfoData().value?.data
                    val discount = CloudUtils.computeDiscount(
                        data, getViewModel().getPayType(), getViewModel().getDevNum(), getViewModel().getSelectedStorageType(),
                        getViewModel().getStorageTime(), getViewModel().getSelectedMealType(), getViewModel().getCloudType(),
                        getViewModel().getAiType()
                    )
                    if (!StrUtil.isNull(discount)) {
                        val discountDes = when (packageBean.mealType) {
                            "S" -> {
                                getString(R.string.cloud_quarterly_discount_des)
                            }

                            "X" -> {
                                getString(R.string.cloud_half_year_discount_des)
                            }

                            else -> {
                                getString(R.string.cloud_year_discount_des)
                            }
                        }
                        val format = String.format(Locale.CHINA, discountDes, discount)
                        binding.cloudPlan.tvYearDiscountDes.text = format
                        binding.cloudPlan.tvYearDiscountDes.visibility = View.VISIBLE
                    } else {
                        binding.cloudPlan.tvYearDiscountDes.visibility = View.GONE
                    }
                }
            }

            // 内容详情
            val needAutoRenew = if (getViewModel().getServicePackageType() == 2 && !CommonUtils.isChinaAccount() && ("Y" == packageBean.mealType || "X" == packageBean.mealType)) {
                true
            } else {
                packageBean.isSubscribe
            }
            binding.cloudPlan.tvPackageDes.text = CloudUtils.getPackageDes(this@CloudServicePlan3Activity, needAutoRenew, packageBean.mealType)
            // Runs on every package change, so the banner follows the selected package's discount.
            showDiscountCountdown(CloudUtils.isDiscount(packageBean), packageBean.discount)
        } else {
            binding.cloudPlan.layoutPackageDes.visibility = View.GONE
            binding.btnSubscribe.isEnabled = false
            binding.cloudPlan.btnSubscribe2.isEnabled = false
        }
    }

    /**
     * Needs a discount package, a non-empty coupon id and a future end time. One priority discount
     * code swaps the banner for an inline 4G line with the end date, or a today string. Otherwise
     * a banner ticks once a second.
     */
    private fun showDiscountCountdown(show: Boolean, discount: String) {
        if (show && StrUtil.isNotNull(getViewModel().getSaleCouponId()) && getViewModel().getDiscountEndTime() > System.currentTimeMillis()) {
            val priorityDiscountsInfo = DiscountsUtils.getPriorityDiscountsInfo(0)
            if ("flow4gxyhdz" == priorityDiscountsInfo.code) {
                binding.cloudPlan.layoutDiscountBanner.visibility = View.GONE
                binding.cloudPlan.layoutDiscountCountdown.visibility = View.GONE
                binding.cloudPlan.tvDiscount4gDes.visibility = View.VISIBLE
                val discountStr2 = DiscountsUtils.getDiscountStr2(this, discount)
                // The today test uses the view model's end time, while the printed date comes from
                // the priority discount info's endTime.
                val format = if (TimeUtil.isToday(getViewModel().getDiscountEndTime())) {
                    getString(R.string.com_camera_setting_battery_management_today)
                } else {
                    TimeUtil.toNYR(priorityDiscountsInfo.endTime, "yyyy.MM.dd HH:mm ")
                }
                binding.cloudPlan.tvDiscount4gDes.text = String.format(Locale.CHINA, getString(R.string.service_limited_time_discount_4g), discountStr2, format)
            } else {
                binding.cloudPlan.layoutDiscountBanner.visibility = View.VISIBLE
                binding.cloudPlan.layoutDiscountCountdown.visibility = View.VISIBLE
                binding.cloudPlan.tvDiscount4gDes.visibility = View.GONE
                // showChangeView runs on every selection, so this guard keeps a second timer from
                // starting. The task starts at once (delay 0) and repeats every 1000 ms on the UI
                // thread.
                if (timer == null) {
                    timer = Timer()
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            runOnUiThread {
                                if (getViewModel().getDiscountEndTime() > System.currentTimeMillis()) {
                                    binding.cloudPlan.tvDiscountCountdown.text = TimeUtil.formatCouponTime(this@CloudServicePlan3Activity, getViewModel().getDiscountEndTime())
                                } else {
                                    binding.cloudPlan.layoutDiscountBanner.visibility = View.GONE
                                    timer?.cancel()
                                    timer = null
                                    // 优惠权益时间到达，重新查套餐列表
                                    getViewModel().getAllServerPackageInfo(true)
                                }
                            }
                        }
                    }, 0, 1000)
                }
            }
        } else {
            binding.cloudPlan.layoutDiscountBanner.visibility = View.GONE
        }
    }

    /**
     * Schema 0 gives /cloud with theme=first+1 and type=second+1; e.g. tab 1, position 2 gives
     * theme=2&type=3. Schema 2 maps tabs 0,1,2 to 4G themes 1,3,2. Other schemas return an empty
     * string.
     */
    private fun getUrl(schema: Int, first: Int, second: Int): String {
        var url = ""
        when (schema) {
            0 -> {
                url = prefix + "/cloud?theme=${first + 1}&type=${second + 1}&lang=${CommonUtils.getLangType(this)}"
            }

            2 -> {
                val type = if (first == 0) {
                    1
                } else if (first == 1) {
                    3
                } else {
                    2
                }
                url = prefix + "/4G?theme=$type&lang=${CommonUtils.getLangType(this)}"
            }
        }
        return url
    }

    /**
     * Injects a style that makes the page body transparent and sizes it to its content, so the
     * page blends with the native background around it.
     */
    private fun removeWhiteSpace() {//动态添加JS
        val jsCode = "javascript:(function() {" +
                "var style = document.createElement('style');" +
                "style.innerHTML = 'body { background-color: transparent !important; }';" +
                "document.head.appendChild(style);" +
                "document.body.style.height = 'fit-content';" +
                "})()"
        binding. cloudPlan.webView.loadUrl(jsCode)
    }

    /**
     * Any page load in this WebView triggers the script injection once the page finishes,
     * including the reloads on tab and package changes.
     */
    private fun initWebView() {
        binding. cloudPlan.webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                removeWhiteSpace()
            }
        })
        binding. cloudPlan.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        val webSettings = binding.cloudPlan. webView.getSettings()
        webSettings.setJavaScriptEnabled(true) //支持js
        webSettings.setDomStorageEnabled(true) //开启dom
        webSettings.setDefaultTextEncodingName("UTF-8")
        webSettings.setSupportZoom(false)
        // Wide viewport with overview mode fits the page to the WebView's width.
        webSettings.setBuiltInZoomControls(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        val webChromeClient: WebChromeClient = object : WebChromeClient() {
            //获取网站标题
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
            }

            // Falls back to the app icon when the platform gives no default video poster.
            override fun getDefaultVideoPoster(): Bitmap {
                return if (super.getDefaultVideoPoster() == null) {
                    BitmapFactory.decodeResource(this@CloudServicePlan3Activity.resources, R.mipmap.ic_app)
                } else super.getDefaultVideoPoster()
            }

            override fun onShowFileChooser(
                webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                return true
            }
        }
        binding.cloudPlan. webView.setWebChromeClient(webChromeClient)
    }

    // 免流量4G套餐的卡片显示
    private fun init4GDataFree(data: Traffic4gInfo) {
        // Card for a data-free device: the date line shows an unlimited-data string, and the
        // bottom bar and subscribe button are hidden, so no purchase path appears. The old-package
        // section is hidden too.
        rightText?.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
        binding.dataCard.layoutDataCard.visibility = View.VISIBLE
        binding.dataCard.layoutCard.visibility = View.VISIBLE
        binding.dataCard. tvServiceDate.text = String.format(Locale.CHINA, getString(R.string.cloud_service_expire_date), getString(R.string.traffic_lots_of))
        binding.dataCard. tvCardNum.text = data.simID
        binding.dataCard. ivCopy.setOnClickListener {
            if (!NoDoubleClickUtil.isDoubleClick()) {
                // Debounced copy of the SIM id to the clipboard, then a confirmation toast.
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cmb.text = data.simID
                showToast(getString(com.elvifen.module_add_device.R.string.toast_copy_success))
            }
        }
        binding.dataCard. 	ivToMyService.setOnClickListener {
            startActivity(Intent(this@CloudServicePlan3Activity, CloudServiceListActivity::class.java))
        }
        binding.dataCard. layoutTips.visibility = View.GONE
        initBase6sCloud(binding.dataCard.layoutBasicCloud2, binding.dataCard.ivBaseCheck2, binding.dataCard.tvBaseTips2)
        binding. dataCard.layout4gOld.visibility = View.GONE
        binding.btnSubscribe.visibility = View.GONE
    }

    /**
     * true shows the card with its buy and support buttons and clears backCard. false shows the
     * plan list and sets backCard, so the next back press returns to the card.
     */
    private fun dealBackClick(back: Boolean) {
        if (back) {
            //显示卡片界面
            binding.cloudPlan.layoutCloudPlan.visibility = View.GONE
            binding.ivCloudTop.visibility = View.GONE
            binding.btnSubscribe.visibility = View.GONE
            binding.layoutUserPolicy.visibility = View.GONE
            binding.dataCard.layoutDataCard.visibility = View.VISIBLE
            binding.btnSubscribeCard.visibility = View.VISIBLE
            binding.tvCustomerService.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.VISIBLE
            backCard = false
        } else {
            binding.cloudPlan.layoutCloudPlan.visibility = View.VISIBLE
            binding.ivCloudTop.visibility = View.VISIBLE
            binding.btnSubscribe.visibility = View.VISIBLE
            binding.layoutUserPolicy.visibility = View.VISIBLE
            binding.dataCard.layoutDataCard.visibility = View.GONE
            binding.btnSubscribeCard.visibility = View.GONE
            binding.tvCustomerService.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
            backCard = true
        }
    }

    /**
     * Fills the card for a device that already bought 4G. Earlier packages are split by their
     * unlimited flag: unlimited ones feed the top card and limited ones the old-package section.
     * The guide is queued when the card shows.
     */
    private fun initCardInfo(data: Traffic4gInfo) {
        initBase6sCloud(binding.dataCard.layoutBasicCloud2, binding.dataCard.ivBaseCheck2, binding.dataCard.tvBaseTips2)
        binding.btnSubscribeCard.setText(getString(R.string.add_continue_buy))
        // The card's buy button follows the view model's enable-next value for the life of this
        // activity.
        getViewModel().getEnableNextData().observe(this) {
            binding.btnSubscribeCard.isEnabled = it
        }
        dealBackClick(true)
        binding.btnSubscribeCard.setOnClickListener {
            dealBackClick(false)
        }
        binding.tvCustomerService.setOnClickListener {
            if (!NoDoubleClickUtil.isDoubleClick()) {
                canEnterCustomerService()
            }
        }

        // The toolbar back button follows the same rule as the back callback, but finishes
        // directly when on the card.
        ivBack?.setOnClickListener {
            if (backCard) {
                dealBackClick(true)
            } else {
                finish()
            }
        }

        binding.dataCard.layoutDataCard.visibility = View.VISIBLE
        binding.dataCard.tvCardNum.text = data.simID
        binding.dataCard.ivCopy.setOnClickListener {
            if (!NoDoubleClickUtil.isDoubleClick()) {
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cmb.text = data.simID
                showToast(getString(com.elvifen.module_add_device.R.string.toast_copy_success))
            }
        }
        binding.dataCard.tvBaseTips2.text ="*"+  getString(R.string.device_service_basic_cloud_storage_tip)
        binding.dataCard.ivToMyService.setOnClickListener {
            startActivity(Intent(this@CloudServicePlan3Activity, CloudServiceListActivity::class.java))
        }

        // 以前的套餐集合
        val listOld = ArrayList<Traffic4gInfo.PackageInfo>()
        val listFreeData = ArrayList<Traffic4gInfo.PackageInfo>()
        data.prePackageInfoList.forEach {
            if (it.unlimited == 1) {
                listFreeData.add(it)
            } else {
                listOld.add(it)
            }
        }
        // 流量无限的套餐
        if ((data.currentPackageInfo != null && data.currentPackageInfo.unlimited == 1) || listFreeData.size > 0) {
            binding.dataCard.layoutCard.visibility = View.VISIBLE

            if (data.currentPackageInfo != null && data.currentPackageInfo.unlimited == 1) {
                binding.dataCard.layoutTips.visibility = View.GONE
                // A positive expireTime prints the expiry date; zero or below shows the waiting
                // text instead of a date.
                if (data.currentPackageInfo.expireTime > 0) {
                    // 激活的套餐有流量无限
                    if (data.currentPackageInfo.cloudType == 1) {
                        binding.dataCard.tvServiceName.text = "${getString(R.string.com_4g_data_package)}+${getString(R.string.cloud_storage_event)}"
                        if (data.currentPackageInfo.aiType == 1) {
                            binding.dataCard.tvServiceName.text = "${getString(R.string.com_4g_data_package)}+${getString(R.string.cloud_storage_event)}+${getString(R.string.ai_plan_high_grade)}"
                        }
                    } else {
                        binding.dataCard.tvServiceName.text = getString(R.string.com_4g_data_package)
                    }
                    binding.dataCard.tvServiceDate.text = String.format(Locale.CHINA, getString(R.string.cloud_service_expire_date), TimeUtil.toNYR(data.currentPackageInfo.expireTime, "yyyy.MM.dd"))

                } else {
                    binding.dataCard.tvServiceName.text = getString(R.string.com_4g_info_wait_active)
                    binding.dataCard.tvServiceDate.text = getString(R.string.com_check_purchase_info_later)
                }
            } else {
                // 激活的套餐无流量,排在队列中
                if (listFreeData.size > 0) {
                    binding.dataCard.layoutCard.setBackgroundResource(R.drawable.bg_4g_info_invalid)
                    binding.dataCard.tvServiceName.text = getString(R.string.com_4g_info_wait_unactive)
                    if (data.currentPackageInfo != null) {
                        binding.dataCard.layoutTips.visibility = View.VISIBLE
                    } else {
                        binding.dataCard.layoutTips.visibility = View.GONE
                    }
                    binding.dataCard.tvServiceDate.visibility = View.GONE
                }
            }
        } else {
            binding.dataCard.layoutCard.visibility = View.GONE
        }

        //旧版4G套餐
        if ((data.currentPackageInfo != null && data.currentPackageInfo.unlimited == 0) || listOld.size > 0) {
            // An unlimited current package hides the whole section even when listOld has entries,
            // e.g. current unlimited with 2 old packages shows nothing here.
            if (data.currentPackageInfo != null && data.currentPackageInfo.unlimited == 1) {
                binding.dataCard.layout4gOld.visibility = View.GONE
            } else {
                binding.dataCard.layout4gOld.visibility = View.VISIBLE
            }
            if (data.currentPackageInfo != null && data.currentPackageInfo.unlimited == 0) {
                binding.dataCard.layout4gOldCurrent.visibility = View.VISIBLE
                // Quota, balance and consumption are shown as raw values with an MB suffix.
                binding.dataCard.tvTrafficDate.text = "${TimeUtil.toNYR(data.currentPackageInfo.expireTime)} ${getString(R.string.device_cloud_expire)}"
                binding.dataCard.tvTotalData.text = "${data.currentPackageInfo.qtavalue}MB"
                binding.dataCard.tvResidualData.text = "${data.currentPackageInfo.qtabalance}MB"
                binding.dataCard.tvUsedData.text = "${data.currentPackageInfo.qtaconsumption}MB"
            } else {
                binding.dataCard.layout4gOldCurrent.visibility = View.GONE
            }
            if (listOld.size > 0) {
                binding.dataCard.ivExpand.visibility = View.VISIBLE
                // 有激活套餐就折叠，没有激活套餐就展开
                if (binding.dataCard.layout4gOldCurrent.visibility == View.GONE) {
                    binding.dataCard.llNoUseTrafficDetail.visibility = View.VISIBLE
                } else {
                    binding.dataCard.llNoUseTrafficDetail.visibility = View.GONE
                }
                binding.dataCard.recyclerView.layoutManager = LinearLayoutManager(this@CloudServicePlan3Activity)
                val mAdapter = TrafficPackageAdapter(this@CloudServicePlan3Activity, listOld)
                binding.dataCard.recyclerView.adapter = mAdapter

                // The view's tag holds the expanded state as a Boolean and starts false; each tap
                // flips it, the icon and the list visibility together.
                binding.dataCard.ivExpand.tag = false
                binding.dataCard.ivExpand.setImageResource(R.drawable.ic_traffic_manager_expand_more)
                binding.dataCard.ivExpand.setOnClickListener {
                    val expand = binding.dataCard.ivExpand.tag as Boolean
                    if (expand) {
                        binding.dataCard.ivExpand.tag = false
                        binding.dataCard.ivExpand.setImageResource(R.drawable.ic_traffic_manager_expand_more)
                        binding.dataCard.llNoUseTrafficDetail.visibility = View.GONE
                    } else {
                        binding.dataCard.ivExpand.tag = true
                        binding.dataCard.ivExpand.setImageResource(R.drawable.ic_traffic_manager_hidden_more)
                        binding.dataCard.llNoUseTrafficDetail.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.dataCard.ivExpand.visibility = View.GONE
                binding.dataCard.llNoUseTrafficDetail.visibility = View.GONE
            }
        } else {
            binding.dataCard.layout4gOld.visibility = View.GONE
        }
        // The guide is posted 300 ms later so its target view has been laid out before the overlay
        // measures it.
        if (binding.dataCard.layoutCard. visibility == View.VISIBLE) {
            Handler().postDelayed({
                showGuide()
            }, 300)
        }
    }

    /**
     * Shown only once: the preference flag is saved before the guide appears. The guide highlights
     * the my-service entry with padding 15 and alpha 200.
     */
    private fun showGuide() {
        if (!PreferenceUtils.getInstance().init(this).showCardGuide) {
            PreferenceUtils.getInstance().init(this).showCardGuide = true

            val builder = GuideBuilder()
            (builder.setTargetView(binding.dataCard. ivToMyService))
                .setAlpha(200)
                .setHighTargetPadding(15)
                .setHighTargetGraphStyle(1)
            builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                }

                override fun onDismiss() {
                }
            })
            builder.addComponent(GuideComponentCard())
            this.guide = builder.createGuide()
            if (guide != null) {
                this.guide!!.show(this)
            }
        }
    }


    /**
     * Removes this page's registration by TAG, then cancels the countdown so no tick touches views
     * after destroy.
     */
    override fun onDestroy() {
        CloudUtils.removeCloudPage(TAG)
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

}
