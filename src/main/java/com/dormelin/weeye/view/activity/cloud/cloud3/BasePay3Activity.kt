/*
 * Drives the purchase flow for service packages. Subclasses supply the agreement views, and
 * initData copies the launch extras into CloudViewModel3. showPayDialog then opens a bottom sheet
 * where the user picks a payment method. The pay button routes on viewModel.payType to one of
 * several paths: a server order answered through createOrderData, the Google billing flow, a
 * WeChat app payment confirmed by a local broadcast, an external checkout page started through
 * launcher, or an embedded credit-card web page that calls back through NativeBridge. Every route
 * ends in paySuccess, dealPayResult or a failure dialog. The agreement state lives in
 * viewModel.isCheckAgreement, is mirrored into up to three check boxes, and gates subscription
 * payments through showPayConfirmDialog.
 */
package com.dormelin.weeye.view.activity.cloud.cloud3

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvifen.module_add_device.view.ScanExchangeActivity
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.view.adapter.SelectPaymentAdapter as SelectYooMoneyAdapter
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.google.GooglePayCallback
import com.fenrofen.base.util.GooglePayManager
import com.fenrofen.base.google.GooglePurchase
import com.fenrofen.base.google.GooglePurchasesState
import com.fenrofen.base.google.LaunchBillingCallback
import com.fenrofen.base.statistic.EventRecorder
import com.fenrofen.base.util.AppUtil
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.CustomUiManager
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.base.view.widget.CustomInputDialog
import com.fenrofen.base.view.widget.ExchangeInputDialog
import com.fenrofen.base.wechat.WechatPayManager
import com.fenrofen.sdk.FenrofenSmartSdk
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.PaypalResData
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.TopicCanBean
import com.fenrofen.sdk.bean.YooItemInfo
import com.fenrofen.sdk.callback.IBaseModelCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONObject
import com.fenrofen.sdk.utils.GsonUtil
import com.fenrofen.sdk.utils.Logger
import com.fenrofen.sdk.utils.SdkUtils
import com.dormelin.weeye.R
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.CloudPaySuccessNewActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.cloud.CloudUtils
import com.dormelin.weeye.view.activity.cloud.svm.ShareViewModelProvider
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity
import com.dormelin.weeye.view.adapter.SelectPaymentAdapter
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * 付费流程
 */
abstract class BasePay3Activity : BaseActivity() {

    /**
     * Resolved lazily on first access through ShareViewModelProvider with this activity as owner.
     * All pay state lives in this one instance: payType, rememberPayType, payTag,
     * selectedPaymentPosition, webInit, the agreement flag and the package data. Subclasses and
     * every method below read and write it.
     */
    val viewModel: CloudViewModel3 by lazy {
        ShareViewModelProvider.get(
            this, CloudViewModel3::class.java
        )
    }
    /**
     * These views are supplied by subclasses for two agreement areas. Every use below goes through
     * a safe call, so a subclass that shows only one area, or none, may return null for the rest.
     */
    abstract val layoutUserPolicy: View?
    abstract val layoutUserPolicy2: View?
    abstract val tvPrivacyAgreement: TextView?
    abstract val tvPrivacyAgreement2: TextView?
    abstract val tvUserPolicy: TextView?
    abstract val tvUserPolicy2: TextView?
    abstract val cbxUserPolicy: CheckBox?
    abstract val cbxUserPolicy2: CheckBox?

    private var tvSymbolDialog: TextView? = null
    /**
     * Looked up again each time showPayDialog builds a new Dialog, so they always point at the
     * latest sheet. They stay null until the first sheet is shown. The currentPackageBeanData
     * observer rewrites them whenever the package changes.
     */
    private var tvPriceDialog: TextView? = null
    /**
     * This is the agreement row inside the pay sheet. dealDialogUserPolicy shows it only for
     * subscriptions. The pay button and createCreditCardOrder test dialogCbxUserPolicy to decide
     * whether the confirmation dialog must come first; while it is null, payment goes ahead.
     */
    private var dialogLayoutUserPolicy: View? = null
    private var dialogCbxUserPolicy: CheckBox? = null
    private var dialogTvUserPolicy: TextView? = null
    /**
     * Shared by showPayDialog and showSelectActiveCodeTypeDialog. Both return early while it is
     * showing, so only one of the two bottom sheets can be open at a time. closeDialog and the
     * order paths dismiss it.
     */
    private var dialog: Dialog? = null
    /**
     * Assigned only in showPayDialog. dealPayItemClick, initWebView, initButton and the card-order
     * success callback all touch it, so none of them may run before the first pay sheet is built;
     * reading a lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var payWebView: WebView
    /**
     * dealThemeStyle reads this value. 0 and 1 select their own icon, button background and text
     * colour, and any other value falls through to the third style.
     */
    var themeType: Int = 0
    /**
     * This is the credit-card payment page on the API server. initWebView appends paypalType,
     * currency and clientId query parameters before loading it.
     */
    private var baseUrl: String =
        FenrofenSmartSdk.apiServer + "/html/paypalCardH5/dist/index.html"
    private var customInputDialog: Dialog? = null  //自定义的输入框
    /**
     * Obtained only when the WeChat receiver is first registered. onDestroy unregisters through
     * it.
     */
    var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * Created on the first payType 7 payment and kept for the activity's lifetime, so later WeChat
     * payments reuse the same registration.
     */
    private var wechatPayBroadcastReceiver: WechatPayBroadcastReceiver? = null
    /**
     * Holds the last code returned by ScanExchangeActivity. When it is non-empty it is pushed into
     * the exchange input dialog, if that dialog is showing.
     */
    private var scanResult: String? = null
    /**
     * Set from a ScanExchange result only when no scan code came back. A true value makes the
     * activity run initView again.
     */
    private var openVideo: Boolean = false //是否打开视频
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this page under TAG so CloudUtils.clearCloudPage can close it together with
        // the other cloud pages. onDestroy removes it again.
        CloudUtils.addCloudPage(TAG, this)
    }

    /**
     * Copies launch extras into the view model before any UI reads them. A missing int extra reads
     * as 0 and a missing boolean as false. The elvis branches reset the flags when the intent
     * carries no extras at all, so stale values from an earlier page do not leak in.
     */
    override fun initData() {
        super.initData()
        // Loads the payment method list first. Then it connects the billing client with callback;
        // Google purchase outcomes later arrive through that callback's methods.
        viewModel.initPaymentData(this)
        viewModel.connectGooglePay(this, callback)
        intent.extras?.let {
            val servicePackageType = it.getInt(
                "servicePackageType"
            )
            viewModel.setServicePackageType(servicePackageType)
        }

        // This runs after the servicePackageType block and writes the same setter, so when both
        // keys are present the BuyServiceType value is the one kept.
        intent.extras?.let {
            val buyServiceType = it.getInt("BuyServiceType")
            viewModel.setServicePackageType(buyServiceType)
        }

        intent.extras?.let {
            val formSetting = it.getBoolean("formSetting")
            viewModel.setFormSetting(formSetting)
        }
        intent.extras?.let {
            val from = it.getInt("from")
            viewModel.setFrom(from)
        }
        intent.extras?.let {
            // A missing cameraInfo leaves this block without touching the view model. A present
            // value is cast to CameraInfo, and the cast throws if another Serializable type is
            // stored under this key.
            val cameraInfo: Serializable = it.getSerializable("cameraInfo") ?: return@let
            viewModel.setCameraInfo(cameraInfo as CameraInfo)
        }

        // Published to CloudUtils only after both package-type extras have been applied, so
        // CloudUtils sees the final value.
        CloudUtils.servicePackageType = viewModel.getServicePackageType()

        intent.extras?.let {
            // Only a non-null SCAN_CODE_UUID reaches the view model; otherwise the uuid it already
            // holds stays.
            val uuid = it.getString("SCAN_CODE_UUID") ?: return@let
            viewModel.setUuid(uuid)
        }

        intent.extras?.let {
            // When extras exist, a missing showGuid reads as false. The apply branch covers an
            // intent without extras, so the flag is written on every launch.
            viewModel.setShowGuid4g6s(it.getBoolean("showGuid"))
        } ?: apply {
            viewModel.setShowGuid4g6s(false)
        }

        intent.extras?.let {
            // The coupon id is written only when the extra exists, so a coupon the view model
            // already holds survives a launch without one.
            it.getString("saleCouponId")?.let { id ->
                viewModel.saleCouponId = id
            }
        }

        intent.extras?.let {
            // getLong never returns null, so this always runs, and a missing discountEndTime is
            // passed on as 0.
            it.getLong("discountEndTime")?.let { time ->
                viewModel.setDiscountEndTime(time)
            }
        }

        intent.extras?.let {
            // getBoolean never returns null, so a present bundle always writes the flag, with
            // false when the key is absent.
            it.getBoolean("fromDiscountBanner")?.let { fromDiscountBanner ->
                viewModel.setFromDiscountBanner(fromDiscountBanner)
            }
        } ?: apply {
            viewModel.setFromDiscountBanner(false)
        }

        intent.extras?.let {
            it.getBoolean("fromDiscountDialog")?.let { fromDiscountDialog ->
                viewModel.setFromDiscountDialog(fromDiscountDialog)
            }
        } ?: apply {
            viewModel.setFromDiscountDialog(false)
        }

        intent.extras?.let {
            it.getBoolean("fromDiscountPage")?.let { fromDiscountPage ->
                viewModel.setFromDiscountPage(fromDiscountPage)
            }
        } ?: apply {
            viewModel.setFromDiscountPage(false)
        }
    }

    /**
     *  6s基础云视频录像开关
     */
    fun initBase6sCloud(
        layoutBasicCloud: View,
        ivBaseCheck: SwitchButton,
        tipsText: TextView
    ) {
        // The row, the observer and the switch listener are set up only when the view model
        // reports that the basic cloud switch applies. Otherwise the row is hidden and nothing is
        // wired.
        if (viewModel.showBase6sCloud()) {
            // On each failed upload toggle, this shows a toast and reads the cached device params
            // again, putting the switch back to the stored state. A successful toggle only clears
            // the loading state.
            viewModel.uploadVideoData.observe(this) {
                dismissLoading()
                if (!it.isSuccess) {
                    showToast(getString(R.string.toast_setting_fail))
                    initBase6sCloudStatus(ivBaseCheck)
                }
            }
            layoutBasicCloud.visibility = View.VISIBLE
            initBase6sCloudStatus(ivBaseCheck)
            // The request is sent only when the button is enabled. Each accepted toggle shows
            // loading until uploadVideoData answers.
            ivBaseCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView != null && buttonView.isEnabled) {
                    showLoading()
                    viewModel.setUploadVideoEnable(isChecked)
                }
            }
            tipsText.text = "*" + getString(R.string.device_service_basic_cloud_storage_tip)
            // The asterisk tip is shown only for servicePackageType 2 and is hidden for every
            // other type.
            if (viewModel.getServicePackageType() == 2) {
                tipsText.visibility = View.VISIBLE
            } else {
                tipsText.visibility = View.GONE
            }
        } else {
            layoutBasicCloud.visibility = View.GONE
        }
    }

    /**
     * Reads uploadVideo from the cached device params, where 1 means on. When nothing is cached
     * the switch is left untouched.
     */
    private fun initBase6sCloudStatus(ivBaseCheck: SwitchButton) {
        val cachedDeviceParams = FenrofenUser.getInstance().cachedDeviceParams ?: return
        setSwitch(ivBaseCheck, cachedDeviceParams.uploadVideo == 1)
    }

    /**
     * Holds the activity through a WeakReference so the pending Timer does not keep a closed page
     * reachable. It checks isFinishing and isDestroyed before posting to the UI thread.
     */
    inner class PaySuccessTimerTask(activity: BasePay3Activity) : TimerTask() {
        private val mWeakReference = WeakReference(activity)

        override fun run() {
            mWeakReference.get()?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    it.runOnUiThread {
                    }
                }
            }
        }
    }

    /**
     * 会员服务订单生成、互动云视频套餐付费弹框
     */
    fun showPayDialog() {
        // Returning while a sheet is showing keeps a second tap from stacking another dialog. The
        // shared dialog field would otherwise be overwritten.
        if (dialog?.isShowing == true) {
            return
        }
        var realServicePackageType = viewModel.getRealServicePackageType()
        EventRecorder.recordShowPayDialog(
            realServicePackageType, viewModel.getCurrentPackageBean()?.id, viewModel
                .getCurrentPackageBean()?.saleId, 2)

        // The new sheet has a fresh WebView, so the card page counts as not loaded.
        // dealPayItemClick reads this flag to decide whether to load it again.
        viewModel.webInit = false
        dialog = Dialog(this)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_select_payment_new)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
        tvSymbolDialog = dialog?.findViewById(R.id.tvSymbolDialog)
        tvPriceDialog = dialog?.findViewById(R.id.tvPriceDialog)
        val ivClose = dialog?.findViewById<ImageView>(R.id.iv_close)
        val tvBtnPay = dialog?.findViewById<TextView>(R.id.btnPayDialog)
        val recyclerViewPayment = dialog?.findViewById<RecyclerView>(R.id.recyclerViewPayment)
        dialogLayoutUserPolicy = dialog?.findViewById(R.id.layout_user_policy)//自动续费协议
        dialogCbxUserPolicy = dialog?.findViewById(R.id.cbx_user_policy)
        dialogTvUserPolicy = dialog?.findViewById(R.id.tv_user_policy)
        // The dialog was assigned just above, so the assertion holds. payWebView is rebound to
        // this sheet's WebView every time.
        payWebView = dialog!!.findViewById<WebView>(R.id.web_view)
        val adapter = SelectPaymentAdapter(this, viewModel.itemList)
        recyclerViewPayment?.adapter = adapter
        recyclerViewPayment?.layoutManager = LinearLayoutManager(this)
        // Highlights the remembered row. If that row's type differs from payType, dealPayItemClick
        // runs so that payType, payTag and the WebView visibility match the highlighted row. Every
        // list entry is cast to BaseItemInfo.
        adapter.checkItem(viewModel.selectedPaymentPosition)
        if (viewModel.payType != (viewModel.itemList[viewModel.selectedPaymentPosition] as BaseItemInfo).type) {
            dealPayItemClick(viewModel.selectedPaymentPosition)
        }

        dealDialogUserPolicy()
        adapter.setItemClickListener {
            dealPayItemClick(it)
            dealDialogUserPolicy()
        }
        ivClose?.setOnClickListener {
            dialog?.dismiss()
        }

        // Restores the last chosen method. dealPayItemClick writes rememberPayType and payType
        // together, so after it runs both hold the same value.
        viewModel.payType = viewModel.rememberPayType // 恢复上次支付方式
        // checkPackage2 is called after every payType change, here and in dealPayItemClick, and
        // always before the price is read.
        viewModel.checkPackage2()
        tvSymbolDialog?.text = viewModel.getCurrencySymbol()
        // Free trials display 0.00 instead of the package price. A price of "--" disables the pay
        // button.
        tvPriceDialog?.text = if (viewModel.isFreeTrial()) "0.00" else viewModel.getCurrentPrice()
        tvBtnPay?.isEnabled = viewModel.getCurrentPrice() != "--"
        // Keeps the symbol, price and button state of the open sheet current when the view model
        // publishes another package.
        viewModel.currentPackageBeanData.observe(this) {
            tvSymbolDialog?.text = viewModel.getCurrencySymbol()
            tvPriceDialog?.text =
                if (viewModel.isFreeTrial()) "0.00" else viewModel.getCurrentPrice()
            tvBtnPay?.isEnabled = viewModel.getCurrentPrice() != "--"
        }

        // Null is the consumed state. Once a result is handled, the value is set back to null at
        // the end, so a redelivered LiveData value is ignored rather than starting a second
        // payment.
        viewModel.createOrderData.observe(this) {
            when (it) {
                null -> {
                    return@observe
                }

                else -> {
                    dismissLoading()
                    if (it.isSuccess) {
                        when (viewModel.payType) {//微信支付
                            // The order data is JSON with the fields WechatPayManager needs.
                            // thirdOrderId is kept in wechatOrderId so the broadcast receiver can
                            // capture or close that order.
                            7 -> {
                                WechatPayManager.init(this)
                                val data = BaseJSONObject(it.data)
                                wechatOrderId = data.optString("thirdOrderId")
                                WechatPayManager.toWechatPay(
                                    data.optString("partnerId"),
                                    data.optString("prepayId"),
                                    data.optString("noncestr"),
                                    data.optLong("timeStamp"),
                                    data.optString("sign")
                                )
                            }

                            //跳转支付链接
                            2, 6 -> {
                                // Only data that starts with "http" is opened, in
                                // PaypalCheckoutActivity. Any other payload for these two pay
                                // types is dropped without a message.
                                if (!TextUtils.isEmpty(it.data) && it.data.startsWith("http")) {
                                    val intent = Intent(
                                        this, PaypalCheckoutActivity::class.java
                                    )
                                    val bundle = Bundle()
                                    bundle.putString("url", it.data)
                                    bundle.putInt(
                                        "payType", viewModel.payType
                                    )
                                    bundle.putBoolean("subscribe", viewModel.getRealPackageBean()?.isSubscribe == true)
                                    bundle.putInt("servicePackageType", viewModel.getRealServicePackageType()
                                    )
                                    bundle.putString("saleId", viewModel.getSaleId())
                                    bundle.putString("saleCouponId", viewModel.saleCouponId)
                                    intent.putExtras(bundle)

                                    // launcher dispatches on the source extra of the returned
                                    // data; PaypalCheckout selects dealPayResult.
                                    intent.putExtra("source", "PaypalCheckout")
                                    launcher.launch(intent)
                                }
                            }
                        }



                        // Recorded for every successful order, including pay types that have no
                        // branch in the when above.
                        EventRecorder.recordStartPay(
                            CommonUtils.formatDeviceId(viewModel.idList),
                            "", viewModel.getRealPackageBean()?.id, viewModel
                            .payType)
                    } else {
                        // Code 1241 gets its own message only when payType is 2. Every other
                        // failure shows the generic create-order message.
                        if (viewModel.payType == 2 && it.code == 1241) {
                            showToast(R.string.error_1241)
                        } else {
                            showToast(R.string.apple_pay_create_order_failed)
                        }
                    }
                    viewModel.createOrderData.value = null
                }
            }

        }

        tvBtnPay?.setOnClickListener {
            // The double-click guard keeps a fast second tap from creating a second order.
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            EventRecorder.recordPayDialogClickPay(
                viewModel.getRealServicePackageType(),
                viewModel.getCurrentPackageBean()?.id,
                viewModel.getCurrentPackageBean()?.saleId,
                viewModel.payType,
                2)
            // When the package is a subscription and the sheet's agreement box is unchecked, this
            // goes through showPayConfirmDialog(1). That dialog ticks every box and then calls
            // dealPayBtnClick, so the check passes on the second pass. When the sheet has no
            // agreement box, payment proceeds directly.
            if (viewModel.getRealSubscribe() && (dialogCbxUserPolicy != null && !dialogCbxUserPolicy!!.isChecked)) {
                showPayConfirmDialog(1)
            } else {
                dealPayBtnClick()
            }
        }
        // The window is placed at the bottom, full width and wrapping its content, with the sheet
        // animation style.
        val window = dialog!!.window
        val lp = window!!.attributes
        lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL //出现在底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT //宽度占屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.y = 0 //设置Dialog距离底部的距离
        //将属性设置给窗体
        window.attributes = lp
        window.setWindowAnimations(R.style.mystyle) //添加动画
        // Loads the card page straight away when the credit-card method is the current one.
        // initButton clears the loading state once the page reports buttonInit.
        if (viewModel.payType == 2 && viewModel.payTag == "CREDIT_CARD") {
            showLoading()
            initWebView()
        }

    }

    /**
     * For subscriptions the sheet's box is synced to isCheckAgreement and mirrors changes to both
     * page boxes. Otherwise the row is set INVISIBLE, not GONE, so it keeps its space in the
     * sheet. dialogTvUserPolicy is asserted non-null because showPayDialog looks it up before
     * calling this.
     */
    private fun dealDialogUserPolicy() {
        if (viewModel.getRealSubscribe()) {
            dialogLayoutUserPolicy?.visibility = View.VISIBLE
            dialogCbxUserPolicy?.isChecked = viewModel.isCheckAgreement
            dialogCbxUserPolicy?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isEnabled) {
                    viewModel.isCheckAgreement = isChecked
                    cbxUserPolicy?.isChecked = isChecked
                    cbxUserPolicy2?.isChecked = isChecked
                }
            }
            initAgreementText2(dialogTvUserPolicy!!)
        } else {
            dialogLayoutUserPolicy?.visibility = View.INVISIBLE
        }
    }

    /**
     * Stores the position and the row type in both payType and rememberPayType. A CREDIT_CARD tag
     * shows the WebView and loads the page only once per sheet, guarded by webInit. Any other
     * method hides the WebView and clears payTag.
     */
    private fun dealPayItemClick(position: Int) {
        Log.i("tag", "setItemClickListener--")
        viewModel.selectedPaymentPosition = position
        viewModel.payType = (viewModel.itemList[position] as BaseItemInfo).type
        viewModel.rememberPayType = (viewModel.itemList[position] as BaseItemInfo).type
        viewModel.checkPackage2()
        //关于信用卡webview的显示和隐藏
        if ((viewModel.itemList[position] as BaseItemInfo).tag == "CREDIT_CARD") {
            viewModel.payTag = "CREDIT_CARD"
            if (viewModel.webInit) {
                payWebView.visibility = View.VISIBLE
            } else {
                showLoading()
                payWebView.visibility = View.VISIBLE
                initWebView()
            }
        }else{
            viewModel.payTag = ""
            payWebView.visibility = View.GONE
        }
    }

    /**
     * Routes the pay button on payType. Every branch that starts an order dismisses the sheet, and
     * the outcome comes back asynchronously.
     */
    private fun dealPayBtnClick() {
        when (viewModel.payType) {
            2 -> {
                //信用卡由网页下单，这里不处理
                if (viewModel.payTag != "CREDIT_CARD") {
                    if (viewModel.parameterEmpty()) {
                        finish()
                    }
                    showLoading()
                    viewModel.createPaymentOrder()
                    dialog?.dismiss()
                }

            }

            // The receiver is registered before the order is created so it is already listening
            // when the WeChat result broadcast arrives.
            6, 7 -> {
                showLoading()
                if (viewModel.payType == 7) initWechatPayBroadcastReceiver()
                viewModel.createPaymentOrder()
                dialog?.dismiss()
            }

            3 -> {
                // Stops when the package is a subscription whose subState is 1; it shows a toast
                // and leaves the sheet open. Otherwise it queries and launches billing.
                // launchBillingCallback only clears loading, and the purchase outcome arrives
                // through callback.
                if (viewModel.getRealPackageBean() != null && viewModel.getRealPackageBean()!!.isSubscribe() == true && viewModel.getRealPackageBean()!!.subState == 1) {//订阅状态，不执行支付
                    showToast(getString(R.string.apple_pay_subscription_exist))
                    return
                }
                showLoading()
                viewModel.queryAndLaunchGooglePay(this, launchBillingCallback)
                dialog?.dismiss()
            }

            1 -> {
                /**
                 *  跳转CloudPayNewActivity，所需数据全部放到Intent中一次性传递过去
                 */
                val intent = Intent()
                intent.setClass(this, CloudPayNewActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable(
                    "CameraInfo", viewModel.getCameraInfo()
                )
                // idList is cast to ArrayList, and the cast throws at runtime if the view model
                // holds another List type.
                bundle.putStringArrayList("deviceIdList", viewModel.idList as ArrayList<String>)
                bundle.putString("packageId", viewModel.getRealPackageBean()?.id.toString())
                bundle.putString("deviceId", viewModel.getCameraInfo()?.deviceID)
                bundle.putString("uuid", viewModel.getUuid())
                bundle.putInt("quantity", 1)
                bundle.putString("money", viewModel.getCurrentPrice())
                bundle.putInt("servicePackageType", viewModel.getServicePackageType())
                bundle.putInt("bindDeviceNum", viewModel.getRealPackageBean()?.bindDeviceNum ?: 1)
                bundle.putString(
                    "currencySymbol", viewModel.getRealPackageBean()?.currencySymbol ?: ""
                )
                bundle.putInt("PayType", 1)
                bundle.putInt("newSuccess", 1)
                bundle.putString(
                    "saleId", viewModel.getSaleId()
                )
                intent.putExtras(bundle)

                // The event is labelled "alipay". Its second field joins the package id, currency
                // symbol and price, for example "12--$9.99".
                EventRecorder.recordActionPayCloudStorageOrder(
                    "alipay",
                    viewModel.getRealPackageBean()?.id + "--" + (viewModel.getRealPackageBean()?.currencySymbol ?: "") + viewModel.getCurrentPrice(),
                    (viewModel.getRealPackageBean()?.bindDeviceNum ?: 1).toString(),
                    "unknown"
                )
                // Started with request code 40 through the older startActivityForResult API, not
                // through launcher.
                startActivityForResult(intent, 40)
                dialog?.dismiss()
            }
        }

    }

    fun initUserAgreement() {
        // Uses R.color.color_main for the link colour.
        initUserAgreement(R.color.color_main)
    }

    /**
     * Wires both privacy links, the user-agreement URL observer and both policy texts. It then
     * shows either the policy rows, for subscriptions, or the privacy links, never both at once.
     */
    fun initUserAgreement(textColor: Int) {
        initAgreementText(tvPrivacyAgreement)
        initAgreementText(tvPrivacyAgreement2)
        observeGetUrl()
        initAgreementText2(tvUserPolicy, textColor)
        initAgreementText2(tvUserPolicy2, textColor)

        if (viewModel.getSubscribe()) {
            layoutUserPolicy?.visibility = View.VISIBLE
            layoutUserPolicy2?.visibility = View.VISIBLE
            tvPrivacyAgreement?.visibility = View.GONE
            tvPrivacyAgreement2?.visibility = View.GONE
        } else {
            layoutUserPolicy?.visibility = View.GONE
            layoutUserPolicy2?.visibility = View.GONE
            tvPrivacyAgreement?.visibility = View.VISIBLE
            tvPrivacyAgreement2?.visibility = View.VISIBLE
        }
    }

    /**
     * servicePackageType 1 opens the absolute AI privacy page. The google channel always gets
     * English, and otherwise the language picks the zh or en page. For example, channel "google"
     * with language "zh" still opens the English page. Other types pass a bare page name, chosen
     * by the app-name literal, channel and language, with mode 0 instead of 1.
     */
    private fun initAgreementText(tvPrivacyAgreement: TextView?) {
        tvPrivacyAgreement?.setOnClickListener {
            val channel = CommonUtils.getStringMateData("APP_STORE_CHANNEL", this)
            if (viewModel.getServicePackageType() == 1) {//AI
                val url =
                    if (channel == "google") "${FenrofenSmartSdk.apiServer}/html/cloudstorage/dist/ai_privacy_agreement_en.html"
                    else if (SdkUtils.getLangType(this) == "zh") "${FenrofenSmartSdk.apiServer}/html/cloudstorage/dist/ai_privacy_agreement_cn.html"
                    else "${FenrofenSmartSdk.apiServer}/html/cloudstorage/dist/ai_privacy_agreement_en.html"
                CommonWebViewActivity.createWebView(
                    this, url,
                    resources.getString(R.string.device_cloud_storage_desc_key), 1
                )
            } else {
                val url = if ("Arenti" == AppUtil.getAppName(this)) {
                    "arenti_velrizo_storage_server.html"
                } else if (channel == "google" || SdkUtils.getLangType(this) != "zh") {
                    "velrizo_storage_server_en.html"
                } else {
                    "velrizo_storage_server_zh.html"
                }
                CommonWebViewActivity.createWebView(
                    this, url,
                    resources.getString(R.string.device_cloud_storage_desc_key), 0
                )
            }
        }
    }

    /**
     * type says where to resume once the user agrees: 0 reopens showPayDialog, 1 repeats
     * dealPayBtnClick, 2 creates the card order. Agreeing first sets isCheckAgreement and ticks
     * all three boxes, so the resumed path passes its agreement check instead of returning here.
     * Declining matters only for type 2, where the card page is reloaded with loading shown.
     */
    fun showPayConfirmDialog(type: Int) {
        DialogUtils.showConfirmUserPolicyDialog(
            this,
            getString(R.string.com_confirmation_agreement),
            getString(R.string.user_automatic_deduction_protocol),
            getString(R.string.com_agree_pay),
            { dialog, which ->
                dialog?.dismiss()
                viewModel.isCheckAgreement = true
                cbxUserPolicy?.isChecked = true
                cbxUserPolicy2?.isChecked = true
                dialogCbxUserPolicy?.isChecked = true
                when (type) {
                    0 -> {
                        showPayDialog()
                    }

                    1 -> {
                        dealPayBtnClick()
                    }

                    2 -> {
                        createCreditCardOrder()
                    }
                }

            },
            { dialog, which ->
                dialog?.dismiss()
                if (type == 2) {
                    showLoading()
                    initWebView()
                }

            },
            {
                // The third callback receives the dialog's views. The first one is turned into the
                // same clickable agreement text used on the page.
                initAgreementText2(
                    it[0] as TextView
                )
            }
        )
    }

    fun initAgreementText2(textView: TextView?) {
        // Uses R.color.color_main for the link colour.
        initAgreementText2(textView, R.color.color_main)
    }

    /**
     * Besides building the text, this syncs both page boxes to isCheckAgreement and installs
     * listeners that copy each change to the other box. setChecked notifies only when the state
     * actually changes, so the mirroring stops after one hop instead of looping. Only enabled
     * boxes propagate.
     */
    fun initAgreementText2(textView: TextView?, textColor: Int) {
        cbxUserPolicy?.isChecked = viewModel.isCheckAgreement
        cbxUserPolicy?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isEnabled) {
                viewModel.isCheckAgreement = isChecked
                cbxUserPolicy2?.isChecked = isChecked
            }
        }

        cbxUserPolicy2?.isChecked = viewModel.isCheckAgreement
        cbxUserPolicy2?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isEnabled) {
                viewModel.isCheckAgreement = isChecked
                cbxUserPolicy?.isChecked = isChecked
            }
        }

        val mColorBlack = ForegroundColorSpan(
            ContextCompat.getColor(
                this, R.color.font_service_agreement
            )
        )
        val mForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, textColor))
        val mMyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showLoading()
                viewModel.getUserAgreement()
            }
        }
        val mMyClickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CloudUtils.jumpToAgreement(this@BasePay3Activity)
            }
        }

        val userAgreement = "《" + getString(R.string.com_user_agreement) + "》"
        val deductionAgreement = "《" + getString(R.string.com_deduction_agreement) + "》"
        val agreementStr =
            String.format(
                getString(R.string.user_automatic_deduction_protocol),
                userAgreement,
                deductionAgreement
            )
        val split = agreementStr.split(userAgreement.toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        var a = split[0]
        var b = ""
        // A single part means the user-agreement name was not found as a separator, or stood only
        // at the end. In that case a and b both come from splitting on the deduction-agreement
        // name.
        if (split.size == 1) {
            val split2 =
                split[0].split(deductionAgreement.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            a = split2[0]
            b = split2[1]
        } else {
            // Only the text between the two names is kept as b. Any text after the
            // deduction-agreement name is not shown.
            val split2 =
                split[1].split(deductionAgreement.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            b = split2[0]
        }

        val mSpanableString = SpannableStringBuilder()
        setSpan(mSpanableString, a, mColorBlack)
        // The user-agreement link fetches its URL through getUserAgreement, and observeGetUrl
        // opens it. The deduction link opens directly through CloudUtils.jumpToAgreement.
        setSpan(mSpanableString, userAgreement, mForegroundColorSpan, mMyClickableSpan)
        setSpan(mSpanableString, b, mColorBlack)
        setSpan(mSpanableString, deductionAgreement, mForegroundColorSpan, mMyClickableSpan2)
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links would
        // not respond.
        textView?.movementMethod = LinkMovementMethod.getInstance()
        textView?.text = mSpanableString

    }


    /**
     * Consumes userAgreementData. Null is ignored. Any other value clears loading, opens the URL
     * when it is non-empty, and then posts null, so a redelivered value does not open the same
     * page again.
     */
    private fun observeGetUrl() {
        viewModel.userAgreementData.observe(this) {
            when (it) {
                null -> {
                    return@observe
                }

                else -> {
                    dismissLoading()
                    if (!TextUtils.isEmpty(it)) {
                        CommonWebViewActivity.createWebView(
                            this, it, getString(R.string.com_user_agreement), 1
                        )
                    }
                    viewModel.userAgreementData.postValue(null)
                }
            }

        }
    }


    //向ssb追加字符串，并对追加的部分设置所有样式
    private fun setSpan(
        ssb: SpannableStringBuilder, replaced: String, vararg span: Any?
    ) {
        // Spans cover the range from startIndex to end of the appended text only.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps them from spreading onto text appended later. For
        // example, with 11 characters already present and a 5-character name appended, every span
        // covers 11 to 16.
        val startIndex = ssb.toString().length
        val end = startIndex + replaced.length
        ssb.append(replaced)
        for (`object` in span) {
            ssb.setSpan(`object`, startIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }


    /**
     * A status of "0" opens a new feedback form with the device name and buildDefault, which falls
     * back to "N". Any other status, and any request failure, opens the feedback list instead.
     * Every path marks the request as cloud type 1 and 4G.
     */
    fun canEnterCustomerService() {
        showLoading()
        FenrofenUser.getInstance().getJudge(
            viewModel.getCameraInfo()?.snNum,
            viewModel.getCameraInfo()?.tp,
            object : IBaseModelCallback<TopicCanBean> {
                override fun onSuccess(data: TopicCanBean) {
                    dismissLoading()
                    if (data.status == "0") {
                        val intent =
                            Intent(this@BasePay3Activity, ProblemFeedbackActivity::class.java)
                        val bundle = Bundle()
                        intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
                        intent.putExtra("snNum", viewModel.getCameraInfo()?.snNum);
                        intent.putExtra("KEY_CUS_TP", viewModel.getCameraInfo()?.tp);
                        intent.putExtra(
                            "buildDefault", this@BasePay3Activity.intent.extras?.getString(
                                "buildDefault", "N"
                            ) ?: "N"
                        );
                        intent.putExtra(
                            "KEY_CUS_NAME", viewModel.getCameraInfo()?.deviceName
                        );
                        intent.putExtra("is4G", true);
                        intent.putExtras(bundle)
                        startActivity(intent)
                    } else {
                        val intent =
                            Intent(this@BasePay3Activity, ProblemFeedBackListActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("snNum", viewModel.getCameraInfo()?.snNum);
                        bundle.putString("KEY_CUS_TP", viewModel.getCameraInfo()?.tp);
                        intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
                        intent.putExtra("is4G", true);
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }

                override fun onFailed(errorCode: Int, desc: String?) {
                    dismissLoading()
                    val intent = Intent(this@BasePay3Activity, ProblemFeedBackListActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("snNum", viewModel.getCameraInfo()?.snNum);
                    bundle.putString(
                        "KEY_CUS_TP", viewModel.getCameraInfo()?.tp
                    );
                    intent.putExtra("KEY_CUS_CLOUDTYPE", 1)
                    intent.putExtra("is4G", true)
                    intent.putExtras(bundle)
                    startActivity(intent)

                }
            })
    }

    /**
     * Choosing a row stores its tag in yooPayType. Confirming creates the order with whatever
     * yooPayType then holds.
     */
    private fun showYooMoneyDialog() {

        var adapter = SelectYooMoneyAdapter(this, viewModel.yooMoneyList)
        adapter.setItemClickListener {
            viewModel.yooPayType = (viewModel.yooMoneyList[it] as YooItemInfo).tag
        }

        DialogUtils.showYooMoneyDialog(this, adapter, object : DialogUtils.OnClickListener {
            override fun onClick(dialog: DialogInterface?, vararg string: String?) {
                showLoading()
                viewModel.createPaymentOrder()
                dialog?.dismiss()
            }
        })
    }


    /**
     *  PayPal、YooMoney 支付结果处理
     */
    private fun dealPayResult(bundle: Bundle, code: Int, thirdOrderId: String?) {
        // 1001 and 1213 count as paid: the third order id is stored and paySuccess runs. 1212
        // shows the review notice, with "Paypal" replaced case-insensitively by "yooMoney" when
        // payType is 6. 1240 and 1242 have their own messages, and every other code shows the
        // generic payment-failed dialog.
        when (code) {
            1001, 1213 -> {
                viewModel.setCurrencyOrderNum(thirdOrderId)
                paySuccess(bundle)
            }

            1212 -> {
                DialogUtils.showConfirmDialog(
                    this, getString(R.string.pay_paypal_review).let {
                        if (viewModel.payType == 6) {
                            it.replace("Paypal", "yooMoney", true)
                        } else {
                            it
                        }
                    }
                ) { dialog, _ -> dialog.dismiss() }
            }

            1240 -> {
                DialogUtils.showConfirmDialog(
                    this, getString(R.string.error_1240)
                ) { dialog, _ -> dialog.dismiss() }
            }

            1242 -> {
                DialogUtils.showConfirmDialog(
                    this, getString(R.string.error_1242)
                ) { dialog, _ -> dialog.dismiss() }
            }

            else -> {
                DialogUtils.showConfirmDialog(
                    this, getString(R.string.apple_pay_payment_failed)
                ) { dialog, _ -> dialog.dismiss() }
            }
        }

        // These two events are recorded after the when for every code passed in.
        EventRecorder.recordPayFailed(
            CommonUtils.formatDeviceId(viewModel.idList),
            "", viewModel.getRealPackageBean()?.id, viewModel
            .payType, code)

        EventRecorder.recordActionPayResultCloudStorage(
            "$code $thirdOrderId",
            "paypal"
        )
    }


    /**
     *  支付成功处理
     */
    private fun paySuccess(bundle: Bundle) {
        // The UI work is wrapped in runOnUiThread because this is reached from billing, network
        // and broadcast callbacks.
        EventRecorder.recordPaySuccess(
            viewModel.getRealServicePackageType(), viewModel.getCurrentPackageBean()?.id, viewModel
            .getCurrentPackageBean()?.saleId, viewModel.payType, 2)

        runOnUiThread {
            // Type 2 shows a success dialog, titled for a subscription or a one-off purchase.
            // Cloud type 1 adds an extra line to the message. Confirming opens
            // CloudPaySuccessNewActivity with openVideo set and closes this page.
            if (viewModel.getServicePackageType() == 2) {
                val title =
                    if (viewModel.getRealSubscribe()) getString(R.string.com_subscription_successful) else getString(
                        R.string.com_pay_success
                    )
                var msg = getString(R.string.com_traffic_pay_success_tip)
                if (viewModel.getCloudType() == 1) {
                    msg += "\n" + getString(R.string.com_traffic_pay_success_tip_cloud_effective_info)
                }
                DialogUtils.showPay4gSuccessDialog(
                    this,
                    title,
                    msg
                ) { dialog, _ ->
                    dialog.dismiss()
                    bundle.putInt("servicePackageType", viewModel.getServicePackageType())
                    bundle.putBoolean("openVideo", true)
                    val intent = Intent(this, CloudPaySuccessNewActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()

                }

            } else {
                // Free trials show a trial dialog and schedule PaySuccessTimerTask 5000 ms later.
                // Confirming opens the service list and closes every registered cloud page through
                // clearCloudPage. Paid packages go straight to the success page.
                if (CloudUtils.isFreeTrial(viewModel.getRealPackageBean())) {
                    Timer().schedule(PaySuccessTimerTask(this), 5000L)
                    DialogUtils.showConfirmDialog4_1(
                        this,
                        getString(R.string.traffic_get_success),
                        getString(R.string.service_free_trial_7_days_cloud_ai_get_success),
                        ""
                    ) { dialog, _ ->
                        dialog?.dismiss()
                        val intent = Intent()
                        intent.setClass(this, CloudServiceListActivity::class.java)
                        startActivity(intent)
                        CloudUtils.clearCloudPage()
                    }
                } else {
                    bundle.putInt("servicePackageType", viewModel.getServicePackageType())
                    val intent = Intent(this, CloudPaySuccessNewActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                }
            }

            // For AI purchases it sets CommonUtils.buyAi. It turns on video upload only when the
            // camera is known, evt2 is above 0 and cloudStatus is not 3. The return only leaves
            // this lambda.
            if (viewModel.getRealServicePackageType() == 1 || viewModel.getAiType() == 1) { // 购买服务大类 AI
                CommonUtils.buyAi = true
                val cameraInfo = viewModel.getCameraInfo()
                if (cameraInfo == null || cameraInfo.evt2 <= 0 || cameraInfo.cloudStatus == 3) {
                    return@runOnUiThread
                }
                viewModel.setUploadVideoEnable(true)
            }
        }
    }

    /**
     * Only clears loading; the purchase outcome itself arrives through callback.
     */
    private val launchBillingCallback = object : LaunchBillingCallback {
        override fun onSuccess() {
            dismissLoading()
        }

        override fun onFailed(errorCode: Int) {
            dismissLoading()
        }
    }

    /**
     * Passed to connectGooglePay in initData. PURCHASED and UNSPECIFIED_STATE both show loading
     * and hand the purchase to handlePurchase. A cancel, a pending state, other states and a null
     * state only show a toast.
     */
    val callback = object : GooglePayCallback {
        override fun onPurchasesUpdated(
            googlePurchasesState: GooglePurchasesState?, googlePurchase: GooglePurchase
        ) {
            when (googlePurchasesState) {
                GooglePurchasesState.USER_CANCELED -> {
                    showToast(getString(R.string.apple_pay_payment_cancelled))
                }

                GooglePurchasesState.PURCHASED -> {
                    showLoading()
                    viewModel.handlePurchase(googlePurchase)
                }

                GooglePurchasesState.PENDING -> {
                    showToast("Purchase.PurchaseState.PENDING")
                }

                GooglePurchasesState.OTHERS -> {
                    showToast(getString(R.string.apple_pay_payment_failed))
                }

                GooglePurchasesState.UNSPECIFIED_STATE -> {
                    showLoading()
                    viewModel.handlePurchase(googlePurchase)
                }

                null -> {
                    showToast(getString(R.string.apple_pay_payment_failed))
                }

            }

        }

        // Takes the order number from GooglePayManager and passes an empty bundle to paySuccess.
        override fun onPaySuccess() {
            dismissLoading()
            viewModel.setCurrencyOrderNum(GooglePayManager.getInstance().getCurrencyOrderNum())
            val bundle = Bundle()
            paySuccess(bundle)
        }

        override fun onPayFailed(code: Int) {
            dismissLoading()
            DialogUtils.showConfirmDialog(
                this@BasePay3Activity, getString(R.string.apple_pay_payment_failed)
            ) { dialog, _ -> dialog.dismiss() }

            EventRecorder.recordPayFailed(
                CommonUtils.formatDeviceId(viewModel.idList),
                "", viewModel.getRealPackageBean()?.productId, viewModel
                .payType, code)
        }

        // 1203 and 1243 get dedicated messages; every other code shows the generic create-order
        // failure.
        override fun onCreateOrderFailed(errorCode: Int, errorMsg: String) {
            dismissLoading()
            val msg = when (errorCode) {
                1203 -> getString(R.string.apple_pay_subscription_exist)
                1243 -> getString(R.string.error_1243)
                else -> getString(R.string.apple_pay_create_order_failed)
            }
            DialogUtils.showConfirmDialog(
                this@BasePay3Activity, msg
            ) { dialog, _ -> dialog.dismiss() }
        }

        // 1208 and 1209 map to messages, and any other code shows the dialog with an empty
        // message. Confirming sends the exit_app action with msgId 1 through sendBroadcast, not
        // the local manager.
        override fun onRecovered(statusCode: Int) {
            dismissLoading()
            this@BasePay3Activity.runOnUiThread {

                val msg = when (statusCode) {
                    1208 -> getString(R.string.pay_subscription_valid_period)
                    1209 -> getString(R.string.pay_subscription_restored)
                    else -> ""
                }

                DialogUtils.showConfirmDialog(this@BasePay3Activity, msg) { dialog, _ ->
                    dialog?.dismiss()
                    val intent = Intent()
                    intent.putExtra("msgId", 1)
                    intent.action = "com.fenrofen.test.exit_app"
                    this@BasePay3Activity.sendBroadcast(intent)
                }
            }
        }
    }


    /**
     * 加载信用卡支付网页
     */
    private fun initWebView() {
        // The transparent background keeps the sheet showing through until initButton resizes the
        // view.
        payWebView.setBackgroundColor(Color.TRANSPARENT)
        payWebView.getBackground().setAlpha(0)
        payWebView.setWebViewClient(object : WebViewClient() {})
        // The page calls this object by the name NativeBridge, so the name must match the page's
        // script.
        payWebView.addJavascriptInterface(
            NativeBridge(this), "NativeBridge"
        )//NativeBridge是对象名，前端使用
        payWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        val settings = payWebView.getSettings()
        settings.javaScriptEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.setSupportZoom(false)
        settings.builtInZoomControls = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        settings.domStorageEnabled = true
        // The mode is chosen by getRealSubscribe. For example, a non-subscription package in USD
        // loads ...index.html?paypalType=createOrder&currency=USD&clientId=.... A missing package
        // puts the text "null" into both currency and clientId.
        val url = if (viewModel.getRealSubscribe()) {
            baseUrl + "?paypalType=subscription&currency=${viewModel.getRealPackageBean()?.currencyCode}&clientId=${viewModel.getRealPackageBean()?.clientId}"
        } else {
            baseUrl + "?paypalType=createOrder&currency=${viewModel.getRealPackageBean()?.currencyCode}&clientId=${viewModel.getRealPackageBean()?.clientId}"
        }
        Logger.i("tag", "--->WebView--initWebView--url" + url)
        payWebView.loadUrl(url)
    }

    /**
     * 供H5支付页面调用的JS桥
     */
    class NativeBridge(val context: Context) {
        @JavascriptInterface
        fun NativeAndroidBridgePaypalCallback(resData: String) { // 这个方法名必须和前端window.NativeBridge.方法名一致，不能改名
            Logger.i(
                "tag", "--->WebView--NativeAndroidBridgePaypalCallback--resData：" + resData
            )
            // type selects the action. buttonInit shows the compact button. createOrder and
            // createSubscription both create the server order, and capture finishes the payment
            // with the token. cancel and error show a toast and close the sheet, and unknown types
            // are ignored.
            val data = GsonUtil.fromJson(resData, PaypalResData::class.java)
            if (data.type == "buttonInit") {
                // 初始化完成，显示WebView
                (this.context as BasePay3Activity).initButton(true, false)
            } else if (data.type == "createOrder") {
                (this.context as BasePay3Activity).createCreditCardOrder()

            } else if (data.type == "createSubscription") {
                (this.context as BasePay3Activity).createCreditCardOrder()

            } else if (data.type == "capture") {
                (this.context as BasePay3Activity).captureCreditCardOrder(data.token)
            } else if (data.type == "cancel") {
                CommonUtils.showToast(this.context.getString(R.string.com_cancel))
                (this.context as BasePay3Activity).closeDialog()
            } else if (data.type == "error") {
                CommonUtils.showToast(this.context.getString(R.string.toast_fail))
                (this.context as BasePay3Activity).closeDialog()
            }
        }

    }

    /**
     * Clears loading and dismisses the pay sheet. NativeBridge calls this for the cancel and error
     * page events.
     */
    private fun closeDialog() {
        dismissLoading()
        dialog?.dismiss()
    }

    /**
     * Sets webInit so that choosing the card method again does not reload the page. The layout
     * change is posted to the WebView because bridge calls arrive off the main thread.
     */
    private fun initButton(value: Boolean, whiteColor: Boolean) {
        //网页加载完毕后调整布局

        dismissLoading()
        viewModel.webInit = true
        payWebView.post(Runnable {
            if (value) {
                payWebView.visibility = View.VISIBLE
                val params = payWebView.getLayoutParams() as ViewGroup.MarginLayoutParams
                // whiteColor true fills the parent on a white background, so the full card form
                // can show once an order exists. false gives a transparent strip 50 dp tall with a
                // 50 dp bottom margin for the initial button.
                if (whiteColor) {
                    payWebView.setBackgroundColor(
                        ResourcesCompat.getColor(
                            resources, R.color.bg_color_white, null
                        )
                    )
                    payWebView.getBackground().setAlpha(255)
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    params.setMargins(0, 0, 0, 0)
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = DisplayUtil.dpToPx(this@BasePay3Activity, 50)
                    params.setMargins(0, 0, 0, DisplayUtil.dpToPx(this@BasePay3Activity, 50))
                    payWebView.setBackgroundColor(Color.TRANSPARENT)
                    payWebView.getBackground().setAlpha(0)
                }
                payWebView.layoutParams = params
            } else {
                payWebView.visibility = View.GONE
            }

        })
    }

    /**
     * The click is recorded with pay type 5 for card payments. A subscription with the sheet box
     * unchecked is deferred to showPayConfirmDialog(2) on the UI thread, and agreeing comes back
     * here with the box ticked.
     */
    fun createCreditCardOrder() {
        EventRecorder.recordPayDialogClickPay(
            viewModel.getRealServicePackageType(), viewModel.getCurrentPackageBean()?.id, viewModel
            .getCurrentPackageBean()?.saleId, 5, 2)

        if (viewModel.getRealSubscribe() && (dialogCbxUserPolicy != null && !dialogCbxUserPolicy!!.isChecked)) {
            this@BasePay3Activity.runOnUiThread {
                showPayConfirmDialog(2)
            }
        } else {
            createCreditCardOrderImpl()
        }

    }

    private fun createCreditCardOrderImpl() {
        if (viewModel.parameterEmpty()) {
            finish()
        }
        showLoading()
        EventRecorder.recordCreateOrder(
            CommonUtils.formatDeviceId(viewModel.idList),
            "", viewModel.getRealPackageBean()?.id, 5)
        // The card order is created directly through FenrofenUser, not through the view model. Its
        // result therefore never passes through createOrderData.
        FenrofenUser.getInstance().createPaymentCreditCardOrder(
            viewModel.getRealServicePackageType(),
            viewModel.getOrderPrice(),
            viewModel.payType,
            1,
            viewModel.getRealPackageBean()?.id,
            viewModel.idList,
            viewModel.getRealPackageBean()?.currencySymbol,
            viewModel.getUuid(),
            viewModel.getSaleId(),
            viewModel.saleCouponId,
            object : IStringResultCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    dismissLoading()

                    // Card failures are logged as pay type 5 when payType is 2, matching the click
                    // event.
                    var paytype = viewModel.payType
                    if (paytype == 2) {
                        paytype = 5
                    }
                    EventRecorder.recordCreateOrderFailed(
                        CommonUtils.formatDeviceId(viewModel.idList),
                        "", viewModel.getRealPackageBean()?.id, paytype, errorCode)
                    CommonUtils.recordFirebaseLog(
                        "createCreditCardOrderImpl", errorCode.toString() + "; " + errorMsg
                    )
                    Logger.i("tag", "--->WebView--createPaymentCreditCardOrder--onError：$errorCode")
                }

                override fun onSuccess(data: String?) {
                    dismissLoading()
                    Logger.i("tag", "--->WebView--createPaymentCreditCardOrder--onSuccess：${data}")

                    // The server result goes back to the page as JSON, for example
                    // {"type":"orderId","value":"<order id>"}, or with subscriptionId for
                    // subscriptions. initButton(true, true) first expands the WebView so the page
                    // can continue the payment.
                    val object1 = BaseJSONObject()
                    if (viewModel.getRealSubscribe()) {
                        object1.put("type", "subscriptionId")
                    } else {
                        object1.put("type", "orderId")
                    }
                    object1.put("value", data)
                    val result = object1.toString()
                    Logger.i(
                        "tag", "--->WebView--createPaymentCreditCardOrder--data：$result"
                    )

                    initButton(true, true)
                    payWebView.loadUrl("javascript:NativeBridgePaypalCallback('$result')")
                }
            })
    }

    //捕获支付
    private fun captureCreditCardOrder(orderId: String) {
        // Used both for card capture, with the token from the page, and for WeChat, with
        // wechatOrderId. Success goes to dealPayResult with code 1001 and the returned data as the
        // order id. An error passes its code, with errorMsg taking the place of the order id.
        showLoading()
        FenrofenUser.getInstance().capturePaymentOrder(
            viewModel.getRealServicePackageType(),
            orderId,
            viewModel.payType,
            viewModel.getSaleId(),
            object : IStringResultCallback {
                override fun onSuccess(data: String) {
                    dismissLoading()
                    Logger.i("tag", "--->WebView--capturePaymentOrder--捕获成功：")
                    val bundle = Bundle()
                    dealPayResult(bundle, 1001, data)
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    var paytype = viewModel.payType
                    if (paytype == 2) {
                        paytype = 5
                    }
                    EventRecorder.recordCaptureOrder(viewModel.getSaleId(), viewModel.getRealServicePackageType(), paytype, errorCode)

                    CommonUtils.recordFirebaseLog(
                        "captureCreditCardOrder", errorCode.toString() + "; " + errorMsg
                    )

                    dismissLoading()
                    Logger.i("tag", "--->WebView--capturePaymentOrder--捕获失败：")
                    val bundle = Bundle()
                    dealPayResult(bundle, errorCode, errorMsg)
                }
            })
    }

    private fun initWechatPayBroadcastReceiver() {
        // Registers only once; later calls find the receiver already set and do nothing.
        if (wechatPayBroadcastReceiver == null) {
            wechatPayBroadcastReceiver = WechatPayBroadcastReceiver()
            val filter = IntentFilter("fenrofen.user.wechart.pay")
            localBroadcastManager = LocalBroadcastManager.getInstance(
                this
            )
            localBroadcastManager?.registerReceiver(wechatPayBroadcastReceiver!!, filter)
        }
    }

    /**
     * Set from createOrderData for payType 7 and cleared after a cancel or a failure.
     */
    private var wechatOrderId: String = ""

    inner class WechatPayBroadcastReceiver : BroadcastReceiver() {
        /**
         * A code of 0 captures the stored order, -2 shows a cancel toast and closes the order, and
         * any other code shows a failure toast and closes it. After a cancel or failure the id is
         * cleared so a later broadcast does not reuse it.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("fenrofen.user.wechart.pay" == action) {
                val bundle = intent.extras
                if (bundle != null) {
                    val code = bundle.getInt("code", 0)
                    when (code) {
                        0 -> {
                            captureCreditCardOrder(wechatOrderId)
                        }

                        -2 -> {
                            CommonUtils.showToast(context.getString(R.string.com_cancel))
                            viewModel.closeOrder(wechatOrderId)
                            wechatOrderId = ""
                        }

                        else -> {
                            CommonUtils.showToast(context.getString(R.string.toast_fail))
                            viewModel.closeOrder(wechatOrderId)
                            wechatOrderId = ""
                        }
                    }
                }

            }
        }
    }

    override fun onDestroy() {
        // payType is reset in the view model before the page is removed from CloudUtils. The
        // receiver is unregistered only if it was ever created.
        viewModel.resetPayType()
        CloudUtils.removeCloudPage(TAG)
        super.onDestroy()
        wechatPayBroadcastReceiver?.let {
            localBroadcastManager?.unregisterReceiver(it)
        }
    }

    /**
     * Registered in a property initializer so that it exists before the activity starts, as
     * registerForActivityResult requires. Results that are not RESULT_OK, or that carry no data,
     * are ignored. The source extra selects the branch: PaypalCheckout passes code and msg to
     * dealPayResult, and ScanExchange handles scanned codes.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            val source = it.data!!.getStringExtra("source")
            if ("PaypalCheckout" == source) {
                val bundle = it.data!!.extras
                if (bundle != null) {
                    val code = bundle.getInt("code")
                    val msg = bundle.getString("msg")
                    dealPayResult(bundle, code, msg)
                }
            } else if ("ScanExchange" == source) {
                scanResult = it.data?.getStringExtra("scanResult")
                if (!TextUtils.isEmpty(scanResult)) {
                    // A scanned code fills the exchange dialog only while it is showing, and the
                    // dialog is cast to ExchangeInputDialog.
                    if (customInputDialog != null && customInputDialog!!.isShowing) {
                        (customInputDialog as ExchangeInputDialog).setMessage(scanResult)
                    }
                } else {
                    openVideo = it.data?.getBooleanExtra("openVideo", false) ?: false
                    if (openVideo) {
                        initView()
                    }

                }
            }
        }
    }

    fun initActivationCode() {
        // Shown only when the custom UI setting returns 1 and the page was opened from settings.
        // Package type 0 with ai above 0 lets the user pick a code type; otherwise the package
        // type is used as the code type.
        if (CustomUiManager.getShowCloudStorageActivationCode(this) == 1 && viewModel.getFormSetting()) {
            rightText?.visibility = View.VISIBLE
            rightText?.text =
                getString(R.string.device_cloud_activation_code_exchange)
            val color1 = ResourcesCompat.getColor(
                resources, R.color.font_service_activation_code, null
            )
            rightText?.setTextColor(color1)
            rightText?.setTextSize(14f)
            rightText?.setOnClickListener {
                if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
                if (viewModel.getServicePackageType() == 0 && (viewModel.getCameraInfo()?.ai ?: 0) > 0) {
                    showSelectActiveCodeTypeDialog()
                } else {
                    showExChangeDialog(
                        viewModel.getServicePackageType()
                    )
                }
            }
            // Success posts a device refresh, sets buyAi, returns RESULT_OK with Active set to
            // true and finishes. Failure shows the text mapped from the response code.
            viewModel.getRequestActiveData().observe(this) {
                dismissLoading()
                if (it.isSuccess) {
                    Logger.i(TAG, "--->refreshDeviceList--RxBus")
                    RxBus.getInstance().post(RxEvent.RefreshDevices(true))
                    CommonUtils.buyAi = true
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putBoolean("Active", true)
                    intent.putExtras(bundle)
                    setResult(RESULT_OK, intent)

                    finish()
                } else {
                    showToast(
                        CommonUtils.getRequestDesc(
                            this, it.code
                        )
                    )
                }
            }
        }
    }

    private fun showSelectActiveCodeTypeDialog() {
        if (dialog?.isShowing == true) {
            return
        }
        dialog = Dialog(this)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_select_active_code_type)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
        val window = dialog!!.window
        val lp = window!!.attributes
        lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL //出现在底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT //宽度占屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.y = 0 //设置Dialog距离底部的距离
        //将属性设置给窗体
        window.attributes = lp
        window.setWindowAnimations(R.style.mystyle) //添加动画
        val ivClose = dialog?.findViewById<ImageView>(R.id.iv_close)
        val btnOk = dialog?.findViewById<TextView>(R.id.btnOk)
        val layoutItem0 = dialog?.findViewById<View>(R.id.layoutItem0)
        val layoutItem1 = dialog?.findViewById<View>(R.id.layoutItem1)
        val ivCheck0 = dialog?.findViewById<ImageView>(R.id.ivCheck0)
        val ivCheck1 = dialog?.findViewById<ImageView>(R.id.ivCheck1)
        ivClose?.setOnClickListener {
            dialog?.dismiss()
        }
        // The listeners below capture activeCodeType. It starts at 0 with the first row styled as
        // selected, and OK passes the current value to showExChangeDialog.
        var activeCodeType = 0
        layoutItem0?.setOnClickListener {
            activeCodeType = 0
            dealThemeStyle(ivCheck0, ivCheck1, btnOk)
        }
        layoutItem1?.setOnClickListener {
            activeCodeType = 1
            dealThemeStyle(ivCheck1, ivCheck0, btnOk)
        }
        dealThemeStyle(ivCheck0, ivCheck1, btnOk)
        btnOk?.setOnClickListener {
            dialog?.dismiss()
            showExChangeDialog(activeCodeType)
        }
    }

    /**
     * The first argument is the row being selected and gets the theme's checked icon; the second
     * gets the unchecked icon. The button is restyled to match the theme.
     */
    private fun dealThemeStyle(ivCheck0: ImageView?, ivCheck1: ImageView?, btnOk: TextView?) {
        when (themeType) {
            0 -> {
                ivCheck0?.setImageResource(R.drawable.ic_service_package_p_0)
                btnOk?.setBackgroundResource(R.drawable.btn_service_theme_0)
                btnOk?.setTextColor(ContextCompat.getColor(this, R.color.font_service_theme_0_0))
            }
            1 -> {
                ivCheck0?.setImageResource(R.drawable.ic_service_package_p_1)
                btnOk?.setBackgroundResource(R.drawable.btn_service_theme_1)
                btnOk?.setTextColor(ContextCompat.getColor(this, R.color.font_service_theme_1_0))
            }
            else -> {
                ivCheck0?.setImageResource(R.drawable.ic_service_package_p_2)
                btnOk?.setBackgroundResource(R.drawable.btn_service_theme_2)
                btnOk?.setTextColor(ContextCompat.getColor(this, R.color.font_white))
            }
        }
        ivCheck1?.setImageResource(R.drawable.ic_service_package_n)
    }

    private fun showExChangeDialog(activeCodeType: Int) {
        // The returned dialog is cast to Dialog here and read as CustomInputDialog in the handler.
        // Empty input shows a toast and keeps the dialog open. Otherwise requestActive runs, and
        // its result reaches the observer in initActivationCode.
        customInputDialog = CommonUtils.showInputDlg(
            this@BasePay3Activity,
            getString(R.string.alert_tips),
            getString(R.string.device_cloud_activation_please),
            getString(R.string.alert_siren_activate),
            { dialog, which ->
                Logger.i("====>激活码", (customInputDialog as CustomInputDialog).getMessage())
                if (TextUtils.isEmpty(
                        (customInputDialog as CustomInputDialog).getMessage()
                    )
                ) {
                    CommonUtils.showToast(getString(R.string.device_cloud_activation_empty))
                } else {
                    dialog?.dismiss()

                    showLoading()
                    viewModel.requestActive(
                        (customInputDialog as CustomInputDialog).getMessage(),
                        activeCodeType
                    )
                }
            },
            getString(R.string.com_cancel),
            { dialog, _ -> dialog.dismiss() },
            true
        ) as Dialog
    }

    private fun launchScanExchange(view: View) {
        val intent = Intent(
            this, ScanExchangeActivity::class.java
        )
        // The source extra tags the request. launcher reads source from the result data to choose
        // the ScanExchange branch.
        intent.putExtra("source", "ScanExchange")
        launcher.launch(intent)

    }
}
