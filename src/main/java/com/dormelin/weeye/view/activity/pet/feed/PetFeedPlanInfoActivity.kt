/*
 * Shows the feeding plan for one repeat-day slot, lets the user edit its entries and saves the
 * change to the device. Bundle extras give the slot index and the plan being edited. The cached
 * device parameters give every day's plan, parsed from JSON. Each adapter row opens the edit
 * screen, and the plan it returns replaces the current one and refreshes the totals and rows. Save
 * either sends the plan to a day-selection screen or copies it into this day's entry of the full
 * list and writes that list to the device.
 */
package com.dormelin.weeye.view.activity.pet.feed

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.PetNewFeedPlanInfo
import com.fenrofen.sdk.bean.PetNewFeedPlanList
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.fenrofen.sdk.utils.JsonUtil
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPetFeedPlanInfoBinding
import com.dormelin.weeye.view.adapter.PetFeedPlanInfoAdapter
import com.fenrofen.base.base.adapter.BaseAdapter.OnItemClickListener
import java.util.Locale

class PetFeedPlanInfoActivity : BaseActivity() {

    /**
     * Passed to the adapter together with its data; the shown code uses it nowhere else.
     */
    private val max = 10

    /**
     * Index of the day shown; it picks the title from weekPlan, the day name from weekText and the
     * target entry of list, so it must be in range for all three.
     */
    private var repeat: Int = 0
    private val weekPlan: Array<String> by lazy {
        resources.getStringArray(R.array.WeekPlan)
    }
    private val weekText: Array<String> by lazy {
        resources.getStringArray(R.array.WeekText)
    }

    /**
     * Working copy of this day's plan; it is replaced by whatever the edit screen returns and is
     * what gets passed on or copied into list on save.
     */
    private var petNewFeedPlanList: PetNewFeedPlanList? = null
    private var petFeedPlanInfoAdapter: PetFeedPlanInfoAdapter? = null
    private var deviceParams: DeviceParams? = null
    private var cameraInfo: CameraInfo? = null
    /**
     * Every day's plan as parsed from the cached device parameters; saving always writes this
     * whole list, not a single day.
     */
    private var list: List<PetNewFeedPlanList>? = null
    private lateinit var binding: ActivityPetFeedPlanInfoBinding

    /**
     * A returned plan replaces the working copy, the totals are recomputed and the adapter gets
     * the entries plus one empty trailing item, as in initView.
     */
    private val launcherActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode != RESULT_CANCELED) {
                val data: Intent? = result.data
                val serializable = data?.extras?.getSerializable("petNewFeedPlanList")
                if (serializable != null) {
                    petNewFeedPlanList = serializable as PetNewFeedPlanList
                    updateCount()
                    val newList = petNewFeedPlanList?.list?.toMutableList()
                    newList?.add(PetNewFeedPlanInfo())
                    petFeedPlanInfoAdapter?.listData = newList
                }
            }
            // Runs even when the edit is cancelled: Save is hidden while the day's stored plan
            // equals the working copy under ==, and shown once they differ.
            binding.tvSave.visibility = if (list?.get(repeat) == petNewFeedPlanList)
                View.GONE else View.VISIBLE
        }

    /**
     * Any result other than cancel from the day-selection screen closes this screen as well.
     */
    private val launcherActivity2 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode != RESULT_CANCELED) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, because updateCount writes to its text views.
        binding = ActivityPetFeedPlanInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run first, since initView reads the repeat, petNewFeedPlanList and
        // deviceParams values that it fills.
        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        val bundle = intent.extras
        if (bundle != null) {
            repeat = bundle.getInt("petRepeat")
            val serializable = bundle.getSerializable("petNewFeedPlanList")
            serializable?.let {
                petNewFeedPlanList = it as PetNewFeedPlanList
            }
        }
        cameraInfo = FenrofenUser.getInstance().cameraInfo
        deviceParams = FenrofenUser.getInstance().cachedDeviceParams
    }

    override fun initView() {
        super.initView()
        title?.text = weekPlan[repeat]
        // Without cached device parameters nothing below runs, so there is no list, adapter or
        // Save handler.
        deviceParams?.let {
            list = JsonUtil.getPetNewFeedPlanList(it.newFeedPlan)

            updateCount()

            val newList = petNewFeedPlanList?.list?.toMutableList()
            // The extra empty entry is the trailing add item; with three feedings the adapter
            // holds four rows, positions 0 to 2 edit an existing entry and position 3 opens the
            // editor with no entry.
            newList?.add(PetNewFeedPlanInfo())

            petFeedPlanInfoAdapter = PetFeedPlanInfoAdapter(newList, max).apply {
                onItemClickListener = OnItemClickListener { position ->
                    val intent = Intent(this@PetFeedPlanInfoActivity, PetFeedPlanEditActivity::class.java)
                    val bundleInfo = Bundle().apply {
                        putInt("petRepeat", repeat)
                        putSerializable("petNewFeedPlanList", petNewFeedPlanList)
                        // Only non-trailing rows pass the chosen entry, while the full working
                        // plan is always passed.
                        if (position != itemCount - 1) {
                            val feedInfo = petNewFeedPlanList?.list?.get(position)
                            putSerializable("petNewFeedPlanInfo", feedInfo)
                        }
                    }
                    intent.putExtras(bundleInfo)
                    launcherActivity.launch(intent)
                }

            }

            with(binding.rvPlan) {
                adapter = petFeedPlanInfoAdapter
                layoutManager = LinearLayoutManager(this@PetFeedPlanInfoActivity)
            }

            binding.tvSave.setOnClickListener {
                if (NoDoubleClickUtil.isDoubleClick())
                    return@setOnClickListener
                // The dialog offers two paths: continue to the day-selection screen with the
                // working plan, or write it into this day only and save immediately.
                DialogUtils.showPetNewFeedTipDialog(this,
                    getString(R.string.privacy_policy_kind_tips),
                    String.format(
                        Locale.CHINA,
                        getString(R.string.com_new_feed_plan_save_tip),
                        weekText[repeat]
                    ),
                    getString(R.string.com_new_feed_plan_other_day),
                    { _: DialogInterface?, _: Int ->
                        val intent = Intent(this@PetFeedPlanInfoActivity, PetFeedPlanSetDayActivity::class.java)
                        val bundleInfo = Bundle().apply {
                            putInt("petRepeat", repeat)
                            putSerializable("petNewFeedPlanList", petNewFeedPlanList)
                        }
                        intent.putExtras(bundleInfo)
                        launcherActivity2.launch(intent)
                    },
                    String.format(Locale.CHINA, getString(R.string.com_new_feed_plan_only_day), weekText[repeat]),
                    { dialog, _: Int ->
                        list?.get(repeat)?.let { targetPlan ->
                            petNewFeedPlanList?.let { sourcePlan ->
                                targetPlan.enable = sourcePlan.enable
                                targetPlan.repeat = targetPlan.repeat // 冗余赋值
                                // Only enable and the entry list come from the working copy.
                                targetPlan.list = sourcePlan.list
                            }
                        }
                        dialog.dismiss()
                        // The whole list is sent with only this day's entry changed, so the other
                        // days keep their stored plans.
                        save(list)
                    },
                    true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCount() {
        // Sums each entry's count; entries with counts 1, 2 and 2 give 3 feedings and 5 portions,
        // and with fow 10 the weight text gets 50.
        var times = 0
        petNewFeedPlanList?.list?.forEach {
            times += it.count
        }
        binding.tvCount.text = "${petNewFeedPlanList?.list?.size ?: 0}"
        binding.tvTimes.text = "$times"

        val foodWeight = (cameraInfo?.fow ?: 0)
        // The weight line is only ever made visible here and never hidden, so a zero or missing
        // fow leaves its layout visibility unchanged.
        if (foodWeight > 0) {
            binding.tvWeight.text = String.format(Locale.CHINA, getString(R.string.com_feed_food_weight), foodWeight * times)
            binding.tvWeight.visibility = View.VISIBLE
        }
    }

    fun save(list: List<PetNewFeedPlanList>?) {
        // No request is sent once the activity is finishing.
        if (isFinishing) return

        showLoading()
        FenrofenUser.getInstance().setNewFeedPlan(JsonUtil.getPetNewFeedPlanList(list), object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                dismissLoading()
                // On success a JVM system property keyed by the camera's snNum is set to true
                // before closing; a null snNum turns into the text null in the key. On failure the
                // screen stays open and the error message is shown as a toast.
                System.setProperty("petNewFeedPlanChange" + cameraInfo?.snNum, "true")
                finish()
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                dismissLoading()
                CommonUtils.showToast(errorMsg)
            }
        })
    }
}
