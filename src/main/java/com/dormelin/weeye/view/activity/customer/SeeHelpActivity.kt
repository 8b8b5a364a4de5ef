/*
 * Shows a device help screen whose tips end in phrases coloured with the app's main colour, and
 * links to feedback. initView reads the device values from the intent, turns color_main into an
 * #rrggbb string, and builds three HTML snippets that Html.fromHtml renders into the tip views.
 * Tapping the feedback link calls FenrofenUser.getJudge with sn and tp. Status "0" opens
 * ProblemFeedbackActivity with serial, tp, name and buildDefault, and any other status opens
 * ProblemFeedBackListActivity with serial and tp.
 */
package com.dormelin.weeye.view.activity.customer

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.TopicCanBean
import com.fenrofen.sdk.callback.IBaseModelCallback
import com.dormelin.weeye.R

class SeeHelpActivity : BaseActivity() {
    private lateinit var mTvRedShine: TextView
    private lateinit var mTvReset: TextView
    private lateinit var mTvFeedback: TextView
    private lateinit var mTvToFeedback: TextView

    private var sn = ""
    private var tp = ""
    private var deviceName = ""
    /**
     * Starts as "N", but initView replaces it whenever the intent carries any extras; if the
     * buildDefault key is absent it becomes "".
     */
    private var buildDefault = "N"

    val DEVICESN = "device_sn"
    val DEVICETP = "device_tp"
    val DEVICENAME = "device_name"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_see_help)

        // initView runs after setContentView because it looks up four TextViews in the inflated
        // layout.
        initView()

    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.com_help))

        mTvRedShine = findViewById(R.id.tv_red_shine)
        mTvReset = findViewById(R.id.tv_reset)
        mTvFeedback = findViewById(R.id.tv_feedback)
        mTvToFeedback = findViewById(R.id.tv_to_feedback)

        if (intent.extras != null) {
            sn = intent.extras!!.getString(DEVICESN, "")
            tp = intent.extras!!.getString(DEVICETP, "")

            deviceName = intent.extras!!.getString(DEVICENAME, "")
            buildDefault = intent.extras!!.getString("buildDefault", "")
        }

        // 长红闪
        val color: Int = getResources().getColor(R.color.color_main)
        // Each channel is 0 to 255, so toHexString gives one or two lowercase hex digits; for
        // example, red 10 gives "a".
        var red: String = Integer.toHexString(Color.red(color))
        var green: String = Integer.toHexString(Color.green(color))
        var blue: String = Integer.toHexString(Color.blue(color))

        //判断获取到的R,G,B值的长度 如果长度等于1 給R,G,B值的前边添0
        red = if (red.length == 1) "0$red" else red
        // Padding keeps every channel two digits wide. Without it, red 10, green 200 and blue 5
        // would form "#ac85" instead of "#0ac805", which names a different colour or none.
        green = if (green.length == 1) "0$green" else green
        blue = if (blue.length == 1) "0$blue" else blue

        // Only the red, green and blue channels go into the string, so any alpha in color_main is
        // dropped and the font tag gets a six-digit colour.
        val RGB = "#$red$green$blue"
        //自定义拼接html语句
        var tvContent: CharSequence =
            resources.getString(R.string.com_device_home_help_two_des_one) + "<font color=" + RGB + ">" + resources.getString(
                R.string.com_device_home_help_two_des_one_reset
            ) + "</font>"

        //把htm字体设置颜色语句，赋值给text
        mTvRedShine.text = Html.fromHtml(tvContent.toString())

        // Each snippet is a plain lead string followed by the highlighted string inside a font
        // tag; the resource strings are joined as they are, so any markup inside them is also
        // parsed as HTML.
        tvContent = resources.getString(R.string.com_device_home_help_two_des_four) + "<font color=" + RGB + ">" + resources.getString(
            R.string.com_device_home_help_two_des_four_restore
        ) + "</font>"
        mTvReset.setText(Html.fromHtml(tvContent.toString()))

        tvContent = resources.getString(R.string.com_device_home_help_three_des_two) + "<font color=" + RGB + ">" + resources.getString(
            R.string.com_device_home_help_three_des_two_feedback
        ) + "</font>"
        // tvContent is reused for all three snippets, and each assignment fully replaces the
        // previous text before it is rendered into its own view.
        mTvFeedback.setText(Html.fromHtml(tvContent.toString()))


        //去反馈
        mTvToFeedback.setOnClickListener {
            // Taps that NoDoubleClickUtil reports as repeats are dropped, so rapid tapping does
            // not start extra getJudge requests.
            if (!NoDoubleClickUtil.isDoubleClick()) {
                //跳转反馈界面
                canEnter()
            }
        }
    }

    private fun canEnter() {
        // The loading indicator stays up until onSuccess or onFailed dismisses it.
        showLoading()
        FenrofenUser.getInstance().getJudge(sn, tp, object : IBaseModelCallback<TopicCanBean> {
            override fun onSuccess(topicCanBean: TopicCanBean) {
                dismissLoading()
                // The status is compared as a string, so only exactly "0" opens the submit page;
                // every other value leads to the history list.
                if (topicCanBean.status == "0") {
                    //直接提交反馈问题页面
                    val intent = Intent(
                        this@SeeHelpActivity, ProblemFeedbackActivity::class.java
                    )
                    val bundle = Bundle()
                    intent.putExtra("KEY_CUS_CLOUDTYPE", 1)
                    intent.putExtra("snNum", sn)
                    intent.putExtra("KEY_CUS_TP", tp)
                    intent.putExtra("buildDefault", buildDefault)
                    intent.putExtra("KEY_CUS_NAME", deviceName)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    //历史反馈列表
                    val intent = Intent(
                        this@SeeHelpActivity, ProblemFeedBackListActivity::class.java
                    )
                    val bundle = Bundle()
                    bundle.putString("snNum", sn)
                    bundle.putString("KEY_CUS_TP", tp)
                    // The list screen gets sn and tp through the bundle and the cloud type as a
                    // direct extra; the device name and buildDefault are not passed on.
                    intent.putExtra("KEY_CUS_CLOUDTYPE", 1)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }

            override fun onFailed(code: Int, errorMsg: String) {
                // On failure no screen opens, only errorMsg is shown as a toast, and code is not
                // used.
                dismissLoading()
                ToastUtils.getInstance().showToast(errorMsg)
            }
        })
    }
}
