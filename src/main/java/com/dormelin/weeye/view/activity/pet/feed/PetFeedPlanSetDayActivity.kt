/*
 * Copies one day's feeding plan onto other weekdays the user picks, then saves the whole weekly
 * plan to the device. The intent extras give the source day index and the plan to copy. The cached
 * device params supply the week, parsed from JSON into a list indexed by day. Seven Boolean flags
 * back the day list, and tapping a row or the select-all control changes them. On confirm, every
 * flagged day takes the copied plan and the full list is sent back. initData must run before
 * initView, because initView reads repeat and deviceParams.
 */
package com.dormelin.weeye.view.activity.pet.feed

import android.app.Activity
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.PetNewFeedPlanList
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.fenrofen.sdk.utils.JsonUtil
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPetFeedPlanSetDayBinding
import com.dormelin.weeye.view.adapter.PetFeedPlanDayAdapter

class PetFeedPlanSetDayActivity : BaseActivity() {

    /**
     * Day index of the source plan: it indexes both the parsed week list and the WeekPlan names,
     * and it picks the day that starts out selected.
     */
    private var repeat: Int = 0
    private lateinit var binding : ActivityPetFeedPlanSetDayBinding
    private var cameraInfo: CameraInfo? = null
    private var deviceParams: DeviceParams? = null
    private var petFeedPlanDayAdapter : PetFeedPlanDayAdapter ?= null
    private var petNewFeedPlanList: PetNewFeedPlanList? = null
    /**
     * The week of plans; on confirm its entries are changed in place and this same list is
     * serialized and saved.
     */
    private var list: List<PetNewFeedPlanList>? = null
    private val weekPlan by lazy{ resources.getStringArray(R.array.WeekPlan) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPetFeedPlanSetDayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        val extras: Bundle? = intent.extras
        if (extras != null) {
            repeat = extras.getInt("petRepeat")
            val itemData = extras.getSerializable("petNewFeedPlanList")
            if (itemData != null) {
                petNewFeedPlanList = itemData as PetNewFeedPlanList
            }
        }
        cameraInfo = FenrofenUser.getInstance().cameraInfo
        deviceParams = FenrofenUser.getInstance().cachedDeviceParams
    }

    override fun initView() {
        super.initView()
        val t = title
        if (t != null) {
            t.text = getString(R.string.com_new_feed_plan_other_day)
        }
        // Without cached params nothing is bound and neither button gets a listener.
        if (deviceParams == null) {
            return
        }
        list = JsonUtil.getPetNewFeedPlanList(deviceParams!!.newFeedPlan)
        // Sums count over the source day's feedings: two feedings with counts 2 and 3 show 5 in
        // tvTimes, while tvCount shows 2.
        var planNum: Int = 0
        val info = list?.get(repeat)?.list
        if (info != null) {
            for (i in 0 until info!!.size) {
                planNum += info!![i].count
            }
        }
        binding.tvPlanTitle.text = weekPlan[repeat]
        binding.tvCount.text = (list?.get(repeat)?.list?.size ?: 0).toString()
        binding.tvTimes.text = planNum.toString()
        // One flag per list index, starting with only the source day set: with repeat 2 it is
        // false, false, true, false, false, false, false.
        var listData = arrayListOf<Boolean>()
        for (i in 0 until 7) {
            listData.add(i == repeat)
        }
        petFeedPlanDayAdapter = PetFeedPlanDayAdapter(listData, list)
        // Flips the tapped flag in the adapter's current flags (select-all replaces them) and
        // passes them back to the adapter.
        petFeedPlanDayAdapter?.setOnItemClickListener { position ->
            val flags = petFeedPlanDayAdapter!!.listData
            flags[position] = !flags[position]
            petFeedPlanDayAdapter?.setListData(flags)
        }
        binding.rvDay.adapter = petFeedPlanDayAdapter
        binding.rvDay.layoutManager = LinearLayoutManager(this)

        binding.tvOk.setOnClickListener {
            for (i in 0 until 7) {
                // Reads the flags from the adapter, because select-all replaces the adapter's
                // list. The source day stays flagged by default, so it is rewritten with its own
                // plan.
                if (petFeedPlanDayAdapter?.listData?.get(i) == true) {
                    val item = list?.get(i)
                    val plan = petNewFeedPlanList
                    if (item != null && plan != null) {
                        item.enable = plan.enable
                        item.repeat = i
                        item.list = plan.list
                    }
                }
            }
            // The whole week is saved even when no day is flagged.
            save(list)
        }

        binding.tvSelect.setOnClickListener {
            // If all seven days are set, a tap clears them all; otherwise it sets them all.
            if (isSelectAll()) {
                petFeedPlanDayAdapter?.let {
                    val listData = arrayListOf<Boolean>()
                    for (i in 0 until 7) {
                        listData.add(false)
                    }
                    petFeedPlanDayAdapter?.setListData(listData)
                }
            } else {
                petFeedPlanDayAdapter?.let {
                    val listData = arrayListOf<Boolean>()
                    for (i in 0 until 7) {
                        listData.add(true)
                    }
                    petFeedPlanDayAdapter?.setListData(listData)
                }
            }
            updateSelectAll()

        }
        updateSelectAll()
    }

    /**
     * Does nothing once the activity is finishing. On failure it shows the error message and stays
     * open so the user can try again.
     */
    fun save(list: List<PetNewFeedPlanList>?) {
        if (isFinishing) return
        showLoading()
        FenrofenUser.getInstance().setNewFeedPlan(JsonUtil.getPetNewFeedPlanList(list), object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                dismissLoading()
                // Sets a process-wide system property named from a fixed prefix plus the device
                // serial, marking that the plan changed.
                System.setProperty("petNewFeedPlanChange" + cameraInfo?.snNum, "true")
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                dismissLoading()
                CommonUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * Returns false at the first unset flag. When the adapter or its list is null, it returns
     * true.
     */
    private fun isSelectAll(): Boolean {
        petFeedPlanDayAdapter?.let {
            petFeedPlanDayAdapter?.listData?.let {
                for (i in petFeedPlanDayAdapter?.listData!!) {
                    if (!i) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Shows the selected or unselected icon as the select control's left drawable, depending on
     * whether all days are set.
     */
    private fun updateSelectAll() {
        val isSelectAll = isSelectAll()
        binding.tvSelect.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, if (isSelectAll) com.fenrofen.family.R.drawable.ic_pet_selected2 else com.fenrofen.family.R.drawable.ic_pet_unselected2, null), null, null, null)
    }
}
