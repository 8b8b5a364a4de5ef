/*
 * Shows a help screen after video playback fails, with a link that leads the user to feedback.
 * initView reads the device serial, tp, name and buildDefault from the launching intent into
 * fields, and they stay there until the link is tapped. The tap calls FenrofenUser.getJudge with
 * sn and tp. Status "0" opens ProblemFeedbackActivity with all four values, and any other status
 * opens ProblemFeedBackListActivity with only sn and tp.
 */
package com.dormelin.weeye.view.activity.customer

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.TopicCanBean
import com.fenrofen.sdk.callback.IBaseModelCallback
import com.dormelin.weeye.R

class PlayVideoFailedHelpActivity : BaseActivity() {
    private lateinit var mTvToFeedback: TextView

    private var sn = ""
    private var tp = ""
    private var deviceName = ""
    /**
     * Starts as "N", but initView replaces it whenever the intent carries any extras; if the
     * buildDefault key is absent it becomes "".
     */
    private var buildDefault = "N"

    /**
     * The launching screen must use these keys for the serial, tp and name; they are instance
     * properties, not constants.
     */
    val DEVICESN = "device_sn"
    val DEVICETP = "device_tp"
    val DEVICENAME = "device_name"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_video_failed_help)

        // initView runs after setContentView so findViewById can find tv_to_feedback in the
        // inflated layout.
        initView()
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.com_help))

        mTvToFeedback = findViewById(R.id.tv_to_feedback)


        if (intent.extras != null) {
            sn = intent.extras!!.getString(DEVICESN, "")
            tp = intent.extras!!.getString(DEVICETP, "")

            deviceName = intent.extras!!.getString(DEVICENAME, "")
            buildDefault = intent.extras!!.getString("buildDefault", "")
        }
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
                        this@PlayVideoFailedHelpActivity,
                        ProblemFeedbackActivity::class.java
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
                        this@PlayVideoFailedHelpActivity,
                        ProblemFeedBackListActivity::class.java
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
