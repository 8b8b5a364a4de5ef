/*
 * Shows a family's settings screen (name, room count, location and member list), filled from
 * FamilyViewModel LiveData that initView observes. Taps on the name or location rows open an edit
 * dialog whose result goes to updateFamily. The delete row either deletes the family for an owner
 * or leaves it for a non-owner. The observed family sets isOwner and decides which rows are
 * editable, and the delete dialog later reads isOwner. Two RxBus subscriptions made in initView
 * are held in Disposable fields and disposed in onDestroy.
 */
package com.fenrofen.family.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenrofen.base.route_name.AppSkip
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.util.ARouterUtil
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.view.widget.CustomModifyDialog
import com.fenrofen.family.R
import com.fenrofen.family.adapter.MemberAdapter
import com.fenrofen.family.viewmodel.FamilyViewModel
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.FamilyMember
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.utils.Logger
import io.reactivex.disposables.Disposable
import java.util.Locale

/**
 * describe: 家设置
 */
@Route(path = AppSkip.HOME_SETTING_ACTIVITY)
class FamilySettingsActivity : BaseActivity() {
    private val familyViewModel: FamilyViewModel by viewModels()
    /**
     * familyId, familyName and familyLocation are assigned only inside the operatingFamily
     * observer, so the click handlers and dialogs that read them depend on a non-null family
     * having been delivered first.
     */
    private lateinit var familyId: String
    private lateinit var familyName: String
    private lateinit var familyLocation: String
    lateinit var adapter: MemberAdapter
    private var myDisposable: Disposable? = null
    private var familyManagerDisposable: Disposable? = null
    /**
     * Starts true and is overwritten by each observed family; showDeleteDialog uses it to choose
     * between deleting and leaving.
     */
    var isOwner = true
    /**
     * Holds the dialog returned by CommonUtils.showModifyDlg so its confirm listener can read the
     * typed text; it is reassigned each time the dialog opens.
     */
    lateinit var modifyDialog: CustomModifyDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_settings)
        initView()
    }

    override fun initView() {
        super.initView()
        title?.text = getString(R.string.device_family_settings)
        val layoutFamilyName = findViewById<View>(R.id.layoutFamilyName)
        val layoutRoomManager = findViewById<View>(R.id.layoutRoomManager)
        val layoutFamilyLocation = findViewById<View>(R.id.layoutFamilyLocation)
        val tvFamilyName = findViewById<TextView>(R.id.tvFamilyName)
        val tvRoomNum = findViewById<TextView>(R.id.tvRoomNum)
        val tvFamilyLocation = findViewById<TextView>(R.id.tvFamilyLocation)
        val ivArrowFamilyName = findViewById<ImageView>(R.id.ivArrowFamilyName)
        val ivArrowRoomManager = findViewById<ImageView>(R.id.ivArrowRoomManager)
        val ivArrowFamilyLocation = findViewById<ImageView>(R.id.ivArrowFamilyLocation)
        val layoutAddMember = findViewById<View>(R.id.layoutAddMember)
        val layoutDelete = findViewById<View>(R.id.layoutDelete)
        var tvDelete = findViewById<TextView>(R.id.tvDelete)
        familyViewModel.operatingFamily.observe(this) { family: FenrofenFamily? ->
            if (family == null) return@observe
            familyId = family.familyId
            familyName = family.familyName
            familyLocation = family.location
            isOwner = family.isOwner
            tvFamilyName.text = family.familyName
            // The count is the size of roomList, so a family with three rooms fills the resource's
            // placeholder with 3; Locale.CHINA fixes the number formatting.
            tvRoomNum.text = String.format(
                Locale.CHINA,
                getString(R.string.device_family_room_count),
                family.roomList.size
            )
            tvFamilyLocation.text = family.location
            // Order matters: this hides the delete row for a default family, but the non-owner
            // branch below makes it visible again as a leave row, so a non-owner of a default
            // family still sees it.
            if (family.isDefault) {
                layoutDelete.visibility = View.GONE
            }
            // Non-owners get read-only rows: the arrows are hidden, the rows no longer take
            // clicks, and adding members is hidden.
            if (!family.isOwner) {
                layoutAddMember.visibility = View.GONE
                layoutDelete.visibility = View.VISIBLE
                tvDelete.text = getString(R.string.device_family_leave)
                ivArrowFamilyName.visibility = View.GONE
                ivArrowRoomManager.visibility = View.GONE
                ivArrowFamilyLocation.visibility = View.GONE
                layoutFamilyName.isClickable = false
                layoutRoomManager.isClickable = false
                layoutFamilyLocation.isClickable = false
            }
        }
        familyViewModel.isUpdateFamilySuccess.observe(this) { aBoolean: Boolean ->
            if (aBoolean) {
                CommonUtils.showToast(R.string.toast_operation_success)
            } else {
                CommonUtils.showToast(R.string.toast_fail)
            }
        }
        // On success the devices refresh event is posted before finish, so screens listening on
        // RxBus can reload.
        familyViewModel.isDeleteFamilySuccess.observe(this) { aBoolean: Boolean ->
            if (aBoolean) {
                CommonUtils.showToast(R.string.toast_operation_success)
                RxBus.getInstance().post(RxEvent.RefreshDevices(true))
                finish()
            } else {
                CommonUtils.showToast(R.string.toast_fail)
            }
        }
        adapter = MemberAdapter(this)
        val recyclerViewMember = findViewById<RecyclerView>(R.id.recyclerViewMember)
        recyclerViewMember.layoutManager = LinearLayoutManager(this)
        recyclerViewMember.adapter = adapter

        familyViewModel.familyMemberList.observe(this) {
            // The whole list is replaced and redrawn; adapter.itemList is also what
            // showDeleteDialog scans to find the current user.
            adapter.setItemList(it)
            adapter.notifyDataSetChanged()
        }
        layoutFamilyName.setOnClickListener { v: View ->
            showModifyDialog(familyName, 1)
        }
        layoutRoomManager.setOnClickListener { v: View? ->
            val intent = Intent(this@FamilySettingsActivity, RoomManagerActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("room_manager_source", 1)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        layoutFamilyLocation.setOnClickListener { v: View ->
            showModifyDialog(
                familyLocation,
                2
            )
        }
        layoutAddMember.setOnClickListener { v: View? ->
            val bundle = Bundle()
            bundle.putInt("key_share_type", 1)
            // familyId must already have been set by the operatingFamily observer when this row is
            // tapped.
            bundle.putString("key_home_id", familyId)
            ARouterUtil.goActivity(
                "/app/share/type/activity",
                bundle
            )
        }
        tvDelete.setOnClickListener { v: View? -> showDeleteDialog() }
        // The subscription is kept so onDestroy can dispose it; otherwise the RxBus stream would
        // keep holding this lambda and the activity it captures.
        myDisposable = RxBus.getInstance().toObservable(
            RxEvent.RefreshFamilyMember::class.java
        ).subscribe { refreshFamilyMember: RxEvent.RefreshFamilyMember ->
            if (refreshFamilyMember.isNeedRefresh) {
                familyViewModel.familyMemberList
            }
        }

        familyManagerDisposable = RxBus.getInstance().toObservable(
            RxEvent.RefreshFamilyManager::class.java
        ).subscribe {
            Logger.i("tag", "RefreshFamilyManager--2")
            familyViewModel.operatingFamily
        }
    }


    /**
     * Type 1 edits the name and 2 edits the location; any other value gets the name title but goes
     * down the location branch of the confirm listener.
     */
    private fun showModifyDialog(defaultName: String, type: Int) {
        var title: String = getString(R.string.device_family_name)
        if (type == 2) title = getString(R.string.device_family_location)
        modifyDialog = CommonUtils.showModifyDlg(
            this,
            title,
            defaultName,
            getString(R.string.com_ok),
            { dialog: DialogInterface, which: Int ->
                var content = modifyDialog.message
                // The text has already been copied into content, so dismissing here does not lose
                // it.
                dialog.dismiss()
                if (type == 1) {
                    // An empty name is rejected with a toast. An unchanged name shows the success
                    // toast without calling the view model, so no update request is made.
                    if (TextUtils.isEmpty(content)) {
                        showToast(getString(R.string.toast_null_content))
                    } else if (content == familyName) {
                        CommonUtils.showToast(R.string.toast_operation_success)
                    } else {
                        // updateFamily always takes both name and location, so the field not being
                        // edited is passed through from its current value.
                        familyViewModel.updateFamily(familyId, content, familyLocation)
                    }
                } else {
                    // Unlike the name, the location may be empty. Null becomes "" and is compared
                    // with the current location, so confirming an empty dialog when the location
                    // is already empty counts as unchanged.
                    if (content == null) {
                        content = ""
                    }
                    if (content == familyLocation) {
                        CommonUtils.showToast(R.string.toast_operation_success)
                    } else {
                        familyViewModel.updateFamily(familyId, familyName, content)
                    }
                }
            },
            getString(R.string.com_cancel),
            { dialog: DialogInterface, which: Int -> dialog.dismiss() },
            true
        )
    }

    private fun showDeleteDialog() {
        CommonUtils.showDlg(
            this,
            getString(R.string.alert_tips),
            getString(R.string.alert_family_delete_title),
            getString(R.string.com_ok),
            { dialog: DialogInterface, which: Int ->
                if (isOwner) {
                    familyViewModel.deleteFamily(familyId)
                } else {
                    // Leaving needs the FamilyMember that stands for the current user. The member
                    // list is scanned, and each member whose userId string equals the logged-in
                    // user's ID is passed to leaveFamily. If none match, nothing is sent, but the
                    // dialog still closes.
                    for (member: FamilyMember in adapter.itemList) {
                        if (member.userId == FenrofenUser.getInstance()
                                .userInfo.userID.toString() + ""
                        ) {
                            familyViewModel.leaveFamily(member)
                        }
                    }
                }
                dialog.dismiss()
            },
            getString(R.string.com_cancel),
            { dialog: DialogInterface, which: Int -> dialog.dismiss() },
            true
        )
    }

    /**
     * Disposes both RxBus subscriptions made in initView; the null-safe calls cover the case where
     * initView never assigned them.
     */
    override fun onDestroy() {
        super.onDestroy()
        myDisposable?.dispose()
        familyManagerDisposable?.dispose()
    }
}
