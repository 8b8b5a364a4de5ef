/*
 * Runs the checkout flow shared by the cloud-service purchase pages: a bottom dialog for choosing
 * a payment method, an agreement checkbox and text that gate subscription payments, and routing of
 * the chosen method to its payment path. Card payments run inside an embedded WebView whose page
 * calls back through NativeBridge, which creates or captures orders through the SDK. WeChat
 * results arrive by local broadcast, Google billing results through GooglePayCallback, and
 * checkout or scan pages through the activity-result launcher. Success paths converge on
 * dealPayResult or paySuccess, and most payment state lives in CloudViewModel.
 */
package com.dormelin.weeye.view.activity.cloud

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
import com.fenrofen.base.entity.app_bean.BaseData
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
import com.fenrofen.base.view.widget.CustomInputDialog
import com.fenrofen.base.view.widget.ExchangeInputDialog
import com.fenrofen.base.wechat.WechatPayManager
import com.fenrofen.sdk.FenrofenSmartSdk
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.PaypalResData
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONObject
import com.fenrofen.sdk.utils.GsonUtil
import com.fenrofen.sdk.utils.Logger
import com.fenrofen.sdk.utils.SdkCacheUtil
import com.fenrofen.sdk.utils.SdkUtils
import com.dormelin.weeye.R
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.svm.ShareViewModelProvider
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity
import com.dormelin.weeye.view.adapter.SelectPaymentAdapter

/**
 * Subclasses supply the agreement views through the abstract properties. CloudUtils tracks each
 * live instance under TAG from onCreate until onDestroy.
 */
abstract class BasePayActivity : BaseActivity() {

    /**
     * Created lazily on first access through ShareViewModelProvider. The dialogs, observers and
     * callbacks below read and write payment state here (pay type, selection, agreement flag,
     * price) rather than in fields of this class.
     */
    val viewModel: CloudViewModel by lazy {
        ShareViewModelProvider.get(this, CloudViewModel::class.java)
    }

    /**
     * Assigned from the payment dialog's layout each time showPayDialog builds a dialog.
     * initWebView, initButton and the card-order callback all use it, so they only work after a
     * dialog has been shown.
     */
    lateinit var webView: WebView
    /**
     * Card checkout page on the SDK's API server. initWebView appends the mode, currency and
     * client id as query parameters.
     */
    private var baseUrl: String = FenrofenSmartSdk.apiServer + "/html/paypalCardH5/dist/index.html"
    /**
     * Third-party order id from the last WeChat order reply. The broadcast receiver captures or
     * closes this order, and after closing it resets the value to empty.
     */
    private var wechatOrderId: String = ""

    /** 是否展示用户协议 */
    var showUserPolicy: Boolean = true

    /**
     * Created and registered at most once, on the first WeChat payment. onDestroy unregisters it
     * only if it exists.
     */
    private var wechatPayBroadcastReceiver: WechatPayBroadcastReceiver? = null
    var localBroadcastManager: LocalBroadcastManager? = null

    /**
     * Views of the current payment dialog, replaced whenever a new dialog is built.
     * cbxUserPolicyView is the dialog's copy of the agreement box and is kept in step with the
     * subclass's cbxUserPolicy.
     */
    private var dialog: Dialog? = null
    private var tvSymbolDialog: TextView? = null
    private var tvPriceDialog: TextView? = null
    private var cbxUserPolicyView: CheckBox? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this page with CloudUtils under TAG. onDestroy removes it, and the free-trial
        // success path clears every registered page.
        CloudUtils.addCloudPage(TAG, this)
        // The user-agreement links of the agreement texts open their page through this observer.
        observeGetUrl()
    }

    /**
     * 显示支付方式选择弹窗
     */
    fun showPayDialog() {
        // A call while the dialog is visible returns early, so repeated clicks never stack a
        // second dialog.
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        // The new dialog inflates a fresh WebView, so the ready flag must start false until the
        // page reports "buttonInit" again through initButton.
        viewModel.webInit = false
        dialog = Dialog(this)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_select_payment_new)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()

        tvSymbolDialog = dialog?.findViewById(R.id.tvSymbolDialog)
        tvPriceDialog = dialog?.findViewById(R.id.tvPriceDialog)
        val ivCloseDialog = dialog?.findViewById<ImageView>(R.id.iv_close)
        val btnPayDialog = dialog?.findViewById<TextView>(R.id.btnPayDialog)
        val recyclerViewPayment = dialog?.findViewById<RecyclerView>(R.id.recyclerViewPayment)

        val layoutUserPolicy = dialog?.findViewById<View>(R.id.layout_user_policy)
        cbxUserPolicyView = dialog?.findViewById<CheckBox>(R.id.cbx_user_policy)
        val tvUserPolicy = dialog?.findViewById<TextView>(R.id.tv_user_policy)
        // The agreement row appears only for subscriptions, and only when showUserPolicy is true.
        // Otherwise the hidden box is forced to checked, so the check in the pay button handler
        // can never block payment.
        if (viewModel.subscribe && showUserPolicy) {
            layoutUserPolicy?.visibility = View.VISIBLE
            // 勾选协议
            cbxUserPolicyView?.isChecked = viewModel.isCheckAgreement
            // Only an enabled box passes its state on. Each change is written to the view model
            // and mirrored into the subclass's checkbox, so both copies agree.
            cbxUserPolicyView?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isEnabled) {
                    viewModel.isCheckAgreement = isChecked
                    cbxUserPolicy?.isChecked = isChecked
                }
            }
            // Asserted non-null, so the layout must contain tv_user_policy whenever this branch
            // runs.
            initAgreementText2(tvUserPolicy!!)
        } else {
            cbxUserPolicyView?.isChecked = true
            layoutUserPolicy?.visibility = View.GONE
        }

        // Non-null lookup: dialog_select_payment_new must contain web_view. The result replaces
        // any WebView left from an earlier dialog.
        webView = dialog!!.findViewById(R.id.web_view)

        val adapter = SelectPaymentAdapter(this, viewModel.itemList)
        recyclerViewPayment?.adapter = adapter
        recyclerViewPayment?.layoutManager = LinearLayoutManager(this)
        adapter.setShowDiscount(true)

        // Restores the previously chosen row, so reopening the dialog keeps the last selection.
        adapter.checkItem(viewModel.selectedPaymentPosition)
        // Selecting a row updates both the current and the remembered pay type. checkPackage2 then
        // recomputes the package, so the price observer below refreshes the amount.
        adapter.setItemClickListener { position ->
            Log.i("tag", "setItemClickListener--")
            viewModel.selectedPaymentPosition = position
            viewModel.payType = (viewModel.itemList[position] as BaseItemInfo).type
            viewModel.rememberPayType = (viewModel.itemList[position] as BaseItemInfo).type
            viewModel.checkPackage2()
            // A card row shows the embedded WebView and loads the page only on the first card
            // selection in this dialog; later selections just reveal the page that is already
            // loaded. Other rows hide the WebView and clear payTag, which dealPayBtnClick checks
            // for type 2.
            if ((viewModel.itemList[position] as BaseItemInfo).tag
                == "CREDIT_CARD"
            ) {
                viewModel.payTag = "CREDIT_CARD"
                if (viewModel.webInit) {
                    webView.visibility = View.VISIBLE
                } else {
                    showLoading()
                    webView.visibility = View.VISIBLE
                    initWebView()
                }
            } else {
                viewModel.payTag = ""
                webView.visibility = View.GONE
            }
        }

        ivCloseDialog?.setOnClickListener { dialog?.dismiss() }

        // Reapplies the remembered method before recomputing the package, so the price shown
        // matches the row that checkItem restored.
        viewModel.payType = viewModel.rememberPayType
        viewModel.checkPackage2()

        tvSymbolDialog?.text = viewModel.currencySymbol
        // Free-trial packages show "0.00". The pay button stays disabled while currentPrice equals
        // "--".
        tvPriceDialog?.text =
            if (viewModel.isFreeTrial()) "0.00" else viewModel.currentPrice
        btnPayDialog?.isEnabled = viewModel.currentPrice != "--"

        // Keeps the currency symbol, the amount and the button state in step whenever the view
        // model publishes a new package.
        viewModel.currentPackageBeanData.observe(this) {
            tvSymbolDialog?.text = viewModel.currencySymbol
            tvPriceDialog?.text =
                if (viewModel.isFreeTrial()) "0.00" else viewModel.currentPrice
            btnPayDialog?.isEnabled = viewModel.currentPrice != "--"
        }

        // Handles the reply to createPaymentOrder for every method routed there. The value is set
        // to null at the end and null is skipped here, so each reply is handled only once.
        viewModel.createOrderData.observe(this) { data ->
            if (data == null) {
                return@observe
            }
            dismissLoading()
            if (data.isSuccess) {
                // Pay type 7 passes the signed order fields from the JSON reply to
                // WechatPayManager. The outcome returns through WechatPayBroadcastReceiver, which
                // needs the wechatOrderId stored here.
                if (viewModel.payType == 7) {
                    WechatPayManager.init(this)
                    val jsonData = BaseJSONObject(data.data)
                    wechatOrderId = jsonData.optString("thirdOrderId")
                    val partnerId = jsonData.optString("partnerId") // 商家id
                    val prepayId = jsonData.optString("prepayId")
                    val nonceStr = jsonData.optString("noncestr") // 随机串
                    val timeStamp = jsonData.optLong("timeStamp") // 时间戳
                    val sign = jsonData.optString("sign") // 签名

                    WechatPayManager.toWechatPay(
                        partnerId,
                        prepayId,
                        nonceStr,
                        timeStamp,
                        sign
                    )
                } else if ((viewModel.payType == 2 || viewModel.payType == 6)
                    && !TextUtils.isEmpty(data.data)
                ) {
                    // Pay types 2 and 6 receive a checkout URL in the reply, and only values
                    // starting with "http" open PaypalCheckoutActivity. The "tag" extra of 0 marks
                    // a checkout result, which the launcher passes to dealPayResult.
                    if (data.data.startsWith("http")) {
                        val intent = Intent(this, PaypalCheckoutActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("url", data.data)
                        bundle.putInt("payType", viewModel.payType)
                        bundle.putBoolean("subscribe", viewModel.realPackageBean?.isSubscribe ?: false)
                        bundle.putInt("servicePackageType", viewModel.servicePackageType)
                        bundle.putString("saleId", viewModel.saleId)
                        bundle.putString("saleCouponId", viewModel.saleCouponId)
                        intent.putExtras(bundle)
                        intent.putExtra("tag", 0)
                        launcher.launch(intent)
                    }
                }
                // The start-of-payment event is recorded after every successful order creation,
                // including a type 2 or 6 reply that opened no page.
                EventRecorder.recordStartPay(
                    CommonUtils.formatDeviceId(
                        viewModel.idList
                    ), "",
                    viewModel.realPackageBean?.id, viewModel.payType
                )
            } else {
                val payType = viewModel.payType
                // Code 1241 gets its own message only for pay type 2. Every other failure shows
                // the generic create-order message.
                if (payType == 2 && data.code == 1241) {
                    showToast(R.string.error_1241)
                } else {
                    showToast(R.string.apple_pay_create_order_failed)
                }
            }
            // Clearing the value marks it as consumed, so an old order reply is not handled again.
            viewModel.createOrderData.value = null
        }

        // Double clicks are dropped. For a subscription with the agreement unchecked, the
        // confirmation dialog opens with type 1, and its agree button resumes at dealPayBtnClick.
        btnPayDialog?.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@setOnClickListener
            }
            if (viewModel.subscribe
                && cbxUserPolicyView != null
                && !cbxUserPolicyView!!.isChecked
            ) {
                // 显示协议弹窗
                showPayConfirmDialog(1)
                return@setOnClickListener
            }
            dealPayBtnClick()
        }
        // Anchors the dialog to the bottom of the screen at full width. The window is read after
        // show() above.
        val window = dialog?.window!!
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.y = 0
        window.attributes = attributes
        // 设置窗口进入和退出动画
        window.setWindowAnimations(R.style.mystyle)
        // When the remembered choice is the card method, the card page loads right away instead of
        // waiting for a row click.
        if (viewModel.payType == 2 && viewModel.payTag == "CREDIT_CARD") {
            showLoading()
            initWebView()
        }
    }

    /**
     * Routes the pay button by viewModel.payType. Type 1 opens CloudPayNewActivity with package,
     * device and price extras under request code 40, and type 3 starts Google billing. Types 6 and
     * 7, and type 2 when it is not a card payment, create a server order whose reply reaches the
     * createOrderData observer. Any other type does nothing.
     */
    private fun dealPayBtnClick() {
        when (viewModel.payType) {
            1 -> {
                val intent = Intent()
                intent.setClass(this, CloudPayNewActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("CameraInfo", viewModel.cameraInfo)
                // The cast requires idList to be an ArrayList at runtime, otherwise it throws.
                bundle.putStringArrayList(
                    "deviceIdList",
                    viewModel.idList as ArrayList<String>
                )
                bundle.putString(
                    "packageId",
                    viewModel.realPackageBean?.id.toString()
                )
                bundle.putString("deviceId", viewModel.cameraInfo?.deviceID)
                bundle.putString("uuid", viewModel.uuid)
                bundle.putInt("quantity", 1)
                bundle.putString("money", viewModel.currentPrice)
                bundle.putInt(
                    "servicePackageType",
                    viewModel.servicePackageType
                )
                bundle.putInt(
                    "bindDeviceNum",
                    viewModel.realPackageBean?.bindDeviceNum ?: 1
                )
                bundle.putString(
                    "currencySymbol",
                    viewModel.realPackageBean?.currencySymbol ?: ""
                )
                bundle.putInt("PayType", 1)
                bundle.putInt("newSuccess", 1)
                bundle.putString("saleId", viewModel.saleId)
                intent.putExtras(bundle)
                // The event label joins the package id, "--", the currency symbol and the price;
                // for example, id 12 with "$" and "4.99" gives "12--$4.99".
                EventRecorder.recordActionPayCloudStorageOrder(
                    "alipay",
                    viewModel.realPackageBean?.id + "--" +
                            (viewModel.realPackageBean?.currencySymbol ?: "") + viewModel.currentPrice,
                    (viewModel.realPackageBean?.bindDeviceNum ?: 1).toString(),
                    "unknown"
                )
                startActivityForResult(intent, 40)
                dialog?.dismiss()
            }
            3 -> {
                // A subscription package whose subState is 1 blocks a new Google purchase and
                // shows a toast. Otherwise billing starts, and launchBillingCallback only clears
                // the loading indicator.
                if ((viewModel.realPackageBean != null
                            && viewModel.realPackageBean?.isSubscribe == true
                            && viewModel.realPackageBean?.subState == 1)
                ) {
                    showToast(getString(R.string.apple_pay_subscription_exist))
                } else {
                    showLoading()
                    viewModel.queryAndLaunchGooglePay(this, launchBillingCallback)
                    dialog?.dismiss()
                }
            }
            // Card payments of type 2 are skipped here because their pay button lives inside the
            // WebView page.
            2 -> if (viewModel.payTag != "CREDIT_CARD") {
                showLoading()
                viewModel.createPaymentOrder()
                dialog?.dismiss()
            }
            6 -> {
                showLoading()
                viewModel.createPaymentOrder()
                dialog?.dismiss()
            }
            7 -> {
                showLoading()
                // The receiver is registered before the order is created, so it is already
                // listening when the WeChat result is broadcast.
                initWechatPayBroadcastReceiver()
                viewModel.createPaymentOrder()
                dialog?.dismiss()
            }
            else -> {}
        }
    }

    /**
     * Sets up the subclass's agreement views: the privacy link for one-off purchases, or the
     * agreement row for subscriptions. It also adds the observer that opens the user-agreement
     * URL.
     */
    private fun initUserAgreement() {
        initAgreementText()
        observeGetUrl()
        initAgreementText2(tvUserPolicy)
        if (viewModel.subscribe) {
            layoutUserPolicy?.visibility = View.VISIBLE
            tvPrivacyAgreement?.visibility = View.GONE
        } else {
            layoutUserPolicy?.visibility = View.GONE
            tvPrivacyAgreement?.visibility = View.VISIBLE
        }
    }

    /**
     * Supplied by subclasses. initUserAgreement shows exactly one of tvPrivacyAgreement and
     * layoutUserPolicy, depending on viewModel.subscribe.
     */
    abstract val tvPrivacyAgreement: TextView?
    abstract val tvUserPolicy: TextView?
    abstract val layoutUserPolicy: View?
    abstract val cbxUserPolicy: CheckBox?

    private fun initAgreementText() {
        // Opens the service agreement. AI packages (servicePackageType 1) open a server page:
        // English for the "google" store channel or any language other than "zh", Chinese
        // otherwise. Other packages pass a page file name chosen by the app name first, then by
        // the same channel and language rule.
        tvPrivacyAgreement?.setOnClickListener {
            val channel = CommonUtils.getStringMateData("APP_STORE_CHANNEL", this)
            if (viewModel.servicePackageType == 1) {
                CommonWebViewActivity.createWebView(
                    this, if ("google" == channel) {
                        FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_en.html"
                    } else {
                        val lang = SdkUtils.getLangType(this)
                        if ("zh" == lang) {
                            FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_cn.html"
                        } else {
                            FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_en.html"
                        }
                    }, resources.getString(R.string.device_cloud_storage_desc_key), 1
                )
            } else {
                CommonWebViewActivity.createWebView(
                    this, if ("Arenti" == AppUtil.getAppName(this)) {
                        "arenti_velrizo_storage_server.html"
                    } else {
                        if ("google" == channel || "zh" != SdkUtils.getLangType(this)) {
                            "velrizo_storage_server_en.html"
                        } else {
                            "velrizo_storage_server_zh.html"
                        }
                    }, resources.getString(R.string.device_cloud_storage_desc_key), 0
                )
            }
        }
    }

    /**
     * 弹出订阅协议弹窗
     * @param type 0 显示支付弹窗, 1 支付按钮点击, 2 信用卡
     */
    fun showPayConfirmDialog(type: Int) {
        // The agree button records acceptance in the view model and in both checkboxes, then
        // resumes the blocked action. Type 0 reopens the payment dialog, type 1 repeats the pay
        // button and type 2 creates the card order. Declining acts only for type 2, where the card
        // page is reloaded with loading shown.
        DialogUtils.showConfirmUserPolicyDialog(this,
            getString(R.string.com_confirmation_agreement), // tips
            getString(R.string.user_automatic_deduction_protocol), // content
            getString(R.string.com_agree_pay), // btn
            { dialog, which ->
                dialog?.dismiss()
                viewModel.isCheckAgreement = true
                cbxUserPolicy?.isChecked = true
                cbxUserPolicyView?.isChecked = true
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
            { views ->
                val tvContent = views[0] as TextView
                // Gives the dialog's content text the same clickable agreement links as the
                // checkbox row.
                initAgreementText2(tvContent)
            })
    }

    /**
     * Builds the agreement sentence with two clickable names. The localized template is formatted
     * with both bracketed names, then split around them to recover the plain segments. For
     * example, the template "Read %s and %s" gives "Read 《U》 and 《D》". Splitting on 《U》 yields
     * "Read " and " and 《D》", and splitting the second part on 《D》 yields " and ". Any text after
     * the second name is dropped.
     */
    private fun initAgreementText2(textView: TextView?) {
        // Also sets the subclass checkbox from the stored agreement flag each time the text is
        // built. Its listener writes back only while the box is enabled.
        cbxUserPolicy?.isChecked = viewModel.isCheckAgreement
        cbxUserPolicy?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isEnabled) {
                viewModel.isCheckAgreement = isChecked
            }
        }

        val span = ForegroundColorSpan(
            ContextCompat.getColor(this, R.color.font_light)
        )
        val span2 = ForegroundColorSpan(
            ContextCompat.getColor(this, R.color.color_main)
        )
        val span3: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showLoading()
                viewModel.getUserAgreement()
            }
        }
        val span4: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CloudUtils.jumpToAgreement(this@BasePayActivity)
            }
        }
        val agreementName = "《${getString(R.string.com_user_agreement)}》"
        val deductionAgreementName = "《${getString(R.string.com_deduction_agreement)}》"
        val content = getString(R.string.user_automatic_deduction_protocol)
        val fullText = String.format(content, agreementName, deductionAgreementName)
        // Kotlin's split keeps trailing empty strings, so dropLastWhile removes them before the
        // parts are indexed.
        val texts = fullText.split(Regex(agreementName))
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        var startText = texts[0]
        val midText: String
        // A single segment means the user-agreement name was not found, so the sentence is split
        // on the deduction name alone. That name must then be present, or parts[1] is out of
        // range.
        if (texts.size == 1) {
            val parts = texts[0].split(Regex(deductionAgreementName))
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            startText = parts[0]
            midText = parts[1]
        } else {
            midText = texts[1].split(Regex(deductionAgreementName))
                .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }

        // Appended in order: the plain start, the user-agreement link (fetches its URL via
        // getUserAgreement), the plain middle, and the deduction-agreement link (opens through
        // CloudUtils).
        val ssb = SpannableStringBuilder()
        setSpan(ssb, startText, span)
        // 用户协议
        setSpan(ssb, agreementName, span2, span3)
        setSpan(ssb, midText, span)
        // 自动扣款服务协议
        setSpan(ssb, deductionAgreementName, span2, span4)

        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        textView?.movementMethod = LinkMovementMethod.getInstance()
        textView?.text = ssb
    }

    /**
     * Opens the user agreement once a URL arrives. An empty string only clears the loading
     * indicator.
     */
    private fun observeGetUrl() {
        viewModel.userAgreementData.observe(this) { url ->
            if (url == null) {
                return@observe
            }
            dismissLoading()
            if (!TextUtils.isEmpty(url)) {
                CommonWebViewActivity.createWebView(
                    this, url, getString(R.string.com_user_agreement), 1
                )
            }
            // Posting null consumes the value, and the null check above then ignores it, so the
            // page opens once per request.
            viewModel.userAgreementData.postValue(null)
        }
    }

    /**
     * Appends the content and applies each span to exactly the appended range. For example, with
     * "Read " already present, appending "《U》" gives start 5 and end 8. SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps later appended text from taking on the style.
     */
    private fun setSpan(
        ssb: SpannableStringBuilder,
        content: String,
        vararg spans: Any
    ) {
        val start = ssb.toString().length//起始下标
        val end = start + content.length//截止下标
        ssb.append(content)// 被改变的字符串
        for (span in spans) {//设置样式
            ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * 显示 YooMoney 支付方式选择
     */
    private fun showYooMoneyDialog() {
        // Lists the YooMoney options, and picking one sets the sub-type from the option's tag. The
        // confirm button creates the order, whose reply goes to the createOrderData observer.
        val adapter = SelectYooMoneyAdapter(this, viewModel.yooMoneyList)
        adapter.setItemClickListener { position ->
            viewModel.setYooPayType(viewModel.yooMoneyList[position].tag)
        }
        DialogUtils.showYooMoneyDialog(this, adapter, object : DialogUtils.OnClickListener {
            override fun onClick(dialog: DialogInterface?, vararg msg: String) {
                showLoading()
                viewModel.createPaymentOrder()
                dialog?.dismiss()
            }
        })
    }

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity starts. The "tag" extra on the returned intent picks the
     * branch: 0 for checkout results, 1 for scan-exchange results.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val type = result.data!!.getIntExtra("tag", 0)
                when (type) {
                    0 -> {
                        val bundle = result.data!!.extras
                        if (bundle != null) {
                            // The checkout page returns its code and message in the extras. The
                            // bundle is passed along so paySuccess can forward it to the success
                            // screen.
                            val code = bundle.getInt("code")
                            val message = bundle.getString("msg")
                            dealPayResult(bundle, code, message)
                        }
                    }
                    1 -> {
                        // A scanned code is written into the exchange dialog if that dialog is
                        // open, and handling stops there. Without a code, the "openVideo" flag may
                        // trigger initView.
                        scanResult = result.data?.getStringExtra("scanResult")
                        if (!TextUtils.isEmpty(scanResult)) {
                            if (customInputDialog != null && customInputDialog!!.isShowing) {
                                (customInputDialog as ExchangeInputDialog).setMessage(scanResult)
                            }
                            return@registerForActivityResult
                        }
                        openVideo = result.data?.getBooleanExtra("openVideo", false) ?: false
                        if (openVideo) {
                            initView()
                        }
                    }
                }
            }
        }

    /**
     * @param bundle 额外跳转参数
     */
    private fun dealPayResult(bundle: Bundle, code: Int, message: String?) {
        // Codes 1001 and 1213 both count as success, and the message becomes the order number
        // before paySuccess. Other codes map to specific texts. For code 1212 with pay type 6,
        // every "Paypal" in the text is replaced with "yooMoney", ignoring case.
        if (code == 1001 || code == 1213) {
            viewModel.setCurrencyOrderNum(message)
            paySuccess(bundle)
        } else {
            val msg = when (code) {
                1242 -> getString(R.string.error_1242)
                1212 -> {
                    val tips = getString(R.string.pay_paypal_review) // "Paypal"
                    if (viewModel.payType == 6) {
                        tips.replace("Paypal", "yooMoney", true) // 忽略大小写，全部替换
                    } else {
                        tips
                    }
                }
                1240 -> getString(R.string.error_1240)
                else -> getString(R.string.apple_pay_payment_failed) // 支付失败，请稍后重试
            }
            DialogUtils.showConfirmDialog(this, msg) { dialog, which ->
                dialog?.dismiss()
            }
        }
        // Both event records run after either branch, with the code and message passed through
        // unchanged.
        EventRecorder.recordPayFailed(
            CommonUtils.formatDeviceId(viewModel.idList), "",
            viewModel.realPackageBean?.id, viewModel.payType, code
        )
        EventRecorder.recordActionPayResultCloudStorage(code.toString() + " " + message,
            "paypal")
    }

    /**
     * Chooses the screen after payment. Package type 2 shows a success dialog first, and its
     * button either returns RESULT_OK to the caller or opens CloudPaySuccessNewActivity, finishing
     * this page in both cases. For other types, type 1 marks an AI purchase; a free trial then
     * shows a dialog that leads to the service list, while a paid package opens the success screen
     * directly.
     */
    private fun paySuccess(bundle: Bundle) {
        if (viewModel.servicePackageType == 2) {
            // runOnUiThread runs the block at once when already on the main thread, and otherwise
            // posts it there.
            runOnUiThread {
                val title = if (viewModel.subscribe) {
                    getString(R.string.com_subscription_successful)
                } else {
                    getString(R.string.com_pay_success)
                }
                var tips = getString(R.string.com_traffic_pay_success_tip)
                // cloudType 1 adds a second line of tip text.
                if (viewModel.cloudType == 1) {
                    tips += "\n" + getString(R.string.com_traffic_pay_success_tip_cloud_effective_info)
                }
                DialogUtils.showPay4gSuccessDialog(
                    this, title, tips
                ) { dialog, which ->
                    dialog.dismiss()
                    bundle.putInt("servicePackageType", viewModel.servicePackageType)
                    bundle.putBoolean("openVideo", true)
                    val intent = Intent(
                        this, CloudPaySuccessNewActivity::class.java
                    )
                    intent.putExtras(bundle)

                    // The result goes back to the caller only when the camera's evt2 is above
                    // zero, the SDK cache reports a standard card for the device, and
                    // repurchaseCloudType is 0.
                    if (viewModel.cameraInfo != null && viewModel.cameraInfo!!.evt2 > 0
                        && SdkCacheUtil.getInstance()
                            .isStandardCard(viewModel.cameraInfo?.deviceID)
                        && viewModel.repurchaseCloudType == 0
                    ) {
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        startActivity(intent)
                        finish()
                    }
                }
            }
        } else {
            runOnUiThread {
                if (viewModel.servicePackageType == 1) {
                    CommonUtils.buyAi = true
                    // For AI purchases, video upload is enabled only when evt2 is above zero and
                    // cloudStatus is not 3.
                    if (viewModel.cameraInfo != null
                        && viewModel.cameraInfo!!.evt2 > 0 && viewModel.cameraInfo!!.cloudStatus != 3
                    ) {
                        viewModel.setUploadVideoEnable(true)
                    }
                }
                if (CloudUtils.isFreeTrial(viewModel.realPackageBean)) {
                    DialogUtils.showConfirmDialog4_1(
                        this,
                        getString(R.string.traffic_get_success),
                        getString(R.string.service_free_trial_7_days_cloud_ai_get_success),
                        ""
                    ) { dialog, which ->
                        dialog?.dismiss()
                        val intent = Intent()
                        intent.setClass(this, CloudServiceListActivity::class.java)
                        startActivity(intent)
                        // Clears the pages registered through CloudUtils.addCloudPage after the
                        // service list is opened.
                        CloudUtils.clearCloudPage()
                    }
                } else {
                    bundle.putInt("servicePackageType", viewModel.servicePackageType)
                    val intent = Intent(this, CloudPaySuccessNewActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * Configures and loads the card page. The loading indicator ends when the page finishes or
     * fails. The page talks back through the "NativeBridge" object, so JavaScript and DOM storage
     * are enabled; mixed content is never allowed.
     */
    private fun initWebView() {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                dismissLoading()
            }

            override fun onReceivedError(
                view: WebView, errorCode: Int, description: String,
                failingUrl: String
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Logger.i("tag", "--->WebView--onReceivedError--错误：$description")
                dismissLoading()
            }
        }
        // The bridge keeps this activity as its context and casts it back on every call.
        webView.addJavascriptInterface(NativeBridge(this), "NativeBridge")

        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true // 开启 JavaScript 支持
        // 设置字符编码
        webSettings.defaultTextEncodingName = "UTF-8"
        //设置是否支持 Zoom
        webSettings.setSupportZoom(false)
        // 设置是否出现缩放工具
        webSettings.setBuiltInZoomControls(true)
        // 设置使页面支持缩放适配屏幕
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // 打开本地缓存提供JS调用
        webSettings.domStorageEnabled = true // 允许网页使用本地缓存

        // Subscriptions load the page in "subscription" mode and one-off purchases in
        // "createOrder" mode, both with the package's currency code and client id.
        val url: String
        if (viewModel.subscribe) {
            url = baseUrl + "?paypalType=subscription" +
                    "&currency=" + viewModel.realPackageBean?.currencyCode +
                    "&clientId=" + viewModel.realPackageBean?.clientId
        } else {
            url = baseUrl + "?paypalType=createOrder" +
                    "&currency=" + viewModel.realPackageBean?.currencyCode +
                    "&clientId=" + viewModel.realPackageBean?.clientId
        }
        Logger.i("tag", "--->WebView--initWebView--url" + url)
        webView.loadUrl(url)
    }

    /**
     * Entry point for the card page's create request. If the subscription agreement is unchecked,
     * the confirmation dialog opens with type 2 and its agree button calls back here. Otherwise
     * the order is created at once.
     */
    fun createCreditCardOrder() {
        if (viewModel.subscribe
            && cbxUserPolicyView != null
            && !cbxUserPolicyView!!.isChecked
        ) {
            // 显示协议弹窗
            runOnUiThread {
                // The bridge calls this from a WebView thread, so the dialog is shown through
                // runOnUiThread.
                showPayConfirmDialog(2)
            }
            return
        }
        createCreditCardOrderImpl()
    }

    /**
     * Creates the card order through the SDK with quantity 1 and the current package, price,
     * devices and sale ids. On success the returned id is wrapped as {"type": "orderId" or
     * "subscriptionId", "value": id}. The WebView then becomes full size and the page's
     * NativeBridgePaypalCallback receives the JSON. Errors only clear loading and log.
     */
    public fun createCreditCardOrderImpl() {
        showLoading()
        FenrofenUser.getInstance().createPaymentCreditCardOrder(
            viewModel.servicePackageType, viewModel.currentPrice, viewModel.payType,
            1, viewModel.realPackageBean?.id, viewModel.idList,
            viewModel.realPackageBean?.currencySymbol,
            viewModel.saleId,
            viewModel.saleCouponId,
            object : IStringResultCallback {
                override fun onError(code: Int, error: String?) {
                    dismissLoading()
                    Logger.i("tag", "--->WebView--createPaymentCreditCardOrder--onError：" + code)
                }

                override fun onSuccess(data: String?) {
                    dismissLoading()
                    Logger.i("tag", "--->WebView--createPaymentCreditCardOrder--onSuccess：" + data)
                    val result = BaseJSONObject()
                    if (viewModel.subscribe) {
                        result.put(
                            "type",
                            "subscriptionId"
                        )
                    } else {
                        result.put("type", "orderId")
                    }
                    result.put("value", data)
                    val value = result.toString()
                    Logger.i("tag", "--->WebView--createPaymentCreditCardOrder--data：" + value)
                    initButton(true, true)
                    webView.loadUrl("javascript:NativeBridgePaypalCallback('" + value + "')")
                }
            })
    }

    /**
     * Both outcomes only clear the loading indicator shown in dealPayBtnClick.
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
     * Handles Google purchase updates. PURCHASED and UNSPECIFIED_STATE go to handlePurchase with
     * loading shown. PENDING, USER_CANCELED, OTHERS and null only show a toast.
     */
    val callback = object : GooglePayCallback {
        override fun onPurchasesUpdated(billingResult: GooglePurchasesState?, purchase: GooglePurchase) {
            when (billingResult) {
                null -> {
                    showToast(getString(R.string.apple_pay_payment_failed))
                }
                GooglePurchasesState.PURCHASED -> {
                    showLoading()
                    viewModel.handlePurchase(purchase)
                }
                GooglePurchasesState.PENDING -> {
                    showToast("Purchase.PurchaseState.PENDING")
                }
                GooglePurchasesState.UNSPECIFIED_STATE -> {
                    showLoading()
                    viewModel.handlePurchase(purchase)
                }
                GooglePurchasesState.USER_CANCELED -> {
                    showToast(getString(R.string.apple_pay_payment_cancelled))
                }
                GooglePurchasesState.OTHERS -> {
                    showToast(getString(R.string.apple_pay_payment_failed))
                }
                else -> {}
            }
        }

        // Copies the billing manager's order number into the view model, then starts the success
        // flow with an empty bundle.
        override fun onPaySuccess() {
            dismissLoading()
            viewModel.setCurrencyOrderNum(GooglePayManager.getInstance().currencyOrderNum)
            val bundle = Bundle()
            paySuccess(bundle)
        }

        override fun onPayFailed(code: Int) {
            dismissLoading()
            val msg = getString(R.string.apple_pay_payment_failed)
            DialogUtils.showConfirmDialog(this@BasePayActivity, msg) { dialog, which ->
                dialog?.dismiss()
            }
            // This failure event uses the package's productId, while the other event records use
            // its id.
            EventRecorder.recordPayFailed(
                CommonUtils.formatDeviceId(viewModel.idList), "",
                viewModel.realPackageBean?.productId, viewModel.payType, code
            )
        }

        override fun onCreateOrderFailed(code: Int, msg: String) {
            dismissLoading()
            // Codes 1203 and 1243 get specific texts; any other code shows the generic
            // create-order failure.
            val errMsg = when (code) {
                1203 -> getString(R.string.apple_pay_subscription_exist)
                1243 -> getString(R.string.error_1243)
                else -> getString(R.string.apple_pay_create_order_failed)
            }
            DialogUtils.showConfirmDialog(this@BasePayActivity, errMsg) { dialog, which ->
                dialog?.dismiss()
            }
        }

        override fun onRecovered(statusCode: Int) {
            dismissLoading()
            runOnUiThread {
                // Codes 1208 and 1209 each select a message, and any other code shows an empty
                // one. Dismissing the dialog sends the exit-app broadcast with msgId 1.
                val msg = when (statusCode) {
                    1208 -> {
                        getString(R.string.pay_subscription_valid_period)
                    }
                    1209 -> {
                        getString(R.string.pay_subscription_restored)
                    }
                    else -> ""
                }
                DialogUtils.showConfirmDialog(this@BasePayActivity, msg) { dialog, which ->
                    dialog?.dismiss()

                    val intent = Intent()
                    intent.putExtra("msgId", 1)
                    intent.action = "com.fenrofen.test.exit_app"
                    sendBroadcast(intent)
                }
            }
        }
    }

    /**
     * 捕获订单
     */
    private fun captureCreditCardOrder(orderId: String) {
        // Captures an approved order. Used by the card page after approval, and by WeChat after a
        // result code of 0. Success passes code 1001 and the reply to dealPayResult, which treats
        // 1001 as success; errors pass the SDK's code and message.
        showLoading()
        FenrofenUser.getInstance().capturePaymentOrder(viewModel.servicePackageType, orderId,
            viewModel.payType, viewModel.saleId,
            object : IStringResultCallback {
                override fun onSuccess(data: String) {
                    dismissLoading()
                    Logger.i("tag", "--->WebView--capturePaymentOrder--捕获成功：")
                    val bundle = Bundle()
                    dealPayResult(bundle, 1001, data)
                }

                override fun onError(code: Int, error: String) {
                    dismissLoading()
                    Logger.i("tag", "--->WebView--capturePaymentOrder--捕获失败：")
                    val bundle = Bundle()
                    dealPayResult(bundle, code, error)
                }
            })
    }

    /**
     * Exposed to the card page as the JavaScript object NativeBridge. The page sends JSON parsed
     * into PaypalResData, and its type picks the action. "buttonInit" shows the button strip, the
     * two create types start card-order creation, "capture" captures using the page's token, and
     * "cancel" or "error" shows a toast and closes the dialog. Unknown types do nothing.
     */
    class NativeBridge(val context: Context) {
        /**
         * Called from a background thread owned by the WebView, not the main thread.
         */
        @JavascriptInterface
        fun NativeAndroidBridgePaypalCallback(resData: String) {
            Logger.i("tag", "--->WebView--NativeAndroidBridgePaypalCallback--resData：$resData")
            val data = GsonUtil.fromJson(
                resData,
                PaypalResData::class.java
            )
            when (data.type) {
                "buttonInit" -> (context as BasePayActivity).initButton(
                    true, false
                )
                "createOrder" -> // 创建订单，回传orderId
                    (context as BasePayActivity).createCreditCardOrder()
                "createSubscription" -> // 创建订阅，回传subscriptionId
                    (context as BasePayActivity).createCreditCardOrder()
                "capture" -> // 根据返回的token捕获支付
                    (context as BasePayActivity).captureCreditCardOrder(data.token)
                "cancel" -> {
                    CommonUtils.showToast(context.getString(R.string.com_cancel))
                    (context as BasePayActivity).closeDialog()
                }
                "error" -> {
                    CommonUtils.showToast(context.getString(R.string.toast_fail))
                    (context as BasePayActivity).closeDialog()
                }
            }
        }
    }

    /**
     * Clears loading and dismisses the payment dialog if one was built.
     */
    private fun closeDialog() {
        dismissLoading()
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    /**
     * Marks the card page as ready, then resizes the WebView on the UI thread through post. isShow
     * false hides it. isSub true, used once an order id is returned, makes it a full-size opaque
     * white panel with no margins. isSub false makes it a transparent 50 dp strip, with a 50 dp
     * bottom margin for subscriptions or 16 dp otherwise.
     */
    private fun initButton(isShow: Boolean, isSub: Boolean) {
        dismissLoading()
        viewModel.webInit = true
        webView.post(Runnable {
            if (isShow) {
                webView.visibility = View.VISIBLE
                val layoutParams = webView.layoutParams
                val mLayoutParams =
                    layoutParams as ViewGroup.MarginLayoutParams
                if (isSub) {
                    webView.setBackgroundColor(
                        ResourcesCompat.getColor(
                            resources, R.color.bg_color_white, null
                        )
                    )
                    webView.background.alpha = 255
                    mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    mLayoutParams.setMargins(0, 0, 0, 0)
                } else {
                    mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    mLayoutParams.height = DisplayUtil.dpToPx(
                        this,
                        50
                    )
                    if (viewModel.subscribe) {
                        mLayoutParams.setMargins(
                            0, 0, 0,
                            DisplayUtil.dpToPx(this, 50)
                        )
                    } else {
                        mLayoutParams.setMargins(
                            0, 0, 0, DisplayUtil.dpToPx(
                                this, 16
                            )
                        )
                    }
                    webView.setBackgroundColor(Color.TRANSPARENT)
                    webView.background.alpha = 0
                }
                // Setting layoutParams again requests a new layout, so the changed size and
                // margins take effect.
                webView.layoutParams = layoutParams
            } else {
                webView.visibility = View.GONE
            }
        })
    }

    /**
     * Registered once per activity on the local broadcast manager and kept until onDestroy.
     */
    private fun initWechatPayBroadcastReceiver() {
        if (wechatPayBroadcastReceiver == null) {
            wechatPayBroadcastReceiver = WechatPayBroadcastReceiver()
            val filter = IntentFilter("fenrofen.user.wechart.pay")
            localBroadcastManager = LocalBroadcastManager.getInstance(this)
            localBroadcastManager?.registerReceiver(wechatPayBroadcastReceiver!!, filter)
        }
    }

    /**
     * Resets the pay type and unregisters this page. The WeChat receiver is unregistered only if
     * it was created.
     */
    override fun onDestroy() {
        viewModel.resetPayType()
        CloudUtils.removeCloudPage(TAG)
        super.onDestroy()
        if (wechatPayBroadcastReceiver != null) {
            localBroadcastManager?.unregisterReceiver(wechatPayBroadcastReceiver!!)
        }
    }

    /**
     * Adds the activation-code entry to the title bar's right text, only when the custom UI flag
     * equals 1 and the page comes from settings or sells package type 2. Package type 0 uses the
     * dark text colour, other types the main colour.
     */
    fun initActivationCode() {
        if (CustomUiManager.getShowCloudStorageActivationCode(this) != 1) {
            return
        }
        if (viewModel.formSetting || viewModel.servicePackageType == 2) {
            rightText?.visibility = View.VISIBLE
            rightText?.text = getString(R.string.device_cloud_activation_code_exchange)
            if (viewModel.servicePackageType == 0) {
                rightText?.setTextColor(
                    ResourcesCompat.getColor(
                        resources, R.color.font_new_dark, null
                    )
                )
            } else {
                rightText?.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.color_main, null)
                )
            }
            rightText?.textSize = 17f
            rightText?.setOnClickListener { v: View? ->
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return@setOnClickListener
                }
                showExChangeDialog()
            }

            // A successful activation posts a device-refresh event, marks an AI purchase, and
            // finishes with RESULT_OK carrying "Active" set to true. A failure shows the request
            // description for its code as a toast.
            viewModel.requestActiveData
                .observe(this) { baseData: BaseData<Boolean> ->
                    dismissLoading()
                    if (baseData.isSuccess) {
                        Logger.i(TAG, "--->refreshDeviceList--RxBus")
                        RxBus.getInstance().post(RxEvent.RefreshDevices(true))
                        CommonUtils.buyAi = true
                        val result = Intent()
                        val bd = Bundle()
                        bd.putBoolean("Active", true)
                        result.putExtras(bd)
                        setResult(RESULT_OK, result)
                        finish()
                    } else {
                        showToast(CommonUtils.getRequestDesc(this, baseData.code))
                    }
                }
        }
    }

    /**
     * The exchange-code dialog currently open. The confirm handlers and the launcher's scan branch
     * read it back.
     */
    private var customInputDialog: Dialog? = null

    /**
     * Last code returned by the scan page. A non-empty value is written into the open exchange
     * dialog.
     */
    private var scanResult: String? = null

    /**
     * Set from the scan page result; true triggers initView.
     */
    private var openVideo = false

    /**
     * Rejects an empty code with a toast and leaves the dialog open. Otherwise it closes the
     * dialog and submits the code through requestActive, whose result reaches the
     * requestActiveData observer.
     */
    private fun onExchangeDialogConfirm(dialog: DialogInterface, which: Int) {
        Logger.i(
            "====>激活码",
            (customInputDialog as ExchangeInputDialog?)!!.message
        )
        if (TextUtils.isEmpty((customInputDialog as ExchangeInputDialog?)!!.message)) {
            CommonUtils.showToast(
                getString(R.string.device_cloud_activation_empty)
            )
            return
        }
        dialog.dismiss()
        showLoading()
        viewModel.requestActive(
            (customInputDialog as ExchangeInputDialog?)!!.message
        )
    }

    private fun onExchangeDialogCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    // 打开扫码兑换页面，结果在 launcher 中回填到兑换弹窗
    private fun openScanExchange(view: View?) {
        val intent = Intent(this, ScanExchangeActivity::class.java)
        intent.putExtra("tag", 1)
        launcher.launch(intent)
    }

    /**
     * Shows the activation input dialog, and its confirm handler casts the stored dialog to
     * CustomInputDialog. An empty code returns from the lambda without dismissing, so the user can
     * try again.
     */
    private fun showExChangeDialog() {
        customInputDialog = CommonUtils.showInputDlg(this,
            getString(R.string.alert_tips),
            getString(R.string.device_cloud_activation_please),
            getString(R.string.alert_siren_activate),
            { dialog: DialogInterface, which: Int ->
                Logger.i(
                    "====>激活码",
                    (customInputDialog as CustomInputDialog?)!!.message
                )
                if (TextUtils.isEmpty((customInputDialog as CustomInputDialog?)!!.message)) {
                    CommonUtils.showToast(
                        getString(R.string.device_cloud_activation_empty)
                    )
                    return@showInputDlg
                }
                dialog.dismiss()
                showLoading()
                viewModel.requestActive(
                    (customInputDialog as CustomInputDialog?)!!.message
                )
            }, getString(R.string.com_cancel),
            { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            },
            true)
    }

    /**
     * An inner class so it can read and reset wechatOrderId and reach the view model.
     */
    inner class WechatPayBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("fenrofen.user.wechart.pay" == intent.action) {
                val extras = intent.extras
                if (extras != null) {
                    // Code 0 captures the stored order, and -2 shows a cancel toast and closes the
                    // order. Any other code shows a failure toast and closes it. A missing code
                    // reads as 0.
                    when (extras.getInt("code", 0)) {
                        -2 -> {
                            CommonUtils.showToast(context.getString(R.string.com_cancel))
                            viewModel.closeOrder(wechatOrderId)
                            wechatOrderId = ""
                        }
                        0 -> {
                            captureCreditCardOrder(wechatOrderId)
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
}
