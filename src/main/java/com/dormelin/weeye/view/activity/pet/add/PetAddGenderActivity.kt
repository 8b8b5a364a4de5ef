/*
 * Two radio buttons and a neutered check box are preset from the pet being edited, or to male and
 * not neutered when adding. Next turns them into the numbers 1/2 and 1/0. It then either passes
 * them on with the earlier extras or saves them for the pet.
 */
package com.dormelin.weeye.view.activity.pet.add

import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.RadioButton
import com.dormelin.weeye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.PetInfo
import com.fenrofen.sdk.callback.IStringResultCallback

/**
 * Picks the pet's gender (1 male, 2 female) and whether it is neutered. In the add flow they go on
 * to the name screen with what came before; for a pet ("petInfo") they are saved and the screen closes.
 */
class PetAddGenderActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pet_add_gender)
        val petInfo = intent.getSerializableExtra("petInfo") as PetInfo?
        val male = findViewById<RadioButton>(R.id.rb_male)
        val neutered = findViewById<CheckBox>(R.id.cb_neutered)
        // When editing, any gender other than 1 shows as female, and any nonzero isNeutered shows
        // as neutered.
        male.isChecked = petInfo == null || petInfo.gender == 1
        findViewById<RadioButton>(R.id.rb_female).isChecked = !male.isChecked
        neutered.isChecked = petInfo != null && petInfo.isNeutered != 0
        findViewById<android.view.View>(R.id.tv_next).setOnClickListener {
            val gender = if (male.isChecked) 1 else 2
            val isNeutered = if (neutered.isChecked) 1 else 0
            if (petInfo == null) {
                startActivity(Intent(this, PetAddInfoActivity::class.java).putExtras(Bundle().apply {
                    // Copies every incoming extra, such as petType and petBreed from the breed
                    // screen, so the name screen receives the whole add flow so far.
                    putAll(intent.extras)
                    putInt("petGender", gender)
                    putInt("petNeutered", isNeutered)
                }))
                return@setOnClickListener
            }
            showLoading()
            // Gender and neutered go as strings in the second and eighth values with the pet id
            // last; for example female and neutered give "2" and "1".
            FenrofenUser.getInstance().savePetInfo(null, "$gender", null, null, null, null, null, "$isNeutered", null,
                petInfo.id, object : IStringResultCallback {
                    override fun onSuccess(result: String?) {
                        dismissLoading()
                        finish()
                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                        dismissLoading()
                        ToastUtils.getInstance().showToast(errorMsg)
                    }
                })
        }
    }
}
