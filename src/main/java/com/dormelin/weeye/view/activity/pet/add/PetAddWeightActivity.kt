/*
 * Collects a pet's weight on a scale view and saves it through FenrofenUser.savePetInfo, working in
 * one of two modes chosen by the intent extras. With a serialized PetInfo it edits that pet's
 * weight only. Without one, it creates a new pet from the breed, gender, neutered flag, avatar,
 * nick and birth date carried in the extras. initData must run before initView, because the view
 * setup reads the fields that initData fills. On success a new pet routes to the main activity
 * while an edit just closes the screen, and any error shows the returned message.
 */
package com.dormelin.weeye.view.activity.pet.add

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.ARouterUtil
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.PetBreed
import com.fenrofen.sdk.bean.PetInfo
import com.fenrofen.sdk.callback.IStringResultCallback
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPetAddWeightBinding
import com.dormelin.weeye.view.adapter.PetLineAdapter
import java.util.Locale

class PetAddWeightActivity : BaseActivity() {
    private lateinit var binding: ActivityPetAddWeightBinding
    private var petInfo: PetInfo? = null
    private var petType: Int = 1
    private var petBreed: PetBreed? = null
    private var petGender: Int = 1
    private var isNeutered: Int = 0
    private var petAvatar = ""
    private var petNick = ""
    private var petYear = 0
    private var petMonth = 0
    private var petDay = 0
    private var petWeight = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPetAddWeightBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        intent.extras?.apply {
            getSerializable("petInfo")?.let {
                petInfo = it as PetInfo
            }
            // Bundle.getInt returns 0 for a missing key, so when extras exist but lack a key, the
            // defaults of 1 for petType and petGender become 0.
            petType = getInt("petType")
            getSerializable("petBreed")?.let {
                petBreed = it as PetBreed
            }
            petGender = getInt("petGender")
            isNeutered = getInt("petNeutered")
            getString("petAvatar")?.let {
                petAvatar = it
            }
            getString("petNick")?.let {
                petNick = it
            }
            petYear = getInt("petYear")
            petMonth = getInt("petMonth")
            petDay = getInt("petDay")
        }
    }

    override fun initView() {
        super.initView()
        // The line strip shows only when creating a pet, and the petInfo branch below hides it
        // again.
        binding.rvLine.visibility = if(petInfo == null) View.VISIBLE else View.GONE
        binding.rvLine.adapter = PetLineAdapter(6, 0, 2, null)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvLine.layoutManager = linearLayoutManager
        petInfo?.let {
            binding.rvLine.visibility = View.GONE
            petWeight = it.weight
            binding.tvUnit.text = it.unit
            // The weight-range string resource becomes the format pattern with the min-to-max line
            // appended after a newline. breedName fills its placeholder, the min carries unit and
            // the max carries weightRange_unit.
            binding.tvRange.text = "${String.format(Locale.CHINA,getString(R.string.com_pet_weight_range)+"\n" +it.min+it.unit+" - "+it.max+it.weightRange_unit, it.breedName)}"
            binding.scaleView.setNowIndex(it.weight.toDouble())
        }
        petBreed?.let {
            binding.tvUnit.text = it.unit
            binding.tvRange.text = "${String.format(Locale.CHINA,getString(R.string.com_pet_weight_range)+"\n" +it.min+it.unit+" - "+it.max+it.unit, it.name)}"
            // A new pet's scale starts at the midpoint of the breed range, so a min of 2 and a max
            // of 8 start it at 5.
            binding.scaleView.setNowIndex((it.min + it.max) / 2)
        }
        binding.scaleView.setOnScaleChangeListener {
            // Locale.CHINA keeps a dot decimal separator, and one decimal place turns 4.26 into
            // "4.3". This text is the weight that is later sent for a new pet.
            binding.tvWeight.text = String.format(Locale.CHINA, "%.1f", it)
            petWeight = binding.tvWeight.text.toString()
        }
        binding.tvDone.setOnClickListener {
            // A rapid second tap is ignored, so only one save request starts.
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@setOnClickListener
            }
            petInfo?.let {
                // Edit mode sends the petWeight field, which starts at the stored weight and follows the scale.
                savePetInfo(petWeight)
            }?:let {
                // Create mode reads the weight shown in tvWeight at the moment of the tap.
                petWeight = binding.tvWeight.text.toString()
                addPetInfo()
            }
        }
    }

    private fun addPetInfo() {
        // No request starts once the activity is closing.
        if (isFinishing) return
        showLoading()
        // A null last argument, where edit mode passes the pet id, makes this call a creation from
        // all collected fields.
        FenrofenUser.getInstance().savePetInfo(
            petBreed?.id,
            petGender.toString(),
            petNick,
            petYear.toString(),
            petMonth.toString(),
            petDay.toString(),
            petWeight,
            isNeutered.toString(),
            petAvatar,
            null,
            object : IStringResultCallback {
                override fun onSuccess(result: String) {
                    dismissLoading()
                    ARouterUtil.goActivity("/app/main/activity")
                    finish()
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    dismissLoading()
                    ToastUtils.getInstance().showToast(errorMsg)
                }
            }
        )
    }

    private fun savePetInfo(petWeight: String) {
        if (isFinishing) return
        petInfo?.let {
            showLoading()
            // Every field except the weight and the pet id is passed as null, so only the weight
            // of the existing pet is sent.
            FenrofenUser.getInstance().savePetInfo(
                null,
                null,
                null,
                null,
                null,
                null,
                petWeight,
                null,
                null,
                it.id,
                object : IStringResultCallback {
                    override fun onSuccess(result: String) {
                        dismissLoading()
                        finish()
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        dismissLoading()
                        ToastUtils.getInstance().showToast(errorMsg)
                    }
                }
            )
        }
    }
}
