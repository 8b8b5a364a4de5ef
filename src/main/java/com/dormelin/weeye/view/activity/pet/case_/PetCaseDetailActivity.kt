/*
 * Shows one stored pet case, with its date as the title, its text and its image, and lets the user
 * delete it. The pet and the case arrive as serializable extras. The title-bar delete button calls
 * savePetCase, which sends the removal through FenrofenUser, closes the screen on success and shows a
 * toast with the error otherwise.
 */
package com.dormelin.weeye.view.activity.pet.case_

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.PetCase
import com.fenrofen.sdk.bean.PetInfo
import com.fenrofen.sdk.callback.IStringResultCallback
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPetCaseDetailBinding

class PetCaseDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityPetCaseDetailBinding

    private var petInfo: PetInfo? = null
    private var  petCase: PetCase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPetCaseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToButterKnife()

        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        intent?.extras?.let {
            val petInfoTemp = it.getSerializable("petInfo")
            if (petInfoTemp != null) {
                petInfo = petInfoTemp as PetInfo
            }

            val petCaseTemp = it.getSerializable("petCase")
            if (petCaseTemp != null) {
                petCase = petCaseTemp as PetCase
            }
        }
    }

    override fun initView() {
        super.initView()
        // Without a "petCase" extra, the title, text and image are left unfilled.
        petCase?.let {
            title?.let { tv -> tv.text = TimeUtil.toNYR(it.dateTime) }
            binding.tvContext.text = it.content

            // Passing the view to Glide ties the load to this view's lifecycle.
            Glide.with(binding.ivUrl).load(it.url).into(binding.ivUrl)
        }


        rightText?.run {
            visibility = View.VISIBLE
            text = getString(R.string.com_delete)

            setTextColor(ResourcesCompat.getColor(resources, com.fenrofen.family.R.color.color_main, null))
            setOnClickListener {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return@setOnClickListener
                }

                savePetCase()
            }
        }

    }

    /**
     * Performs the deletion. Returns early if the activity is already finishing.
     */
    private fun savePetCase() {
        if (isFinishing) {
            return
        }

        showLoading()
        // Builds a one-element JSON-style array of quoted ids. For example, case id 42 becomes
        // ["42"], and a missing case yields ["null"].
        FenrofenUser.getInstance().removePetInfo(petInfo?.id, arrayOf("\"${petCase?.id}\"").toMutableList().toString(), object : IStringResultCallback {
            override fun onSuccess(result: String) {
                dismissLoading()
                finish()
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                dismissLoading()
                ToastUtils.getInstance().showToast(errorMsg)
            }

        })
    }
}
