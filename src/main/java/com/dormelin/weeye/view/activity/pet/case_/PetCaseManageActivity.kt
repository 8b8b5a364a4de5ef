/*
 * Lists a pet's cases with a PetCaseAdapter and opens the add and detail screens from it. The list
 * is fetched in onResume, so returning from either screen shows what they changed. Both screens
 * get the same petInfo, and the detail screen also gets the tapped case.
 */
package com.dormelin.weeye.view.activity.pet.case_

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormelin.weeye.R
import com.dormelin.weeye.view.adapter.PetCaseAdapter
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.PetCase
import com.fenrofen.sdk.bean.PetInfo
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONArray
import com.fenrofen.sdk.utils.JsonUtil

/**
 * The medical cases of a pet ("petInfo"), newest first, fetched from the cloud each time the
 * screen shows: a case opens its detail, Add opens the new-case screen.
 */
class PetCaseManageActivity : BaseActivity() {
    private var petInfo: PetInfo? = null
    /**
     * Created with an empty list so the RecyclerView can be bound before the first reply arrives.
     */
    private val adapter = PetCaseAdapter(mutableListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pet_case_manage)
        petInfo = intent.getSerializableExtra("petInfo") as PetInfo?
        title?.text = getString(R.string.com_case)
        rightText?.visibility = View.VISIBLE
        rightText?.text = getString(R.string.com_add)
        rightText?.setOnClickListener { open(PetCaseAddActivity::class.java, null) }
        adapter.setOnItemClickListener { open(PetCaseDetailActivity::class.java, adapter.listData[it]) }
        findViewById<RecyclerView>(R.id.rv_case).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        FenrofenUser.getInstance().getPetCaseList(petInfo?.id, object : IStringResultCallback {
            override fun onSuccess(result: String?) {
                // Each reply replaces the whole list rather than adding to it, so repeated resumes
                // never duplicate rows.
                adapter.setListData(JsonUtil.getPetCases(BaseJSONArray(result)))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                // A failed fetch keeps the rows from the last successful one.
                ToastUtils.getInstance().showToast(errorMsg)
            }
        })
    }

    private fun open(screen: Class<*>, petCase: PetCase?) {
        // The add screen gets a null petCase extra; the detail screen gets the tapped PetCase.
        startActivity(Intent(this, screen).putExtra("petInfo", petInfo).putExtra("petCase", petCase))
    }
}
