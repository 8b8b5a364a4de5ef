/*
 * Lists notification-permission help links for five phone brands and closes when the complete
 * button is tapped. initView underlines and colours each link's label through HTML. Each click
 * opens a web view at a guide page on the SDK's API server, choosing the Chinese page when the app
 * language type is "zh" and the English page otherwise. The language is read on every click, not
 * once when the screen is built.
 */
package com.dormelin.weeye.view.activity.setting

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.widget.TextView

import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.FenrofenSmartSdk
import com.fenrofen.sdk.utils.SdkUtils
import com.dormelin.weeye.R
import com.dormelin.weeye.view.CommonWebViewActivity

class NotificationTestActivity: BaseActivity() {
    private lateinit var tvSamsungLink: TextView
    private lateinit var tvHuaweiLink: TextView
    private lateinit var tvOppoLink: TextView
    private lateinit var tvVivoLink: TextView
    private lateinit var tvXiaomiLink: TextView
    private lateinit var tvComplete: TextView

    private val path = "notification_permission/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_test)
        initView()
    }

    override fun initView() {
        super.initView()
        tvSamsungLink = findViewById(R.id.tv_samsung_link)
        tvHuaweiLink = findViewById(R.id.tv_huawei_link)
        tvOppoLink = findViewById(R.id.tv_oppo_link)
        tvVivoLink = findViewById(R.id.tv_vivo_link)
        tvXiaomiLink = findViewById(R.id.tv_xiaomi_link)
        tvComplete = findViewById(R.id.tv_complete)

        // The parsed colour is put into each label's font tag.
        val color = Color.parseColor("#2374cc")

        // The label text comes from string resources, wrapped in underline and font tags so it
        // looks like a link.
        tvSamsungLink.text = Html.fromHtml("<u><font color='$color'>"
                + resources.getString(R.string.notification_test_samsung_link) + "</font></u>")
        tvSamsungLink.setOnClickListener {
            // Every brand's URL follows the same pattern under apiServer,
            // brand/language/permission_brand_language.html, with "zh" for Chinese and "en" for
            // all other languages; e.g. Samsung in English gives
            // /html/detection_guide/samsung/en/permission_samsung_en.html.
            if (SdkUtils.getLangType(this) == "zh") {
                CommonWebViewActivity.createWebView(this, FenrofenSmartSdk.apiServer + "/html/detection_guide/samsung/zh/permission_samsung_zh.html", "", 1)
            } else {
                CommonWebViewActivity.createWebView(this, FenrofenSmartSdk.apiServer + "/html/detection_guide/samsung/en/permission_samsung_en.html", "", 1)
            }
        }

        tvHuaweiLink.text = Html.fromHtml("<u><font color='$color'>"
                + resources.getString(R.string.notification_test_huawei_link) + "</font></u>")
        // Same steps as the Samsung link, with the Huawei pages.
        tvHuaweiLink.setOnClickListener {
            if (SdkUtils.getLangType(this) == "zh") {
                CommonWebViewActivity.createWebView(this, FenrofenSmartSdk.apiServer + "/html/detection_guide/huawei/zh/permission_huawei_zh.html", "", 1)
            } else {
                CommonWebViewActivity.createWebView(this, FenrofenSmartSdk.apiServer + "/html/detection_guide/huawei/en/permission_huawei_en.html", "", 1)
            }
        }

        tvOppoLink.text = Html.fromHtml("<u><font color='$color'>"
                + resources.getString(R.string.notification_test_oppo_link) + "</font></u>")
        // Same steps again, with the Oppo pages.
        tvOppoLink.setOnClickListener {
            if (SdkUtils.getLangType(this) == "zh") {
                CommonWebViewActivity.createWebView(this, FenrofenSmartSdk.apiServer + "/html/detection_guide/oppo/zh/permission_oppo_zh.html", "", 1)
            } else {
                CommonWebViewActivity.createWebView(this, FenrofenSmartSdk.apiServer + "/html/detection_guide/oppo/en/permission_oppo_en.html", "", 1)
            }
        }

        tvVivoLink.text = Html.fromHtml("<u><font color='$color'>"
                + resources.getString(R.string.notification_test_vivo_link) + "</font></u>")
        // Same steps again, with the Vivo pages.
        tvVivoLink.setOnClickListener {
            if (SdkUtils.getLangType(this) == "zh") {
                CommonWebViewActivity.createWebView(this, FenrofenSmartSdk.apiServer + "/html/detection_guide/vivo/zh/permission_vivo_zh.html", "", 1)
            } else {
                CommonWebViewActivity.createWebView(this, FenrofenSmartSdk.apiServer + "/html/detection_guide/vivo/en/permission_vivo_en.html", "", 1)
            }
        }

        tvXiaomiLink.text = Html.fromHtml("<u><font color='$color'>"
                + resources.getString(R.string.notification_test_xiaomi_link) + "</font></u>")
        // Same steps again, with the Xiaomi pages.
        tvXiaomiLink.setOnClickListener {
            if (SdkUtils.getLangType(this) == "zh") {
                CommonWebViewActivity.createWebView(this, FenrofenSmartSdk.apiServer + "/html/detection_guide/xiaomi/zh/permission_xiaomi_zh.html", "", 1)
            } else {
                CommonWebViewActivity.createWebView(this, FenrofenSmartSdk.apiServer + "/html/detection_guide/xiaomi/en/permission_xiaomi_en.html", "", 1)
            }
        }

        // Finishing only closes this screen; nothing is saved or returned.
        tvComplete.setOnClickListener {
            finish()
        }
    }
}
