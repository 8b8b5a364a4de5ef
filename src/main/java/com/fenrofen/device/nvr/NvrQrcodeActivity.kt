/*
 * Shows a QR code built from the NVR's token and, when opened with type 1, a tip giving how many
 * channels the NVR supports, with a tappable help link. onCreate reads the "type" extra in
 * initData before initView runs, so the title and setTips both see the right mode. The view
 * model's NVR params LiveData drives both the QR bitmap and the channel count. Each emission makes
 * a new bitmap and redraws the tip with the latest maximum, which stays 8 until a positive value
 * arrives.
 */
package com.fenrofen.device.nvr

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenrofen.base.route_name.AppSkip
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.ARouterUtil
import com.fenrofen.device.R
import com.fenrofen.sdk.FenrofenUser
import java.util.Locale

@Route(path = AppSkip.DEVICE_NVR_QRCODE)
class NvrQrcodeActivity : BaseActivity() {
    private val nvrViewModel: NvrViewModel by viewModels()
    private lateinit var tvDes: TextView
    /**
     * Read from the "type" extra. 1 picks the add-NVR title, and any other value picks the
     * settings title. 0, which is also the value when no extras are passed, makes setTips return
     * without drawing.
     */
    private var type = 0
    /**
     * Channel count shown in the tip until the params supply a positive number.
     */
    private var maxChannel = 8
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        setContentView(R.layout.activity_nvr_qrcode)
        // initData must run before initView, since initView and setTips both branch on type.
        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        val bundle = intent.extras
        if (null != bundle)
            type = bundle.getInt("type")
    }

    override fun initView() {
        super.initView()
        if(type == 1){
            title?.text = getString(R.string.add_nvr_qrcode)
        }else{
            title?.text = getString(R.string.device_setting_qr_code)
        }
        val ivQrCode = findViewById<ImageView>(R.id.ivQrCode)
        tvDes = findViewById(R.id.tvDes)
        // Draws the tip once with the default count so it isn't blank before the params arrive.
        setTips(maxChannel)
        // Make the QR code image square once its width is known
        ivQrCode.post {
            // Read inside post so layout has already run; before layout the width is still 0. A
            // 600 px wide view ends up 600x600.
            var qrWidth = ivQrCode.width
            ivQrCode.layoutParams.apply {
                (this as LinearLayout.LayoutParams).width = qrWidth
                height = qrWidth
                ivQrCode.layoutParams = this
            }
        }

        nvrViewModel.getNvrParams().observe(this) {
            val client = it?.nvrNeutralParams?.qrCodeToken
            // The token is passed on even when the params or nvrNeutralParams are null.
            FenrofenUser.getInstance().createNvrTokenQRCode(client) { code ->
                ivQrCode.setImageBitmap(code)
            }
            val channel = it?.nvrNeutralParams?.maxChannelNumber
            // A missing, zero or negative count keeps the previous value, so the tip never shows 0
            // channels.
            if(null!=channel && channel>0)
                maxChannel = channel
            setTips(maxChannel)
        }



    }

    private fun setTips(maxChannel:Int) {
        if(type == 0){
            return
        }
        // The tip's format string takes the channel count as its argument.
        val format = String.format(Locale.CHINA, getString(R.string.com_scan_qrcode_channel_des), maxChannel)
        val ssb = SpannableStringBuilder().apply {
            append(format)
        }
        // The "help" word inside the tip becomes a link to the power-on guide
        val tips = getString(R.string.com_help).lowercase(Locale.getDefault())
        // Both the tip and the help word are lowercased with the same locale, so the search
        // ignores case. The indices found are then applied to the original text in ssb.
        val start = String(format.toCharArray()).lowercase(Locale.getDefault()).indexOf(tips)
        val end = tips.length + start
        val helpSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putInt("deviceTypeID", 102)
                bundle.putInt("DistributionType", 1)
                bundle.putBoolean("help", true)
                // Opens the power-on guide in help mode with fixed device-type and distribution
                // values.
                ARouterUtil.goActivity("/module_add_device/power/on/activity", bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = this@NvrQrcodeActivity.resources.getColor(R.color.color_main)
                ds.isUnderlineText = true
            }
        }
        ssb.setSpan(helpSpan, start, end, 0)
        tvDes.setText(ssb, TextView.BufferType.SPANNABLE)
        tvDes.setMovementMethod(LinkMovementMethod.getInstance())
        // A transparent highlight keeps a tap on the link from flashing a background.
        tvDes.highlightColor = ContextCompat.getColor(this, R.color.bg_color_trans_black_00)
    }
}
