/*
 * Shows the user's families through FamilyViewModel's LiveData and offers two entry points:
 * creating a family, capped by the count the adapter holds, and adding one through the share-type
 * route. An RxBus subscription made in initView asks the view model for the list again on each
 * RefreshFamilyManager event, and onDestroy disposes of it.
 */
package com.fenrofen.family.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenrofen.base.route_name.AppSkip
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.util.ARouterUtil
import com.fenrofen.family.R
import com.fenrofen.family.adapter.FamilyAdapter
import com.fenrofen.family.viewmodel.FamilyViewModel
import com.fenrofen.sdk.utils.Logger
import io.reactivex.disposables.Disposable

@Route(path = AppSkip.HOME_MANAGER_ACTIVITY)
class FamilyManagerActivity : BaseActivity() {

    lateinit var recyclerView: RecyclerView
    lateinit var tvCreateFamily: TextView

    private val familyViewModel: FamilyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_manager)
        initView()
    }

    override fun initView() {
        super.initView()
        title?.text = getString(R.string.device_family_management)
        recyclerView = findViewById(R.id.recyclerViewFamily)

        val familyAdapter = FamilyAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = familyAdapter
        familyViewModel.getFamilyList().observe(this) {
            // Each emission replaces the whole list, so every row is redrawn through
            // notifyDataSetChanged.
            familyAdapter.itemList = it
            familyAdapter.notifyDataSetChanged()
        }


        findViewById<View>(R.id.layoutCreateFamily).setOnClickListener {
            // With nine families this still opens CreateFamilyActivity with request code 1000; at
            // ten or more only a toast appears.
            if (familyAdapter.itemList.size < 10) {
                startActivityForResult(Intent(this, CreateFamilyActivity::class.java), 1000)
            } else {
                showToast(getString(R.string.toast_create_family_most))
            }
        }
        findViewById<View>(R.id.layoutAddFamily).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("key_share_type", 2)
            ARouterUtil.goActivity(
                "/app/share/type/activity",
                bundle
            )

        }
        familyManagerDisposable = RxBus.getInstance().toObservable(RxEvent.RefreshFamilyManager::class.java).subscribe {
            Logger.i("tag","RefreshFamilyManager--1")
            // The returned LiveData is not observed here; the adapter changes only through the
            // observer registered above.
            familyViewModel.getFamilyList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops RefreshFamilyManager events from reaching the view model after the activity is
        // gone; the null check skips disposal if initView never subscribed.
        familyManagerDisposable?.dispose()
    }

    private var familyManagerDisposable:Disposable?=null
}
