/*
 * Loads the breeds of one pet type from the cloud into a SearchBreedAdapter and reacts to a tap on
 * one. The type comes from the pet being edited when there is one, otherwise from the petType
 * extra, which defaults to 1. With no pet, the tap moves on to the gender screen; with a pet, it
 * saves the breed id and closes.
 */
package com.dormelin.weeye.view.activity.pet.add

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormelin.weeye.R
import com.dormelin.weeye.view.adapter.SearchBreedAdapter
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BreedInfo
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.PetBreed
import com.fenrofen.sdk.bean.PetInfo
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.utils.GsonUtil
import com.google.gson.reflect.TypeToken

/**
 * Picks the pet's breed from the cloud's breeds of its type ("petType" 1 cat, 2 dog). In the add
 * flow the breed goes on to the gender screen; for a pet ("petInfo") it is saved and the screen closes.
 */
class PetAddBreedActivity : BaseActivity() {
    private var petType = 1
    private var petInfo: PetInfo? = null
    private lateinit var adapter: SearchBreedAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pet_add_breed)
        petInfo = intent.getSerializableExtra("petInfo") as PetInfo?
        petType = petInfo?.type ?: intent.getIntExtra("petType", 1)
        adapter = SearchBreedAdapter(this)
        // The tapped row's BreedInfo is unwrapped to its petBreed before it is passed on or saved.
        adapter.setOnItemClickListener { _, _, position -> pick(adapter.getItem(position)!!.petBreed) }
        findViewById<RecyclerView>(R.id.rv_breed).apply {
            layoutManager = LinearLayoutManager(this@PetAddBreedActivity)
            adapter = this@PetAddBreedActivity.adapter
        }
        FenrofenUser.getInstance().getPetBreedList(petType, object : IStringResultCallback {
            override fun onSuccess(result: String) {
                // The TypeToken keeps the list's element type for Gson, so the JSON array becomes
                // PetBreed objects rather than plain maps.
                val breeds: List<PetBreed> = GsonUtil.fromJson(result, object : TypeToken<List<PetBreed>>() {})
                adapter.setNewData(breeds.map { BreedInfo(it) })
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                ToastUtils.getInstance().showToast(errorMsg)
            }
        })
    }

    private fun pick(breed: PetBreed) {
        val pet = petInfo
        if (pet == null) {
            // This screen stays open in the add flow, so back from the gender screen returns here
            // to pick again; the breed travels as a serialized PetBreed next to petType.
            startActivity(Intent(this, PetAddGenderActivity::class.java).putExtras(Bundle().apply {
                putInt("petType", petType)
                putSerializable("petBreed", breed)
            }))
            return
        }
        showLoading()
        // The breed id goes in the first value and the pet id last; every other value is null.
        FenrofenUser.getInstance().savePetInfo(breed.id, null, null, null, null, null, null, null, null, pet.id,
            object : IStringResultCallback {
                override fun onSuccess(result: String?) {
                    dismissLoading()
                    finish()
                }

                // On error the loading view is dismissed and the screen stays open for another
                // pick.
                override fun onError(errorCode: Int, errorMsg: String?) {
                    dismissLoading()
                    ToastUtils.getInstance().showToast(errorMsg)
                }
            })
    }
}
