/*
 * Shows one device's time-lapse videos in a single fragment and runs a toolbar edit mode that can
 * be switched on and off. Before the view is built, the device id, the "needDefault" flag and the
 * serialized video list are read from the intent extras. Edit mode is shared through RxBus: a
 * toolbar click flips isEditStatus and posts an EditState event, and listenEditShow applies
 * incoming EditState events to the same fields. Either way, the toolbar follows the latest state.
 * On finish, a cached SDK flag becomes an "updateList" result, and on destroy the device
 * connection may be closed.
 */
package com.dormelin.weeye.view.activity.setting.photography

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.EdgeToEdge
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo
import com.fenrofen.sdk.listener.FenrofenDeviceListener
import com.fenrofen.sdk.utils.Logger
import com.fenrofen.sdk.utils.SdkCacheUtil
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPhotographyAlbumListBinding
import com.dormelin.weeye.view.fragment.TimeLapseVideoFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PhotographyAlbumListActivity : BaseActivity() {
    private lateinit var binding: ActivityPhotographyAlbumListBinding
    /**
     * Holds the raw "needDefault" extra; onDestroy acts only when it equals "yes".
     */
    private var needDefault: String? = null
    lateinit var adapter: TimeLapseVideoAdapter
    /**
     * Assigned only when the intent has extras, so the activity must be started with a "videoList"
     * extra or initView fails reading it.
     */
    private lateinit var mData: MutableList<TimeLapseRecordingInfo>
    private var isEditStatus: Boolean = false
    /**
     * Index of the shown fragment, sent with every EditState event; switchFragment sets it and
     * incoming events overwrite it.
     */
    private var tagOnEditState = 0
    private val viewModel: PhotographyViewModel by lazy {
        ViewModelProvider(this)[PhotographyViewModel::class.java]
    }

    /**
     * A fragment's position in this list is the tag switchFragment takes; only one fragment is
     * added, so the only valid tag is 0.
     */
    private val fragmentList = mutableListOf<Fragment>()
    private var deviceId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdge.enable(this)
        binding = ActivityPhotographyAlbumListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToButterKnife()
        // initData must run first because initView builds the fragment from deviceId and mData.
        initData()
        initView()
    }


    override fun initView() {
        super.initView()

        setTitle(getString(R.string.com_time_lapse_album))
        // With the width set to wrap content, the question icon sits right after the title text
        // rather than at the far edge of a wider view.
        title?.apply {
            this.setTypeface(null, Typeface.BOLD)
            val lp = this.layoutParams
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this.layoutParams = lp
            this.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                resources.getDrawable(R.drawable.ic_question_blue),
                null
            )

            this.setOnClickListener {
                CommonUtils.showDlg(
                    this@PhotographyAlbumListActivity,
                    getString(R.string.alert_tips),
                    getString(R.string.com_down_no_to_finish),
                    getString(R.string.com_ok),
                    { dialog, which ->
                        dialog!!.dismiss()
                    },
                    null,
                    null,
                    true
                )
            }
        }
        rightText?.setTextColor(resources.getColor(R.color.color_main))

        val fragment1 = TimeLapseVideoFragment.newInstance(0, deviceId,mData)
        fragmentList.add(fragment1)

        // Both toolbar controls toggle the same flag, update the icons and then post the new state
        // with the current tag to every EditState subscriber, including listenEditShow here.
        ivSubmit?.setOnClickListener {
            Logger.i("hunting", "ivSubmit.setOnClickListener")
            isEditStatus = !isEditStatus
            checkEditState()
            RxBus.getInstance()
                .post(RxEvent.EditState(isEditStatus, tagOnEditState))
        }

        rightText?.setOnClickListener {
            Logger.i("hunting", "rightText.setOnClickListener")
            isEditStatus = !isEditStatus
            checkEditState()
            RxBus.getInstance()
                .post(RxEvent.EditState(isEditStatus, tagOnEditState))
        }
        // The fragment is not yet added on this first call, so switchFragment adds it to the
        // container.
        switchFragment(0)
        // Starts in the non-edit look: the edit icon shows and the "done" text is hidden.
        setToolbarDeleteIcon(ivSubmit!!, false)
        listenEditShow()
    }

    override fun initData() {
        super.initData()
        val bundle = this.intent.extras
        if (bundle != null) {
            deviceId = bundle.getString("deviceID", "")
            needDefault = bundle.getString("needDefault")
            // Unchecked cast; the extra must be a serializable list of TimeLapseRecordingInfo.
            mData =
                bundle.getSerializable("videoList") as MutableList<TimeLapseRecordingInfo>
        }
    }

    override fun finish() {
        // The cached flag is cleared here, so only the first finish after it was set reports
        // updateList=true; otherwise no result is set.
        if (SdkCacheUtil.getInstance().isComStatus) {
            SdkCacheUtil.getInstance().isComStatus = false
            val intent = Intent()
            val bundle = Bundle()
            bundle.putBoolean("updateList", true)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    /**
     * Sets clickability on each direct child of the group, not on the group itself.
     */
    private fun enableRadioGroup(testRadioGroup: RadioGroup, isFlag: Boolean) {
        val count = testRadioGroup.childCount
        for (i in 0 until count) {
            testRadioGroup.getChildAt(i).isClickable = isFlag
        }
    }

    /**
     * With isStyle false, the image shows the edit icon and rightText is hidden. With true, the
     * image is hidden and rightText shows "done".
     */
    private fun setToolbarDeleteIcon(imageView: ImageView, isStyle: Boolean) {
        imageView.visibility = View.VISIBLE
        if (!isStyle) {
            imageView.setImageResource(R.drawable.ic_new_edit)
            rightText!!.visibility = View.GONE
        } else {
            imageView.setImageResource(com.fenrofen.base.R.drawable.btn_cancel)
            rightText!!.apply {
                visibility = View.VISIBLE
                imageView.visibility = View.GONE
                text = getString(R.string.com_done)
            }
        }
    }

    /**
     * Listens for edit state changes posted on the RxBus.
     */
    @SuppressLint("CheckResult")
    private fun listenEditShow() {
        // Stored in the inherited disposable field. Work is subscribed on io and observed on the
        // main thread, so the view changes in checkEditState run on the UI thread.
        disposable = RxBus.getInstance().toObservable(RxEvent.EditState::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { editState ->
                isEditStatus = editState.isShow
                tagOnEditState = editState.tag
                checkEditState()
            }
    }

    /**
     * Edit mode maps straight to the toolbar look; isEditStatus true gives the "done" style.
     */
    private fun checkEditState() {
        setToolbarDeleteIcon(ivSubmit!!, isEditStatus)
    }

    /**
     * Builds one transaction that shows or adds the chosen fragment and hides every other visible
     * one. For example, newTag 0 with fragment1 not yet added gives one add into R.id.container.
     */
    private fun switchFragment(newTag: Int) {
        ivSubmit?.visibility = View.VISIBLE
        tagOnEditState = newTag
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        for (index in fragmentList.indices) {
            val fragment = fragmentList[index]
            if (index == newTag) {
                if (fragment.isAdded) {
                    fragmentTransaction.show(fragment)
                } else {
                    fragmentTransaction.add(R.id.container, fragment)
                }
            } else {
                // Skips fragments that are not added or already hidden, so no redundant hide is
                // queued.
                if (fragment.isAdded && !fragment.isHidden) {
                    fragmentTransaction.hide(fragment)
                }
            }
        }
        fragmentTransaction.commit()
    }


    // Measures the longer title (doubled) in tv1 and applies the width to the radio group after layout
    private fun adjustW(
        radioGroup: RadioGroup,
        homeTitle: String,
        deviceTitle: String
    ) {
        // The longer title is doubled: "Home" and "Device" give "DeviceDevice". On equal lengths
        // the device title is used.
        val tv: TextView = findViewById(R.id.tv1)
        if (homeTitle.length > deviceTitle.length) {
            tv.text = homeTitle + homeTitle
        } else {
            tv.text = deviceTitle + deviceTitle
        }
        tv.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed first, so the width is applied once, after the first
                    // layout pass gives tv a real width.
                    tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val width = tv.width
                    for (i in 0 until radioGroup.childCount) {
                        val child = radioGroup.getChildAt(i)
                        val lp = child.layoutParams
                        // Every child of the radio group gets the same measured width of tv.
                        lp.width = width
                        child.layoutParams = lp
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        needDefault?.let {
            // Does nothing when the flag is null or not "yes", or when no controller exists.
            // Otherwise logoutDevice and then stopConnect are called, and both results are
            // ignored.
            if (needDefault == "yes" && FenrofenUser.getInstance().controller != null) {
                FenrofenUser.getInstance().controller.logoutDevice(object : FenrofenDeviceListener {
                    override fun onSuccess(successMsg: String?) {
                    }

                    override fun onFailed(errorMsg: String?) {
                    }
                })
                FenrofenUser.getInstance().controller.stopConnect(object : FenrofenDeviceListener {
                    override fun onSuccess(successMsg: String?) {
                    }

                    override fun onFailed(errorMsg: String?) {
                    }
                })
            }
        }

    }
}
