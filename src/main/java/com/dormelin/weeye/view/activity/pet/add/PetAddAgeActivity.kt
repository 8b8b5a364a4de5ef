/*
 * Collects a pet's birth date with a year-month-day wheel picker and shows the resulting age as
 * the date changes. The screen runs in one of two modes, chosen by whether a PetInfo arrives in
 * the extras. Without one, it is a step of the add flow and passes the earlier answers plus the
 * chosen date on to PetAddWeightActivity. With one, it edits that pet's birth date, saves it
 * through FenrofenUser and then finishes. onCreate must call initData before initView, because
 * initView reads the fields that initData fills.
 */
package com.dormelin.weeye.view.activity.pet.add

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.loper7.date_time_picker.DateTimePicker
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.PetBreed
import com.fenrofen.sdk.bean.PetInfo
import com.fenrofen.sdk.callback.IStringResultCallback
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPetAddAgeBinding
import com.dormelin.weeye.view.adapter.PetLineAdapter
import java.util.Calendar

class PetAddAgeActivity : BaseActivity() {
    private lateinit var binding: ActivityPetAddAgeBinding
    private var petInfo: PetInfo? = null
    private var petType = 1
    private var petBreed: PetBreed? = null
    private var petGender = 1
    private var isNeutered = 0
    private var petAvatar = ""
    private var petNick: String = ""
    /**
     * Captured once when the activity is built; it is the picker's upper limit and, when adding,
     * its starting date.
     */
    private val currentTimeMillis = System.currentTimeMillis()
    private var defaultTimeMillis = currentTimeMillis
    /**
     * petYear, petMonth and petDay hold the chosen date with a 1-based month; they stay 0 until
     * petInfo or the picker's change listener sets them.
     */
    private var petYear: Int = 0
    private var petMonth: Int = 0
    private var petDay: Int = 0
    /**
     * Created with the activity and handed to TimeUtil.getPetAge on every date change.
     */
    val calendar: Calendar = Calendar.getInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPetAddAgeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        val extras = intent.extras
        extras?.let {
            it.getSerializable("petInfo")?.let {
                petInfo = it as PetInfo
            }
            // Bundle.getInt returns 0 for a missing key, so this replaces the default of 1 even
            // when the extra is absent.
            petType = extras.getInt("petType")
            it.getSerializable("petBreed")?.let {
                petBreed = it as PetBreed
            }
            petGender = extras.getInt("petGender")
            isNeutered = extras.getInt("petNeutered")
            it.getString("petAvatar")?.let {
                petAvatar = it
            }
            it.getString("petNick")?.let {
                petNick = it
            }
        }
    }

    override fun initView() {
        super.initView()
        val rvLine = binding.rvLine
        // The progress line appears only in the add flow; an existing pet hides it.
        rvLine.visibility = if (petInfo == null ) View.VISIBLE else View.GONE
        val adapter = PetLineAdapter(5)
        rvLine.adapter = adapter
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvLine.layoutManager = layoutManager

        petInfo?.let {
            binding.rvLine.visibility = View.GONE
            binding.tvNext.text = getString(R.string.com_done)
            petYear = it.year
            petMonth = it.month
            petDay = it.day
            // Builds an unpadded string such as "2020-3-5", using the 1-based month stored on the
            // pet, so the picker opens on the saved birth date.
            defaultTimeMillis = TimeUtil.dateToStampNYR("$petYear-$petMonth-$petDay")
        }

        val dateTimePicker = binding.dateTimePicker
        dateTimePicker.setDisplayType(
            intArrayOf(
                DateTimePicker.YEAR,
                DateTimePicker.MONTH,
                DateTimePicker.DAY,
            )
        )
        dateTimePicker.showLabel(false)
        dateTimePicker.setWrapSelectorWheel(false)
        dateTimePicker.setTextSize(14, 16)
        dateTimePicker.setThemeColor(
            ResourcesCompat.getColor(
                dateTimePicker.resources,
                R.color.font_new_dark,
                null
            )
        )
        // Capping the picker at the current time keeps birth dates from being set in the future.
        dateTimePicker.setMaxMillisecond(currentTimeMillis)
        dateTimePicker.setDefaultMillisecond(defaultTimeMillis)
        dateTimePicker.setOnDateTimeChangedListener { millisecond ->
            val cal = Calendar.getInstance()
            cal.timeInMillis = millisecond
            petYear = cal[Calendar.YEAR]
            // Calendar.MONTH counts from 0, so March gives 2 and is stored as 3, matching the
            // 1-based month used in edit mode and when saving.
            petMonth = cal[Calendar.MONTH] + 1
            petDay = cal[Calendar.DATE]
            binding.tvAge.text = TimeUtil.getPetAge(dateTimePicker.context,calendar,petYear,petMonth,petDay)
        }

        binding.tvNext.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            // A non-null petInfo means edit mode: save in place instead of moving to the next
            // step.
            petInfo?.let {
                savePetInfo(petYear,petMonth,petDay)
            } ?: let {
                val intent = Intent(this, PetAddWeightActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("petType",petType)
                bundle.putSerializable("petBreed",petBreed)
                bundle.putInt("petGender",petGender)
                bundle.putInt("petNeutered",isNeutered)
                bundle.putString("petAvatar",petAvatar)
                bundle.putString("petNick",petNick)
                // The chosen date joins the values collected on earlier screens, under the keys
                // the weight step reads.
                bundle.putInt("petYear",petYear)
                bundle.putInt("petMonth",petMonth)
                bundle.putInt("petDay",petDay)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

    }

    private fun savePetInfo(petYear : Int,petMonth : Int,petDay : Int) {
        // Skips the network call once the activity is closing.
        if (isFinishing) {
            return
        }
        petInfo?.let {
            showLoading()
            // Sends only the three date parts and the pet's id; every other field is passed as
            // null.
            FenrofenUser.getInstance().savePetInfo(null, null, null, "$petYear",
                "$petMonth", "$petDay", null, null, null, it.id,
                object : IStringResultCallback {
                    override fun onSuccess(result: String) {
                        dismissLoading()
                        // On success the screen closes and returns to the caller.
                        finish()
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        dismissLoading()
                        // On failure the loading view is dismissed and the screen stays open, so
                        // the user can try again.
                        ToastUtils.getInstance().showToast(errorMsg)
                    }
                })
        }
    }

}
