/*
 * Shows one family member's details, taken from the launching Intent, and lets the user rename the
 * member, open permission settings, delete the member or revoke a pending invitation. onCreate
 * must call initData before initView, because initView reads familyMember and initData is what
 * sets it. initView fills the views and picks which controls to show from the member's isMaster
 * and joinStatus and the operating family's isOwner. It then wires the click handlers to dialogs
 * and observes two FamilyViewModel results. A successful rename or delete posts
 * RxEvent.RefreshFamilyMember(true) on the RxBus, and a successful delete also closes the screen.
 */
package com.fenrofen.family.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.Preference
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.view.widget.CustomModifyDialog
import com.fenrofen.family.R
import com.fenrofen.family.viewmodel.FamilyViewModel
import com.fenrofen.sdk.bean.FamilyMember

class MemberInfoActivity : BaseActivity() {

    private lateinit var familyMember: FamilyMember
    private lateinit var ivAvatar: ImageView
    private lateinit var ivEdit : ImageView
    private lateinit var tvMemberName : TextView
    private lateinit var tvAccount : TextView
    private lateinit var tvRole : TextView
    private lateinit var layoutFamilyIdentity : View
    private lateinit var layoutPermissionSettings : View
    private lateinit var tvDelete : TextView
    /**
     * Holds the text last confirmed in the rename dialog, so the nickname-update observer can show
     * it once the view model reports success.
     */
    private var nickname = ""
    /**
     * Reassigned on every showModifyDialog call, and the OK listener reads the typed text back
     * from it, so it is always set before that listener can run.
     */
    private lateinit var modifyDialog : CustomModifyDialog
    private val familyViewModel : FamilyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_info)
        // Order matters: initView dereferences the lateinit familyMember, which only initData
        // assigns.
        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        // The launching Intent must carry a serializable FamilyMember under "member". If extras
        // are missing, the cast of null to the non-null type throws.
        familyMember = intent.extras?.getSerializable("member") as FamilyMember
    }

    override fun initView() {
        super.initView()
        title?.text = getString(R.string.device_family_member_info)
        ivAvatar = findViewById(R.id.ivAvatar)
        tvMemberName = findViewById(R.id.tvMemberName)
        ivEdit = findViewById(R.id.ivEdit)
        tvAccount = findViewById(R.id.tvAccount)
        tvRole = findViewById(R.id.tvRole)
        layoutFamilyIdentity = findViewById(R.id.layoutFamilyIdentity)
        layoutPermissionSettings = findViewById(R.id.layoutPermissionSettings)
        tvDelete = findViewById(R.id.tvDelete)
        Glide.with(this)
            .load(familyMember.imageUrl)
            .error(R.mipmap.personalhead)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(ivAvatar)
        tvMemberName.text = familyMember.nickName
        tvAccount.text = familyMember.userAccount
        // When isMaster is 1, the permission row and the delete action stay hidden. This branch
        // never makes ivEdit visible or attaches its click listener.
        if (familyMember.isMaster == 1) {
            tvRole.text = getString(R.string.device_family_owner)
            layoutPermissionSettings.visibility = View.GONE
            tvDelete.visibility = View.GONE
        } else {
            tvRole.text = getString(R.string.device_family_member)
            layoutPermissionSettings.visibility = View.VISIBLE
            ivEdit.visibility = View.VISIBLE
            tvDelete.visibility = View.VISIBLE
            ivEdit.setOnClickListener {
                showModifyDialog(familyMember.nickName)
            }
            layoutPermissionSettings.setOnClickListener {
                val intent = Intent(this, PermissionSettingsActivity::class.java)
                val bundle = Bundle()
                bundle.putString("userId", familyMember.userId)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            tvDelete.setOnClickListener {
                showDeleteDialog()
            }
        }
        // Runs after the role branch, so joinStatus 2 overrides it: the account text, identity row
        // and permission row change, and the delete button is relabelled. showDeleteDialog checks
        // the same value.
        if (familyMember.joinStatus == 2) {
            tvAccount.text = getString(R.string.device_family_member_waiting_join)
            layoutFamilyIdentity.visibility = View.GONE
            layoutPermissionSettings.visibility = View.GONE
            tvDelete.text = getString(R.string.device_family_member_revoke_invitation)
        }

        val operatingFamily = Preference.getPreference().getOperatingFamily()
        // Checked last, so when the operating family's isOwner is false, permission settings and
        // delete stay hidden whatever the branches above chose. The edit icon is not affected by
        // this check.
        if (!operatingFamily.isOwner) {
            layoutPermissionSettings.visibility = View.GONE
            tvDelete.visibility = View.GONE
        }
        familyViewModel.isUpdateNicknameSuccess().observe(this) {
            if (it) {
                CommonUtils.showToast(R.string.toast_modify_success)
                // An empty nickname leaves the current name on screen, although success is still
                // reported and the refresh event is still posted.
                if (!TextUtils.isEmpty(nickname)) {
                    tvMemberName.text = nickname
                }
                RxBus.getInstance().post(RxEvent.RefreshFamilyMember(true))
            } else {
                CommonUtils.showToast(R.string.toast_fail)
            }
        }
        familyViewModel.isDeleteMemberSuccess().observe(this) {
            if (it) {
                RxBus.getInstance().post(RxEvent.RefreshFamilyMember(true))
                // After a successful delete, the screen closes once the refresh event is posted.
                finish()
            } else {
                CommonUtils.showToast(R.string.toast_fail)
            }
        }
    }

    private fun showModifyDialog(name: String) {
        modifyDialog = CommonUtils.showModifyDlg(
            this,
            getString(R.string.device_family_member_nickname),
            name,
            getString(R.string.com_ok),
            DialogInterface.OnClickListener { dialog, which ->
                nickname = modifyDialog.getMessage()
                dialog.dismiss()
                // The nickname is stored before the request is made, so it is already set when the
                // success observer reads it.
                familyViewModel.updateFamilyMemberNickname(nickname, familyMember)
            },
            getString(R.string.com_cancel),
            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() },
            true
        )
    }

    private fun showDeleteDialog() {
        CommonUtils.showDlg(this,getString(R.string.alert_tips),
            getString(R.string.toast_delete_family_member),
            getString(R.string.com_ok),
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                // Uses the same joinStatus 2 test as initView, so the relabelled button revokes
                // the invitation instead of deleting the member.
                if (familyMember.joinStatus == 2) {
                    familyViewModel.revokeMemberInvitation(familyMember)
                } else {
                    familyViewModel.deleteMember(familyMember)
                }
            },
            getString(R.string.com_cancel),
            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() },
            true
        )
    }
}
