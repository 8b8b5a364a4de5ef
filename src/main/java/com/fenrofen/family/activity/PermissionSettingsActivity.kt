/*
 * Shows the devices of the operating family and lets the user view and change one member's
 * permission level on each, then saves the levels through FamilyViewModel. initView loads the
 * device list into the adapter and stores a JSON snapshot of the levels in permissionJson. Each
 * choice in the per-device dialog writes 0, 1 or 2 into that device's permissionMap under userId.
 * The Save text is visible only while the current JSON differs from the snapshot. The save result,
 * seen by an observer, either closes the screen or shows a failure toast, and finish is overridden
 * to ask about unsaved changes.
 */
package com.fenrofen.family.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.Preference
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.family.R
import com.fenrofen.family.adapter.PermissionAdapter
import com.fenrofen.family.viewmodel.FamilyViewModel
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DevicePermission
import com.fenrofen.sdk.utils.GsonUtil
import com.fenrofen.sdk.utils.Logger

/**
 * Registered as the adapter's itemListener in initView, so itemClick receives whatever CameraInfo
 * the adapter reports.
 */
class PermissionSettingsActivity : BaseActivity(), PermissionAdapter.ItemListener {

    lateinit var adapter: PermissionAdapter
    var userId = ""
    /**
     * Baseline JSON of the permission list, compared with getPermissionString both to toggle Save
     * and to decide whether finish prompts. It holds "[]" until initView replaces it.
     */
    var permissionJson = "[]"

    private val familyViewModel: FamilyViewModel by viewModels()
    /**
     * Set only after a successful save, so finish can close without comparing against the
     * baseline.
     */
    var isNeedFinish = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_settings)
        initView()
    }

    override fun initView() {
        super.initView()
        title?.text = getString(R.string.device_family_permission_settings)
        rightText?.text = getString(R.string.com_save)
        rightText?.setTextColor(ResourcesCompat.getColor(resources, R.color.font_main, null))
        // The serialized string is used only for logging; the list itself is what gets sent for
        // userId.
        rightText?.setOnClickListener { _ ->
            val permissionString = getPermissionString()
            Logger.i(TAG, "permissionList: $permissionString")
            familyViewModel.modifyMemberDevicePermission(userId, getPermissionList())
        }
        // Kotlin's toString on a null extra yields the text "null", so a missing "userId" becomes
        // "null", not an empty string.
        userId = intent.extras?.getString("userId").toString()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        adapter = PermissionAdapter(this)
        adapter.itemListener = this
        // The adapter gets userId before the items are assigned.
        adapter.setUserId(userId)
        val deviceList = filterDevice(Preference.getPreference().operatingFamily.familyDeviceList)
        adapter.itemList = deviceList
        // This must run after itemList is assigned, because getPermissionList reads
        // adapter.itemList; it is the baseline that later edits are compared against.
        permissionJson = getPermissionString()
        Logger.i(TAG, "permissionList: $permissionJson")
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        // On success, the baseline is refreshed and isNeedFinish is set before finish() is called,
        // so the override closes directly instead of prompting. The save sent from finish's dialog
        // also reports here.
        familyViewModel.isModifyPermissionSuccess().observe(this) { success ->
            if (success) {
                isNeedFinish = true
                permissionJson = getPermissionString()
                rightText?.visibility = View.GONE
                CommonUtils.showToast(R.string.toast_operation_success)
                finish()
            } else {
                CommonUtils.showToast(R.string.toast_fail)
            }
        }
    }

    // Keeps only own (not shared) devices that are assigned to a room
    fun filterDevice(list: MutableList<CameraInfo>): MutableList<CameraInfo> {
        // An empty input is returned as the same list instance. Otherwise a new list holds the
        // kept items in their original order. For example, own with room "r1", shared, and own
        // with an empty roomId keeps only the first.
        return if (list.size > 0) {
            val deviceList = mutableListOf<CameraInfo>()
            for (info in list) {
                if (!info.isShare && !TextUtils.isEmpty(info.roomId)) {
                    deviceList.add(info)
                }
            }
            deviceList
        } else {
            list
        }
    }

    /**
     * Equality with permissionJson depends on device order as well as values, since the list
     * follows adapter.itemList order.
     */
    fun getPermissionString(): String {
        return GsonUtil.toJson(getPermissionList())
    }

    fun getPermissionList(): MutableList<DevicePermission> {
        val permissionList = mutableListOf<DevicePermission>()
        if (adapter.itemList.size > 0) {
            for (info in adapter.itemList) {
                val devicePermission = DevicePermission()
                devicePermission.deviceID = info.deviceID
                // A device with no entry for userId counts as 0, the same value the View option
                // writes. So picking View on such a device leaves the JSON unchanged and Save
                // stays hidden.
                devicePermission.permission = info.permissionMap[userId] ?: 0
                permissionList.add(devicePermission)
            }
        }
        return permissionList
    }

    /**
     * A new bottom dialog is built on every call. It highlights the device's current level and
     * applies the chosen one.
     */
    override fun itemClick(cameraInfo: CameraInfo) {
        val alertDialog = Dialog(this)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setContentView(R.layout.dialog_shared_permission)
        // The window is assumed to exist; a null window would throw here.
        val window = alertDialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()

        val tvCancel = alertDialog.findViewById<TextView>(R.id.tvCancel)
        val layoutView = alertDialog.findViewById<View>(R.id.layoutView)
        val layoutControl =
            alertDialog.findViewById<View>(R.id.layoutControl)
        val layoutUnavailable =
            alertDialog.findViewById<View>(R.id.layoutUnavailable)
        val ivSelectedView = alertDialog.findViewById<ImageView>(R.id.ivSelectedView)
        val ivSelectedControl =
            alertDialog.findViewById<ImageView>(R.id.ivSelectedControl)
        val ivSelectedUnavailable =
            alertDialog.findViewById<ImageView>(R.id.ivSelectedUnavailable)
        val tvViewTitle = alertDialog.findViewById<TextView>(R.id.tvViewTitle)
        val tvViewContent =
            alertDialog.findViewById<TextView>(R.id.tvViewContent)
        val tvControlTitle =
            alertDialog.findViewById<TextView>(R.id.tvControlTitle)
        val tvControlContent =
            alertDialog.findViewById<TextView>(R.id.tvControlContent)
        val tvUnavailableTitle =
            alertDialog.findViewById<TextView>(R.id.tvUnavailableTitle)
        val tvUnavailableContent =
            alertDialog.findViewById<TextView>(R.id.tvUnavailableContent)

        // The current level picks the highlighted row: 2 marks Unavailable, 1 marks Control, and
        // any other value, including a missing entry (null), marks View.
        val permission = cameraInfo.permissionMap[userId]
        when (permission) {
            2 -> {
                layoutUnavailable.setBackgroundResource(R.color.bg_color_family)
                ivSelectedUnavailable.visibility = View.VISIBLE
                tvUnavailableTitle.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.font_main,
                        null
                    )
                )
                tvUnavailableContent.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.font_main,
                        null
                    )
                )
            }
            1 -> {
                layoutControl.setBackgroundResource(R.color.bg_color_family)
                ivSelectedControl.visibility = View.VISIBLE
                tvControlTitle.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.font_main,
                        null
                    )
                )
                tvControlContent.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.font_main,
                        null
                    )
                )
            }
            else -> {
                layoutView.setBackgroundResource(R.color.bg_color_family)
                ivSelectedView.visibility = View.VISIBLE
                tvViewTitle.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.font_main,
                        null
                    )
                )
                tvViewContent.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.font_main,
                        null
                    )
                )
            }
        }

        // Writes directly into the clicked CameraInfo's map, so the adapter shows the change
        // before it is saved. Save is shown or hidden by comparing with the baseline; switching
        // back to the original level hides it again.
        layoutView.setOnClickListener { view ->
            cameraInfo.permissionMap[this.userId] = 0
            adapter.notifyDataSetChanged()
            if (permissionJson == getPermissionString()) {
                rightText?.visibility = View.GONE
            } else {
                rightText?.visibility = View.VISIBLE
            }
            alertDialog.dismiss()
        }

        // Same flow as View, with level 1.
        layoutControl.setOnClickListener { view ->
            cameraInfo.permissionMap[this.userId] = 1
            adapter.notifyDataSetChanged()
            if (permissionJson == getPermissionString()) {
                rightText?.visibility = View.GONE
            } else {
                rightText?.visibility = View.VISIBLE
            }
            alertDialog.dismiss()
        }

        // Same flow as View, with level 2.
        layoutUnavailable.setOnClickListener { view ->
            cameraInfo.permissionMap[this.userId] = 2
            adapter.notifyDataSetChanged()
            if (permissionJson == getPermissionString()) {
                rightText?.visibility = View.GONE
            } else {
                rightText?.visibility = View.VISIBLE
            }
            alertDialog.dismiss()
        }

        // Cancel dismisses the dialog without touching permissionMap.
        tvCancel.setOnClickListener { _ ->
            alertDialog.dismiss()
        }

        // set window size
        val dialogWindow = alertDialog.window!!
        // The layout attributes are applied after show() and anchor the dialog to the bottom at
        // full width, with height wrapping its content.
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        dialogWindow.setWindowAnimations(R.style.mystyle)
    }


    /**
     * There are three paths. After a successful save it closes at once. With edits that differ
     * from the baseline it asks first. With no edits it closes.
     */
    override fun finish() {
        if (isNeedFinish) {
            super.finish()
        } else if (permissionJson != getPermissionString()) {
            CommonUtils.showDlg(this, getString(R.string.alert_tips),
                getString(R.string.alert_save_changes),
                getString(R.string.com_ok), { dialogInterface, _ ->
                    familyViewModel.modifyMemberDevicePermission(userId, getPermissionList())
                    dialogInterface.dismiss()
                }, getString(R.string.com_cancel), { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // Cancel calls super.finish, bypassing this override so the prompt does not
                    // reappear; the unsaved levels are not sent.
                    super.finish()
                },
                true)
        } else {
            super.finish()
        }
    }

}
