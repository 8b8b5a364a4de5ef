/*
 * Shows and edits a device's weekly feeding plan, parsed from the JSON field newFeedPlan in the
 * device params cached by FenrofenUser. initData loads the cached data, and initView builds a
 * horizontal day selector and a list of the selected day's entries. The selected day index repeat
 * is shared state; the totals, the buttons and the data passed to other screens all read the entry
 * at that index. Each change either comes back through launcherActivity or is written by save, and
 * both paths end in updateData, which reads the cache again and redraws.
 */
package com.dormelin.weeye.view.activity.pet.feed

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.PetNewFeedPlanList
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.fenrofen.sdk.utils.JsonUtil
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPetFeedPlanListBinding
import com.dormelin.weeye.view.adapter.PetFeedPlanInfoAdapter
import com.dormelin.weeye.view.adapter.PetFeedPlanWeekAdapter
import java.io.Serializable
import java.util.Calendar
import java.util.Locale

class PetFeedPlanListActivity : BaseActivity() {

    // Day of the current week, Sunday = 0
    private var repeat: Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
    private lateinit var binding: ActivityPetFeedPlanListBinding
    /**
     * Read again from the FenrofenUser cache on every updateData; when null, initView stops after
     * setting the title, so no adapters or click listeners are created.
     */
    private var deviceParams: DeviceParams? = null
    /**
     * Parsed plan entries; most reads use list[repeat], so the position of each entry is taken as
     * its day index.
     */
    private var list: List<PetNewFeedPlanList>? = null
    private var petFeedPlanWeekAdapter: PetFeedPlanWeekAdapter? = null
    private var petFeedPlanInfoAdapter: PetFeedPlanInfoAdapter? = null
    /**
     * Indexed by repeat, so it needs one string per day, 0 to 6.
     */
    private val weekPlan: Array<String> by lazy { resources.getStringArray(R.array.WeekPlan) }
    private val weekText: Array<String> by lazy { resources.getStringArray(R.array.WeekText) }
    private var cameraInfo: CameraInfo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPetFeedPlanListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run first, because initView returns early when deviceParams is still null.
        initData()
        initView()
    }


    override fun initData() {
        super.initData()
        cameraInfo = FenrofenUser.getInstance().cameraInfo
        deviceParams = FenrofenUser.getInstance().cachedDeviceParams
    }

    override fun initView() {
        super.initView()
        title?.text = getString(R.string.com_feeding_plan)
        if (deviceParams == null) return
        list = JsonUtil.getPetNewFeedPlanList(deviceParams!!.newFeedPlan)

        petFeedPlanWeekAdapter = PetFeedPlanWeekAdapter(list)
        // The selected position becomes the new repeat, and the totals, entry list and buttons are
        // redrawn for that day.
        petFeedPlanWeekAdapter?.setOnItemClickListener { position ->
            repeat = position
            petFeedPlanWeekAdapter?.setPosition(position)
            val petNewFeedPlanList =
                list?.firstOrNull { it?.repeat == repeat }
            // Null counts add 0; two entries with counts 2 and 3 give tvTimes 5 and tvCount 2.
            val count  = petNewFeedPlanList?.list?.sumOf { it?.count ?: 0 }?:0
            binding.tvPlan.text = weekPlan[repeat]
            binding.tvCount.text = (petNewFeedPlanList?.list?.size?:0).toString()
            binding.tvTimes.text = count.toString()
            updateCount()
            petFeedPlanInfoAdapter?.setListData(list?.get(repeat)?.list)
            // A missing entry or a null enable falls back to 1, which shows Edit and Close.
            val enable = list?.get(repeat)?.enable ?: 1
            updateButton(enable)
        }
        binding.rvWeek.adapter = petFeedPlanWeekAdapter

        binding.rvWeek.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        // Starts with the first entry's items; updateData at the end of initView replaces them
        // with the current day's items.
        petFeedPlanInfoAdapter = PetFeedPlanInfoAdapter(list?.get(0)?.list)
        binding.rvPlan.adapter = petFeedPlanInfoAdapter
        binding.rvPlan.layoutManager = LinearLayoutManager(this)

        // Passes the day index and its entry; on return, launcherActivity reloads everything from
        // the cache rather than reading a result.
        binding.tvEdit.setOnClickListener {
            val intent = Intent(this@PetFeedPlanListActivity, PetFeedPlanInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("petRepeat", repeat)
            bundle.putSerializable("petNewFeedPlanList", list?.get(repeat) as Serializable?)
            intent.putExtras(bundle)
            launcherActivity.launch(intent)
        }

        binding.tvClose.setOnClickListener {
            // Ignores rapid repeat taps so that only one dialog opens.
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            // The first action turns off only the selected day and saves; the second opens
            // PetFeedPlanCloseOpenActivity with petType 0 to handle more days.
            DialogUtils.showPetNewFeedTipDialog(this,
                getString(R.string.privacy_policy_kind_tips),
                String.format(Locale.CHINA, getString(R.string.com_new_feed_plan_close_tip), weekText[repeat]),
                String.format(Locale.CHINA, getString(R.string.com_new_feed_plan_only_day_close), weekText[repeat]),
                { dialogInterface: DialogInterface, i: Int ->
                    list?.let {
                        // The entry is changed in place, and save then sends the whole list, not
                        // just this day.
                        it[repeat]?.enable = 0
                    }
                    dialogInterface.dismiss()
                    save(list)
                }, getString(R.string.com_close_more),
                { dialogInterface: DialogInterface, i: Int ->
                    val intent =
                        Intent(this@PetFeedPlanListActivity, PetFeedPlanCloseOpenActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("petType", 0)
                    bundle.putInt("petRepeat", repeat)
                    intent.putExtras(bundle)
                    launcherActivity.launch(intent)
                    dialogInterface.dismiss()
                }, true
            )
        }

        // Mirrors the close flow, with enable 1 and petType 1.
        binding.tvOpen.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            DialogUtils.showPetNewFeedTipDialog(this,
                getString(R.string.privacy_policy_kind_tips),
                String.format(Locale.CHINA,getString(R.string.com_new_feed_plan_open_tip), weekText[repeat]),
                String.format(Locale.CHINA,getString(R.string.com_new_feed_plan_only_day_open),weekText[repeat]),
                { dialogInterface, i ->
                    list?.let {
                        it[repeat]?.enable = 1
                    }
                    dialogInterface.dismiss()
                    save(list)
                }, getString(R.string.com_open_more),
                { dialogInterface, i ->
                    val intent =
                        Intent(this@PetFeedPlanListActivity, PetFeedPlanCloseOpenActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("petType", 1)
                    bundle.putInt("petRepeat", repeat)
                    intent.putExtras(bundle)
                    launcherActivity.launch(intent)
                    dialogInterface.dismiss()
                }, true
            )
        }

        // Draws the initial totals, highlight and buttons for the current day.
        updateData()
    }

    /**
     * Enable 0 shows only Open; any other value shows Edit and Close.
     */
    fun updateButton(enable: Int) {
        if (enable == 0) {
            binding.tvOpen.visibility = View.VISIBLE
            binding.tvEdit.visibility = View.GONE
            binding.tvClose.visibility = View.GONE
        } else {
            binding.tvOpen.visibility = View.GONE
            binding.tvEdit.visibility = View.VISIBLE
            binding.tvClose.visibility = View.VISIBLE
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires; the result code is ignored.
     */
    private val launcherActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        updateData()
    }


    /**
     * Both the FenrofenUser cache and the plan are read fresh here, so changes saved by other screens
     * or by save appear without passing data back.
     */
    private fun updateData() {
        cameraInfo = FenrofenUser.getInstance().cameraInfo
        deviceParams = FenrofenUser.getInstance().cachedDeviceParams
        if (deviceParams == null) return
        // The highlight is set before the list is parsed and handed to the adapter.
        petFeedPlanWeekAdapter?.setPosition(repeat)
        list = JsonUtil.getPetNewFeedPlanList(deviceParams!!.newFeedPlan)
        updateCount()
        petFeedPlanWeekAdapter?.setListData(list)
        petFeedPlanInfoAdapter?.setListData(list?.get(repeat)?.list)
        val enable = list?.get(repeat)?.enable ?: 1
        updateButton(enable)

    }

    private fun updateCount() {
        // Adds up count over the day's entries; an empty or missing day gives 0.
        val count = list?.get(repeat)?.list?.sumOf { it?.count ?: 0 } ?: 0
        binding.tvPlan.text = weekPlan[repeat]
        binding.tvCount.text = (list?.get(repeat)?.list?.size ?: 0).toString()
        binding.tvTimes.text = count.toString()
        // With fow 10 and a total count of 5, the weight text is built from 50; when fow is 0 or
        // missing, tvWeight visibility is left unchanged.
        val fow = cameraInfo?.fow ?: 0
        if (fow > 0) {
            binding.tvWeight.text = String.format(Locale.CHINA,binding.tvWeight.context.getString(R.string.com_feed_food_weight), count * fow)
            binding.tvWeight.visibility = View.VISIBLE
        }

    }


    /**
     * Serialises the full list back to JSON for the device. On success it reloads from the cache;
     * on failure it only shows the error message, so the buttons are not redrawn.
     */
    fun save(list: List<PetNewFeedPlanList?>?) {
        // Skips the network call once the activity is closing, so that no loading dialog is shown
        // on a finishing screen.
        if (isFinishing) return
        showLoading()
        FenrofenUser.getInstance().setNewFeedPlan(JsonUtil.getPetNewFeedPlanList(list), object :
            ISetDeviceParamsCallback {
            override fun onSuccess() {
                dismissLoading()
                updateData()
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                dismissLoading()
                CommonUtils.showToast(errorMsg)
            }

        })

    }


}
