/*
 * Lets the user add one feeding entry to a pet feed plan, or edit or delete an existing one, then
 * sends the changed plan back to the caller. `initData` reads the plan list and the optional entry
 * from the intent extras, and the entry's presence switches the screen into edit mode. `initView`
 * uses that mode to set up the time, portion and notification controls. Delete and save change
 * `petNewFeedPlanList` in place, and then `save` returns it with `RESULT_OK` and closes the
 * screen.
 */
package com.dormelin.weeye.view.activity.pet.feed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter
import com.fenrofen.base.view.dialog.BottomDialogView
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.PetNewFeedPlanInfo
import com.fenrofen.sdk.bean.PetNewFeedPlanList
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPetFeedPlanEditBinding
import java.util.Locale

class PetFeedPlanEditActivity : BaseActivity() {

    private var cameraInfo: CameraInfo? = null

    private lateinit var binding: ActivityPetFeedPlanEditBinding

    /**
     * Feeding time as an "HH:mm" string, taken from the edited entry; the time picker opens at
     * "00:00" while it is null.
     */
    var time: String? = null

    /**
     * 0 means adding a new entry and 1 means editing one; only `initData` sets it, when an entry
     * extra is present.
     */
    private var type = 0

    /**
     * Portion count, picked from the values 1 to 5 offered in `settingItemInfoList`.
     */
    private var count = 1

    /**
     * The switch shows on only when this is 1; toggling it stores 1 or 0.
     */
    private var msg_enable = 0

    /**
     * In add mode this is a fresh instance, so its defaults seed `count` and `msg_enable` in
     * `initView`.
     */
    private var petNewFeedPlanInfo = PetNewFeedPlanInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPetFeedPlanEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // `initData` must run first, because `type` and `time` decide the title, the delete icon
        // and the save button state.
        initData()
        initView()
    }

    /**
     * Changed in place and returned whole; when the extra is missing it stays null, so adds, edits
     * and deletes do nothing, yet `save` still reports `RESULT_OK` with a null list.
     */
    private var petNewFeedPlanList: PetNewFeedPlanList? = null

    private var repeat = 0

    override fun initData() {
        super.initData()
        val bundle = intent.extras
        bundle?.let {
            // `getInt` gives 0 when the key is absent.
            repeat = bundle.getInt("petRepeat")
            val serializable = it.getSerializable("petNewFeedPlanList")
            if (serializable != null) {
                // The extra must be a `PetNewFeedPlanList`, because any other type throws on this
                // cast.
                petNewFeedPlanList = serializable as PetNewFeedPlanList
            }
            val entry = it.getSerializable("petNewFeedPlanInfo")
            entry?.let { it1->
                petNewFeedPlanInfo = it1 as PetNewFeedPlanInfo
                time = petNewFeedPlanInfo.time
                count = petNewFeedPlanInfo.count
                msg_enable = petNewFeedPlanInfo.msg_enable
                type = 1
            }
        }
        cameraInfo = FenrofenUser.getInstance().cameraInfo
    }

    override fun initView() {
        super.initView()
        title?.text = getString(if (type == 0) R.string.com_add_one_eat else R.string.com_edit_plan )
        ivSubmit?.run {
            visibility = if (type == 0) View.GONE else View.VISIBLE
            setImageResource(R.drawable.ic_pet_plan_delete)
            setOnClickListener {
                if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
                // Finds the entry by matching the time, count and msg_enable values, not by
                // identity, so with two identical 08:00/2/on entries only the first is removed; an
                // index of -1 removes nothing but still saves.
                var index = petNewFeedPlanList?.list?.indexOfFirst { v->
                    v.time == petNewFeedPlanInfo.time && v.count == petNewFeedPlanInfo.count && v.msg_enable == petNewFeedPlanInfo.msg_enable
                }
                index?.let {
                    if (it >= 0) petNewFeedPlanList?.list?.removeAt(it)
                }
                save(petNewFeedPlanList)
            }
        }
        if (!TextUtils.isEmpty(time)) {
            binding.tvTime.text = time
            binding.tvTime.setTextColor(ResourcesCompat.getColor(binding.tvTime.resources, R.color.font_new_dark, null))
        }
        binding.vTime.setOnClickListener {
            DialogUtils.showSelectTimeDialog(
                this,
                0,
                false,
                1,
                TimeUtil.dateToLong(time ?: "00:00", "HH:mm"),
                TimeDialogListener(this)
            )
        }
        // Taken again from the entry so the portion row and the dialog selection start at the same
        // value.
        count = petNewFeedPlanInfo.count
        settingItemInfo.value = count
        binding.tvCount.text = count.toString()
        settingItemInfo.name = String.format(Locale.CHINA, getString(R.string.com_serving), 1)
        settingItemInfo.value = count
        binding.vCount.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            showlistDialog()
        }
        msg_enable = petNewFeedPlanInfo.msg_enable
        val swCompat = binding.sbSound
        setSwitch(swCompat, if (msg_enable == 1) true else false)
        swCompat.setOnCheckedChangeListener { _, isChecked ->
            msg_enable = if (isChecked) 1 else 0
        }
        // A new entry starts with save disabled; an existing one can be saved at once.
        binding.tvSave.isEnabled = type != 0
        binding.tvSave.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            if (type == 0) {
                petNewFeedPlanInfo.run {
                    this.time = this@PetFeedPlanEditActivity.time
                    this.count = this@PetFeedPlanEditActivity.count
                    this.msg_enable = this@PetFeedPlanEditActivity.msg_enable
                }
                petNewFeedPlanList?.list?.add(petNewFeedPlanInfo)
            } else {
                // The index is looked up before the fields are overwritten, because the search
                // uses the entry's old values; after the copy, an edit from 08:00 to 09:00 would
                // find no match.
                val index = petNewFeedPlanList?.list?.indexOfFirst { v->
                    v.time == petNewFeedPlanInfo.time && v.count == petNewFeedPlanInfo.count && v.msg_enable == petNewFeedPlanInfo.msg_enable
                }
                petNewFeedPlanInfo.run {
                    this.time = this@PetFeedPlanEditActivity.time
                    this.count = this@PetFeedPlanEditActivity.count
                    this.msg_enable = this@PetFeedPlanEditActivity.msg_enable
                }
                index?.let {
                    // Puts this edited object into the matched slot; when nothing matched, the
                    // list is returned unchanged.
                    if (it >= 0) petNewFeedPlanList?.list?.set(it, petNewFeedPlanInfo)
                }
            }
            save(petNewFeedPlanList)
        }
    }

    private var listDialogView: BottomDialogView? = null

    private var itemSelectAdapter: ItemSelectSecondAdapter? = null

    /**
     * Current choice in the portion dialog; replaced by whichever item is clicked.
     */
    private var settingItemInfo = SettingItemInfo().apply {
        value = 1
    }

    /**
     * Uses the same "petNewFeedPlanList" key that `initData` reads, so the caller can read the
     * result the same way.
     */
    fun save(petNewFeedPlanList: PetNewFeedPlanList?) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("petNewFeedPlanList", petNewFeedPlanList)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The dialog and adapter are built on the first call only; later calls just mark the current
     * choice again and refresh the list.
     */
    private fun showlistDialog() {
        if (listDialogView == null) {
            val contentView = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_list, null, false)
            listDialogView = BottomDialogView(this, contentView, true)
            itemSelectAdapter = ItemSelectSecondAdapter(this, settingItemInfo)
            itemSelectAdapter?.run {
                setSelectColor(R.drawable.bg_btn_main_color_33_radius10, R.color.color_main)
                setNewData(settingItemInfoList)
                setOnItemClickListener { adapter, _, position ->
                    settingItemInfo = adapter.getItem(position) as SettingItemInfo
                    itemSelectAdapter?.setItem(settingItemInfo)
                    count = settingItemInfo.value
                    binding.tvCount.text = count.toString()
                    listDialogView?.dismiss()
                }
            }
            contentView.findViewById<RecyclerView>(R.id.rv_list).run {
                adapter = itemSelectAdapter
                layoutManager = LinearLayoutManager(this@PetFeedPlanEditActivity)
            }
        } else {
            itemSelectAdapter?.setItem(settingItemInfo)
            itemSelectAdapter?.notifyDataSetChanged()
        }
        listDialogView?.show()
    }

    /**
     * Built on first use: five options valued 1 to 5, with the singular label for 1 and the plural
     * label for the rest.
     */
    private val settingItemInfoList by lazy {
        val settingItemInfoList = ArrayList<SettingItemInfo>()
        var settingItemInfo = SettingItemInfo().apply {
            name = String.format(Locale.CHINA, getString(R.string.com_serving), 1)
            this.value = 1
        }
        settingItemInfoList.add(settingItemInfo)
        settingItemInfo = SettingItemInfo().apply {
            name = String.format(Locale.CHINA, getString(R.string.com_servings), 2)
            this.value = 2
        }
        settingItemInfoList.add(settingItemInfo)
        settingItemInfo = SettingItemInfo().apply {
            name = String.format(Locale.CHINA, getString(R.string.com_servings), 3)
            this.value = 3
        }
        settingItemInfoList.add(settingItemInfo)
        settingItemInfo = SettingItemInfo().apply {
            name = String.format(Locale.CHINA, getString(R.string.com_servings), 4)
            this.value = 4
        }
        settingItemInfoList.add(settingItemInfo)
        settingItemInfo = SettingItemInfo().apply {
            name = String.format(Locale.CHINA, getString(R.string.com_servings), 5)
            this.value = 5
        }
        settingItemInfoList.add(settingItemInfo)
        settingItemInfoList
    }
}
