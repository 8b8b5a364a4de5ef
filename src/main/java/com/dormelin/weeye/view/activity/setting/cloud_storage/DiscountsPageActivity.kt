/*
 * Shows a promotion page in a WebView and acts on messages the page sends back through a
 * JavaScript bridge. onCreate runs initData, which builds the page URL and reads the ids from the
 * intent extras, before initView, which sets up the WebView and loads that URL. The page calls
 * NativeBridge with a message type that selects an action: close the page, record a question
 * number, submit a questionnaire or claim a free trial. A questionnaire submit records the answers
 * and uploads logs, then claims the trial. The trial result goes back to the page through
 * submitResult, or, when fromSource is 1, appears in a dialog that can lead on to an AI screen.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.Preference
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.statistic.EventRecorder
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.NonCoreDataUtils
import com.fenrofen.sdk.FenrofenSmartSdk
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONArray
import com.fenrofen.sdk.json.BaseJSONObject
import com.fenrofen.sdk.utils.Logger
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.cloud.CloudUtils

import org.json.JSONException

class DiscountsPageActivity : BaseActivity() {
    private lateinit var webView: WebView
    /**
     * Page URL. It starts as the "strData" extra, initData makes it absolute and adds query
     * parameters, and it is reported unchanged to EventRecorder when the page opens and when it
     * closes.
     */
    private var strData = ""
    private var deviceId: String? = ""
    private var promotionId: String? = ""
    /**
     * Chooses the branch in trialDiscounts: 1 shows a result dialog, 3 sends the device id and
     * reports back to the page, and any other value makes the claim do nothing.
     */
    private var fromSource = 1
    private var pointFrom = 1
    private var theme = 1
    /**
     * Set only by needJumpAi and read by jumpToAi, so it carries the matched camera from the trial
     * response to the AI screen.
     */
    private var cameraInfo: CameraInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dormelin.weeye.R.layout.activity_discounts_page)
        // initData must run first, because initView loads the strData it builds.
        initData()
        initView()
    }


    /**
     * webView is lateinit, so this lookup must run before initView touches the WebView.
     */
    override fun findView() {
        super.findView()
        webView = findViewById(com.dormelin.weeye.R.id.web_view)
    }

    /**
     * With no extras at all, strData stays empty and nothing is recorded, so initView loads an
     * empty URL.
     */
    override fun initData() {
        super.initData()
        intent.extras?.let {
            it.getString("strData")?.let { data ->
                strData = data
            }

            // A relative path gets the SDK's API server prefix, for example "/promo/a" becomes
            // apiServer + "/promo/a".
            if (!strData.startsWith("http")) {
                strData = FenrofenSmartSdk.apiServer + strData
            }
            deviceId = it.getString("deviceId")
            promotionId = it.getString("promotionId")
            // Bundle.getInt returns 0 for a missing key, which replaces the field defaults of 1.
            fromSource = it.getInt("fromSource")
            pointFrom = it.getInt("pointFrom")
            theme = it.getInt("theme")
            strData = strData + "?lang=" + CommonUtils.getLangType(this) + "&theme=" + theme
            Logger.i("tag", "--->DiscountsPage--url: $strData")
            // Records the final URL, including lang and theme, so the open and close events carry
            // the same strData.
            EventRecorder.recordActivityWebPage(
                deviceId,
                promotionId,
                4,
                strData,
                pointFrom
            )
        }
    }


    override fun initView() {
        super.initView()
        setSystemBarInsets(false, true)
        isChangeToolbar = false
        setToolBarColorSingle(com.dormelin.weeye.R.color.transparent)
        val params = (toolbarLayout?.layoutParams as ViewGroup.MarginLayoutParams)
        // Pushes the transparent toolbar 100 pixels down from the top so that it sits over the web
        // content.
        params.setMargins(0, 100, 0, 0)
        toolbarLayout?.layoutParams = params

        // Any WebViewClient makes links load inside this WebView instead of going to another app.
        webView.webViewClient = object : WebViewClient() {}
        // Exposes the bridge to page scripts as window.NativeBridge; it only works because
        // JavaScript is enabled below.
        webView.addJavascriptInterface(NativeBridge(this), "NativeBridge")
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = true
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 创建WebChromeClient并重写onReceivedTitle方法
        val webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                var result = super.getDefaultVideoPoster()
                if (result == null) {
                    // Fall back to the app icon when no default poster is available
                    result = BitmapFactory.decodeResource(
                        this@DiscountsPageActivity.resources,
                        com.dormelin.weeye.R.mipmap.ic_app
                    )
                }
                return result
            }


            fun openFileChooser(uploadMsg: ValueCallback<Uri>?) {
            }

            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>?,
                acceptType: String?,
                capture: String?
            ) {
            }

            fun openFileChooser(
                uploadMsg: ValueCallback<*>?,
                acceptType: String?
            ) {
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                return true
            }
        }
        webView.webChromeClient = webChromeClient

        // Loads the page only after the clients and the bridge are set, so the first page already
        // has them.
        webView.loadUrl(strData)
    }

    /**
     * Sends the same page event as initData with type 3 instead of 4, reusing strData and
     * pointFrom.
     */
    private fun recordClosePage() {
        Logger.i("tag", "--->DiscountsPage--recordClosePage")
        EventRecorder.recordActivityWebPage(
            deviceId,
            promotionId,
            3,
            strData,
            pointFrom
        )
    }

    /**
     * Any failure while parsing or recording is caught and only logged, so nothing is recorded and
     * the page gets no reply.
     */
    private fun recordQuestionNumber(resData: String) {
        try {
            val dataJob = BaseJSONObject(resData)
            val issueNumber = dataJob.optInt("issueNumber")
            Logger.i("tag", "--->DiscountsPage--recordQuestionNumber: $issueNumber")
            EventRecorder.recordQuestionNumber(deviceId, promotionId, issueNumber)
        } catch (e: Exception) {
            Logger.i("tag", "--->DiscountsPage--recordQuestionNumber: 解析失败")
        }
    }


    /**
     * The web-submit event is recorded before parsing, so it counts even when the answers are not
     * a valid JSON array.
     */
    private fun submitQuestionnaire(resData: String) {
        EventRecorder.recordQuestionWebSubmit(deviceId, promotionId)
        try {
            val answer = BaseJSONArray(resData)
            EventRecorder.recordQuestionnaire(deviceId, promotionId, answer)
            // The trial is claimed only after the log upload succeeds; an upload error or a parse
            // error tells the page "fail" instead.
            EventRecorder.uploadLog(object : IStringResultCallback {
                override fun onSuccess(resData: String?) {
                    trialDiscounts()
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    submitResult(false)
                }
            })
        } catch (e: Exception) {
            submitResult(false)
        }
    }


    /**
     *  提交结果
     *  isSuccess 是否提交成功
     */
    private fun submitResult(isSuccess: Boolean) {
        // Builds {"submitState":"success"} or {"submitState":"fail"} and passes it inside single
        // quotes to the page's NativeToJsCallback function; runOnUiThread lets this be called from
        // callback threads.
        val data = getData(isSuccess)
        runOnUiThread { webView!!.loadUrl("javascript:NativeToJsCallback('$data')") }
    }

    /**
     * 试用优惠
     */
    private fun trialDiscounts() {
        // Stays empty for fromSource 1 and holds the one device id for fromSource 3.
        val list: MutableList<String> = ArrayList()
        if (fromSource == 1) {
            FenrofenUser.getInstance().trialDiscounts(
                promotionId,
                fromSource,
                "",
                list,
                object : IStringResultCallback {
                    override fun onSuccess(resData: String?) {
                        NonCoreDataUtils.clearNonCoreCache()
                        var mealType = ""
                        var packageType = 0
                        var serverTime = 0
                        var jumpAi = false
                        try {
                            val jsonObject = BaseJSONObject(resData)
                            val result = jsonObject.optBaseJSONObject("result")
                            // With no "result" object, fixed values ("M", 3, 1) are used so the
                            // dialog still has package details to format.
                            if (result != null) {
                                mealType = result.optString("mealType")
                                packageType = result.optInt("packageContentType")
                                serverTime = result.optInt("serverTime")
                                result.optString("deviceInfoList")
                                val jsonArray = result.optBaseJSONArray("deviceInfoList")
                                // True only when needJumpAi finds an "aiCustom" device in the
                                // cached device list, which also fills cameraInfo.
                                jumpAi = needJumpAi(jsonArray)
                            } else {
                                mealType = "M"
                                packageType = 3
                                serverTime = 1
                            }
                        } catch (e: JSONException) {
                            throw RuntimeException(e)
                        }
                        val servicePackageBean = ServicePackageBean()
                        servicePackageBean.mealType = mealType
                        servicePackageBean.packageType = packageType
                        servicePackageBean.serverTime = serverTime
                        val title = getString(com.dormelin.weeye.R.string.traffic_get_success)
                        val message = CommonUtils.formatTrialString(
                            this@DiscountsPageActivity,
                            getString(com.dormelin.weeye.R.string.com_discount_free_get_dialog_content),
                            servicePackageBean
                        )
                        var buttonText = getString(com.dormelin.weeye.R.string.com_i_see)
                        // The button offers the device experience only when the AI screen will
                        // follow.
                        if (jumpAi) {
                            buttonText = getString(com.dormelin.weeye.R.string.device_experience)
                        }
                        DialogUtils.showConfirmDialog4(
                            this@DiscountsPageActivity,
                            title,
                            message,
                            buttonText,
                            { dialog, which ->
                                dialog?.dismiss()
                                // Shows loading, then waits 2000 ms on the main looper before
                                // jumpToAi, which dismisses it; without an AI jump the activity
                                // simply finishes.
                                if (jumpAi) {
                                    showLoading()
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        jumpToAi()
                                    }, 2000)
                                } else {
                                    finish()
                                }
                                // Recorded on the button press in both branches, separately from
                                // the type 4 event sent when the dialog is shown.
                                EventRecorder.recordGetDialog(
                                    promotionId,
                                    1
                                )
                            },
                            null
                        )
                        EventRecorder.recordGetDialog(promotionId, 4)
                    }

                    // In this branch a failure only shows a toast; the page is not told.
                    override fun onError(errorCode: Int, errorMessage: String?) {
                        showToast(com.dormelin.weeye.R.string.devices_illegible_collection)
                    }
                })
        } else if (fromSource == 3) {
            // A null deviceId is sent as an empty string.
            list.add(deviceId ?: "")
            FenrofenUser.getInstance().trialDiscounts(
                promotionId,
                fromSource,
                "",
                list,
                object : IStringResultCallback {
                    override fun onSuccess(resData: String?) {
                        // On success the page is told first, then the questionnaire tab and dialog
                        // are hidden for a CameraInfo that carries only the device id, and a
                        // device refresh is posted; the activity stays open.
                        submitResult(true)
                        val camera = CameraInfo()
                        camera.deviceID = deviceId
                        NonCoreDataUtils.hideQuestionnaireTab(camera)
                        NonCoreDataUtils.hideQuestionnaireDialog(camera)
                        RxBus.getInstance().post(RxEvent.RefreshDevices(false))
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        submitResult(false)
                    }
                })
        }
    }

    /**
     * Passes cameraInfo and promotionId, the latter as "saleId", then finishes so that going back
     * skips this page.
     */
    private fun jumpToAi() {
        dismissLoading()
        val intent = Intent(this, AiAnalyzeCategoryCustomActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("cameraInfo", cameraInfo)
        bundle.putSerializable("saleId", promotionId)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    /**
     * Takes the deviceId of the first entry whose promptType is "aiCustom", then looks it up in
     * the cached device list, where the last match wins. For example,
     * [{"promptType":"x"},{"promptType":"aiCustom","deviceId":"D1"}] with D1 cached returns true.
     * cameraInfo is never cleared here, so a value from an earlier call keeps the result true.
     */
    private fun needJumpAi(jsonArray: BaseJSONArray?): Boolean {
        var InCartDeviceId = ""
        // Goes on only for a non-null, non-empty array.
        if (!(jsonArray == null || jsonArray.length() <= 0) && jsonArray.length() >= 0) {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                if (jsonObject != null) {
                    var promptType = jsonObject.optString("promptType")
                    if (promptType == "aiCustom") {
                        InCartDeviceId = jsonObject.optString("deviceId")
                        break
                    }
                }
            }
        }
        if (InCartDeviceId.isNotEmpty()) {
            var cameras: List<CameraInfo>? = Preference.getPreference().cacheDeviceList
            if (cameras != null) {
                for (camera in cameras) {
                    if (camera.deviceID == InCartDeviceId) {
                        cameraInfo = camera
                    }
                }
            }
        }
        return cameraInfo != null
    }


    private fun getData(isSuccess: Boolean): String {
        val resData = BaseJSONObject()
        if (isSuccess) {
            resData.put("submitState", "success")
        } else {
            resData.put("submitState", "fail")
        }
        return resData.toString()
    }


    class NativeBridge(val context: Context) {
        @JavascriptInterface
        fun JsToNativeAndroidBridge(resData: String) {
            Logger.i("tag", "--->DiscountsPage--NativeAndroidBridgePaypalCallback--resData：$resData")
            // getBridgeData splits the message into a type, which selects the action, and data;
            // unknown types are ignored.
            val bridgeData = CloudUtils.getBridgeData(resData)
            // context is the activity passed in initView, so the casts hold; "close" finishes the
            // activity and then records the close event.
            if (bridgeData!!.type == "close") {
                (context as DiscountsPageActivity).finish()
                context.recordClosePage()
            } else if (bridgeData.type == "questionnairesSubmit") {
                (context as DiscountsPageActivity).submitQuestionnaire(bridgeData.data)
            } else if (bridgeData.type == "claimFreeTrialSubmit") {
                (context as DiscountsPageActivity?)!!.trialDiscounts()
            } else if (bridgeData.type == "questionnairesIssueNumber") {
                (context as DiscountsPageActivity).recordQuestionNumber(bridgeData.data)
            }
        }
    }


}
