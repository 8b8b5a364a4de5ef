/*
 * Closes (petType 0) or opens (petType 1) the feeding plan on the days the user picks, starting
 * with the day given (petRepeat), and gives the feeder the whole week. The feeding-plan list reads
 * the plan afresh when this screen closes.
 */
package com.dormelin.weeye.view.activity.pet.feed

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPetFeedPlanSetDayBinding
import com.dormelin.weeye.view.adapter.PetFeedPlanDayAdapter
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.fenrofen.sdk.utils.JsonUtil

/**
 * Reads the intent and cached plan once in onCreate, then waits for the OK button, which changes
 * the shared list in place and sends the whole week back through setNewFeedPlan.
 */
class PetFeedPlanCloseOpenActivity : BaseActivity() {
    private lateinit var binding: ActivityPetFeedPlanSetDayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPetFeedPlanSetDayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val petType = intent.getIntExtra("petType", 0)
        val repeat = intent.getIntExtra("petRepeat", 0)
        title?.text = getString(if (petType == 0) R.string.com_close_more else R.string.com_open_more)
        binding.tvPlanTitle.visibility = View.GONE
        binding.tvCount.visibility = View.GONE
        binding.tvTimes.visibility = View.GONE
        binding.tvSelect.visibility = View.GONE
        // Without cached device params or a plan that parses, onCreate returns here and the page
        // stays empty, with no list and no OK action.
        val params = FenrofenUser.getInstance().cachedDeviceParams ?: return
        val list = JsonUtil.getPetNewFeedPlanList(params.newFeedPlan) ?: return
        // Seven flags indexed by day, with only the petRepeat day checked: petRepeat 2 gives
        // [false, false, true, false, false, false, false]. A value outside 0..6 leaves every day
        // unchecked.
        val days = MutableList(7) { it == repeat }
        val adapter = PetFeedPlanDayAdapter(days, list)
        adapter.setOnItemClickListener { position ->
            days[position] = !days[position]
            adapter.setListData(days)
        }
        binding.rvDay.adapter = adapter
        binding.rvDay.layoutManager = LinearLayoutManager(this)
        binding.tvOk.setOnClickListener {
            // Each entry's repeat must lie in 0..6 to index days; checked entries are changed in
            // place and unchecked ones are sent as they were.
            list.filter { days[it.repeat] }.forEach { it.enable = petType }
            showLoading()
            FenrofenUser.getInstance().setNewFeedPlan(JsonUtil.getPetNewFeedPlanList(list), object : ISetDeviceParamsCallback {
                override fun onSuccess() {
                    dismissLoading()
                    // The flag is keyed by serial number, so other code can tell which device's
                    // plan changed; a null cameraInfo makes the key end in "null".
                    System.setProperty("petNewFeedPlanChange" + FenrofenUser.getInstance().cameraInfo?.snNum, "true")
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onFailed(errorCode: Int, errorMsg: String?) {
                    dismissLoading()
                    CommonUtils.showToast(errorMsg)
                }
            })
        }
    }
}
