/*
 * Lets the user choose one of four camera work modes, numbered 0 to 3, and sends each choice to
 * the device through FenrofenUser.setWorkMode. initView reads the current mode and an lwm flag
 * from the launching intent, highlights the matching row, and then installs click listeners. Each
 * listener first shows a loading state; the SDK callback then updates `mode` and, on the UI
 * thread, dismisses the loading state and either repaints the rows or shows the error. The four
 * select methods each restyle all four rows, so whichever one ran last decides which row looks
 * selected.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.dormelin.weeye.R

class CameraModeActivity : BaseActivity() {

    /**
     * These lateinit views are bound in initView. Reading any of them before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRlModeSave: RelativeLayout
    private lateinit var mIvModeSave: ImageView
    private lateinit var mTvModeSaveName: TextView
    private lateinit var mTvModeSaveDes: TextView
    private lateinit var mRlModePerformance: RelativeLayout
    private lateinit var mIvModePerformance: ImageView
    private lateinit var mTvModePerformanceName: TextView
    private lateinit var mTvModePerformanceDes: TextView
    private lateinit var mRlModeCustom: RelativeLayout
    private lateinit var mIvModeCustom: ImageView
    private lateinit var mTvModeCustomName: TextView
    private lateinit var mTvModeCustomDes: TextView
    private lateinit var mTvTip: TextView
    /**
     * This view is looked up on first access rather than in initView. Its first access is the
     * visibility check in initView, which runs after setContentView, so the lookup searches the
     * inflated layout.
     */
    private val mRlModePlug :RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.rl_mode_plug)
    }
    private val mIvModePlug : ImageView by lazy {
        findViewById<ImageView>(R.id.iv_mode_plug)
    }
    private val mTvModePlugName: TextView by lazy {
        findViewById<TextView>(R.id.tv_mode_plug_name)
    }
    private val mTvModePlugDes : TextView by lazy {
        findViewById<TextView>(R.id.tv_mode_plug_des)
    }

    /**
     * This is the arrow icon. selectModeCustom sets the white arrow, and the other three select
     * methods set the plain arrow.
     */
    private val mIvEnter : ImageView by lazy {
        findViewById<ImageView>(R.id.iv_enter)
    }

    /**
     * This is a second click target for the custom mode, separate from mRlModeCustom. A tap here
     * switches the device to custom mode, while a tap on mRlModeCustom only opens
     * CameraCustomActivity.
     */
    private lateinit var mLlModeCustom: LinearLayout


    /**
     * setContentView must come before initView, because initView and the lazy view properties look
     * views up in this layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_camera_mode)

        initView()
    }

    override fun initView() {
        super.initView()
        title?.setText(getString(R.string.device_setting_alarm_workmode_mode))
        mTvTip = findViewById(R.id.tv_tip)
        mIvModeSave = findViewById(R.id.iv_mode_save)
        mTvModeSaveName = findViewById(R.id.tv_mode_save_name)
        mTvModeSaveDes = findViewById(R.id.tv_mode_save_des)
        mRlModeSave = findViewById(R.id.rl_mode_save)
        mIvModePerformance = findViewById(R.id.iv_mode_performance)
        mTvModePerformanceName = findViewById(R.id.tv_mode_performance_name)
        mTvModePerformanceDes = findViewById(R.id.tv_mode_performance_des)
        mRlModePerformance = findViewById(R.id.rl_mode_performance)
        mIvModeCustom = findViewById(R.id.iv_mode_custom)
        mTvModeCustomName = findViewById(R.id.tv_mode_custom_name)
        mTvModeCustomDes = findViewById(R.id.tv_mode_custom_des)
        mRlModeCustom = findViewById(R.id.rl_mode_custom)
        mLlModeCustom = findViewById(R.id.ll_mode_custom)
        // Each description has two parts: the mode's own text, a newline, and a tip shared by all
        // rows. The plug row's text is set even when the row is hidden later.
        mTvModeSaveDes.text = getString(R.string.device_setting_alarm_workmode_save_desc)+"\n"+getString(R.string.device_setting_alarm_workmode_human_tip)
        mTvModePerformanceDes.text = getString(R.string.device_setting_alarm_workmode_pfm_desc)+"\n"+getString(R.string.device_setting_alarm_workmode_human_tip)
        mTvModePlugDes.text = getString(R.string.device_setting_alarm_workmode_human_open_tip)+"\n"+getString(R.string.device_setting_alarm_workmode_human_tip)

        // If the intent has no "workmode" extra, mode defaults to 0 and the save row is
        // highlighted. If it has no "lwm" extra, lwm defaults to 0 and the plug row is hidden.
        mode = intent.getIntExtra("workmode", 0)
        lwm = intent.getIntExtra("lwm",0)
        // Only lwm equal to 2 shows the plug row. A row with visibility GONE is not laid out and
        // gets no taps, so mode 3 cannot be chosen from this screen otherwise.
        if (lwm == 2){
            mRlModePlug.visibility = View.VISIBLE
        }else{
            mRlModePlug.visibility = View.GONE
        }

        // 0: save, 1: performance, 2: custom, 3: plug
        when (mode) {
            0 -> {
                selectModeSave()
            }
            1 -> {
                selectModePerformance()
            }
            2 -> {
                selectModeCustom()
            }
            3 -> {
                selectModePlug()
            }
        }
        // Listeners are attached only after the first highlight is drawn, so the initial paint
        // never triggers a request.
        setlistener()
    }

    /**
     * This is the mode the screen currently treats as active. It changes only in onSuccess
     * callbacks, not when a row is tapped, so a failed request leaves both the value and the
     * highlight as they were.
     */
    var mode: Int = 0
    /**
     * Holds the "lwm" intent extra. It is read only in initView, to decide whether the plug row is
     * visible.
     */
    private var lwm = 0
    /**
     * There are five listeners. Save, performance, custom (through mLlModeCustom) and plug each
     * send setWorkMode with their own code, and mRlModeCustom opens the custom settings screen.
     */
    private fun setlistener() {
        mRlModeCustom.setOnClickListener {
            // If NoDoubleClickUtil.isDoubleClick returns true, the tap is dropped before any other
            // check.
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@setOnClickListener
            }
            // When custom is not the active mode, this listener does nothing. Switching to custom
            // is handled by mLlModeCustom.
            if (mode == 2) {
                startActivity(Intent(this@CameraModeActivity, CameraCustomActivity::class.java))
            }
        }
        mRlModeSave.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@setOnClickListener
            }
            // Tapping the mode that is already active sends no request.
            if (mode == 0) {
                return@setOnClickListener
            }
            // For example, with mode 1 a tap here shows loading and sends setWorkMode(0).
            // onSuccess then sets mode to 0 and selectModeSave paints this row with the main color
            // and white text. Both callbacks dismiss the loading state.
            showLoading()
            FenrofenUser.getInstance()
                .setWorkMode(0, object : ISetDeviceParamsCallback {
                    override fun onSuccess() {
                        // mode is assigned on whatever thread delivers the callback. Only the view
                        // work is posted through runOnUiThread, which runs it immediately if that
                        // thread is already the main thread.
                        mode = 0
                        runOnUiThread {
                            dismissLoading()
                            showToast(R.string.toast_set_success)
                            selectModeSave()
                        }
                    }

                    // The numeric code is ignored. The SDK's error string is shown to the user as
                    // it is.
                    override fun onFailed(code: Int, error: String) {
                        runOnUiThread {
                            dismissLoading()
                            showToast(error)
                        }
                    }
                })
        }

        mRlModePerformance.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@setOnClickListener
            }
            if (mode == 1) {
                return@setOnClickListener
            }
            // Works like the save listener, but with code 1 and selectModePerformance.
            showLoading()
            FenrofenUser.getInstance()
                .setWorkMode(1, object : ISetDeviceParamsCallback {
                    override fun onSuccess() {
                        mode = 1
                        runOnUiThread {
                            dismissLoading()
                            showToast(R.string.toast_set_success)
                            selectModePerformance()
                        }
                    }

                    override fun onFailed(code: Int, error: String) {
                        runOnUiThread {
                            dismissLoading()
                            showToast(error)
                        }
                    }
                })
        }
        // This check is written as a negated guard, but it has the same effect as the early return
        // in the save and performance listeners: nothing is sent if custom is already active.
        mLlModeCustom.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@setOnClickListener
            }
            if (mode != 2) {
                showLoading()
                FenrofenUser.getInstance()
                    .setWorkMode(2,
                        object : ISetDeviceParamsCallback {
                            override fun onSuccess() {
                                mode = 2
                                runOnUiThread {
                                    dismissLoading()
                                    showToast(R.string.toast_set_success)
                                    selectModeCustom()
                                }
                            }

                            override fun onFailed(code: Int, error: String) {
                                runOnUiThread {
                                    dismissLoading()
                                    showToast(error)
                                }
                            }
                        })
            }
        }
        // Sends code 3. This listener can only fire when the row is visible, that is, when lwm is
        // 2.
        mRlModePlug.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@setOnClickListener
            }
            if (mode != 3) {
                showLoading()
                FenrofenUser.getInstance()
                    .setWorkMode(3, object : ISetDeviceParamsCallback {
                        override fun onSuccess() {
                            mode = 3
                            runOnUiThread {
                                dismissLoading()
                                showToast(R.string.toast_set_success)
                                selectModePlug()
                            }
                        }

                        override fun onFailed(code: Int, error: String) {
                            runOnUiThread {
                                dismissLoading()
                                showToast(error)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Marks the custom row as selected and resets the other three rows. Every select method sets
     * the icon, background, name color and description color of all four rows, so calling them in
     * any order always leaves exactly one row highlighted.
     */
    fun selectModeCustom() {
        mIvModeSave.setImageResource(R.drawable.ic_mode_select)
        mIvModePerformance.setImageResource(R.drawable.ic_mode_select)
        mIvModePlug.setImageResource(R.drawable.ic_mode_select)
        mIvModeCustom.setImageResource(R.drawable.ic_mode_selected)

        mRlModeSave.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        mRlModePerformance.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        mRlModePlug.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        mRlModeCustom.background = getDrawable(R.drawable.bg_btn_main_color_radius5)

        // In the rows that are not selected, the name gets the title color and the
        // description gets the description color.
        mTvModeSaveDes.setTextColor(ContextCompat.getColor(this, R.color.font_des))
        mTvModeSaveName.setTextColor(ContextCompat.getColor(this, R.color.text_title))

        mTvModePerformanceName.setTextColor(ContextCompat.getColor(this, R.color.text_title))
        mTvModePerformanceDes.setTextColor(ContextCompat.getColor(this, R.color.font_des))

        mTvModePlugName.setTextColor(ContextCompat.getColor(this, R.color.text_title))
        mTvModePlugDes.setTextColor(ContextCompat.getColor(this, R.color.font_des))

        mTvModeCustomName.setTextColor(ContextCompat.getColor(this, R.color.white))
        mTvModeCustomDes.setTextColor(ContextCompat.getColor(this, R.color.white))
        // The white arrow is used only while custom is selected, presumably so it stays visible on
        // the main-color background.
        mIvEnter.setImageResource(R.drawable.ic_arrow_white_right_n)
    }

    /**
     * Marks the performance row as selected. It is called from initView for mode 1 and from the
     * performance onSuccess callback.
     */
    fun selectModePerformance() {
        mIvModeSave.setImageResource(R.drawable.ic_mode_select)
        mIvModePerformance.setImageResource(R.drawable.ic_mode_selected)
        mIvModeCustom.setImageResource(R.drawable.ic_mode_select)
        mIvModePlug.setImageResource(R.drawable.ic_mode_select)

        mRlModeSave.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        mRlModePerformance.background = getDrawable(R.drawable.bg_btn_main_color_radius5)
        mRlModeCustom.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        mRlModePlug.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)

        mTvModeSaveDes.setTextColor(ContextCompat.getColor(this, R.color.font_des))
        mTvModeSaveName.setTextColor(ContextCompat.getColor(this, R.color.text_title))

        mTvModePerformanceName.setTextColor(ContextCompat.getColor(this, R.color.white))
        mTvModePerformanceDes.setTextColor(ContextCompat.getColor(this, R.color.white))

        mTvModePlugName.setTextColor(ContextCompat.getColor(this, R.color.text_title))
        mTvModePlugDes.setTextColor(ContextCompat.getColor(this, R.color.font_des))

        mTvModeCustomName.setTextColor(ContextCompat.getColor(this, R.color.text_title))
        mTvModeCustomDes.setTextColor(ContextCompat.getColor(this, R.color.font_des))
        mIvEnter.setImageResource(R.drawable.ic_arrow_right_n)
    }


    /**
     * Marks the save row as selected. It is called from initView for mode 0, including when the
     * intent has no "workmode" extra, and from the save onSuccess callback.
     */
    fun selectModeSave() {
        mIvModeSave.setImageResource(R.drawable.ic_mode_selected)
        mIvModePerformance.setImageResource(R.drawable.ic_mode_select)
        mIvModeCustom.setImageResource(R.drawable.ic_mode_select)
        mIvModePlug.setImageResource(R.drawable.ic_mode_select)

        mRlModeSave.background = getDrawable(R.drawable.bg_btn_main_color_radius5)
        mRlModePerformance.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        mRlModeCustom.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        mRlModePlug.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        mTvModeSaveDes.setTextColor(ContextCompat.getColor(this, R.color.white))
        mTvModeSaveName.setTextColor(ContextCompat.getColor(this, R.color.white))

        mTvModePerformanceName.setTextColor(ContextCompat.getColor(this, R.color.text_title))
        mTvModePerformanceDes.setTextColor(ContextCompat.getColor(this, R.color.font_des))

        mTvModePlugName.setTextColor(ContextCompat.getColor(this, R.color.text_title))
        mTvModePlugDes.setTextColor(ContextCompat.getColor(this, R.color.font_des))

        mTvModeCustomName.setTextColor(ContextCompat.getColor(this, R.color.text_title))
        mTvModeCustomDes.setTextColor(ContextCompat.getColor(this, R.color.font_des))
        mIvEnter.setImageResource(R.drawable.ic_arrow_right_n)
    }

    /**
     * Marks the plug row as selected. It also restyles the plug views when that row is hidden,
     * because it touches the lazy properties no matter what lwm is.
     */
    fun selectModePlug(){
        mIvModeSave.setImageResource(R.drawable.ic_mode_select)
        mIvModePerformance.setImageResource(R.drawable.ic_mode_select)
        mIvModeCustom.setImageResource(R.drawable.ic_mode_select)
        mIvModePlug.setImageResource(R.drawable.ic_mode_selected)

        mRlModeSave.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        mRlModePerformance.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        mRlModeCustom.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        mRlModePlug.background = getDrawable(R.drawable.bg_btn_main_color_radius5)

        mTvModeSaveDes.setTextColor(ContextCompat.getColor(this, R.color.font_des))
        mTvModeSaveName.setTextColor(ContextCompat.getColor(this, R.color.text_title))

        mTvModePerformanceName.setTextColor(ContextCompat.getColor(this, R.color.text_title))
        mTvModePerformanceDes.setTextColor(ContextCompat.getColor(this, R.color.font_des))

        mTvModePlugName.setTextColor(ContextCompat.getColor(this, R.color.white))
        mTvModePlugDes.setTextColor(ContextCompat.getColor(this, R.color.white))

        mTvModeCustomName.setTextColor(ContextCompat.getColor(this, R.color.text_title))
        mTvModeCustomDes.setTextColor(ContextCompat.getColor(this, R.color.font_des))
        mIvEnter.setImageResource(R.drawable.ic_arrow_right_n)
    }

}
